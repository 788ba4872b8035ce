package com.google.android.gms.d.e;

/**
 * Stand-in for the play games result of a score load.
 */
public final class o {
	private final f scores;

	public o(f scores) {
		this.scores = scores;
	}

	public f c() {
		return scores;
	}
}

package com.google.android.gms.d.e;

/**
 * Stand-in for one play games leaderboard score.
 */
public final class e {
	private final long score;

	public e(long score) {
		this.score = score;
	}

	/** The raw score. */
	public long e() {
		return score;
	}
}

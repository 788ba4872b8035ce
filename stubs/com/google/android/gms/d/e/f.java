package com.google.android.gms.d.e;

import java.util.List;

/**
 * Stand-in for the play games buffer of leaderboard scores.
 */
public final class f {
	private final List<e> scores;

	public f(List<e> scores) {
		this.scores = scores;
	}

	public int b() {
		return scores.size();
	}

	public e b(int index) {
		return scores.get(index);
	}

	/** Releases the buffer. */
	public void a() {
		scores.clear();
	}
}

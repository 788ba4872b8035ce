package com.google.android.gms.d;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.common.a.p;
import com.google.android.gms.common.a.x;
import com.google.android.gms.d.e.e;
import com.google.android.gms.d.e.o;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the play games entry point: g the achievements, j the leaderboards. What they are
 * given is kept in memory for this process.
 */
public final class f_2 {

	public static final Achievements g = new Achievements();
	public static final Leaderboards j = new Leaderboards();

	/** Sets the view that the services' pop-ups show over; this stand-in shows none. */
	public static void a(p client, View view) {
	}

	public static final class Achievements {
		public final Set<String> unlocked = ConcurrentHashMap.newKeySet();
		public final Map<String, Integer> steps = new ConcurrentHashMap<String, Integer>();

		/** Unlocks an achievement. */
		public void a(p client, String id) {
			unlocked.add(id);
		}

		/** Sets an incremental achievement's steps; they never go down. */
		public void a(p client, String id, int count) {
			steps.merge(id, count, Math::max);
		}
	}

	public static final class Leaderboards {
		public final Map<String, Long> scores = new ConcurrentHashMap<String, Long>();

		/** Submits a score; the board keeps the best. */
		public void a(p client, String board, long score) {
			scores.merge(board, score, Math::max);
		}

		/** Loads the board's top score and hands it to the callback later, on the main thread. */
		public void a(p client, String board, final x<o> callback) {
			final List<e> top = new ArrayList<e>();
			Long best = scores.get(board);
			if (best != null) {
				top.add(new e(best));
			}
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					callback.a(new o(new com.google.android.gms.d.e.f(top)));
				}
			});
		}
	}
}

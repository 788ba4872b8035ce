/*
 * Drives a PausableHandler on Robolectric's main looper. It checks that pause holds deferred
 * messages, drops the rest, and that resume delivers the held ones in order.
 */
package de.dorrevan.quizoidcore.data;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * While paused, deferred messages wait for resume in their order and the others are dropped.
 */
@RunWith(RobolectricTestRunner.class)
public class PausableHandlerTest {

	@Test
	public void pauseDefersOrDropsAndResumeResendsInOrder() {
		final List<Integer> processed = new ArrayList<Integer>();
		// Messages with what 1 and 2 are deferred; what 0 is not, so while paused it is dropped.
		PausableHandler handler = new PausableHandler() {
			@Override
			protected boolean shouldDefer(Message msg) {
				return msg.what != 0;
			}

			@Override
			protected void processMessage(Message msg) {
				processed.add(msg.what);
			}
		};
		// Pausing before sending means every message reaches the handler while it is paused.
		handler.pause();
		handler.sendEmptyMessage(1);
		handler.sendEmptyMessage(0);
		handler.sendEmptyMessage(2);
		// Even the non-deferred message 0 is not processed while paused.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, processed.size());
		// Only 1 and 2 come back after resume, in send order; 0 is gone.
		handler.resume();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of(1, 2), processed);
		// Once resumed, a new message is processed directly.
		handler.sendEmptyMessage(0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of(1, 2, 0), processed);
	}
}

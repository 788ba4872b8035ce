/*
 * A Handler that can be paused. While paused, messages the subclass chooses to defer are copied
 * into a queue and the rest are dropped. resume() resends the queue in arrival order, and when not
 * paused, messages go to processMessage.
 */
package de.dorrevan.quizoidcore.data;

import android.os.Handler;
import android.os.Message;

import java.util.Vector;

public abstract class PausableHandler extends Handler {

	private boolean paused;

	final Vector<Message> pendingMessages = new Vector<Message>();

	public final void resume() {
		this.paused = false;

		while (this.pendingMessages.size() > 0) {
			final Message msg = this.pendingMessages.elementAt(0);
			pendingMessages.removeElementAt(0);

			sendMessage(msg);
		}
	}

	protected abstract boolean shouldDefer(Message msg);

	public final void pause() {
		this.paused = true;
	}

	protected abstract void processMessage(Message msg);

	@Override
	public final void handleMessage(final Message msg) {
		if (this.paused) {
			if (shouldDefer(msg)) {
				final Message newMsg = new Message();
				// The message is copied because the looper recycles the original once
				// handleMessage returns.
				newMsg.copyFrom(msg);
				this.pendingMessages.add(newMsg);
			}
		} else {
			processMessage(msg);
		}
	}

}

/*
 * Dispatches game messages on a handler that defers every message. An arg1 of 1 passes the view in
 * obj to the listener's onItemSelected, and 2 asks the shown GamePlayFragment to mark the correct
 * answer. Set the activity, which must be a GameActivity, and the listener first, because nothing
 * runs without an activity.
 */
package de.dorrevan.quizoidpro;

import android.app.Activity;
import android.app.Fragment;
import android.os.Message;
import android.view.View;

import de.dorrevan.quizoidcore.ItemSelectedListener;
import de.dorrevan.quizoidcore.data.PausableHandler;

class GameHandler extends PausableHandler {
	
	protected Activity activity;
	
	protected ItemSelectedListener listener;

	final void setActivity(Activity activity) {
		this.activity = activity;
	}
	
	final void setListener(ItemSelectedListener listener) {
		this.listener = listener;
	}
	
	@Override
	protected final boolean shouldDefer(Message message) {
		return true;
	}

	@Override
	protected final void processMessage(Message msg) {
		GameActivity activity = (GameActivity) this.activity;
		ItemSelectedListener listener = this.listener;
		if (activity != null) {
			Fragment fragment = activity.getFragmentManager().findFragmentById(R.id.fragment_place);
			// Other arg1 values, or any fragment that is not a GamePlayFragment, are ignored.
			if (msg.arg1 == 1 && listener != null) {
				listener.onItemSelected((View) msg.obj);
			} else if (msg.arg1 == 2 && fragment instanceof GamePlayFragment) {
				((GamePlayFragment) fragment).markCorrectAnswer();
			}
		}
	}
	
}

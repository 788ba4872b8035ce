package com.dd.ftel;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;

/**
 * Stand-in for the fragment transition library: it replaces the first fragment by the second
 * without an effect, and remembers the transition kind last asked for.
 */
public class a_2 {

	/** The transition kind last asked for, 0 when none. */
	public static int lastKind;

	private final FragmentTransaction transaction;
	private final Fragment second;
	private final int containerId;
	private final boolean addToBackStack;

	public a_2(Context context, FragmentTransaction transaction, Fragment first, Fragment second,
			int containerId, boolean addToBackStack) {
		this.transaction = transaction;
		this.second = second;
		this.containerId = containerId;
		this.addToBackStack = addToBackStack;
	}

	/** Asks for a transition kind. */
	public void a(int kind) {
		lastKind = kind;
	}

	/** Replaces the first fragment by the second in the container. */
	public void a() {
		transaction.replace(containerId, second);
		if (addToBackStack) {
			transaction.addToBackStack(null);
		}
	}

	public void c() {
		transaction.commit();
	}

	/** Commits where the state may already be saved. */
	public void d() {
		transaction.commitAllowingStateLoss();
	}
}

package com.google.android.gms.common.a;

/**
 * Stand-in for the play games result callback.
 */
public interface x<R> {
	void a(R result);
}

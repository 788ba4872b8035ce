package com.google.android.gms.common.b;

/**
 * Stand-in for the play games base interface that the app's gms.f.b.a interfaces extend.
 */
public interface f {
}

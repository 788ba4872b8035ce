package com.google.android.gms.common.a;

/**
 * Stand-in for the play games API client: a handle that achievements and leaderboards take.
 */
public class p {
}

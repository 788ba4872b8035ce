package com.google.a.a.a;

import android.app.Activity;

import com.google.android.gms.common.a.p;

/**
 * Stand-in for the play games services base activity (its obfuscated name kept). It owns the
 * sign-in helper and calls e() when not signed in and f() when signed in, each time it starts.
 */
public abstract class a_2 extends Activity {

	private b helper;

	/** The sign-in helper, made on first use (callers reach it before onCreate). */
	public b a() {
		if (helper == null) {
			helper = new b(this);
		}
		return helper;
	}

	/** The client handed to achievements and leaderboards. */
	public p b() {
		return a().b();
	}

	/** Sign-in asked for by the user: it succeeds and f() follows. */
	public void c() {
		a().a(true);
		f();
	}

	/** Sign-out. */
	public void d() {
		a().a(false);
	}

	/** Callback: not signed in. */
	public abstract void e();

	/** Callback: signed in. */
	public abstract void f();

	@Override
	protected void onStart() {
		super.onStart();
		if (a().c()) {
			f();
		} else {
			e();
		}
	}
}

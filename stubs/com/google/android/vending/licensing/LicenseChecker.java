package com.google.android.vending.licensing;

import android.content.Context;

/**
 * Stand-in for the licensing library's checker. No licence server can be reached here, so every
 * check is refused.
 */
public class LicenseChecker {

	/** The library's reason code for "not licensed". */
	private static final int NOT_LICENSED = 0x0231;

	public LicenseChecker(Context context, ServerManagedPolicy policy, String encodedPublicKey) {
	}

	public synchronized void checkAccess(LicenseCheckerCallback callback) {
		callback.dontAllow(NOT_LICENSED);
	}

	public synchronized void onDestroy() {
	}
}

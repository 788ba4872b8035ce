package com.google.android.vending.licensing;

/**
 * Stand-in for the licensing library's obfuscator of stored licence answers; nothing is stored.
 */
public class AESObfuscator {
	public AESObfuscator(byte[] salt, String applicationId, String deviceId) {
	}
}

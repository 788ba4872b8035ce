package com.google.android.vending.licensing;

import android.content.Context;

/**
 * Stand-in for the licensing library's policy; the refusing checker never asks it.
 */
public class ServerManagedPolicy {
	public ServerManagedPolicy(Context context, AESObfuscator obfuscator) {
	}
}

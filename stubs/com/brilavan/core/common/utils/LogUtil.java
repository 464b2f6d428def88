package com.brilavan.core.common.utils;

import android.util.Log;

/**
 * Stand-in for the SDK core's LogUtil: writes to android.util.Log.
 */
public class LogUtil {
	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}
}

package com.brilavan.core.kinetic.jni;

/**
 * Stand-in for the SDK core's MmChnlManager: the channel value for a key comes from core.<key>.
 */
public class MmChnlManager {
	public static String getValueForKey(String key) {
		return System.getProperty("core." + key, "");
	}
}

package com.brilavan.core.kinetic.api;

/**
 * Stand-in for the SDK core's CoreManager: the core counts as inited when core.inited is true.
 */
public class CoreManager {
	private static final CoreManager instance = new CoreManager();

	public static CoreManager getInstance() {
		return instance;
	}

	public boolean isInited() {
		return Boolean.parseBoolean(System.getProperty("core.inited"));
	}
}

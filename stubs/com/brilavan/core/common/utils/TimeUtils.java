package com.brilavan.core.common.utils;

/**
 * Stand-in for the SDK core's TimeUtils: the first launch is the epoch milliseconds in
 * core.first_launch, or, when that is unset, the moment this class was first created.
 */
public class TimeUtils {
	private static final long DAY = 24L * 60 * 60 * 1000;
	private static TimeUtils instance;
	private final long created = System.currentTimeMillis();

	public static synchronized TimeUtils getInstance() {
		if (instance == null) {
			instance = new TimeUtils();
		}
		return instance;
	}

	public boolean isLaunch24Hours() {
		long first = Long.parseLong(System.getProperty("core.first_launch", String.valueOf(created)));
		return System.currentTimeMillis() - first < DAY;
	}
}

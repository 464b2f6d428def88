package com.brilavan.core.kinetic.jni;

/**
 * Stand-in for the SDK core's TJNative: instead of the native Kafka reporter, it prints one line a
 * report to standard output.
 */
public class TJNative {
	public static void reportKafka(int type, String json) {
		System.out.println("reportKafka " + type + " " + json);
	}
}

package com.brilavan.core.kinetic.common.param;

/**
 * Stand-in for the SDK core's Utils: each value comes from the core.* system property named after
 * the payload key that it fills, "" when unset.
 */
public class Utils {
	private static String get(String key) {
		return System.getProperty("core." + key, "");
	}

	public static String get_oaid() {
		return get("oaid");
	}

	public static String get_uuid() {
		return get("uuid");
	}

	public static String get_androidid() {
		return get("android_id");
	}

	public static String get_c_lsn() {
		return get("lsn");
	}

	public static String get_imei() {
		return get("imei");
	}

	public static String get_dnid() {
		return get("lsn_new");
	}

	public static String get_appid() {
		return get("appid");
	}

	public static String getChannel() {
		return get("channel");
	}

	public static String getSubChannel() {
		return get("sub_channel");
	}

	public static String get_prjid() {
		return get("pid");
	}

	public static String get_app_ver() {
		return get("ver");
	}

	public static String get_package_name() {
		return get("pn");
	}

	public static String getNormalBuyID() {
		return get("buy_id");
	}

	public static String getNormalBuyAct() {
		return get("buy_act");
	}
}

/*
 * Uses the same payload builder as the tj agent but renames ad events on their way in. The
 * map-based event copies the caller's parameters without event_name. It turns recognised dnwx_
 * names into names built from ad_type, ad_pos and an action word, then calls reportEvent.
 * reportEvent stamps event_name, builds the JSON and sends it to Kafka through the native layer.
 * The single-argument event does nothing. Show and click events are reported twice, first without
 * the position and then with it.
 */
package com.brilavan.track;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.brilavan.core.common.utils.LogUtil;
import com.brilavan.core.common.utils.TimeUtils;
import com.brilavan.core.kinetic.api.CoreManager;
import com.brilavan.core.kinetic.common.param.Utils;
import com.brilavan.core.kinetic.jni.MmChnlManager;
import com.brilavan.core.kinetic.jni.TJNative;
import com.brilavan.core.kinetic.mdid.MdidManager;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接Kafka的探针采集项目
 *
 */
public class AliyunAgent extends BaseTJAgent {
	/**
	 * Log tag used by reportEvent and event.
	 */
	public static final String TAG = "tj-aliyun";

	/**
	 * Returns fixed device and app fields with params nested under "events". A JSONException is
	 * only printed, and the object is returned as far as it was filled. It is never null.
	 */
	private JSONObject buildEventJson(HashMap<String, String> params) {
		JSONObject obj = new JSONObject();
		try {
			long time = System.currentTimeMillis();

			//iOS设备标识
			obj.put("idfa", "");

			//Android设备标识
			obj.put("oaid", Utils.get_oaid());
			obj.put("uuid", Utils.get_uuid());
			obj.put("android_id", Utils.get_androidid());

			// Before the core is initialised these four keys are sent as empty strings.
			if (CoreManager.getInstance().isInited()) {
				obj.put("lsn", Utils.get_c_lsn());
				obj.put("imei", Utils.get_imei());
				String dnid = Utils.get_dnid();                    //获取应用唯一id
				obj.put("lsn_new", dnid);
				// When dnid is empty, lsn_model is left out of the record.
				if (!TextUtils.isEmpty(dnid)) {
					obj.put("lsn_model", MdidManager.getInstance().getOther());        //唯一id的型号信息
				}
			} else {
				obj.put("lsn", "");
				obj.put("imei", "");
				obj.put("lsn_new", "");
				obj.put("lsn_model", "");
			}


			//当前玩家用户账号ID
			if (!TextUtils.isEmpty(MmChnlManager.getValueForKey("sid"))) {
				obj.put("userTag", MmChnlManager.getValueForKey("sid"));
			} else {
				obj.put("userTag", "");
			}
			//是否是新用户
			obj.put("isNewUser", TimeUtils.getInstance().isLaunch24Hours() ? "1" : "0");
			obj.put("appid", Utils.get_appid());
			obj.put("channel", Utils.getChannel());
			obj.put("sub_channel", Utils.getSubChannel());
			obj.put("pid", Utils.get_prjid());

			obj.put("ver", Utils.get_app_ver()); //app版本
			obj.put("os", "Android");
			obj.put("os_version", Build.VERSION.RELEASE);
			obj.put("brand", Build.BRAND);
			obj.put("model", Build.MODEL);

			obj.put("city","");	//未使用
			obj.put("country","");	//未使用
			obj.put("ip","");	//未使用
			obj.put("wifissid","");	//未使用
			obj.put("carrier","");	//未使用
			obj.put("mac","");	//未使用

			obj.put("pn", Utils.get_package_name()); //包名
			obj.put("buy_id", Utils.getNormalBuyID());
			obj.put("buy_act", Utils.getNormalBuyAct());

			obj.put("is_wifi", "");

			obj.put("timestamp", time);

			obj.put("events", new JSONObject(params));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return obj;
	}

	/**
	 * eventName always overwrites any event_name in the map. A null params is replaced by a new
	 * map; otherwise the given map is changed in place.
	 */
	private void reportEvent(String eventName, HashMap<String, String> params) {
		HashMap<String, String> map;
		if (params != null) {
			map = params;
		} else {
			map = new HashMap<>();
		}
		map.put("event_name", eventName);
		LogUtil.i(TAG, "reportEvent " + map.toString());
		JSONObject obj = buildEventJson(map);
		if (obj != null && obj.toString().length() > 0) {
			LogUtil.i(TAG, obj.toString());
			// This class always passes 0 as the first reportKafka argument.
			TJNative.reportKafka(0, obj.toString());
		}
	}

	@Override
	public boolean init(Context ctx) {
		return true;
	}

	@Override
	public void onCreate(Activity activity) {
	}

	@Override
	public void onResume(Activity activity) {
	}

	@Override
	public void onPause(Activity activity) {
	}

	@Override
	public void onDestroy(Activity activity) {
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
	}

	@Override
	public void pay(double cash, double coin, int source) {
	}

	@Override
	public void pay(double amount, String currency, int coin, double price, int source) {
	}

	/**
	 * The body is empty, so a call with no label and no map sends nothing.
	 */
	@Override
	public void event(Context context, String eventName) {
	}

	@Override
	public void event(Context context, String eventName, String eventLabel) {
		HashMap<String, String> m = new HashMap<>();
		// A non-empty label is stored under the event name, then sent through the map-based
		// overload.
		if (!TextUtils.isEmpty(eventLabel)) {
			m.put(eventName, eventLabel);
		}
		this.event(context, eventName, m);
	}
	//"ad_view_0_showed"
	@Override
	public void event(Context context, String eventName, HashMap<String, String> map) {
		LogUtil.i(TAG, "event   eventId = "+eventName);
		// A fresh map keeps the caller's map unchanged when reportEvent adds event_name.
		HashMap<String, String> params = new HashMap<>();

		//记录广告事件
		String adActionName = "";
		// Maps each recognised dnwx_ event name to an action word. Any other name leaves
		// adActionName empty and is reported unchanged.
		if (eventName.equals("dnwx_ad")) {
			//广告行为
			adActionName = "showed";
		} else if (eventName.equals("dnwx_self_ad")) {
			adActionName = "show";
		} else if (eventName.equals("dnwx_clicked_ad")) {
			adActionName = "click";
		} else if (eventName.equals("dnwx_loaded_ad")) {
			adActionName = "loaded";
		} else if (eventName.equals("dnwx_load_ad")) {
			adActionName = "load";
		} else if (eventName.equals("dnwx_load_fail")) {
			adActionName = "loadfail";
		}
		// Drops event_name so that a caller's value cannot replace the name chosen below.
		for (String key : map.keySet()) {
			if ("event_name".equals(key)){
				continue;
			}
			params.put(key, map.get(key));
		}
		if (adActionName.length() > 0) {
			// Show and click events also go out once without a position. For example,
			// dnwx_clicked_ad with ad_type "banner" first sends "ad_banner_click".
			if (eventName.equals("dnwx_ad") || eventName.equals("dnwx_self_ad") || eventName.equals("dnwx_clicked_ad")) {
				reportEvent("ad_" + map.get("ad_type") + "_" + adActionName, params);
			}
			String pos = map.get("ad_pos");
			// load, loaded and loadfail all contain "load", so their position becomes "default".
			// For example, dnwx_load_fail with ad_type "video" gives "ad_video_default_loadfail".
			if (adActionName.contains("load")) {
				pos = "default";
			}
			// A missing ad_type or ad_pos is joined in as the text "null". For example, dnwx_ad
			// with banner and home gives "ad_banner_home_showed".
			eventName = "ad_" + map.get("ad_type") + "_" + pos + "_" + adActionName;
		}

		reportEvent(eventName, params);
	}

}

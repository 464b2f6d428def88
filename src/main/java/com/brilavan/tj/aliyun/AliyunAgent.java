/*
 * Builds a flat JSON record of device, app and channel identifiers, nests the event parameters
 * inside it, and hands the text to the native layer as a Kafka report. Every event overload ends
 * in the map-based event, which adds an event_name key and calls buildEventJson. The lifecycle,
 * level, profile, item and payment callbacks have empty bodies, so only event and eventValue
 * produce output. Identifiers that come from the core library (lsn, imei, lsn_new, lsn_model) are
 * read only after CoreManager reports that it is initialised; before that they are sent as empty
 * strings.
 */
package com.brilavan.tj.aliyun;

import android.app.Activity;
import android.app.Application;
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
import com.brilavan.tj.BaseTJAgent;

import java.util.HashMap;

import javax.microedition.khronos.opengles.GL10;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接Kafka的探针采集项目
 *
 */
public class AliyunAgent extends BaseTJAgent {
	/**
	 * Log tag used by both log calls in event.
	 */
	public static final String TAG = "tj-aliyun";

	/**
	 * Returns fixed top-level fields with params nested under "events". A JSONException is only
	 * printed, so the caller gets the object as it stood when the error happened. It never gets
	 * null.
	 */
	private JSONObject buildEventJson(HashMap<String, String> params) {
		JSONObject obj = new JSONObject();
		try {
			// Taken before the identifier lookups, so timestamp holds the start of building in
			// epoch milliseconds.
			long time = System.currentTimeMillis();

			//iOS设备标识
			obj.put("idfa", "");

			//Android设备标识
			obj.put("oaid", Utils.get_oaid());
			obj.put("uuid", Utils.get_uuid());
			obj.put("android_id", Utils.get_androidid());

			// In the uninitialised branch the four keys are still written, as empty strings, so
			// that the record keeps the same keys.
			if (CoreManager.getInstance().isInited()) {
				obj.put("lsn", Utils.get_c_lsn());
				obj.put("imei", Utils.get_imei());
				String dnid = Utils.get_dnid();                    //获取应用唯一id
				obj.put("lsn_new", dnid);
				// lsn_model is written only when dnid is non-empty. With an initialised core and
				// an empty dnid the key is left out, while the uninitialised branch sends it as an
				// empty string.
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
				// sid is read a second time here for the value. A null or empty sid gives an empty
				// userTag.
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

			// These six keys, like is_wifi and idfa, are sent as empty strings on every call.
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

			// Every caller-supplied entry, plus event_name, becomes a key of the nested events
			// object.
			obj.put("events", new JSONObject(params));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return obj;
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
	public void applicationAttachBaseContext(Application application) {
	}

	@Override
	public void applicationOnCreate(Application application) {
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
	}


	@Override
	public void setOpenGLContext(GL10 gl) {
	}

	@Override
	public void setDebugMode(boolean enable) {
	}

	/*
	 * 级别开始的方法
	 */
	@Override
	public void startLevel(String level) {
	}

	/*
	 * 级别失败的方法
	 */
	@Override
	public void failLevel(String level, String cause) {
	}

	/*
	 * 级别完成的方法
	 */
	@Override
	public void finishLevel(String level, String score) {
	}

	/*
	 * 设置玩家级别
	 */
	@Override
	public void setPlayerLevel(int level) {
	}

	/*
	 * 玩家账号登录的方法
	 */
	@Override
	public void profileSignIn(String userId) {
	}

	/*
	 * 玩家账号登录的方法
	 */
	@Override
	public void profileSignIn(String provider, String userId) {
	}

	/*
	 * 玩家账号注销的方法
	 */
	@Override
	public void profileSignOff() {
	}

	/*
	 * 物品消耗的方法
	 */
	@Override
	public void use(String item, int amount, double price) {
	}

	/*
	 * 虚拟货币购买物品的方法
	 */
	@Override
	public void buy(String item, int amount, double price) {
	}

	/*
	 * 现金购买虚拟货币的方法
	 */
	@Override
	public void pay(double cash, double coin, int source) {
	}

	/*
	 * 现金购买虚拟货币的方法
	 */
	@Override
	public void pay(double amount, String currency, int coin, double price, int source) {
	}

	/*
	 * 赠送虚拟货币
	 */
	@Override
	public void bonus(double coin, int source) {
	}

	/*
	 * 赠送虚拟货币
	 */
	@Override
	public void bonus(String bonus_id, int amount, double price, int source) {
	}

	@Override
	public void event(Context context, String eventName) {
		// Passes an empty label, which the next overload treats as no label. The events object
		// then holds only event_name.
		this.event(context, eventName, "");
	}

	@Override
	public void event(Context context, String eventName, String eventLabel) {
		HashMap<String, String> m = new HashMap<>();
		// A non-empty label is stored under the event name itself. For example, event(ctx,
		// "level", "3") gives events {"level":"3","event_name":"level"}.
		if (!TextUtils.isEmpty(eventLabel)) {
			m.put(eventName, eventLabel);
		}
		this.event(context, eventName, m);
	}

	@Override
	public void event(Context context, String eventName, HashMap<String, String> map) {
		LogUtil.i(TAG, "event");

		HashMap<String, String> params;
		// A caller's map is used directly, so the event_name added below is written into the
		// caller's own HashMap.
		if (map != null) {
			params = map;
		} else {
			params = new HashMap<>();
		}
		// An event_name that is already in the map takes priority over the eventName argument.
		if (!params.containsKey("event_name")) {
			params.put("event_name", eventName);
		}
		JSONObject obj = buildEventJson(params);
		if (obj != null && obj.toString().length() > 0) {
			// The same serialised string is logged and then sent. This class always passes 0 as
			// the first argument to reportKafka.
			LogUtil.i(TAG, obj.toString());
			TJNative.reportKafka(0, obj.toString());
		}
	}

	@Override
	public void eventValue(Context context, String eventName,
	                       HashMap<String, String> map, int milliseconds) {
		// The milliseconds argument is ignored, and the event is reported like a plain map event.
		this.event(context, eventName, map);
	}

}

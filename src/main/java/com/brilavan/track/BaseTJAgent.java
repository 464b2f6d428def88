/*
 * Declares a narrower agent contract than the tj package's BaseTJAgent: activity lifecycle and
 * result hooks, two pay overloads and three event overloads, with no application, OpenGL, level,
 * profile, item or bonus calls.
 */
package com.brilavan.track;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

/**
 * The base through which the SDK loads and calls an analytics agent.
 */
public abstract class BaseTJAgent {
	public abstract boolean init(Context ctx);

	public abstract void onCreate(Activity activity);

	public abstract void onResume(Activity activity);

	public abstract void onPause(Activity activity);

	public abstract void onDestroy(Activity activity);

	public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

	public abstract void pay(double cash, double coin, int source);

	public abstract void pay(double amount, String currency, int coin, double price, int source);

	/**
	 * The track implementation under test sends no report for this name-only form.
	 */
	public abstract void event(Context context, String eventName);

	public abstract void event(Context context, String eventName, String eventLabel);

	public abstract void event(Context context, String eventName, HashMap<String, String> map);
}

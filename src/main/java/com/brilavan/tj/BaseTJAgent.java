/*
 * Declares every call an analytics agent must accept from the SDK: activity and application
 * lifecycle hooks, an activity-result hook, an OpenGL context hook, a debug switch, and game calls
 * for levels, player level, profile sign-in and sign-off, item use and purchase, payments, bonuses
 * and custom events. The contract fixes no call order, and it holds no state of its own.
 */
package com.brilavan.tj;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

import javax.microedition.khronos.opengles.GL10;

/**
 * The base through which the SDK loads and calls an analytics agent.
 */
public abstract class BaseTJAgent {
	/**
	 * Returns whether setup succeeded; AgentTest expects true from the Aliyun implementation.
	 */
	public abstract boolean init(Context ctx);

	public abstract void onCreate(Activity activity);

	public abstract void onResume(Activity activity);

	public abstract void onPause(Activity activity);

	public abstract void onDestroy(Activity activity);

	public abstract void applicationAttachBaseContext(Application application);

	public abstract void applicationOnCreate(Application application);

	public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

	public abstract void setOpenGLContext(GL10 gl);

	public abstract void setDebugMode(boolean enable);

	public abstract void startLevel(String level);

	public abstract void failLevel(String level, String cause);

	public abstract void finishLevel(String level, String score);

	public abstract void setPlayerLevel(int level);

	public abstract void profileSignIn(String userId);

	public abstract void profileSignIn(String provider, String userId);

	public abstract void profileSignOff();

	public abstract void use(String item, int amount, double price);

	public abstract void buy(String item, int amount, double price);

	/**
	 * The two pay overloads differ only in their parameter lists, so callers pick one by the
	 * argument types they pass.
	 */
	public abstract void pay(double cash, double coin, int source);

	public abstract void pay(double amount, String currency, int coin, double price, int source);

	public abstract void bonus(double coin, int source);

	public abstract void bonus(String bonus_id, int amount, double price, int source);

	public abstract void event(Context context, String eventName);

	public abstract void event(Context context, String eventName, String eventLabel);

	public abstract void event(Context context, String eventName, HashMap<String, String> map);

	/**
	 * AgentTest passes a null map with 1200 ms and expects one event that carries only its name.
	 */
	public abstract void eventValue(Context context, String eventName,
	                                HashMap<String, String> map, int milliseconds);
}

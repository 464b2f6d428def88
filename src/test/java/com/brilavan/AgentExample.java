/*
 * Builds one agent from each package, initialises both, and sends a handful of events through each
 * in the way a game SDK would, with no assertions, so it only shows the call sequence and the
 * kinds of arguments.
 */
package com.brilavan;

import android.content.Context;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Plays the game SDK's part: loads both agents and sends a few events through each.
 */
@RunWith(RobolectricTestRunner.class)
public class AgentExample {
	@Test
	public void run() {
		Context ctx = RuntimeEnvironment.getApplication();
		com.brilavan.tj.aliyun.AliyunAgent tj = new com.brilavan.tj.aliyun.AliyunAgent();
		com.brilavan.track.AliyunAgent track = new com.brilavan.track.AliyunAgent();
		tj.init(ctx);
		track.init(ctx);

		HashMap<String, String> map = new HashMap<>();
		map.put("level", "3");
		tj.event(ctx, "game_start");
		tj.event(ctx, "level_up", "3");
		tj.event(ctx, "level_end", map);
		// A null map is allowed here; the tj agent still reports an event named level_time.
		tj.eventValue(ctx, "level_time", null, 1200);

		track.event(ctx, "level_up", "3");
		track.event(ctx, "level_end", map);
		HashMap<String, String> ad = new HashMap<>();
		ad.put("ad_type", "video");
		ad.put("ad_pos", "home");
		// The track agent turns this into two reports, ad_video_click and ad_video_home_click.
		track.event(ctx, "dnwx_clicked_ad", ad);
		HashMap<String, String> fail = new HashMap<>();
		fail.put("ad_type", "banner");
		// With no ad_pos the position becomes default, giving ad_banner_default_loadfail.
		track.event(ctx, "dnwx_load_fail", fail);
	}
}

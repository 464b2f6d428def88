package com.brilavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.Consumer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AgentTest {
	private final Context ctx = RuntimeEnvironment.getApplication();
	private final com.brilavan.tj.aliyun.AliyunAgent tj = new com.brilavan.tj.aliyun.AliyunAgent();
	private final com.brilavan.track.AliyunAgent track = new com.brilavan.track.AliyunAgent();
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private PrintStream stdout;

	@Before
	public void setUp() {
		// Clears first as well, in case earlier code in the same JVM left core.* values behind.
		clearCore();
		stdout = System.out;
		// Autoflush makes each println land in the buffer at once.
		System.setOut(new PrintStream(out, true));
	}

	@After
	public void tearDown() {
		System.setOut(stdout);
		clearCore();
	}

	private static void clearCore() {
		// stringPropertyNames returns a separate set, so clearing properties inside the loop
		// leaves the iteration intact.
		for (String key : System.getProperties().stringPropertyNames()) {
			if (key.startsWith("core.")) {
				System.clearProperty(key);
			}
		}
	}

	/** The payloads handed to TJNative.reportKafka since the last call. */
	private List<JSONObject> reports() throws Exception {
		List<JSONObject> list = new ArrayList<>();
		for (String line : out.toString().split("\n")) {
			// Only type 0 reports are collected; any other output is ignored.
			if (line.startsWith("reportKafka 0 ")) {
				list.add(new JSONObject(line.substring("reportKafka 0 ".length())));
			}
		}
		out.reset();
		return list;
	}

	private JSONObject only() throws Exception {
		List<JSONObject> list = reports();
		assertEquals(1, list.size());
		return list.get(0);
	}

	@Test
	public void agentsLoadAsSdkAgentsAndHooksSendNothing() throws Exception {
		com.brilavan.tj.BaseTJAgent tjBase = tj;
		com.brilavan.track.BaseTJAgent trackBase = track;
		assertTrue(tjBase.init(ctx));
		assertTrue(trackBase.init(ctx));
		tjBase.onResume(null);
		tjBase.startLevel("1");
		tjBase.pay(6, 60, 1);
		trackBase.onResume(null);
		trackBase.pay(6, 60, 1);
		// Lifecycle hooks, startLevel and pay all leave the buffer without a single report.
		assertTrue(reports().isEmpty());
	}

	@Test
	public void tjReportsLabelledEvent() throws Exception {
		System.setProperty("core.appid", "10001");
		System.setProperty("core.sid", "player7");
		tj.init(ctx);
		tj.event(ctx, "level_up", "3");
		JSONObject p = only();
		JSONObject events = p.getJSONObject("events");
		// For level_up labelled 3 the events object is exactly
		// {"level_up":"3","event_name":"level_up"}.
		assertEquals(2, events.length());
		assertEquals("3", events.getString("level_up"));
		assertEquals("level_up", events.getString("event_name"));
		assertEquals("10001", p.getString("appid"));
		// userTag is read from core.sid.
		assertEquals("player7", p.getString("userTag"));
		assertEquals("Android", p.getString("os"));
		assertTrue(p.get("timestamp") instanceof Number);
	}

	@Test
	public void tjEventNameRules() throws Exception {
		HashMap<String, String> map = new HashMap<>();
		map.put("event_name", "custom");
		// An event_name inside the map takes priority over the name argument.
		tj.event(ctx, "given", map);
		assertEquals("custom", only().getJSONObject("events").getString("event_name"));

		tj.event(ctx, "start");
		JSONObject events = only().getJSONObject("events");
		assertEquals(1, events.length());
		assertEquals("start", events.getString("event_name"));

		tj.eventValue(ctx, "timed", null, 1200);
		events = only().getJSONObject("events");
		assertEquals(1, events.length());
		assertEquals("timed", events.getString("event_name"));
	}

	@Test
	public void payloadRulesInBothAgents() throws Exception {
		List<Consumer<String>> senders = new ArrayList<>();
		// Both senders use the labelled form, so the same payload rules are checked against each
		// agent.
		senders.add(name -> tj.event(ctx, name, "1"));
		senders.add(name -> track.event(ctx, name, "1"));
		for (Consumer<String> send : senders) {
			clearCore();
			System.setProperty("core.lsn", "L");
			System.setProperty("core.imei", "I");
			System.setProperty("core.lsn_new", "N");
			System.setProperty("core.lsn_model", "M");
			send.accept("e");
			JSONObject p = only();
			for (String key : new String[]{"lsn", "imei", "lsn_new", "lsn_model"}) {
				// All four values are set, yet each comes out as "" while core.inited is unset.
				assertEquals(key, "", p.getString(key));
			}
			assertEquals("", p.getString("userTag"));
			// isNewUser is "1" because the first launch defaults to when TimeUtils was created,
			// well under 24 hours ago.
			assertEquals("1", p.getString("isNewUser"));

			System.setProperty("core.inited", "true");
			send.accept("e");
			p = only();
			assertEquals("L", p.getString("lsn"));
			assertEquals("I", p.getString("imei"));
			assertEquals("N", p.getString("lsn_new"));
			assertEquals("M", p.getString("lsn_model"));

			System.clearProperty("core.lsn_new");
			// A first launch 25 hours ago falls outside the 24-hour window, so isNewUser becomes
			// "0".
			System.setProperty("core.first_launch", String.valueOf(System.currentTimeMillis() - 25 * 3600 * 1000L));
			send.accept("e");
			p = only();
			// With lsn_new cleared, the lsn_model key is left out entirely even though
			// core.lsn_model is still set.
			assertFalse(p.has("lsn_model"));
			assertEquals("0", p.getString("isNewUser"));
		}
	}

	@Test
	public void trackRenamesAdEvents() throws Exception {
		assertTrue(track.init(ctx));
		HashMap<String, String> map = new HashMap<>();
		map.put("ad_type", "video");
		map.put("ad_pos", "home");
		// The copy lets the test confirm that the agent leaves the caller's map unchanged.
		HashMap<String, String> before = new HashMap<>(map);
		track.event(ctx, "dnwx_clicked_ad", map);
		List<JSONObject> list = reports();
		// One click yields two reports: one named by ad type alone and one by type and position.
		assertEquals(2, list.size());
		assertEquals("ad_video_click", list.get(0).getJSONObject("events").getString("event_name"));
		assertEquals("ad_video_home_click", list.get(1).getJSONObject("events").getString("event_name"));
		assertEquals(before, map);

		HashMap<String, String> fail = new HashMap<>();
		fail.put("ad_type", "banner");
		track.event(ctx, "dnwx_load_fail", fail);
		assertEquals("ad_banner_default_loadfail", only().getJSONObject("events").getString("event_name"));

		HashMap<String, String> named = new HashMap<>();
		named.put("event_name", "other");
		track.event(ctx, "plain", named);
		// Unlike the tj agent, track ignores event_name inside the map.
		assertEquals("plain", only().getJSONObject("events").getString("event_name"));

		track.event(ctx, "start");
		assertTrue(reports().isEmpty());
	}
}

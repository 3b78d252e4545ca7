/*
 * Runs MainActivity under Robolectric against a MockWebServer that answers from the bodies map,
 * then checks the pages, the alert and the progress dialog. Each test fills bodies before calling
 * start, which builds the activity and runs the main looper until its condition holds. finish
 * tears the activity down and empties bodies, so the tests share one server but no answers.
 */
package com.zalvolio.coffeapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v4.view.ViewPager;

import com.squareup.okhttp.mockwebserver.Dispatcher;
import com.squareup.okhttp.mockwebserver.MockResponse;
import com.squareup.okhttp.mockwebserver.MockWebServer;
import com.squareup.okhttp.mockwebserver.RecordedRequest;
import com.zalvolio.coffeapp.event.ErrorEvent;
import com.zalvolio.coffeapp.provide.BusProvider;

import de.keyboardsurfer.android.widget.crouton.Crouton;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/** Bodies by the last part of the path; a path without one answers 500. */
	private static final Map<String, String> bodies = new HashMap<>();
	private static MockWebServer server;
	private ActivityController<MainActivity> controller;

	@BeforeClass
	public static void startServer() throws IOException {
		server = new MockWebServer();
		server.setDispatcher(new Dispatcher() {
			@Override
			public MockResponse dispatch(RecordedRequest request) {
				String body = bodies.get(request.getPath().substring(request.getPath().lastIndexOf('/') + 1));
				return body == null ? new MockResponse().setResponseCode(500) : new MockResponse().setBody(body);
			}
		});
		server.start();
		// Makes the app's HTTP client send every request to this server as its proxy, whatever
		// host the app names.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
	}

	@After
	public void finish() throws InterruptedException {
		controller.pause().stop().destroy();
		// Lets the answers still on their way arrive now, and not in the next test.
		Pages.await(() -> false, 1);
		// Crouton queues alerts across activities, so a leftover alert would show in the next
		// test.
		Crouton.cancelAllCroutons();
		bodies.clear();
	}

	private MainActivity start(Predicate<MainActivity> done) throws InterruptedException {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = controller.get();
		// A timeout does not fail here; the assertions that follow do.
		Pages.await(() -> done.test(activity), 10);
		return activity;
	}

	@Test
	public void arabikaPageShowsPricesAndStopsProgress() throws InterruptedException {
		bodies.put("kurs", "{\"kurs\":\"14000\"}");
		bodies.put("arabika", "{\"tanggal\":\"2014-09-25\",\"harga\":200}");
		MainActivity activity = start(a -> !Pages.texts(a, 0)[3].isEmpty());
		// With harga 200 and kurs 14000: 200 cents a pound is $2, times 2.2046 pounds a kilogram
		// gives $4.41, and 4.4092 times 14000 gives Rp. 61,729.43.
		assertArrayEquals(new String[] {"25 September 2014", "Rp. 14,000", "$4.41", "Rp. 61,729.43"},
				Pages.texts(activity, 0));
		// The latest dialog is the loading dialog from onCreate, so this checks that it was
		// dismissed.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void robustaPageShowsPrices() throws InterruptedException {
		bodies.put("kurs", "{\"kurs\":\"15000\"}");
		bodies.put("robusta", "{\"tanggal\":\"2014-12-01\",\"harga\":150}");
		MainActivity activity = start(a -> !Pages.texts(a, 1)[3].isEmpty());
		assertArrayEquals(new String[] {"1 Desember 2014", "Rp. 15,000", "$3.31", "Rp. 49,604.01"},
				Pages.texts(activity, 1));
	}

	@Test
	public void connectionFailureShowsAlertAndStopsProgress() throws InterruptedException {
		// No bodies are set, so every request gets 500.
		MainActivity activity = start(a -> Pages.alert(a) != null);
		assertEquals("Error koneksi ke server", Pages.alert(activity));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void oneErrorShowsOneAlertThoughBothPagesListen() throws InterruptedException {
		bodies.put("kurs", "{\"kurs\":\"14000\"}");
		bodies.put("arabika", "{\"tanggal\":\"2014-09-25\",\"harga\":200}");
		bodies.put("robusta", "{\"tanggal\":\"2014-09-25\",\"harga\":150}");
		MainActivity activity = start(a -> !Pages.texts(a, 1)[3].isEmpty());
		BusProvider.getInstance().post(new ErrorEvent());
		// One ErrorEvent must raise exactly one alert, both with page 0 current and after turning
		// to page 1.
		assertEquals(1, Pages.alerts(activity));
		((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(1);
		BusProvider.getInstance().post(new ErrorEvent());
		assertEquals(1, Pages.alerts(activity));
	}
}

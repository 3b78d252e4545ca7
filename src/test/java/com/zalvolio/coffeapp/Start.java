/*
 * Starts the activity and waits up to 15 seconds for an alert or for both rupiah texts. It then
 * prints each page's title and texts and any alert, and tears the activity down.
 */
package com.zalvolio.coffeapp;

import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The app's start, with Robolectric as its host: it starts MainActivity as Android would and
 * prints what both pages show. Run it with the README's start command; it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws InterruptedException {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = controller.get();
		// && binds tighter than ||, so this waits for an alert, or for both pages' last text to be
		// filled.
		Pages.await(() -> Pages.alert(activity) != null
				|| !Pages.texts(activity, 0)[3].isEmpty() && !Pages.texts(activity, 1)[3].isEmpty(), 15);
		ViewPager pager = activity.findViewById(R.id.pager);
		for (int page = 0; page < 2; page++) {
			// Prints lines of the form title: date | kurs | dollar | rupiah.
			System.out.println(pager.getAdapter().getPageTitle(page) + ": " + String.join(" | ", Pages.texts(activity, page)));
		}
		String alert = Pages.alert(activity);
		if (alert != null) {
			System.out.println("Alert: " + alert);
		}
		controller.pause().stop().destroy();
	}
}

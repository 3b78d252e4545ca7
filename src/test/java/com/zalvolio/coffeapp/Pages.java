/*
 * Reads a started MainActivity's screen. texts pulls the four TextViews of one page's fragment,
 * alert and alerts find a TextView outside the pager, and await drives the main looper in real
 * time between checks.
 */
package com.zalvolio.coffeapp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

/**
 * Reads what MainActivity shows, for the tests and the start.
 */
class Pages {
	/** The date, kurs, dollar and rupiah texts of page 0 (Arabika) or 1 (Robusta). */
	static String[] texts(MainActivity activity, int page) {
		// Fragments are found by FragmentPagerAdapter's tag, so page must be 0 or 1 and its view
		// must exist, or this throws a NullPointerException.
		View view = activity.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":" + page).getView();
		int[] ids = {R.id.txtTanggal, R.id.txtKurs, R.id.txtHargaDollar, R.id.txtHargaRupiah};
		String[] texts = new String[ids.length];
		for (int i = 0; i < ids.length; i++) {
			texts[i] = ((TextView) view.findViewById(ids[i])).getText().toString();
		}
		return texts;
	}

	/** The text of the alert that the window shows beside the pager, or null. */
	static String alert(MainActivity activity) {
		TextView alert = firstText(activity.findViewById(android.R.id.content));
		return alert == null ? null : alert.getText().toString();
	}

	/** Counts the alerts that the window shows one after another over the next minute. */
	static int alerts(MainActivity activity) {
		Set<TextView> shown = new HashSet<>();
		// 120 idles of 500 ms move the looper clock through 60 seconds. The set counts each
		// distinct TextView once, however often it is seen.
		for (int i = 0; i < 120; i++) {
			TextView alert = firstText(activity.findViewById(android.R.id.content));
			if (alert != null) {
				shown.add(alert);
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		}
		return shown.size();
	}

	private static TextView firstText(View view) {
		if (view instanceof TextView) {
			return (TextView) view;
		}
		// Skips the pager's subtree so the page texts never count as an alert. The first TextView
		// found elsewhere, depth first, is taken.
		if (view instanceof ViewGroup && view.getId() != R.id.pager) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				TextView text = firstText(((ViewGroup) view).getChildAt(i));
				if (text != null) {
					return text;
				}
			}
		}
		return null;
	}

	/** Runs the main looper, where Retrofit delivers its results, until done or the seconds pass. */
	static void await(BooleanSupplier done, int seconds) throws InterruptedException {
		long end = System.currentTimeMillis() + seconds * 1000L;
		// done is checked first, so a condition that is already true returns without idling. On
		// timeout the method returns quietly, and a condition of false waits out the full time.
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}
}

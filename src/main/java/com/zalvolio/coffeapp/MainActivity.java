/*
 * Shows two swipeable pages in a ViewPager, Arabika at position 0 and Robusta at 1, and covers the
 * screen with a loading dialog from onCreate until stopProgress dismisses it. stopProgress needs
 * onCreate to have run first, because the dialog field is null before that.
 */
package com.zalvolio.coffeapp;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.zalvolio.coffeapp.fragment.ArabikaHomeFragment;
import com.zalvolio.coffeapp.fragment.RobustaHomeFragment;

public class MainActivity extends FragmentActivity {
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// The pager keeps the page beside the shown one, so both pages are created and resumed.
		ViewPager pager = findViewById(R.id.pager);
		pager.setAdapter(new HomePagerAdapter(getSupportFragmentManager()));
		progressDialog = ProgressDialog.show(this, null, getString(R.string.loading));
	}

	public void stopProgress() {
		progressDialog.dismiss();
	}

	/**
	 * FragmentPagerAdapter tags each page's fragment "android:switcher:<pager id>:<position>", and
	 * the tests find the pages by that tag. Any position other than 0 gives Robusta.
	 */
	private class HomePagerAdapter extends FragmentPagerAdapter {
		public HomePagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			return position == 0 ? ArabikaHomeFragment.newInstance() : RobustaHomeFragment.newInstance();
		}

		@Override
		public int getCount() {
			return 2;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return getString(position == 0 ? R.string.arabika : R.string.robusta);
		}
	}
}

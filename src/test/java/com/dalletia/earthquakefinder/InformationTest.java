/*
 * Opens the about screen from the list's info icon and exercises both of its pages. It checks that
 * the page indicator drives the pager and forwards its selections, and that each link or email
 * control starts the expected intent. It also checks the toast shown when no app can handle a
 * link, and that Close on either page finishes the activity.
 */
package com.dalletia.earthquakefinder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.evtelin.earthquakefinder.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubs.ServiceServer;

/** The two-page about screen and its controls. */
@RunWith(RobolectricTestRunner.class)
public class InformationTest {
	/**
	 * The test assigns this field, because stopServices dereferences it.
	 */
	private ServiceServer mServer;

	@After
	public void stopServices() {
		mServer.stop();
	}

	/**
	 * Clicks the control, takes the intent it started, requires ACTION_VIEW and returns its data
	 * URI.
	 */
	private static String viewed(Activity from, View control) {
		control.performClick();
		Intent started = shadowOf(from).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		return started.getDataString();
	}

	@Test
	public void infoIconOpensTwoPagesWhoseControlsWork() throws Exception {
		mServer = AppRun.startServices();
		Activity list = AppRun.launch();
		list.findViewById(R.id.iv_info_icon).performClick();
		Intent about = shadowOf(list).getNextStartedActivity();
		Information info = (Information) AppRun.start(about);
		ViewPager pager = (ViewPager) info.findViewById(R.id.pager);
		CirclePageIndicator indicator = (CirclePageIndicator) info.findViewById(R.id.indicator);
		List<Integer> followed = new ArrayList<Integer>();
		// The listener is set on the indicator, not on the pager, so it sees only what the
		// indicator forwards.
		indicator.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				followed.add(position);
			}
		});

		// Both pages are attached as children at once, so controls on either page can be clicked
		// without swiping.
		assertEquals(2, pager.getChildCount());
		View first = pager.getChildAt(0);
		View second = pager.getChildAt(1);
		// Both moves are recorded: the pager's own move to 1 and the indicator's move back to 0,
		// giving the list [1, 0].
		pager.setCurrentItem(1);
		indicator.setCurrentItem(0);
		assertEquals(0, pager.getCurrentItem());
		assertEquals(List.of(1, 0), followed);

		assertEquals("http://www.appmaker.example", viewed(info, first.findViewById(R.id.btnWebsite)));
		assertEquals("market://details?id=com.dalletia.earthquakefinder",
				viewed(info, first.findViewById(R.id.btnRating)));
		assertEquals("market://details?id=com.org.mmts", viewed(info, first.findViewById(R.id.ivMmts)));
		assertEquals("market://details?id=com.org.emercalls", viewed(info, first.findViewById(R.id.ivHydCalls)));
		assertEquals("market://details?id=com.org.dalletia.holidayfinder",
				viewed(info, first.findViewById(R.id.ivIndianHolidays)));
		first.findViewById(R.id.btnEmail).performClick();
		Intent chooser = shadowOf(info).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, email.getAction());
		assertArrayEquals(new String[] { "support@appmaker.example" }, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Earthquake Info", email.getStringExtra(Intent.EXTRA_SUBJECT));
		// From here Robolectric starts an intent only if an installed activity resolves it. The
		// rating link then finds none, and the app shows a toast instead.
		shadowOf(info.getApplication()).checkActivities(true);
		first.findViewById(R.id.btnRating).performClick();
		assertEquals("No app found to open this link", ShadowToast.getTextOfLatestToast());

		assertFalse(info.isFinishing());
		// The second Close is on the first page of a fresh instance, so each page's button is
		// checked once.
		second.findViewById(R.id.btnClose).performClick();
		assertTrue(info.isFinishing());
		Information again = (Information) AppRun.start(about);
		((ViewPager) again.findViewById(R.id.pager)).getChildAt(0).findViewById(R.id.btnClose).performClick();
		assertTrue(again.isFinishing());
	}
}

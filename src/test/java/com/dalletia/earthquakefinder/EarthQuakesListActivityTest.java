/*
 * Launches the list screen against the stub services and checks what it requests and shows. It
 * covers today's default query, the row icons, colours and text, the filter dialog's request and
 * its refusals, and the alerts shown when there is no network or the request fails. Each test
 * starts its own server, and the @After method stops it.
 */
package com.dalletia.earthquakefinder;

import static com.dalletia.earthquakefinder.AppRun.TODAY;
import static com.dalletia.earthquakefinder.AppRun.quake;
import static com.dalletia.earthquakefinder.AppRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import com.evtelin.earthquakefinder.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.Date;
import java.util.Map;

import stubs.ServiceServer;

/** Today's quake list and the date and magnitude filter. */
@RunWith(RobolectricTestRunner.class)
public class EarthQuakesListActivityTest {
	/**
	 * Every test must assign this field, because stopServices dereferences it.
	 */
	private ServiceServer mServer;

	@After
	public void stopServices() {
		mServer.stop();
	}

	@Test
	public void launchingListsTodaysQuakes() throws Exception {
		// The fifth quake falls an hour before the start of today, and the assertions below expect
		// only four rows.
		mServer = AppRun.startServices(quake(6.0, "off the coast of Peru", TODAY + 60000, -77.1, -12.0, 33.5),
				quake(5.9, "crete, Greece", TODAY + 120000, 25.1, 35.2, 10.0),
				quake(5.0, "Nepal", TODAY + 180000, 85.2, 28.1, 12.0),
				quake(4.9, "southern Alaska", TODAY + 240000, -151.0, 60.0, 80.0),
				quake(7.0, "yesterday's quake", TODAY - 3600000, 0.0, 0.0, 5.0));
		ListView rows = AppRun.launchedList();

		// The loader must have been a ProgressDialog and must be hidden once the answer has
		// arrived.
		Dialog loader = ShadowDialog.getLatestDialog();
		assertTrue(loader instanceof ProgressDialog);
		assertFalse(loader.isShowing());
		assertEquals("starttime=today&minmagnitude=1.0&format=geojson", mServer.requests.get(0).getQuery());
		ListAdapter adapter = rows.getAdapter();
		assertEquals(4, adapter.getCount());
		// The expected icons follow magnitude: 6.0 red, 5.9 and 5.0 yellow, 4.9 green.
		int[] icons = { R.drawable.globe_red, R.drawable.globe_yellow, R.drawable.globe_yellow,
				R.drawable.globe_green };
		for (int i = 0; i < 4; i++) {
			View row = adapter.getView(i, null, rows);
			ImageView icon = (ImageView) row.findViewById(R.id.iv_magnitude_icon);
			assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
			// Row backgrounds alternate by index, with even rows darker.
			assertEquals(i % 2 == 0 ? 0xFFB2B2B2 : 0xFFC6C6C6, ((ColorDrawable) row.getBackground()).getColor());
		}
		View second = adapter.getView(1, null, rows);
		assertEquals("5.9", text(second, R.id.tv_magnitude_row_item));
		// The served place begins with a lower-case letter, and the row shows it with a capital.
		assertEquals("Crete, Greece", text(second, R.id.tv_region_row_item));
		assertEquals(new SimpleDateFormat("MMM dd, yyyy hh:mm a").format(new Date(TODAY + 120000)),
				text(second, R.id.tv_timedate_row_item));
		assertEquals("depth:- 10.0", text(second, R.id.tv_depth_row_item));
	}

	/**
	 * Sets both pickers and the magnitude position, then presses OK. DatePicker months are
	 * zero-based, hence the minus one. The dialog is returned so a caller can check whether it
	 * stayed open.
	 */
	private FilterDialog openFilter(ListView rows, LocalDate from, LocalDate to, int magnitude) {
		((View) rows.getParent()).findViewById(R.id.iv_show_search_layout).performClick();
		FilterDialog filter = (FilterDialog) ShadowDialog.getLatestDialog();
		((DatePicker) filter.findViewById(R.id.dp_from_date_picker)).updateDate(from.getYear(),
				from.getMonthValue() - 1, from.getDayOfMonth());
		((DatePicker) filter.findViewById(R.id.dp_to_date_picker)).updateDate(to.getYear(),
				to.getMonthValue() - 1, to.getDayOfMonth());
		((Spinner) filter.findViewById(R.id.sp_magnitude)).setSelection(magnitude);
		filter.findViewById(R.id.btn_dialog_ok).performClick();
		return filter;
	}

	@Test
	public void filterFetchesTheChosenDaysAndMagnitude() throws Exception {
		LocalDate to = LocalDate.now().minusDays(1);
		LocalDate from = to.minusDays(2);
		// Noon UTC on the middle day of the three-day range.
		long inRange = from.plusDays(1).atTime(12, 0).toInstant(ZoneOffset.UTC).toEpochMilli();
		mServer = AppRun.startServices(quake(5.5, "inside the range", inRange, 10.0, 20.0, 30.0),
				quake(4.5, "too weak", inRange, 10.0, 20.0, 30.0),
				quake(6.0, "too early", inRange - 3 * 86400000L, 10.0, 20.0, 30.0),
				quake(1.5, "today", TODAY + 60000, 10.0, 20.0, 30.0));
		ListView rows = AppRun.launchedList();
		ListAdapter today = rows.getAdapter();

		((View) rows.getParent()).findViewById(R.id.iv_show_search_layout).performClick();
		Dialog shown = ShadowDialog.getLatestDialog();
		assertEquals("Filter", text(shown.getWindow().getDecorView(), android.R.id.title));
		Spinner magnitudes = (Spinner) shown.findViewById(R.id.sp_magnitude);
		assertEquals("All", magnitudes.getItemAtPosition(0));
		assertEquals(6, magnitudes.getCount());
		shown.findViewById(R.id.btn_dialog_cancel).performClick();
		assertFalse(shown.isShowing());
		// Spinner position 3 is sent as minmagnitude 5.0, as the assertion below expects.
		FilterDialog filter = openFilter(rows, from, to, 3);
		// The filtered answer replaces the adapter, so the test waits for a new adapter rather
		// than for a row count.
		AppRun.idleUntil(() -> rows.getAdapter() != today);

		assertFalse(filter.isShowing());
		Map<String, String> sent = ServiceServer.params(mServer.requests.get(1));
		// Month and day are not zero-padded. The range runs from one second past midnight to
		// 23:59.
		assertEquals(from.getYear() + "-" + from.getMonthValue() + "-" + from.getDayOfMonth() + "T00:00:01",
				sent.get("starttime"));
		assertEquals(to.getYear() + "-" + to.getMonthValue() + "-" + to.getDayOfMonth() + "T23:59:00",
				sent.get("endtime"));
		assertEquals("5.0", sent.get("minmagnitude"));
		assertEquals(1, rows.getAdapter().getCount());
		assertEquals("Inside the range", text(rows.getAdapter().getView(0, null, rows), R.id.tv_region_row_item));
	}

	@Test
	public void filterRefusesBadRangesAndSendsNothing() throws Exception {
		mServer = AppRun.startServices();
		ListView rows = AppRun.launchedList();
		LocalDate today = LocalDate.now();

		// From is after to, so a toast appears and the dialog stays open.
		FilterDialog filter = openFilter(rows, today.minusDays(2), today.minusDays(5), 0);
		assertEquals("From date should be before to date", ShadowToast.getTextOfLatestToast());
		assertTrue(filter.isShowing());
		// Thirteen days ago to yesterday is a twelve-day span, more than ten.
		filter = openFilter(rows, today.minusDays(13), today.minusDays(1), 0);
		assertEquals("The difference between from and to date should be less than or equal to 10",
				ShadowToast.getTextOfLatestToast());
		assertTrue(filter.isShowing());
		// One idle pass lets any request that was started be sent before the count is checked.
		AppRun.idleUntil(() -> true);
		assertEquals(1, mServer.requests.size());
	}

	@Test
	public void withoutNetworkAlertsAndSendsNothing() throws Exception {
		mServer = AppRun.startServices(quake(5.0, "Nepal", TODAY + 60000, 85.2, 28.1, 12.0));
		// With no active network the app alerts at launch and also on every later action that
		// would need the network.
		shadowOf(AppRun.connectivity()).setActiveNetworkInfo(null);
		Activity list = AppRun.launch();
		assertEquals("No network connection", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

		ShadowAlertDialog.reset();
		list.findViewById(R.id.iv_show_search_layout).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok).performClick();
		assertEquals("No network connection", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

		ShadowAlertDialog.reset();
		list.findViewById(R.id.iv_showmapicon).performClick();
		assertEquals("No network connection", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertNull(shadowOf(list).getNextStartedActivity());
		AppRun.idleUntil(() -> true);
		assertTrue(mServer.requests.isEmpty());
	}

	@Test
	public void failedRequestHidesTheLoaderAndAlerts() throws Exception {
		mServer = AppRun.startServices();
		// The server is stopped before launch, so the first request fails.
		mServer.stop();
		AppRun.launch();
		// The first dialog shown is the loader, which has to be hidden once the failure is
		// reported.
		Dialog loader = ShadowDialog.getShownDialogs().get(0);
		AppRun.idleUntil(() -> !loader.isShowing());

		assertEquals("Could not get the earthquake data, please try again",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}
}

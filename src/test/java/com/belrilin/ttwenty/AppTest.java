/*
 * Robolectric tests that walk the app from start to match detail. The splash screen imports the
 * bundled schedule into the database, waits five seconds and starts the schedule screen. That
 * screen shows one row per stored match, and a tap on a row opens the match screen with the row's
 * details as intent extras. Each test reaches the schedule screen through the splash screen, so
 * the import always comes first.
 */
package com.belrilin.ttwenty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortelor.database.DatabaseHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AppTest
{
	@Before
	public void runImportInline()
	{
		// Runs AsyncTask work on the calling thread, so the import is finished by the time
		// setupActivity returns and tests need no waiting.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	private int storedMatches(SplashActivity activity)
	{
		// The empty option and value apply no filter, so this counts every stored match.
		return new DatabaseHandler(activity).getScheduleValue("", "").size();
	}

	/** Starts the splash as Android would and lets its 5-second timer run out. */
	private ScheduleActivity launch()
	{
		SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		// Builds the schedule screen from the intent the splash screen started, so it sees the
		// same extras Android would pass.
		return Robolectric.buildActivity(ScheduleActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
	}

	private String text(View view, int id)
	{
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	@Test
	public void launchImportsTheScheduleOnceAndOpensItAfterFiveSeconds()
	{
		SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
		// Six is the number of data rows in the shipped schedule.csv, counted without its header.
		assertEquals(6, storedMatches(splash));
		// The splash screen consumes the menu key, returning true, instead of passing it on.
		assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));

		// At 4.9 seconds nothing has started yet, which pins the delay to at least five seconds
		// rather than some shorter value.
		ShadowLooper.idleMainLooper(4900, TimeUnit.MILLISECONDS);
		assertNull(shadowOf(splash).getNextStartedActivity());
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		assertTrue(splash.isFinishing());
		assertEquals(ScheduleActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

		// A second launch must still leave six matches, so the import must not add the rows again.
		assertEquals(6, storedMatches(Robolectric.setupActivity(SplashActivity.class)));
	}

	@Test
	public void scheduleShowsOneRowPerStoredMatchAndBackLeaves()
	{
		ScheduleActivity schedule = launch();
		LinearLayout rows = schedule.findViewById(R.id.mainLayout);
		assertEquals(6, rows.getChildCount());
		// A nonzero height shows the rows' container was laid out rather than collapsed.
		assertTrue(((View) rows.getParent()).getHeight() > 0);
		assertEquals("Afghanistan v Hong Kong", text(rows.getChildAt(0), R.id.Teams));
		assertEquals("2014-03-16", text(rows.getChildAt(0), R.id.dateTxtView));
		assertEquals("Chittagong", text(rows.getChildAt(0), R.id.venueTxtView));
		assertEquals("19:00", text(rows.getChildAt(4), R.id.timeTxtView));

		schedule.onBackPressed();
		assertTrue(schedule.isFinishing());
	}

	@Test
	public void tappingARowOpensThatMatch()
	{
		ScheduleActivity schedule = launch();
		LinearLayout rows = schedule.findViewById(R.id.mainLayout);
		// Row index 1 is the second match, which is why the intent below carries match_no 2.
		rows.getChildAt(1).findViewById(R.id.customrow).performClick();

		Intent intent = shadowOf(schedule).getNextStartedActivity();
		assertEquals(MatchActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("2014-03-16", intent.getStringExtra("date"));
		// Teams travel as one string joined by " ~ "; MatchActivity splits on "~" and trims each
		// part.
		assertEquals("Bangladesh ~ Nepal", intent.getStringExtra("match"));
		assertEquals(2, intent.getIntExtra("match_no", 0));

		MatchActivity match = Robolectric.buildActivity(MatchActivity.class, intent).setup().get();
		// The decor view lets the shared text helper search the whole match screen.
		View screen = match.getWindow().getDecorView();
		assertEquals("Match 2", text(screen, R.id.matchNoTxtView));
		assertEquals("Bangladesh", text(screen, R.id.team1TxtView));
		assertEquals("Nepal", text(screen, R.id.team2TxtView));
		assertEquals("2014-03-16", text(screen, R.id.dateTxtView));
	}
}

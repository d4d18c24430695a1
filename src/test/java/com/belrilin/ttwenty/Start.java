package com.belrilin.ttwenty;

import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Starts the app under Robolectric and prints the schedule screen, a line a row: mvn -q test -Dtest=Start */
@RunWith(RobolectricTestRunner.class)
public class Start
{
	@Test
	public void start() throws InterruptedException
	{
		SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
		// The import runs on AsyncTask's serial executor: what is queued after it runs once it is done.
		CountDownLatch imported = new CountDownLatch(1);
		// This countDown is queued behind the import. It runs only after the import is done.
		AsyncTask.SERIAL_EXECUTOR.execute(imported::countDown);
		// Blocks this thread until then, so every imported match is in the table before the screen
		// is built.
		imported.await();
		// Lets the splash's 5-second delay run out. Without it, no next activity is started.
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);

		ScheduleActivity schedule = Robolectric.buildActivity(ScheduleActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
		LinearLayout rows = schedule.findViewById(R.id.mainLayout);
		for (int i = 0; i < rows.getChildCount(); i++)
		{
			View row = rows.getChildAt(i);
			System.out.println(text(row, R.id.Teams) + " | " + text(row, R.id.dateTxtView) + " | "
					+ text(row, R.id.venueTxtView) + " | " + text(row, R.id.timeTxtView));
		}
	}

	private String text(View row, int id)
	{
		return ((TextView) row.findViewById(id)).getText().toString();
	}
}

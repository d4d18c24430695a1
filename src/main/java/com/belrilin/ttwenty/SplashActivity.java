package com.belrilin.ttwenty;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBarActivity;
import android.view.Display;
import android.view.KeyEvent;
import android.view.animation.AlphaAnimation;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;

import com.dortelor.database.ImportDataAsync;

/**
 * Plays the intro animations while the schedule import runs, then opens the schedule after
 * SPLASH_TIME_OUT milliseconds, or once the import ends if that is later.
 */
public class SplashActivity extends ActionBarActivity
{
	Display display;
	/**
	 * Five seconds, long enough for the last animation to end at 4.6 seconds (3000 offset plus
	 * 1500 or 600).
	 */
	int SPLASH_TIME_OUT = 5000;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);


		display= getWindowManager().getDefaultDisplay();  
		
		// Starts one screen height above and drops into place after one second with a bounce.
		TranslateAnimation transAnim= new TranslateAnimation(0, 0, -display.getHeight(), 0);
		transAnim.setStartOffset(1000);
		transAnim.setDuration(2000);
		transAnim.setFillAfter(true);
		transAnim.setInterpolator(new BounceInterpolator());
		findViewById(R.id.ballImage).startAnimation(transAnim);


		AlphaAnimation alpha = new AlphaAnimation(0.1f, 1.0f);
		alpha.setDuration(600);
		alpha.setStartOffset(3000);
		alpha.setFillAfter(true);
		findViewById(R.id.batlImage).startAnimation(alpha);

		TranslateAnimation banner= new TranslateAnimation(0, 0, -display.getHeight(), 0);
		banner.setStartOffset(3000);
		banner.setDuration(1500);
		banner.setFillAfter(true);
		findViewById(R.id.Banner).startAnimation(banner);
		
		try
		{
			ImportDataAsync async = new ImportDataAsync(this);
			async.execute("schedule.csv");
			
			new Handler().postDelayed(new Runnable()
			{
				// Using handler with postDelayed called runnable run method
				@Override
				public void run() 
				{ 
					// Waits for the import, so the schedule screen never reads a table still being filled.
					if (async.getStatus() != AsyncTask.Status.FINISHED)
					{
						new Handler().postDelayed(this, 100);
						return;
					}
					// Finishing first keeps the splash out of the back stack.
					finish();
					Intent i = new Intent(SplashActivity.this, ScheduleActivity.class);
					startActivity(i);
				}
				
			}, SPLASH_TIME_OUT);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
	    if (keyCode == KeyEvent.KEYCODE_MENU) 
	    {
	        return true;
	    }
	    return super.onKeyDown(keyCode, event);
	}
}

/*
 * Shows every stored match as a tappable row and opens MatchActivity for the one tapped. onCreate
 * loads a banner ad and an interstitial ad, reads all schedule rows through DatabaseHandler,
 * inflates one row per match with ScheduleCustomView, and tags each row with its list index. The
 * click listener reads that index back to find the match in dataList. Pressing back runs the
 * normal back handling first and then shows the interstitial if it has finished loading, while the
 * menu key is swallowed.
 */
package com.belrilin.ttwenty;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.dortelor.database.DatabaseHandler;
import com.dortelor.database.ScheduleVO;
import com.dortelor.utils.ScheduleCustomView;

import java.util.List;

public class ScheduleActivity extends ActionBarActivity 
{


	ScheduleCustomView customView;
	DatabaseHandler dbHandler;
	List<ScheduleVO> dataList;
	AdView adView;
	LinearLayout mainLayout;
	InterstitialAd interstitial;
	/**
	 * Ad unit id for the interstitial; it must be set before loadAd is called.
	 */
	String interAdId="ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_schedule);

		customView= new ScheduleCustomView(this);
		dbHandler = new DatabaseHandler(this);

		adView = (AdView) findViewById(R.id.adMob);

		try
		{
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
			
	    	interstitial = new InterstitialAd(this);
	    	interstitial.setAdUnitId(interAdId);
	    	interstitial.loadAd(adRequest);
	    	
			   this.runOnUiThread(new Runnable() 
			   {
			       @Override
			       public void run() 
			       {
						AdRequest adRequest = new AdRequest.Builder().build();
						adView.loadAd(adRequest);
					}
				});

			// An empty option matches none of the filter branches, so no condition is added and
			// every row in the table comes back.
			dataList = dbHandler.getScheduleValue("","");

			for(int i=0; i<dataList.size(); i++)
			{
				LinearLayout mainLayout=(LinearLayout) findViewById(R.id.mainLayout);
				
				View view=customView.addView(dataList.get(i).getMatch(),dataList.get(i).getDate(),dataList.get(i).getVenue(),dataList.get(i).getTime());
				
				mainLayout.addView(view);
				
				RelativeLayout lay = (RelativeLayout) view.findViewById(R.id.customrow);
				
				// The index stored here is all the click listener needs; dataList must stay
				// unchanged so that the index still points at the same match.
				lay.setTag(i);
				
				lay.setOnClickListener(new View.OnClickListener() 
				{

					@Override
					public void onClick(View v) 
					{
						int position  = (Integer) v.getTag();
						
						String match = dataList.get(position).getMatch();
						
						Intent intent = new Intent(getBaseContext(),MatchActivity.class);
						
						intent.putExtra("date", dataList.get(position).getDate());
						// Every lowercase "v" is replaced, so "India v Australia" arrives as
						// "India ~ Australia".
						intent.putExtra("match", match.replace("v", "~"));
						// The match number is one-based, so the first row sends 1.
						intent.putExtra("match_no", position+1);
						
						startActivity(intent);
					}
				});
			}
			
		}
		catch (Exception e)
		{
			// A failure anywhere above is printed, and the screen keeps whatever rows were added
			// before it.
			e.printStackTrace();
		}

	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
	    // Consuming the menu key stops any options menu from opening.
	    if (keyCode == KeyEvent.KEYCODE_MENU) 
	    {
	        return true;
	    }
	    return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		displayInterstitial();
	}
	
	public void displayInterstitial() 
	{
	    // If the ad has not loaded yet, nothing is shown.
	    if (interstitial.isLoaded()) 
	    {
	        interstitial.show();
	    }
	}
	
}

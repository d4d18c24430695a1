/*
 * Builds one schedule row from the schedule_custom_row layout. It fills the teams, date, venue and
 * time text views and gives the divider a horizontal gradient that runs from transparent to red
 * and back to transparent. The returned view has no parent, so the caller must add it to a layout.
 */
package com.dortelor.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.GradientDrawable.Orientation;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.belrilin.ttwenty.R;

/**
 * Inflation and resource lookups use the context passed to the constructor, not this Activity.
 */
public class ScheduleCustomView extends Activity
{
	Context context;
	
	public ScheduleCustomView(Context context)
	{
		this.context=context;
	}
	
	public @SuppressLint("NewApi") View addView(String teams,String dateStr,String venueStr,String timeString)
	{
		LayoutInflater inflator = LayoutInflater.from(context);
		
		// With a null parent, the row root's layout attributes take effect only once the caller
		// adds the view to a layout.
		View view	 	= inflator.inflate(R.layout.schedule_custom_row,null);
		View divider 	= view.findViewById(R.id.divider);
		TextView teamsTxtView	=	(TextView) view.findViewById(R.id.Teams);	
		
		// Only the teams text is trimmed; the other fields are shown exactly as given.
		teamsTxtView.setText(teams.trim());
		TextView date =	(TextView) view.findViewById(R.id.dateTxtView);	
		
		date.setText(dateStr);
		TextView venues=	(TextView) view.findViewById(R.id.venueTxtView);	
		
		venues.setText(venueStr);
		TextView time =	(TextView) view.findViewById(R.id.timeTxtView);	
		
		time.setText(timeString);
		 int colorArray[]	= {Color.TRANSPARENT,Color.RED,Color.TRANSPARENT } ;
			  
		GradientDrawable dividerGradient = new GradientDrawable(Orientation.BOTTOM_TOP, new int[] {Color.TRANSPARENT,Color.RED,Color.TRANSPARENT,context.getResources().getColor(R.color.transparent)});
		
		// RIGHT_LEFT spreads the three colours across the width, so the red sits in the middle and
		// fades to transparent at both ends.
		GradientDrawable dividerGradientRed = new GradientDrawable(Orientation.RIGHT_LEFT, colorArray);
		
		divider.setBackgroundDrawable(dividerGradientRed);
				
		return view;
	}

}

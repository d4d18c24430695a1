package com.belrilin.ttwenty;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.widget.TextView;

/**
 * Shows the match that a schedule row hands on: its number, each team and the date.
 */
public class MatchActivity extends ActionBarActivity
{
	/**
	 * The intent must carry "match" with a "~" between the teams. "Bangladesh ~ Nepal" shows
	 * "Bangladesh" and "Nepal" after trim. A missing "match_no" shows "Match 0".
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_match);

		// The schedule row puts the teams as one string with "~" between them.
		String teams[] = getIntent().getStringExtra("match").split("~");

		((TextView) findViewById(R.id.matchNoTxtView)).setText("Match " + getIntent().getIntExtra("match_no", 0));
		((TextView) findViewById(R.id.team1TxtView)).setText(teams[0].trim());
		((TextView) findViewById(R.id.team2TxtView)).setText(teams[1].trim());
		((TextView) findViewById(R.id.dateTxtView)).setText(getIntent().getStringExtra("date"));
	}
}

/*
 * Background task that reads the CSV asset named by its first argument and inserts its rows into
 * the database only on the first run. A "value" entry in the "MyPref" preferences marks the import
 * as done. Once it holds "done", later runs still parse the CSV but skip the insert.
 */
package com.dortelor.database;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import java.io.IOException;
import java.util.ArrayList;

public class ImportDataAsync extends AsyncTask<String,Void,Void>
{
	ArrayList<ScheduleVO> ScheduleVOList=new ArrayList<ScheduleVO>();
	Context context;
	SharedPreferences pref;
	SharedPreferences.Editor editor;
	DatabaseHandler dbHndler;
	
	public ImportDataAsync(Context context) 
	{
		this.context=context;	
	}
	
	@Override
	protected Void doInBackground(String... params) 
	{
		CSVReader csvreader = new CSVReader(context,params[0]);
		pref =context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
		editor=pref.edit();

		try
		{
			// The CSV is parsed on every run, before the flag is checked.
			ScheduleVOList =csvreader.ReadCSV();
			String value =pref.getString("value","");
		
			if(value == null || value.equalsIgnoreCase(""))
			{
				dbHndler =new DatabaseHandler(context);
				dbHndler.createSchedule(ScheduleVOList);
				
				editor.putString("value", "done");
				// commit writes synchronously, so the flag is stored before the task reaches
				// FINISHED.
				editor.commit();
			}

		}
		catch(IOException e)
		{
			e.printStackTrace();
		}

		return null;
	}
	
	@Override
	protected void onPostExecute(Void result) 
	{
		super.onPostExecute(result);
	}
}

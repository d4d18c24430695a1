/*
 * Parses a comma-separated asset file into ScheduleVO objects, one for each line after a header
 * line. Fields are taken by position in the order date, match, venue, group, time, and each field
 * is trimmed.
 */
package com.dortelor.database;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

public class CSVReader
{
	String file_name;
	Context context;
	ArrayList<ScheduleVO> ScheduleVOList=null;
	ArrayList<HashMap<String,String>> CSVData;
	int i=0;

	public CSVReader(Context context,String file_name)
	{
		this.context=context;
		this.file_name=file_name;
	}

	public ArrayList<ScheduleVO> ReadCSV() throws IOException
	{

		InputStream is=context.getAssets().open(file_name);
		InputStreamReader isr = new InputStreamReader(is);
		BufferedReader br = new BufferedReader(isr);
		String line;
		String cvsSplitBy = ",";

		ScheduleVO schedule=null;
		String[] row;

		// Skips the header line.
		br.readLine();

		ScheduleVOList = new ArrayList<ScheduleVO>();

		while ((line = br.readLine()) != null) 
		{

			// This is a plain split, so a comma inside a quoted field still splits it. A line with
			// fewer than five fields throws ArrayIndexOutOfBoundsException, which is not an
			// IOException and so reaches the caller.
			row = line.split(cvsSplitBy);
			// use comma as separator
			schedule=new ScheduleVO();
			HashMap<String,String> hm=new HashMap<String,String>();

			while(i<row.length)
			{
				hm.put("row["+i+"]", row[i].trim());
				i++;
			}

			schedule.setDate(row[0].trim());
			schedule.setMatch(row[1].trim());
			schedule.setVenue(row[2].trim());
			schedule.setGroup(row[3].trim());
			schedule.setTime(row[4].trim());

			ScheduleVOList.add(schedule);
		}
		br.close();
		return ScheduleVOList;
	}
}

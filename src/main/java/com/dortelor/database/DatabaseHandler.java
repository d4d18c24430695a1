/*
 * Keeps the match schedule in one SQLite table and offers bulk insert, filtered query,
 * single-record lookup and delete by date. createSchedule stores the rows produced by the CSV
 * import. getScheduleValue adds a WHERE condition picked by a fixed option name and binds the
 * search text as a parameter. getScheduleValue and getRecord catch every exception, print it and
 * return what they gathered so far, so callers get a list or a blank ScheduleVO rather than an
 * error.
 */
package com.dortelor.database;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DatabaseHandler extends SQLiteOpenHelper 
{

	// All Static variables

	// Database Version
	private static final int DATABASE_VERSION = 1;

	// Database Name
	private static final String DATABASE_NAME = "db_cricket";

	// Schedule Table Name
	private static final String TABLE_RECORD_SCHEDULE= "Tbl_schedule";
	private static final String ID= "id";
	private static final String MATCH= "match";
	private static final String DATE= "_date";
	private static final String GROUP= "group_name";
	private static final String TIME = "time";
	private static final String VENUE= "venue";

	// Table Create TABLE_RECORD_SCHEDULE Statements  
	// Record table create statement
	private static final String CREATE_TABLE_SCHEDULE = "CREATE TABLE " + TABLE_RECORD_SCHEDULE + "("
			+ ID + " INTEGER PRIMARY KEY AUTOINCREMENT," 
			+ DATE + " TEXT, " 
			+ GROUP + " TEXT, " 
			+ MATCH + " TEXT, " 
			+ VENUE + " TEXT, " 
			+ TIME + " TEXT )";


	public DatabaseHandler(Context context)
	{
		// The database file is created on the first getWritableDatabase or getReadableDatabase
		// call, and onCreate runs at that moment.
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	// Creating Tables
	@Override
	public void onCreate(SQLiteDatabase db) 
	{
		db.execSQL(CREATE_TABLE_SCHEDULE);
	}

	// Upgrading database
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
	{
		// Drop older table if existed
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_RECORD_SCHEDULE);

		// Create tables again
		onCreate(db);
	}

	/**
	 * Inserts each entry as its own row with every field trimmed, and a null field throws
	 * NullPointerException. It returns the row id of the last insert: 0 for an empty list, and -1
	 * if that last insert failed.
	 */
	public long createSchedule(ArrayList<ScheduleVO> ScheduleVoList) 
	{
		SQLiteDatabase db = this.getWritableDatabase();

		long id=0;

		for(int i=0; i<ScheduleVoList.size(); i++)
		{
			ContentValues values = new ContentValues();

			values.put(DATE, ScheduleVoList.get(i).getDate().trim());
			values.put(GROUP, ScheduleVoList.get(i).getGroup().trim());
			values.put(MATCH, ScheduleVoList.get(i).getMatch().trim());
			values.put(VENUE, ScheduleVoList.get(i).getVenue().trim());
			values.put(TIME, ScheduleVoList.get(i).getTime().trim());

			id = db.insert(TABLE_RECORD_SCHEDULE, null, values);
		}
		return id;
	}

	public List<ScheduleVO> getScheduleValue(String option,String searchBy) {

		List<ScheduleVO> scheduleList = new ArrayList<ScheduleVO>();
		try 
		{
			SQLiteDatabase db = this.getReadableDatabase();
			StringBuilder condition = new StringBuilder();
			List<String> args = new ArrayList<String>();

			String selectQuery = "SELECT * FROM " + TABLE_RECORD_SCHEDULE+ " WHERE id is not null";

			// The option picks the column to filter on. Any other value, including an empty one,
			// adds no condition.
			if(option.equalsIgnoreCase("date"))
			{
				// Matches the whole yyyy-MM-dd date; fewer than three parts throws and an empty list
				// is returned.
				String date[] = searchBy.split("-");
				
				condition.append(" AND " +DATE+ " = ?");
				// "2016-03-15" is rebuilt as "2016-03-15". Any part after the third is dropped, so
				// "2016-03-15-x" matches the same date.
				args.add(date[0]+"-"+date[1]+"-"+date[2]);
			}
			else if(option.equalsIgnoreCase("team"))
			{
				// This is a substring match that ignores case, so "ind" matches "India v
				// Australia".
				condition.append(" AND " +MATCH+ " LIKE ? COLLATE NOCASE");
				args.add("%"+searchBy.trim() +"%");
			}
			else if(option.equalsIgnoreCase("venue"))
			{
				condition.append(" AND " +VENUE+ " = ? COLLATE NOCASE");
				args.add(searchBy.trim());
			}
			else if(option.equalsIgnoreCase("group"))
			{
				condition.append(" AND " +GROUP+ " = ? COLLATE NOCASE");
				args.add(searchBy.trim());
			}

			else if(option.equalsIgnoreCase("time"))
			{
				// Time is compared exactly, and case matters.
				condition.append(" AND " +TIME+ " = ?");
				args.add(searchBy.trim());
			}

			// Only the fixed column names are joined into the SQL; the search text is passed as a
			// bound argument.
			Cursor cursor = db.rawQuery(selectQuery+condition.toString(), args.toArray(new String[0]));
			
			Log.d("Query", selectQuery+condition);

			// looping through all rows and adding to list
			if (cursor.moveToFirst())
			{
				do 
				{
					ScheduleVO schedule 	= new ScheduleVO();
					// A NULL column makes trim throw, and the catch then returns only the rows
					// gathered before that row.
					schedule.setDate(cursor.getString(cursor.getColumnIndex(DATE)).trim());
					schedule.setGroup(cursor.getString(cursor.getColumnIndex(GROUP)).trim());
					schedule.setMatch(cursor.getString(cursor.getColumnIndex(MATCH)).trim());
					schedule.setVenue(cursor.getString(cursor.getColumnIndex(VENUE)).trim());
					schedule.setTime(cursor.getString(cursor.getColumnIndex(TIME)).trim());
					
					// adding to Match Schedule list
					scheduleList.add(schedule);
				} while (cursor.moveToNext());
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return scheduleList;
	}

	/**
	 * Sets the column named by the argument to "true". The empty where clause makes the update
	 * apply to every row. It always returns 0.
	 */
	public long updatRecordAlaram(String Schedule)
	{
		try 
		{
			SQLiteDatabase dbhandler = this.getWritableDatabase();

			ContentValues cv =new ContentValues();

			cv.put(Schedule,"true");

			dbhandler.update(TABLE_RECORD_SCHEDULE, cv,"", null);

		}catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * Reads the schedule rows whose group is poolName on the given date; month is not used. Only
	 * the last matching row is kept, and an empty ScheduleVO is returned when none match or on error.
	 */
	public ScheduleVO getRecord(String poolName,String date,String month ) 
	{
		// The object is created before the try block, so an error still returns an empty
		// ScheduleVO.
		ScheduleVO schedule = new ScheduleVO();

		try 
		{
			SQLiteDatabase db = this.getReadableDatabase();

			String selectQuery = "SELECT * FROM "+ TABLE_RECORD_SCHEDULE +" WHERE "+ GROUP +" = ? AND " +DATE+ " = ?";

			Cursor cursor = db.rawQuery(selectQuery, new String[] { poolName, date });

			// looping through all rows, the last one is kept
			if (cursor.moveToFirst())
			{
				do 
				{
					schedule.setDate(cursor.getString(cursor.getColumnIndex(DATE)).trim());
					schedule.setGroup(cursor.getString(cursor.getColumnIndex(GROUP)).trim());
					schedule.setMatch(cursor.getString(cursor.getColumnIndex(MATCH)).trim());
					schedule.setVenue(cursor.getString(cursor.getColumnIndex(VENUE)).trim());
					schedule.setTime(cursor.getString(cursor.getColumnIndex(TIME)).trim());


				} while (cursor.moveToNext());
			}
			cursor.close();

		}catch (Exception e) {
			e.printStackTrace();
		}

		return schedule;
	}

	@SuppressLint("NewApi")
	private boolean notNullAndEmpty(String args) 
	{
		// True only for a non-null, non-empty string.
		return (args != null && (!args.isEmpty()));
	}

	// Closing db
	public void closeDB() {

		// getReadableDatabase opens the database if it is closed, so this call may open it just to
		// close it.
		SQLiteDatabase db = this.getReadableDatabase();
		if (db != null && db.isOpen())
			db.close();
	}

	private String getDateTime() 
	{
		// Formats the current moment in the device's default locale, e.g. "2016-03-15 19:30:00".
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
		Date date = new Date();
		return dateFormat.format(date);
	}

	private String getFormatedDate(String dateStr) 
	{

		String strDate = "";
		try 
		{
			if (notNullAndEmpty(dateStr))
			{ 			
				// Turns "2016-03-15" into "15-03-2016". Null, empty or unparseable input gives "".
				SimpleDateFormat fromUser 	= new SimpleDateFormat("yyyy-MM-dd");
				Date oldDate 				= fromUser.parse(dateStr);

				fromUser.applyPattern("dd-MM-yyyy");
				strDate = fromUser.format(oldDate);
			}
		}
		catch (ParseException e)
		{
			e.printStackTrace();
		}

		return strDate;
	}

	public int deleteRecords(String beforDate) 
	{
		int deleted = 0;

		try 
		{
			SQLiteDatabase dbhandler = this.getWritableDatabase();

			// Deletes the matches dated before beforDate (yyyy-MM-dd).
			deleted=dbhandler.delete(TABLE_RECORD_SCHEDULE,DATE + " < ?",new String[] { beforDate });

		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}

		// Returns the number of rows removed, or 0 if an exception was caught.
		return deleted;
	}


}

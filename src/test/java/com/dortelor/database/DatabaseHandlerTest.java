/*
 * Unit tests for the schedule database and its CSV reader. Before each test, the rows parsed from
 * the shipped schedule.csv are written through createSchedule. The tests then check filtering by
 * column, deletion by date, and what happens with an unknown option or a partial value.
 */
package com.dortelor.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHandlerTest
{
	private DatabaseHandler db;

	@Before
	public void storeTheShippedCsv() throws Exception
	{
		Context context = RuntimeEnvironment.getApplication();
		db = new DatabaseHandler(context);
		// Every test starts from this import of all six matches.
		db.createSchedule(new CSVReader(context, "schedule.csv").ReadCSV());
	}

	@Test
	public void csvReaderSkipsTheHeader() throws Exception
	{
		ArrayList<ScheduleVO> list = new CSVReader(RuntimeEnvironment.getApplication(), "schedule.csv").ReadCSV();
		assertEquals(6, list.size());
		assertEquals("2014-03-16", list.get(0).getDate());
		assertEquals("Afghanistan v Hong Kong", list.get(0).getMatch());
		assertEquals("Group A", list.get(0).getGroup());
	}

	@Test
	public void filtersMatchTheirColumns()
	{
		assertEquals("Afghanistan v Hong Kong", db.getScheduleValue("team", "hong kong").get(0).getMatch());
		// Option names and values are compared without regard to case, and the value is trimmed
		// first.
		assertEquals(1, db.getScheduleValue("Team", " NEPAL ").size());
		assertEquals(2, db.getScheduleValue("venue", "sylhet").size());
		// Venues must match in full: a prefix such as "Sylh" finds nothing.
		assertEquals(0, db.getScheduleValue("venue", "Sylh").size());
		assertEquals(2, db.getScheduleValue("group", "GROUP a").size());
		assertEquals(2, db.getScheduleValue("time", "19:30").size());
		assertEquals("Ireland v Zimbabwe", db.getScheduleValue("date", "2014-03-17").get(0).getMatch());
	}

	@Test
	public void deleteRecordsDropsOnlyEarlierMatches()
	{
		// The two matches dated before 2014-03-17 are removed, and the count returned is the
		// number of rows deleted.
		assertEquals(2, db.deleteRecords("2014-03-17"));
		assertEquals("Ireland v Zimbabwe", db.getScheduleValue("", "").get(0).getMatch());
	}

	@Test
	public void unknownOptionReturnsAllAndShortDateReturnsNone()
	{
		// An option that names no column applies no filter, so all six matches come back.
		assertEquals(6, db.getScheduleValue("stadium", "Dhaka").size());
		// Dates must match exactly, so the year alone matches no row.
		assertTrue(db.getScheduleValue("date", "2014").isEmpty());
	}
}

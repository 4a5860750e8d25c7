/*
 * Counts the days from a start date to an end date, inclusive, and returns that count multiplied
 * by eight. One overload builds and parses "yyyy-MM-dd" strings, using today when year is 0. The
 * other takes Date values and works in the default time zone.
 */
package com.soltebex.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import a8.soltebex.com.precommon.util.DateUtils;

public class TimeUtils
{

	private static String monthText = "";
	private static String dayText = "";
	public static int calculateDaysBetween(int year, int month, int day, int yearEnd, String monthEnd, String dayEnd)
	{
		String startTime = "";
		// With year 0 the start is today's formatted date, and month and day are ignored.
		if (0 == year)
		{
			Date date = new Date();
			startTime = DateUtils.formatDate(date);
		} else
		{
			if (month <= 10)
			{
				monthText = "0" + month;
			} else
			{
				monthText = month + "";
			}
			if (day < 10)
			{
				dayText = "0" + day;
			} else
			{
				dayText = day + "";
			}
			startTime = year + "-" + monthText + "-" + dayText;
		}
		// monthEnd and dayEnd are inserted as given, without the padding applied to the start
		// fields.
		String stopTime = yearEnd + "-" + monthEnd + "-" + dayEnd;
		int between = 0;
		int betweenTimeNew = 0;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		java.util.Date date;
		java.util.Date dateBegin;
		try
		{
			date = sdf.parse(stopTime);
			dateBegin = sdf.parse(startTime);
			// Rounding absorbs an hour gained or lost to daylight saving. Start and stop one day
			// apart give round(1) + 1 = 2 days, returned as 16. A parse failure is swallowed and
			// the result stays 0.
			between = (int) Math.round((date.getTime() - dateBegin.getTime()) / 1000.0 / 60 / 60 / 24) + 1;//除以1000是为了转换成秒
			betweenTimeNew = between * 8;
			LogUtils.debugWithTag("TimeUtils", "==========dateBegin.getTime()======" + dateBegin.getTime() + "==date.getTime()===" + date.getTime());

		} catch (Exception e)
		{
		}
		LogUtils.debugWithTag("TimeUtils", "==========betweenTimeNew======" + betweenTimeNew
				+ "==startTime===" + startTime + "===stopTime=====" + stopTime);
		return betweenTimeNew;
	}

	public static int calculateDaysBetween(Date startTime, Date stopTime)
	{
		int between = 0;
		int betweenTimeNew = 0;
		try
		{
			TimeZone zone = TimeZone.getDefault();
			// Adding each instant's zone offset compares local wall-clock times, and integer
			// division drops partial days. From 23:00 to 01:00 the next morning is 2 hours, giving
			// 0 + 1 = 1 day, returned as 8. A null argument is caught and yields 0.
			between = (int) ((stopTime.getTime() + zone.getOffset(stopTime.getTime()) - startTime.getTime() - zone.getOffset(startTime.getTime())) / 1000 / 60 / 60 / 24) + 1;//除以1000是为了转换成秒
			betweenTimeNew = between * 8;
		} catch (Exception e)
		{
		}
		LogUtils.debugWithTag("TimeUtils", "==========betweenTimeNew======" + betweenTimeNew);
		return betweenTimeNew;
	}
}

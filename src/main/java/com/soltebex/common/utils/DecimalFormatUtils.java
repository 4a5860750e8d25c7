/*
 * Formats numbers and numeric strings with fixed DecimalFormat patterns. The string variants parse
 * with Double.parseDouble first, so a null or non-numeric string throws instead of returning a
 * value.
 */
package com.soltebex.common.utils;

import java.text.DecimalFormat;

public class DecimalFormatUtils {
	
	/**
	 * 将整形转换成两位数的形式
	 */
	public static String formatTwoDigits(int source)
	{
		// The "00" pattern pads to at least two digits: 5 gives "05", while 123 stays "123".
		DecimalFormat formater = new DecimalFormat("00");
		return formater.format(source);
	}
	
	public static String formatWholeNumber(String source)
	{
		double value = Double.parseDouble(source);
		// DecimalFormat rounds half-even by default, so "2.5" gives "2" and "3.5" gives "4".
		DecimalFormat formater = new DecimalFormat("0");
		return formater.format(value);
	}
	
	public static String formatOneDecimal(double source){
		DecimalFormat formater = new DecimalFormat("0.0");
		return formater.format(source);
	}
	
	public static String formatTwoDecimals(double source){
		DecimalFormat formater = new DecimalFormat("0.00");
		return formater.format(source);
	}
	
	/**
	 * 提供一位小数与字符串之间的换算和格式化
	 */
	public static String formatOneDecimalString(String source)
	{
		double value = Double.parseDouble(source);
		DecimalFormat formater = new DecimalFormat("0.0");
		return formater.format(value);
	}
	
	/**
	 * 提供两位小数与字符串之间的换算和格式化
	 */
	public static String formatTwoDecimalsString(String source)
	{
		double value = Double.parseDouble(source);
		DecimalFormat formater = new DecimalFormat("0.00");
		return formater.format(value);
	}
	
}

/*
 * Turns Chinese text into uppercase toneless pinyin and keeps every other character unchanged.
 */
package com.soltebex.common.utils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 拼音工具
 */
public class PinyinUtils
{

	public static String toPinyin(String str)
	{
		HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
		defaultFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
		defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		// WITH_V writes ü as v, so the converted syllables use only plain letters.
		defaultFormat.setVCharType(HanyuPinyinVCharType.WITH_V);

		// Leading and trailing whitespace is dropped, and a null str throws here. Syllables are
		// joined without separators, so "中文a" becomes "ZHONGWENa".
		char[] array = str.trim().toCharArray();
		String pinyin = "";

		try
		{
			for (int i = 0; i < array.length; i++)
			{
				if (Character.toString(array[i]).matches("[\\u4E00-\\u9FA5]+"))
				{// 如果字符是中文,则将中文转为汉语拼音
					// For a character with several readings, only the first entry of the array is
					// used.
					pinyin += PinyinHelper.toHanyuPinyinStringArray(array[i], defaultFormat)[0];
				} else
				{// 如果字符不是中文,则不转换
					pinyin += Character.toString(array[i]);
				}
			}
		} catch (BadHanyuPinyinOutputFormatCombination e)
		{
			// A format error ends the loop, and the method returns whatever was converted so far.
			ThrowableExtension.printStackTrace(e);
		}
		return pinyin;
	}
}

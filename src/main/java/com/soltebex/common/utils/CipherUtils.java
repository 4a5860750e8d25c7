/*
 * Produces MD5 digests through Md5Utils, with or without a fixed suffix, and loads two string
 * arrays from app resources.
 */
package com.soltebex.common.utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.myApplication;

public class CipherUtils
{
	private static final String KEY_SUFFIX = "KEY_SUFFIX_PLACEHOLDER";
	/**
	 * Loaded during class initialisation, so myApplication must already have a context before this
	 * class is first touched.
	 */
	public static String[] fanyiChars = myApplication.getContext().getResources().getStringArray(R.array.fanyichar);
	public static String[] fanyiStrings = myApplication.getContext().getResources().getStringArray(R.array.fanyistr);

	public static String encryptWithKey(String s)
	{
		return Md5Utils.md5(s + KEY_SUFFIX);
	}

	public static String decryptWithKey(String s)
	{
		return Md5Utils.md5(s + KEY_SUFFIX);
	}

	public static String encrypt(String s)
	{
		return Md5Utils.md5(s);
	}
}

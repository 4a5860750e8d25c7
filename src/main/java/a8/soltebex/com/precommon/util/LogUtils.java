/*
 * Wraps android.util.Log and prefixes each message with the caller's line number. When no tag is
 * given or the tag is empty, it uses the caller's source file name without its extension. Every
 * logging method reads the stack frame at index 3, which skips the stack-trace frames and the
 * logging method itself and lands on its direct caller. The verbose methods log nothing, and
 * verboseWithTag forwards to one of them.
 */
package a8.soltebex.com.precommon.util;

import android.text.TextUtils;
import android.util.Log;

public class LogUtils {
	
	public static final int LEVEL_VERBOSE = 1;
	public static final int LEVEL_DEBUG = 2;
	public static final int LEVEL_INFO = 3;
	public static final int LEVEL_WARN = 4;
	public static final int LEVEL_ERROR = 5;
	public static final int LEVEL_ASSERT = 6;

	public static final int DEFAULT_LEVEL = LEVEL_DEBUG;
	public static final String SEPARATOR = ",";

	public static void verbose(String content){
		
	}
	
	public static void verbose(String tag ,String content) {
		
	}

	public static void debug(String content) {

		// Index 3 points at the code that called this method, so these methods must be called
		// directly. Calling them through another helper method would report that helper's file and
		// line instead.
		StackTraceElement caller = Thread.currentThread().getStackTrace()[3];
		String tag = getCallerFileTag(caller);
		Log.d(tag, getLineInfo(caller) + content);

	}

	public static void debug(String tag, String content) {

		StackTraceElement caller = Thread.currentThread().getStackTrace()[3];
		tag = TextUtils.isEmpty(tag) ? getCallerFileTag(caller) : tag;
		Log.d(tag, getLineInfo(caller) + content);

	}

	public static void info(String content) {

		StackTraceElement caller = Thread.currentThread().getStackTrace()[3];
		String tag = getCallerFileTag(caller);
		Log.i(tag, getLineInfo(caller) + content);

	}

	public static void info(String tag, String content) {
		StackTraceElement caller = Thread.currentThread().getStackTrace()[3];
		tag = TextUtils.isEmpty(tag) ? getCallerFileTag(caller) : tag;

		Log.i(tag, getLineInfo(caller) + content);
	}

	public static void warn(String content) {

		StackTraceElement caller = Thread.currentThread().getStackTrace()[3];
		String tag = getCallerFileTag(caller);
		Log.w(tag, getLineInfo(caller) + content);

	}

	public static void warn(String tag, String content) {
		StackTraceElement caller = Thread.currentThread().getStackTrace()[3];
		tag = TextUtils.isEmpty(tag) ? getCallerFileTag(caller) : tag;
		Log.w(tag, getLineInfo(caller) + content);
	}

	public static void error(String tag, String content) {
		StackTraceElement caller = Thread.currentThread().getStackTrace()[3];
		tag = TextUtils.isEmpty(tag) ? getCallerFileTag(caller) : tag;
		Log.e(tag, getLineInfo(caller) + content);
	}

	public static void verboseWithTag(String tag, String content) {
		verbose(tag, content);
	}

	public static void debugWithTag(String tag, String content) {
		StackTraceElement caller = Thread.currentThread().getStackTrace()[3];
		tag = TextUtils.isEmpty(tag) ? getCallerFileTag(caller) : tag;
		Log.d(tag, getLineInfo(caller) + content);
	}

	public static void infoWithTag(String tag, String content) {
		StackTraceElement caller = Thread.currentThread().getStackTrace()[3];
		tag = TextUtils.isEmpty(tag) ? getCallerFileTag(caller) : tag;
		Log.i(tag, getLineInfo(caller) + content);
	}

	public static void errorWithTag(String tag, String content) {
		StackTraceElement caller = Thread.currentThread().getStackTrace()[3];
		tag = TextUtils.isEmpty(tag) ? getCallerFileTag(caller) : tag;
		Log.e(tag, getLineInfo(caller) + content);
	}

	/**
	 * For example, "MainActivity.java" gives "MainActivity". When the frame has no file name, a
	 * fixed placeholder is returned.
	 */
	public static String getCallerFileTag(StackTraceElement caller) {
		String callerFileName = caller.getFileName();
		if (TextUtils.isEmpty(callerFileName)) {
			return "UnKnow FileName";
		}
		return callerFileName.split("\\.")[0];
	}

	public static String getLineInfo(StackTraceElement caller) {
		StringBuilder sb = new StringBuilder();
		
		sb.append("lineNumber=").append(caller.getLineNumber());
		return "[ " + sb.toString() + " ] ";
	}

}

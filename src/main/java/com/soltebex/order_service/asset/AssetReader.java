/*
 * Static file helpers: one reads an asset into a string, one copies a file byte by byte, and one
 * reports the size of a file or a whole directory tree as text. getFileSize chooses between
 * directory recursion and a single file length, then passes the byte count to formatFileSize. Each
 * public method catches its own exceptions and logs them, so callers never see an exception. The
 * class keeps no state.
 */
package com.soltebex.order_service.asset;

import android.content.Context;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.soltebex.common.utils.LogUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DecimalFormat;

public class AssetReader {

	/**
	 * 读取Asset 目录下的文件流
	 */
	public static String readAsset(Context ctx, String fileName)  {    
		StringBuffer sb = new StringBuffer();   
		// Try-with-resources closes both the reader and the asset stream, including when reading
		// fails partway.
		try (InputStream is = ctx.getResources().getAssets().open(fileName);
			BufferedReader br = new BufferedReader(new InputStreamReader(is))) {
			String temp = "";      
			// Lines are joined with no separator, so the line breaks in the asset are lost.
			while((temp=br.readLine())!=null){    
				sb.append(temp);    
			}
		} catch (Exception e) {
			// The exception is not rethrown: the caller gets whatever was read before the failure,
			// or an empty string.
			ThrowableExtension.printStackTrace(e);
		}
		return sb.toString();     
	}

	/***
	 * 复制单个文件
	 * @param oldPath String 原文件路径 如：c:/fqf.txt
	 * @param newPath String 复制后路径 如：f:/fqf.txt
	 *
	 */
	public static void copyFile(String oldPath, String newPath) {
		try {
			// Running total of copied bytes; it is only printed to standard output.
			int bytesum = 0;
			File oldfile = new File(oldPath);
			// When the source does not exist nothing happens, no error is reported and the
			// destination is not created.
			if (oldfile.exists()) { //文件存在时
				try (InputStream inStream = new FileInputStream(oldPath); //读入原文件
					FileOutputStream fs = new FileOutputStream(newPath)) {
				byte[] buffer = new byte[1024];
				int byteread;
				// read returns -1 at end of stream; writing only byteread bytes keeps the last,
				// partial chunk from being padded.
				while ( (byteread = inStream.read(buffer)) != -1) {
					bytesum += byteread; //字节数 文件大小
					System.out.println(bytesum);
					fs.write(buffer, 0, byteread);
				}
				}
			}
		}
		catch (Exception e) {
			System.out.println("复制单个文件操作出错");
			ThrowableExtension.printStackTrace(e);
		}

	}

	/**
	 * 取得文件大小
	 * @param strPath 文件的路径
	 */
	public static String getFileSize(String strPath) {
		File file = new File(strPath);
		long size = 0;
		// If either branch throws, size keeps its starting value of 0 and the result is "0B".
		try {
			if (file.isDirectory()) {
				size = getDirectorySize(file);
			} else {
				size = getFileLength(file);
			}
		}catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
			LogUtils.errorWithTag("获取文件大小", "获取失败!");
		}

		return formatFileSize(size);
	}

	/**
	 * 获取指定文件的大小
	 */
	private static long getFileLength(File file)throws Exception {

		long size = 0;
		if (file.exists()) {
			FileInputStream fis = null;

			fis = new FileInputStream(file);
			// The length is taken from available() on a freshly opened stream; a missing file
			// gives 0 plus a log entry.
			size = fis.available();

			fis.close();
		} else {
			LogUtils.errorWithTag("获取文件大小","文件不存在!");
		}
		return size;
	}
	/**
	 * 遍历指定目录下所有文件
	 * @param dirF 需要查找的文件目录
	 */
	private static long getDirectorySize(File dirF)  throws Exception{
		long dirSize = 0;
		File[] files = dirF.listFiles();
		// Recursion adds the lengths of all files below dirF; the directory entries themselves add
		// nothing.
		for (int i = 0; i < files.length; i++) {
			if (files[i].isDirectory()) {
				dirSize += getDirectorySize(files[i]);
			} else {
				dirSize +=getFileLength(files[i]);
			}
		}
		return dirSize;
	}


	private static String formatFileSize(long fileS) {
		DecimalFormat df = new DecimalFormat("#");
		String fileSizeString = "";
		// Units step by powers of 1024, and the "#" pattern rounds to a whole number: 1000 gives
		// "1000B", and 1536 is 1.5 KB, which prints as "2KB".
		if (fileS == 0) {
			fileSizeString = "0B";
		} else if (fileS < 1024) {
			fileSizeString = df.format((double) fileS) + "B";
		} else if (fileS < 1048576) {
			fileSizeString = df.format((double) fileS / 1024) + "KB";
		} else if (fileS < 1073741824) {
			fileSizeString = df.format((double) fileS / 1048576) + "MB";
		} else {
			fileSizeString = df.format((double) fileS / 1073741824) + "GB";
		}
		return fileSizeString;
	}



}

/*
 * Provides a shared cache helper that picks a storage folder, creates empty cache files in it and
 * reads files fully into memory. The single instance is built at class load, and its constructor
 * asks ContextUtil for the app's internal cache path, so a context must already be set by then.
 * createCacheFile calls CacheHelper.prepareCache, gets the folder from getCacheDirectory and names
 * the file with generateFileName.
 */
package com.umeng.socialize.cache;

import android.os.Environment;
import android.text.TextUtils;

import com.umeng.socialize.utils.ContextUtil;
import com.umeng.socialize.utils.DefaultClass;
import com.umeng.socialize.utils.SLog;
import com.umeng.socialize.utils.SocializeUtils;
import com.umeng.socialize.utils.UmengText;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 类描述：缓存管理类
 */
public class CacheManager {
    
	
	/**
	 * Canonical internal cache path; it stays empty if the lookup throws, and getCacheDirectory
	 * then skips it.
	 */
	private String cacheDirPath = "";
	
	private CacheManager(){
		try {
			cacheDirPath = ContextUtil.getContext().getCacheDir().getCanonicalPath();
		} catch (IOException e) {
			SLog.error(e);
		}
	}
    
	private static CacheManager instance = new CacheManager();
	
	/**
	 * Returns the instance built at class load; the other branch would return a new, unshared
	 * object on each call.
	 */
	public static CacheManager getInstance(){
		if(instance == null){
			return new CacheManager();
		}else{
			return instance;
		}
	}

    public File createCacheFile() throws IOException{
    	CacheHelper.prepareCache();
    	File dir = getCacheDirectory();
		// Two calls in the same millisecond get the same name, so the second deletes and recreates
		// the first call's file.
		File file = new File(dir, generateFileName());
		if (file.exists()) {
			file.delete();
		}
		// Deleting first means the returned file is always newly created and empty.
		file.createNewFile();
		return file;
	}
	

    /**
     * 
     * 加载缓存目录
     *
     * @return 缓存目录
     */
	public File getCacheDirectory() throws IOException {
		String dir = "";
		// The external storage root wins whenever it resolves to a non-empty path; the internal
		// cache path is only a fallback.
		if(Environment.getExternalStorageDirectory() != null && !TextUtils.isEmpty(Environment.getExternalStorageDirectory().getCanonicalPath())){
			dir = Environment.getExternalStorageDirectory().getCanonicalPath();
		}else{
			if(!TextUtils.isEmpty(cacheDirPath)){
				dir = cacheDirPath;
				SLog.E(UmengText.CACHE.SD_NOT_FOUNT);
			}else{
				dir = DefaultClass.getString();
				SLog.E(UmengText.CACHE.SD_NOT_FOUNT);
			}
		}

		// The umeng_cache subfolder is created on demand, so callers can write into the returned
		// directory at once.
		File file = new File(dir + "/umeng_cache/");
		if (file != null && !file.exists()) {
			file.mkdirs();
		}
		return file;
	}

	public byte[] readFileBytes(File file) {
		InputStream is = null;
		ByteArrayOutputStream baos = null;
		try {
			is = new FileInputStream(file);
			baos = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024 * 4];
			int n = 0;
			while ( (n = is.read(buffer)) != -1) {
			    baos.write(buffer, 0, n);
			}
			return baos.toByteArray();
		} catch (Throwable e) {
			SLog.error(UmengText.IMAGE.READ_IMAGE_ERROR, e);
			// Any failure, including a missing file, is logged and yields DefaultClass.getBytes()
			// rather than an exception.
			return DefaultClass.getBytes();
		} finally {
			try{
				if (is != null)is.close();
				if (baos != null)baos.close();
			}catch(IOException e){
				SLog.error(UmengText.IMAGE.CLOSE, e);
			}
		}

	}


	/**
	 * 根据当前时间生成文件名称
	 * 
	 * @return 文件名称
	 */
	public String generateFileName() {
		// The name is the hex digest of the current time in milliseconds.
		return SocializeUtils.hexdigest(String.valueOf(System
				.currentTimeMillis()));
	}
}

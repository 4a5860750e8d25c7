/*
 * Uploads a recorded crash file to the server on each start unless it is already marked as
 * uploaded. The flag and the file path live in the "file_crash" preference group read through
 * SpfHelper. A successful response sets the flag and clears the path, so the next start exits at
 * once. An error leaves both unchanged, so a later start tries again.
 */
package com.soltebex.common.service;

import com.soltebex.common.api.ApiConfig;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import a8.soltebex.com.precommon.net.HttpHelper;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.keys.SpfHelper;
import com.soltebex.common.utils.LogUtils;

import java.io.File;
import java.io.IOException;

import okhttp3.Request;

public class UploadCrashService extends Service
{
	private static final String TAG = "UploadCrashService";
	private Context appContext;


	@Override
	public void onCreate()
	{
		super.onCreate();
		appContext = this;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		try
		{
			uploadCrashFile();
		} catch (IOException e)
		{
			ThrowableExtension.printStackTrace(e);
			// An IOException from the upload is logged with a localized message and the start
			// request is still handled normally.
			LogUtils.errorWithTag(TAG, getString(R.string.file_input_failure));
		}
		return super.onStartCommand(intent, flags, startId);
	}

	public void uploadCrashFile() throws IOException
	{
		boolean isUpload = SpfHelper.getBoolean2("file_crash", "upload_state");
		String filePath = SpfHelper.getString2("file_crash", "crash_file_path");
		File crashFile = new File(filePath);
		if (isUpload)
		{
			stopSelf();
			return;
		}
		HttpHelper.uploadFile(ApiConfig.defaultBaseUrl + "Api/Account/UploadDiaryError", new HttpHelper.HttpCallback()
		{
			@Override
			public void onResponse(Object response)
			{
				onUploadComplete((String) response);
			}

			@Override
			public void onError(Request request, Exception e)
			{
				// Only the request URL and stack trace are recorded; the stored flag stays false,
				// so the file is offered again on the next start.
				LogUtils.errorWithTag(TAG, request.url().toString());
				ThrowableExtension.printStackTrace(e);
			}

			public void onUploadComplete(String response)
			{
				SpfHelper.putBoolean2("file_crash", "upload_state", true);
				SpfHelper.putString2("file_crash", "crash_file_path", "");
				LogUtils.infoWithTag(TAG, response);
			}
		}, crashFile, filePath);
	}

	@Override
	public IBinder onBind(Intent intent)
	{
		return null;
	}
}

/*
 * Runs one app version check each time the service is started, then stops itself. onStartCommand
 * launches an AsyncTask that fetches a JSON string from AppNet in the background and parses it on
 * the main thread into a Result of Appversionbean. A local broadcast goes out only when the
 * version is present and AppVersionUtils.saveVersionInfo returns true.
 */
package com.soltebex.common.service;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.soltebex.common.bean.Appversionbean;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.net.AppNet;
import com.soltebex.common.utils.AppVersionUtils;
import com.soltebex.common.utils.LogUtils;

import java.lang.reflect.Type;

public class CheckUpdateService extends Service
{
	private Context appContext;

	public CheckUpdateService()
	{
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		// The service itself is the context handed to LocalBroadcastManager in onPostExecute, so
		// onCreate must run before checkForUpdate.
		appContext = this;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		checkForUpdate();
		return super.onStartCommand(intent, flags, startId);
	}

	@SuppressLint("StaticFieldLeak")
	public void checkForUpdate()
	{
		new AsyncTask<Void, Integer, String>()
		{
			@Override
			protected String doInBackground(Void... voids)
			{
				return AppNet.getLatestVersion();
			}

			@Override
			protected void onPostExecute(String s)
			{
				LogUtils.debugWithTag("CheckUpdateService", "====onPostExecute========s==" + s);
				Gson gson = new Gson();
				Result<Appversionbean> result = null;
				// The anonymous TypeToken subclass keeps the generic argument at runtime, so Gson
				// can build the Appversionbean inside Result.
				Type type = new TypeToken<Result<Appversionbean>>()
				{
				}.getType();
				try
				{
					// A malformed response is caught here and leaves result null, which falls
					// through to stopSelf below.
					result = gson.fromJson(s, type);
				} catch (Exception e)
				{
					ThrowableExtension.printStackTrace(e);
				}
				if (result != null && result.Data != null && result.Data.getAppVersion() != null)
				{
					if (AppVersionUtils.saveVersionInfo(result.Data.getAppVersion()))
						LocalBroadcastManager.getInstance(appContext).sendBroadcast(new Intent("com.soltebex.dherss.activity.base.update_version"));
					stopSelf();
				} else
					stopSelf();
			}
		}.execute();
	}

	@Override
	public IBinder onBind(Intent intent)
	{
		return null;
	}
}

/*
 * Wraps a Baidu LocationClient so callers can register listeners, swap request options and start
 * or stop location updates. The constructor builds the client with the lazily created default
 * option. setOption stops a running client before applying a new option, so a later start() is
 * needed to resume. A private lock serialises client creation, start and stop, while the listener
 * and option methods run without it.
 */
package com.soltebex.common.service;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocationService
{
	private LocationClient client = null;
	private LocationClientOption option;
	private LocationClientOption defaultOption;
	private Object lock = new Object();

	public LocationService(Context locationContext)
	{
		synchronized (lock)
		{
			if (client == null)
			{
				client = new LocationClient(locationContext);
				client.setLocOption(getDefaultOption());
			}
		}
	}

	/**
	 * Returns false and registers nothing when listener is null; otherwise the client keeps the
	 * listener until unregisterListener is called with the same instance.
	 */
	public boolean registerListener(BDLocationListener listener)
	{
		boolean isSuccess = false;
		if (listener != null)
		{
			client.registerLocationListener(listener);
			isSuccess = true;
		}
		return isSuccess;
	}

	public void unregisterListener(BDLocationListener listener)
	{
		if (listener != null)
			client.unRegisterLocationListener(listener);
	}

	public boolean setOption(LocationClientOption option)
	{
		boolean isSuccess = false;
		if (option != null)
		{
			if (client.isStarted())
				client.stop();
			// Only options passed here are remembered, so getOption returns null until this
			// succeeds, even though the client starts with the default option.
			this.option = option;
			client.setLocOption(option);
			isSuccess = true;
		}
		return isSuccess;
	}

	public LocationClientOption getOption()
	{
		return option;
	}

	public LocationClientOption getDefaultOption()
	{
		// Built once and cached, so every later call returns the same instance.
		if (defaultOption == null)
		{
			defaultOption = new LocationClientOption();
			defaultOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式：高精度
			defaultOption.setCoorType("bd09ll");//设置返回的定位结果坐标系
			defaultOption.setScanSpan(3000);//设置发起定位请求的间隔
			defaultOption.setIsNeedAddress(true);//需要地址信息
			defaultOption.setIsNeedLocationDescribe(true);//需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到
			defaultOption.setNeedDeviceDirect(false);//不需要设备方向结果
			defaultOption.setLocationNotify(false);//GPS有效时不按固定频率输出GPS结果
			defaultOption.setIgnoreKillProcess(true);//stop的时候不杀死定位进程
			defaultOption.setIsNeedLocationDescribe(true);//需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到
			defaultOption.setIsNeedLocationPoiList(true);//需要Poi结果，可以在BDLocation.getPoiList里得到
			defaultOption.SetIgnoreCacheException(false);//收集Crash信息
			defaultOption.setIsNeedAltitude(false);//不需要海拔信息
		}
		return defaultOption;
	}

	public void start()
	{
		synchronized (lock)
		{
			// The isStarted check makes repeated start calls do nothing; stop below mirrors it.
			if (client != null && !client.isStarted())
			{
				client.start();
			}
		}
	}

	public void stop()
	{
		synchronized (lock)
		{
			if (client != null && client.isStarted())
			{
				client.stop();
			}
		}
	}
}

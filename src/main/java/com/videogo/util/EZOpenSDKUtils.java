/*
 * Looks up a camera or its device by camera ID for the public SDK, blocking the caller until a
 * worker thread finishes the lookup. Each lookup first checks the CameraManager cache. On a miss,
 * it calls CameraMgtCtrl.getCameraDetail and checks the cache again. The worker hands its result
 * back through an array slot and signals on a private lock object. The two EZ wrappers convert
 * these results with EZOpenSDKConvertUtil, returning null when nothing was found.
 */
package com.videogo.util;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.videogo.camera.CameraInfoEx;
import com.videogo.camera.CameraManager;
import com.videogo.cameramgt.CameraMgtCtrl;
import com.videogo.device.DeviceInfoEx;
import com.videogo.device.DeviceManager;
import com.videogo.exception.BaseException;
import com.videogo.exception.InnerException;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;

public class EZOpenSDKUtils {
	
	private static final String TAG = "EZOpenSDKUtils";
	
	/**
	 * Runs the lookup on a new thread and waits for it, so the calling thread blocks for the whole
	 * lookup, including the detail request. Returns null if the camera is still unknown after that
	 * request or the request throws BaseException.
	 */
	public static CameraInfoEx getCameraInfoExFromCameraId(final String cameraId) {
		final Object o = new Object();
		final CameraInfoEx[] retValue = new CameraInfoEx[]{null};
		// set under the lock once the worker is done, so a notify before the wait is not lost
		final boolean[] done = new boolean[]{false};
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				// The given ID is normalised with Utils.getCameraId before any lookup, so both
				// cache reads use the same key.
				String realCameraId = Utils.getCameraId(cameraId);
				CameraInfoEx cameraInfoEx = CameraManager.getInstance().getAddedCameraById(realCameraId);
				if(cameraInfoEx == null) {
					try {
						CameraMgtCtrl.getCameraDetail(realCameraId);
						// This is a second cache read after the detail request; if the camera is
						// still missing, the result stays null.
						cameraInfoEx = CameraManager.getInstance().getAddedCameraById(realCameraId);
						LogUtil.infoLog(TAG, "getCameraInfoExFromCameraId: " + " get value:" +  cameraInfoEx);
					} catch (BaseException e) {
						ThrowableExtension.printStackTrace(e);
						cameraInfoEx = null;
						LogUtil.infoLog(TAG, "getCameraInfoExFromCameraId: " + " got exception!" );
					}
				}
				// Written before the lock is taken; the waiter reads it only after seeing done set
				// under the same lock, which makes the write visible.
				retValue[0] = cameraInfoEx;
				LogUtil.infoLog(TAG, "getCameraInfoExFromCameraId: " + " in thread get value:" +  retValue[0]);
				synchronized (o) {
					done[0] = true;
					o.notifyAll();
				}
			}
		}).start();
		synchronized (o) {
			try {
				// Looping on the flag also absorbs spurious wakeups.
				while (!done[0]) {
					o.wait();
				}
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				ThrowableExtension.printStackTrace(e);
			}
		}
		LogUtil.infoLog(TAG, "getCameraInfoExFromCameraId: " + " return value:" +  retValue[0]);
		return retValue[0];
	}
	
	/**
	 * Uses the same blocking pattern with one more step: once a camera is found, its device ID is
	 * looked up in DeviceManager. Returns null if the camera lookup fails or DeviceManager throws
	 * InnerException.
	 */
	public static DeviceInfoEx getDeviceInfoExFromCameraId(final String cameraId) {
		final Object o = new Object();
		final DeviceInfoEx[] retValue = new DeviceInfoEx[]{null, null};
		// set under the lock once the worker is done, so a notify before the wait is not lost
		final boolean[] done = new boolean[]{false};
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				String realCameraId = Utils.getCameraId(cameraId);
				CameraInfoEx cameraInfoEx = null;
				cameraInfoEx = CameraManager.getInstance().getAddedCameraById(realCameraId);
				if(cameraInfoEx == null) {
					try {
						CameraMgtCtrl.getCameraDetail(realCameraId);
						cameraInfoEx = CameraManager.getInstance().getAddedCameraById(realCameraId);
						LogUtil.infoLog(TAG, "getCameraInfoExFromCameraId: " + " in thread got cameraINfoEx:" + cameraInfoEx);
					} catch (BaseException e) {
						ThrowableExtension.printStackTrace(e);
						cameraInfoEx = null;
						LogUtil.infoLog(TAG, "getCameraInfoExFromCameraId: " + " got exception!" );
					}
				}
				LogUtil.infoLog(TAG, "getDeviceInfoExFromCameraId: " + " got cameraInfoEx:" + cameraInfoEx);
				DeviceInfoEx deviceInfoEx = null;
				if(cameraInfoEx != null) {
					try {
						deviceInfoEx = DeviceManager.getInstance().getDeviceInfoExById(cameraInfoEx.getDeviceID());
						LogUtil.infoLog(TAG, "getDeviceInfoExFromCameraId: " + " got deviceInfoEx:" + deviceInfoEx);
						
					} catch (InnerException e) {
						ThrowableExtension.printStackTrace(e);
						LogUtil.infoLog(TAG, "getDeviceInfoExFromCameraId: " + " got exception:" + deviceInfoEx);
					}
				} else {
					LogUtil.infoLog(TAG, "getDeviceInfoExFromCameraId: " + " deviceInfoEx null:");
				}
				retValue[0] = deviceInfoEx;
				LogUtil.infoLog(TAG, "getDeviceInfoExFromCameraId: " + " return deviceInfoEx :" + deviceInfoEx );
				synchronized (o) {
					done[0] = true;
					o.notifyAll();
				}
			}
		}).start();
		synchronized (o) {
			try {
				while (!done[0]) {
					o.wait();
				}
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				ThrowableExtension.printStackTrace(e);
			}
		}
		LogUtil.infoLog(TAG, "getDeviceInfoExFromCameraId: " + " return deviceInfoEx :" + retValue[0] );
		return retValue[0];
	}
	
	/**
	 * Returns a new EZCameraInfo filled from the camera, or null when the lookup found nothing; it
	 * blocks like the call it wraps.
	 */
	public static EZCameraInfo getEZCameraInfoFromCameraId(String cameraId) {
		CameraInfoEx cameraInfoEx = getCameraInfoExFromCameraId(cameraId);
		EZCameraInfo cameraInfo = null;
		if(cameraInfoEx != null) {
			cameraInfo = new EZCameraInfo();
			EZOpenSDKConvertUtil.convertCameraInfoEx2EZCameraInfo(cameraInfo, cameraInfoEx);
		}
		return cameraInfo;
	}
	
	/**
	 * Same as above for the device, using the device converter.
	 */
	public static EZDeviceInfo getEZDeviceInfoFromCameraId(String cameraId) {
		DeviceInfoEx deviceInfoEx = getDeviceInfoExFromCameraId(cameraId);
		EZDeviceInfo deviceInfo = null;
		if(deviceInfoEx != null) {
			deviceInfo = new EZDeviceInfo();
			EZOpenSDKConvertUtil.convertDeviceInfoEx2EZDeviceInfo(deviceInfo, deviceInfoEx);
		}
		return deviceInfo;
	}

}

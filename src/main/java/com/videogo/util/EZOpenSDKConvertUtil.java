/*
 * Copies fields from the SDK's internal and server-response models into the public EZ beans, and
 * in two cases back again. Each method writes into an object the caller has already created rather
 * than returning a new one. The methods share no state and can be called in any order. Each is a
 * straight run of getter-to-setter copies with small conversions: boolean flags become 1 or 0,
 * positive capability counts become true, and time values pass through Utils helpers or a 14-digit
 * date pattern. Most converters return silently when either argument is null, but the cloud-file
 * and record-file converters dereference both arguments directly.
 */
package com.videogo.util;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.hik.CASClient.ST_FINDFILE_V17;
import com.videogo.camera.CameraInfoEx;
import com.videogo.device.DeviceInfoEx;
import com.videogo.openapi.EZAlarmInfo;
import com.videogo.openapi.EZFavoriteSquareVideo;
import com.videogo.openapi.EZSquareChannel;
import com.videogo.openapi.EZSquareVideo;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZCloudRecordFile;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.videogo.openapi.bean.EZDeviceRecordFile;
import com.videogo.openapi.bean.resp.AlarmInfo;
import com.videogo.openapi.bean.resp.CameraInfo;
import com.videogo.openapi.bean.resp.SquareColumnInfo;
import com.videogo.openapi.bean.resp.SquareVideoInfo;
import com.videogo.remoteplayback.CloudFileEx;
import com.videogo.remoteplayback.RemoteFileInfo;

import java.text.SimpleDateFormat;

public class EZOpenSDKConvertUtil {

	/**
	 * Leaves dest untouched if either argument is null; the online flag is stored as 1 for online
	 * and 0 otherwise.
	 */
	public static void convertCameraInfoEx2EZCameraInfo(EZCameraInfo dest, CameraInfoEx src)
	{
		if(dest == null || src == null)
			return;
		dest.setDeviceId(src.getDeviceID());
		dest.setCameraId(src.getCameraID());
		dest.setCameraName(src.getCameraName());
		dest.setChannelNo(src.getChannelNo());
		dest.setOnlineStatus(src.isOnline()?1:0);
		dest.setShareStatus(src.getIsShared());
		
	}
	/**
	 * Each capability count is turned into a boolean that is true only when the count is above
	 * zero, so 0 and negative values both read as unsupported.
	 */
	public static void convertDeviceInfoEx2EZDeviceInfo(EZDeviceInfo dest, DeviceInfoEx src)
	{
		if(dest == null || src == null)
			return;
		dest.setSupportExtShort(src.getSupportExtShort());
		dest.setIsOnline(src.isOnline()?1:0);
		dest.setDeviceVersion(src.getVersion());
		dest.setDeviceName(src.getDeviceName());
		dest.setIsDefence(src.getDefence());
		dest.setDeviceId(src.getDeviceID());
		// The device ID is written into both the ID and the serial fields, so the two always match
		// after this call.
		dest.setDeviceSerial(src.getDeviceID());
		dest.setFullSerial(src.getFullSerial());

		dest.setIsEncrypt(src.getIsEncrypt());
		dest.setModel(src.getModel());
		dest.setPicUrl(src.getPicUrl());
		dest.setRelatedDeviceCount(src.getRelatedDeviceCount());
		dest.setSupportDefence(src.getSupportDefence()>0);
		dest.setReleaseVersion(src.getReleaseVersion());
		dest.setSupportDefencePlan(src.getSupportDefencePlan()>0);
		dest.setSupportPTZ(src.getSupportPtz()>0);
		dest.setSupportUpgrade(src.getSupportUpgrade()>0);
		dest.setSupportZoom(src.getSupportPtzZoom()>0);	
		// The same getter feeds both the device version and the version fields.
		dest.setVersion(src.getVersion());
		
	}
	
	/**
	 * The single status value from src feeds both display status and online status, so the two end
	 * up equal.
	 */
	public static void convertCameraInfo2EZCameraInfo(EZCameraInfo dest, CameraInfo src)
	{
		if(dest == null || src == null)
			return;
		dest.setCameraId(src.getCameraId());
		dest.setCameraName(src.getCameraName());
		dest.setChannelNo(src.getCameraNo());
		dest.setDeviceId(src.getDeviceId());
		dest.setDeviceSerial(src.getDeviceSerial());
		dest.setDisplayStatus(src.getStatus());
		dest.setEncryptStatus(src.getIsEncrypt());
		dest.setOnlineStatus(src.getStatus());
		dest.setPicUrl(src.getPicUrl());
		dest.setDefence(src.getDefence());
		dest.setShareStatus(src.getIsShared());
		dest.setDeviceName(src.getDeviceName());
	}
	
	/**
	 * This is the reverse of the previous mapping but narrower: channel number, serial, defence
	 * and device name are not copied, so dest keeps whatever it held for them. It is declared
	 * without static, so callers need an instance of the class.
	 */
	public void convertEZCameraInfo2CameraInfo(CameraInfo dest, EZCameraInfo src)
	{
		if(dest == null || src == null)
			return;
		dest.setCameraId(src.getCameraId());
		dest.setCameraName(src.getCameraName());
		dest.setDeviceId(src.getDeviceId());
		dest.setIsEncrypt(src.getEncryptStatus());
		dest.setStatus(src.getOnlineStatus());
		dest.setPicUrl(src.getPicUrl());
		dest.setIsShared(src.getShareStatus());
	}
	
	/**
	 * The read flag becomes 1 or 0. Pre-time and delay time are not taken from src but are always
	 * set to the fixed values 5 and 40.
	 */
	public static void convertAlarmInfo2EZAlarmInfo(EZAlarmInfo desc, AlarmInfo src)
	{
		if(desc == null || src == null)
			return;
		desc.setAlarmId(src.getAlarmId());
		desc.setAlarmName(src.getAlarmName());
		desc.setChannelNo(src.getChannelNo());
		desc.setAlarmType(src.getAlarmType());
		desc.setAlarmPicUrl(src.getAlarmPicUrl());
		desc.setAlarmStartTime(src.getAlarmStart());
		desc.setIsRead(src.isRead()?1:0);
		desc.setAlarmIsEncyption(src.getAlarmEncryption());
		desc.setCheckSum(src.getCheckSum());
		desc.setPreTime(5);
		desc.setDelayTime(40);
	}
	
	
	
	/**
	 * There is no null check here, so a null desc or src throws NullPointerException. Start and
	 * stop arrive as strings and are turned into calendars by Utils.convert14Calender.
	 */
	public static void convertCloudFileEx2EZCloudFile(EZCloudRecordFile desc, CloudFileEx src) {
		desc.setCoverPic(src.getCoverPic());
		desc.setDownloadPath(src.getDownloadPath());
		desc.setFileId(src.getFileId());
		desc.setEncryption(src.getKeyChecksum());
        desc.setStartTime(Utils.convert14Calender(src.getStartTime()));
        desc.setStopTime(Utils.convert14Calender(src.getStopTime()));
	}
	
	/**
	 * This is the inverse of the method above. Both calendars are formatted with yyyyMMddHHmmss,
	 * giving 14 digits: four for the year, then two each for month, day, hour, minute and second.
	 * src and both of its times must be non-null. A fresh SimpleDateFormat per call means
	 * concurrent calls never share one formatter.
	 */
	public static void convertEZCloudFile2CloudFileEx(CloudFileEx desc, EZCloudRecordFile src) {
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
		String startCalender = format.format(src.getStartTime().getTime());
		String endTime = format.format(src.getStopTime().getTime());
		desc.setCoverPic(src.getCoverPic());
		desc.setDownloadPath(src.getDownloadPath());
		desc.setFileId(src.getFileId());
		desc.setKeyChecksum(src.getEncryption());
		desc.setStartTime(startCalender);
		desc.setStopTime(endTime);
	}
	
    /**
     * Only the start and stop times are carried over; every other field of desc is left unchanged.
     */
    public static void convertEZDeviceRecordFile2RemoteFileInfo(RemoteFileInfo desc, EZDeviceRecordFile src) {
        desc.setStartTime(src.getStartTime());
        desc.setStopTime(src.getStopTime());
    }
    
    /**
     * Reads the raw szStartTime and szStopTime fields of the search result and turns them into
     * calendars through Utils.convert16Calender.
     */
    public static void convert_ST_FINDFILE_V17_to_EZDeviceFile(EZDeviceRecordFile desc, ST_FINDFILE_V17 src) {
        desc.setStartTime(Utils.convert16Calender(src.szStartTime));
        desc.setStopTime(Utils.convert16Calender(src.szStopTime));
    }
	
	public static void convertSquareColumnInfo2EZSquareChannel(EZSquareChannel desc, SquareColumnInfo src)
	{
		if(desc == null || src == null)
			return;
		// Integer.parseInt is unguarded here. Channel level "3" becomes 3, but a null, empty or
		// non-numeric string throws NumberFormatException out of the method before any field of
		// desc is set.
		int channelLevel = Integer.parseInt(src.getChannelLevel());
		int channelId = Integer.parseInt(src.getChannelCode());
		desc.setChannelLevel(channelLevel);
		desc.setChannelId(channelId);
		desc.setChannelName(src.getChannelName());
	}
	
	public static void convertSquareVideoInfo2EZSquareVideo(EZSquareVideo desc, SquareVideoInfo src)
	{
		if(desc == null || src == null)
			return;
		// Coordinates default to 0 and each is parsed in its own try, so a bad latitude still lets
		// a valid longitude through: latitude "abc" with longitude "120.5" gives 0.0 and 120.5.
		// The catch takes any Exception, so a null string also falls back to 0.
		double latitude = 0;
		double longitude = 0;
		try {
			latitude = Double.parseDouble(src.getLatitude());
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}
		try {
			longitude = Double.parseDouble(src.getLongitude());
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}
		// Unlike the coordinates, the favourite count is not guarded, so a non-numeric value
		// throws NumberFormatException before desc is touched.
		int favoriteCount = Integer.parseInt(src.getFavoriteCount());
		desc.setSquareId(src.getSquareId());
		desc.setSquareTitle(src.getTitle());
		desc.setSquarePlayUrl(src.getPlayUrl());
		desc.setSquareCoverUrl(src.getCoverUrl());
		desc.setSquareAddress(src.getAddress());
		desc.setSquareLatitude(latitude);
		desc.setSquareLongitude(longitude);
		desc.setSquareLikeCount(src.getLikeCount());
		desc.setSquareFavoriteCount(favoriteCount);
		desc.setSquareCommentCount(src.getCommentCount());
		desc.setSquareViewedCount(src.getViewedCount());
	}
	
	/**
	 * Same mapping as the square-video converter above, plus the favourite ID; the favourite time
	 * is always cleared to null rather than copied.
	 */
	public static void convertSquareVideoInfo2EZFavoriteSquareVideo(EZFavoriteSquareVideo desc, SquareVideoInfo src)
	{
		if(desc == null || src == null)
			return;
		double latitude = 0;
		double longitude = 0;
		try {
			latitude = Double.parseDouble(src.getLatitude());
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}
		try {
			longitude = Double.parseDouble(src.getLongitude());
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}
		int favoriteCount = Integer.parseInt(src.getFavoriteCount());
		desc.setSquareId(src.getSquareId());
		desc.setSquareTitle(src.getTitle());
		desc.setSquarePlayUrl(src.getPlayUrl());
		desc.setSquareCoverUrl(src.getCoverUrl());
		desc.setSquareAddress(src.getAddress());
		desc.setSquareLatitude(latitude);
		desc.setSquareLongitude(longitude);
		desc.setSquareLikeCount(src.getLikeCount());
		desc.setSquareFavoriteCount(favoriteCount);
		desc.setSquareCommentCount(src.getCommentCount());
		desc.setSquareViewedCount(src.getViewedCount());
		desc.setFavoriteId(src.getFavoriteId());
		desc.setFavoriteTime(null);
	}
}

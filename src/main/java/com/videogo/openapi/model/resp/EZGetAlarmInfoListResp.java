/*
 * Turns an alarm-list response into a list of EZAlarmInfo objects. The inherited paserCode check
 * runs first, and only on success is the alarmList array mapped item by item. Missing keys fall
 * back to the optString and optInt defaults: an empty string and 0.
 */
package com.videogo.openapi.model.resp;

import com.videogo.exception.BaseException;
import com.videogo.openapi.EZAlarmInfo;
import com.videogo.openapi.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EZGetAlarmInfoListResp extends BaseResponse{

	public static final String ALARMLIST = "alarmList";
	public static final String COUNT = "count";
	
	public static final String ALARMNAME = "alarmName";
	public static final String ALARMTYPE = "alarmType";
	public static final String ALARMPICURL = "alarmPicUrl";
	public static final String ALARMID = "alarmId";
	public static final String ALARMSTART = "alarmStart";
	public static final String ALARM_IS_ENCRYPT = "isEncrypt";
	public static final String ALARM_CHANNEL_NO = "channelNo";
	private static final String DEVICESERIAL = "deviceSerial";
	
	/**
	 * Same key as ALARMNAME, so the alarm name and the device name are both filled from one field.
	 */
	private static final String DEVICE_NAME_KEY = "alarmName";
	private static final String IS_READ_KEY = "isChecked";
	private static final String PRE_TIME_KEY = "preTime";
	private static final String DELAY_TIME_KEY = "delayTime";
	
	
	@Override
	public Object paser(String result) throws BaseException, JSONException {
		// Returns null when paserCode reports failure.
		if(!paserCode(result)){
			return null;
		}
		JSONObject json = new JSONObject(result);
		return optAlarmInfoList(json.optJSONArray(ALARMLIST));
	}
	
	/**
	 * A null array yields an empty list, not null. Callers get one entry per array element, in
	 * array order.
	 */
	public static List<EZAlarmInfo> optAlarmInfoList(JSONArray arr) throws JSONException{
		List<EZAlarmInfo> retArr = new ArrayList<EZAlarmInfo>();
		if(null != arr){
			JSONObject item = null;
			EZAlarmInfo data = null;
			for(int i=0; i<arr.length(); i++){
				data = new EZAlarmInfo();
				// getJSONObject throws JSONException when an element is not an object, and that
				// aborts the whole list.
				item = arr.getJSONObject(i);
				data.setAlarmId(item.optString(ALARMID));
				data.setAlarmName(item.optString(ALARMNAME));
				data.setAlarmType(item.optInt(ALARMTYPE,0));
				data.setAlarmPicUrl(item.optString(ALARMPICURL));
				data.setAlarmStartTime(item.optString(ALARMSTART));	
				data.setChannelNo(item.optInt(ALARM_CHANNEL_NO));
				boolean isEncrypt = false;
				// Only the value 1 counts as encrypted. A value of 0, 2 or a missing key all give
				// false.
				if(item.optInt(ALARM_IS_ENCRYPT) == 1){
					isEncrypt = true;
				}
				data.setAlarmIsEncyption(isEncrypt);
				
				data.setIsRead(item.optInt(IS_READ_KEY));
				data.setPreTime(item.optInt(PRE_TIME_KEY));
				data.setDelayTime(item.optInt(DELAY_TIME_KEY));
				data.setDeviceSerial(item.optString(DEVICESERIAL));
				data.setDeviceName(item.optString(DEVICE_NAME_KEY));
				// The two customer fields are read with literal keys that have no constants.
				data.setCustomerType(item.optString("customerType"));
				data.setCustomerInfo(item.optString("customerInfo"));
				retArr.add(data);
			}
		}
		return retArr;
	}

}

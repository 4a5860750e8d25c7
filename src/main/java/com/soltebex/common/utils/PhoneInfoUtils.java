/*
 * Gathers device and network facts: carrier name from the SIM subscriber id, device id, current IP
 * address, OS version, model, brand and app version name. An instance keeps a TelephonyManager
 * taken from myApplication at construction and stores the last read subscriber id in a field. The
 * static helpers read Build constants or PackageManager directly. Most failures are caught and
 * turned into null or an empty string.
 */
package com.soltebex.common.utils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.soltebex.myApplication;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class PhoneInfoUtils
{
	private TelephonyManager telephonyManager;
	private String imsi;

	public PhoneInfoUtils()
	{
		telephonyManager = (TelephonyManager) myApplication.getInstance().getSystemService(
				Context.TELEPHONY_SERVICE);
	}

	/**
	 * 获取运营商名称
	 *
	 * @return
	 */
	public String getOperatorName()
	{
		try
		{
			imsi = telephonyManager.getSubscriberId();
			System.out.print("IMSI是：" + imsi);
			// The first five digits of an IMSI are the country and network codes, so prefix tests
			// pick the carrier. A null IMSI throws here and is caught below, yielding null, as
			// does any unlisted prefix.
			if (imsi.startsWith("46000") || imsi.startsWith("46002"))
			{
				return "中国移动"; // 中国移动
			} else if (imsi.startsWith("46001"))
			{
				return "中国联通"; // 中国联通
			} else if (imsi.startsWith("46003"))
			{
				return "中国电信"; // 中国电信
			}
			return null;
		} catch (Exception e)
		{
			ThrowableExtension.printStackTrace(e);
		}
		return null;
	}

	/**
	 * 使用自带的api
	 *
	 * @return
	 */
	public String getDeviceId2()
	{
		// Looks up its own TelephonyManager rather than using the field set in the constructor.
		TelephonyManager tm = (TelephonyManager) myApplication.getInstance()
				.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getDeviceId();
	}

	/**
	 * 获取当前ip地址
	 *
	 * @return
	 */
	public String getLocalIpAddress(Context context)
	{
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE); // 获取网络服务
		NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
		// Returns an empty string when there is no active network, it is not connected, or its
		// type is neither mobile nor Wi-Fi.
		if (null != activeNetInfo && activeNetInfo.isConnected())
		{
			if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE)
			{ //判断当前手机网络类型是否移动数据连接状态
				try
				{
					// Returns the first non-loopback IPv4 address across all interfaces in
					// enumeration order, which need not belong to the mobile interface; if none
					// exists, control falls through to the empty string.
					for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); )
					{//获取本地设备的所有网络接口
						NetworkInterface intf = en.nextElement();
						for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); )
						{//返回此网络接口绑定到的所有 IP 地址
							InetAddress inetAddress = enumIpAddr.nextElement();
							LogUtils.debugWithTag("PhoneInfoUtils", "==========inetAddress=====" + inetAddress.getHostAddress());
							if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address)
							{// 返回 IP 地址字符串（以文本表现形式），过滤回环地址.
								return inetAddress.getHostAddress();
							}
						}
					}
				} catch (SocketException e)
				{
					ThrowableExtension.printStackTrace(e);
				}
			} else if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI)
			{//判断当前手机网络类型是否WIFI连接状态
				WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
				WifiInfo wifiInfo = wifiManager.getConnectionInfo();
				// The Wi-Fi address arrives as an int with the first octet in the lowest byte,
				// which formatIpAddress expands.
				int ipAddress = wifiInfo.getIpAddress();
				String inetAddress = formatIpAddress(ipAddress);
				LogUtils.debugWithTag("PhoneInfoUtils", "==========inetAddress=====" + inetAddress);
				return inetAddress;
			}
		}
		return "";
	}

	public static String formatIpAddress(int ipAddress)
	{
		// Reads the lowest byte first: 0x0100A8C0 yields 192, 168, 0 and 1, giving 192.168.0.1.
		// Masking with 0xFF keeps each octet in 0 to 255 even when the int is negative.
		return (ipAddress & 0xFF) + "." + ((ipAddress >> 8) & 0xFF) + "." + ((ipAddress >> 16) & 0xFF) + "."
				+ (ipAddress >> 24 & 0xFF);
	}

	/**
	 * 设备操作系统版本
	 *
	 * @return
	 */
	public static String getOsVersion()
	{
		return android.os.Build.VERSION.RELEASE;
	}

	/**
	 * 设备型号
	 *
	 * @return
	 */
	public static String getDeviceModel()
	{
		return android.os.Build.MODEL;
	}

	/**
	 * 设备品牌
	 *
	 * @return
	 */
	public static String getDeviceBrand()
	{
		return android.os.Build.BRAND;
	}

	public static String getAppVersionName()
	{
		String versionName;
		// 获取packagemanager的实例
		try
		{
			PackageManager packageManager = myApplication.getContext()
					.getPackageManager();
			// 获取应用的包信息，0表示不附加标志
			PackageInfo packInfo = packageManager.getPackageInfo(myApplication
							.getContext().getPackageName(),
					0);
			versionName = packInfo.versionName;
		} catch (Exception e)
		{
			// Any failure, including a missing package, yields null rather than throwing.
			versionName = null;
			ThrowableExtension.printStackTrace(e);
		}
		return versionName;
	}
}

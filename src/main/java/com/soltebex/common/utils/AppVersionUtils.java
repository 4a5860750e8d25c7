/*
 * Records the version info returned by the server, decides whether it is newer than the one last
 * recorded, and starts the APK download. The data is kept in two places: a private
 * SharedPreferences file and the static fields of DownAppVersion. downloadApk reads
 * DownAppVersion.durl, which only saveVersionInfo sets, so saveVersionInfo has to run first.
 * clearVersionPrefs empties the file, after which the next comparison falls back to the installed
 * version.
 */
package com.soltebex.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.api.ApiUrls;
import com.soltebex.common.bean.Appversionbean;
import com.soltebex.common.bean.DownAppVersion;
import com.soltebex.myApplication;

/**
 * App版本工具类
 */
public class AppVersionUtils {
    /**
     * 版本偏好设置文件
     */
    public static class VersionPrefs {
        /** 新版本偏好设置文件 */
        public static String prefsName = "alreadyknowversionname";
        /** 最新版本号key */
        public static String versionNameKey = "alreadyknowversionname";
        /** 最新版本描述key */
        public static String versionDescKey = "alreadyknowversiondescrition";
        /** 当前版本描述key */
        public static String thisVersionDescKey = "thisversiondescrition";

        /**
         * Every key lives in one private preferences file, so clearVersionPrefs removes all of
         * them together.
         */
        public static SharedPreferences getPrefs(Context context) {
            return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        }
    }

    /**
     * 保存服务器返回的版本信息,有新版本时返回true
     */
    public static boolean saveVersionInfo(Appversionbean.AppVersionBean version) {
        SharedPreferences preferences = VersionPrefs.getPrefs(myApplication.getContext());

        // An empty string stands in for the installed version when getVersionName fails, so the
        // comparison below never receives null from this side.
        String thiversionname = AppInfoUtils.getVersionName() != null ? AppInfoUtils.getVersionName() : "";

        // app版本名称、链接、描述
        DownAppVersion.dversion = version.getVersion();
        // These static fields are shared state: downloadApk later prefixes durl with the base URL.
        DownAppVersion.durl = version.getDownloadUrl();
        DownAppVersion.ddescrition = version.getDescribe();

        // 上次更新的新版本
        String previousVersion = preferences.getString(VersionPrefs.versionNameKey, thiversionname);

        // 保存最新版本描述
        preferences.edit().putString(VersionPrefs.versionDescKey, version.getDescribe()).apply();

        // The three arguments are the last recorded version (the installed version if nothing was
        // stored yet), the server version and the installed version. On true, the server version
        // is stored so that the same version is not reported as new on later calls.
        if (MiscUtils.isNewerVersion(previousVersion, DownAppVersion.dversion, thiversionname)) {
            // 保存最新版本号
            preferences.edit().putString(VersionPrefs.versionNameKey, DownAppVersion.dversion).apply();
            return true;

        } else {
            // 保存当前版本的描述
            preferences.edit().putString(VersionPrefs.thisVersionDescKey, version.getDescribe()).apply();
            return false;
        }
    }

    /**
     * 供下载程序使用
     *
     * @param context
     */
    public static void downloadApk(Context context, String vCode) {
        // The download title is the app_name string plus vCode, and the saved file name is vCode
        // plus ".apk". For example, vCode "2.1" gives the file "2.1.apk".
        String downloadFileName = context.getResources().getString(R.string.app_name) + vCode; // app名字
        String downloadUrl = ApiUrls.defaultBaseUrl + DownAppVersion.durl;
        ApkUpdater.downloadOrInstallApk(context, downloadUrl, downloadFileName, vCode + ".apk");
    }

    public static void clearVersionPrefs(Context context) {
        // 清除版本偏好设置文件的信息
        SharedPreferences.Editor editor = VersionPrefs.getPrefs(context).edit();
        // apply writes asynchronously, so a read right after this call sees the cleared in-memory
        // state before the disk write finishes.
        editor.clear();
        editor.apply();
    }
}

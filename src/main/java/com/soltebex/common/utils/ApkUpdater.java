/*
 * Starts or reuses a DownloadManager download of an APK, and opens the system installer once a
 * finished download holds a newer build of this app. startDownload saves the download id and file
 * name in the default shared preferences. A later downloadOrInstallApk call reads them back and
 * asks DownloadHelper for the status. It then checks the finished file with getArchiveInfo and
 * isNewerVersion before calling installApk. isPackageInstalled stands apart and only searches the
 * installed package list.
 */
package com.soltebex.common.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.v4.content.FileProvider;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ApkUpdater {

    private static final String tag = "DownLoadApk";

    /**
     * A successful download with a newer archive is installed. A missing id, a failed or vanished
     * download, or a successful one whose file URI is null or not newer all start a new download.
     * A pending, running or paused download is left alone, so repeated calls do not enqueue a
     * duplicate.
     */
    public static void downloadOrInstallApk(Context context, String url, String notificationTitle, String fileName) {


        // -1L is the default when nothing has been saved yet, which sends control straight to
        // startDownload in the last branch.
        long downloadId = PreferenceManager.getDefaultSharedPreferences(context)
                .getLong(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
        LogUtils.debugWithTag(tag, "=====downloadId======" + downloadId + "=======url=====" + url);
        if (downloadId != -1L) {
            DownloadHelper downloadHelper = DownloadHelper.getInstance(context);
            int status = downloadHelper.getDownloadStatus(downloadId);
            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                Uri uri = downloadHelper.getDownloadedUri(downloadId);
                LogUtils.debugWithTag(tag, "=====downloadId======" + downloadId + "==uri====");
                if (uri != null) {
                    // An archive from another package, or with an equal or lower versionCode, is
                    // removed from DownloadManager before the new download below starts.
                    if (isNewerVersion(getArchiveInfo(context, uri.getPath()), context)) {
                        LogUtils.debugWithTag(tag, "=====downloadId======" + downloadId + "=====uri====" + uri);
                        // The file name saved by the last startDownload wins; the fileName
                        // argument is only the fallback when none was stored.
                        installApk(context, uri, PreferenceManager.getDefaultSharedPreferences(context)
                                .getString("local_filename", fileName));
                        return;
                    } else {
                        LogUtils.debugWithTag(tag, "=====downloadId======" + downloadId + "=====uri====" + uri);
                        downloadHelper.getDownloadManager().remove(downloadId);
                    }
                }
                startDownload(context, url, notificationTitle, fileName);
            } else if (status == DownloadManager.STATUS_FAILED || status == -1) {
                // -1 comes from getDownloadStatus when the id has no row, so a download removed
                // outside the app is handled like a failed one.
                LogUtils.debugWithTag(tag, "========apk downloading=========");
                startDownload(context, url, notificationTitle, fileName);
            } else {
                LogUtils.debugWithTag(tag, "apk downloading");
            }
        } else {
            startDownload(context, url, notificationTitle, fileName);
            LogUtils.debugWithTag(tag, "=====downloadId======" + downloadId);
        }
    }

    /**
     * Stores the new id and file name with apply(), replacing any earlier id; the older
     * DownloadManager entry is not removed here.
     */
    private static void startDownload(Context context, String url, String notificationTitle, String fileName) {
        long downloadId = DownloadHelper.getInstance(context).enqueueDownload(url, notificationTitle, "下载完成后打开", fileName);
        LogUtils.debugWithTag(tag,"===开始下载=id======" + downloadId);
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putLong(DownloadManager.EXTRA_DOWNLOAD_ID, downloadId)
                .putString("local_filename", fileName)
                .apply();
    }


    /**
     * On Android N and later the uri argument is not used. The APK is located by fileName in the
     * app-specific external Downloads folder, where DownloadHelper.enqueueDownload saves it, and
     * is exposed through FileProvider with the authority packageName + ".provider". That authority
     * must match a provider declared by the app. Earlier versions hand uri to the installer
     * directly.
     */
    public static void installApk(Context context, Uri uri, String fileName) {
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N) {
            Log.i(tag, "installApk: "+context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/" + fileName);
            File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/", fileName);
            Uri apkUri =
                    FileProvider.getUriForFile(context, context.getPackageName()+".provider", file);

            installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            installIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            context.startActivity(installIntent);
        } else {
            installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
            installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(installIntent);
        }
    }

    /**
     * PackageManager.getPackageArchiveInfo returns null when the file at path is missing or not a
     * readable APK, and that null is passed on.
     */
    private static PackageInfo getArchiveInfo(Context context, String path) {
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo = pm.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
        if (packageInfo != null) {
            return packageInfo;
        }
        return null;
    }

    /**
     * Returns false for a null archive, a different package name, or when this app's own info
     * can't be found. Example: an archive versionCode of 12 against an installed 11 gives true; 11
     * against 11 gives false.
     */
    private static boolean isNewerVersion(PackageInfo newPackage, Context context) {
        if (newPackage != null) {
            String packageName = context.getPackageName();
            if (newPackage.packageName.equals(packageName)) {
                try {
                    PackageInfo localPackage = context.getPackageManager().getPackageInfo(packageName, 0);
                    return newPackage.versionCode > localPackage.versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * Collects the package name of every package that getInstalledPackages reports and checks the
     * list with equals; a null list yields false.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        int i = 0;
        PackageManager pm = context.getPackageManager();
        //获取安装的包列表信息
        List<PackageInfo> installPackages = pm.getInstalledPackages(0);
        List<String> installPackagesStr = new ArrayList<String>();
        if (installPackages != null) {
            for (i = 0; i < installPackages.size(); i++) {
                //获取已经安装的packageName字符串并进行比较
                installPackagesStr.add(installPackages.get(i).packageName);
            }
        }
        return installPackagesStr.contains(packageName);
    }

}

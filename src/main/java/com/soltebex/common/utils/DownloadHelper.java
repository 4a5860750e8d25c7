/*
 * Wraps the system DownloadManager. It enqueues a file into the app-specific external Downloads
 * folder and queries a download by id for its status, local URI or content URI. ApkUpdater reaches
 * it through the shared instance and stores the ids it returns.
 */
package com.soltebex.common.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

public class DownloadHelper {
	
	private static DownloadHelper instance;
	
	private DownloadManager downloadManager;
	
	private Context context;

	private DownloadHelper(Context context){
		downloadManager = (DownloadManager)context.getSystemService(Context.DOWNLOAD_SERVICE);
		// The application context is kept and later used by enqueueDownload to resolve the
		// destination folder.
		this.context = context.getApplicationContext();
	}

	/**
	 * The first call creates the instance; later calls return it and ignore their context
	 * argument.
	 */
	public static DownloadHelper getInstance(Context context){
		if(instance==null)
			instance = new DownloadHelper(context);
		return instance;
	}
	
	public long enqueueDownload(String url,String notificationTitle,String notificationDescription,String fileName) {
			DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
			request.setAllowedOverRoaming(false);
			request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
		    // fileName is relative to getExternalFilesDir(DIRECTORY_DOWNLOADS), the same folder
		    // ApkUpdater.installApk reads on Android N and later.
		    request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName);
			request.setTitle(notificationTitle);
			request.setDescription(notificationDescription);
			return downloadManager.enqueue(request);
	}
	
    /**
     * Returns null when no row matches the id or the cursor is null; any cursor obtained is closed
     * in the finally block.
     */
    public String getLocalUri(long downLoad_ID) {
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downLoad_ID);
        Cursor cursor = downloadManager.query(query);
        String uri = null;
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    uri = cursor.getString(cursor
                            .getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI));
                }
            } finally {
                cursor.close();
            }
        }
        return uri;
    }
    
    public Uri getDownloadedUri(long downLoad_ID){
		return downloadManager.getUriForDownloadedFile(downLoad_ID);
	}

	public DownloadManager getDownloadManager(){
    	return downloadManager;
	}
	
	public int getDownloadStatus(long downLoad_ID){
		DownloadManager.Query query = new DownloadManager.Query().setFilterById(downLoad_ID);
		Cursor cursor = downloadManager.query(query);
		// -1 is not a DownloadManager status, which lets callers recognise a missing row;
		// ApkUpdater treats it like STATUS_FAILED.
		int status = -1;
		if (cursor != null) {
			try {
				if (cursor.moveToFirst()) {
					status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
				}
			} finally {
				cursor.close();
			}
		}
		return status;
	}
}

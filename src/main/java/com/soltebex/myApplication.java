/*
 * onCreate sets the static instance before anything else, so getContext, getDaoSession and the
 * DbHelper calls work only once it has run. It applies any saved developer host before the two
 * network clients are initialised, then builds the location service. The greenDAO session and the
 * DbHelper are made lazily on first use and then shared.
 */
package com.soltebex;

import android.app.Application;
import android.content.Context;

import com.soltebex.common.api.ApiConfig;
import com.soltebex.common.net.base.BaseRepository;
import com.soltebex.common.service.LocationService;
import com.soltebex.oa.bean.NotePContent;

import java.io.File;

import a8.soltebex.com.precommon.net.HttpClient2;
import greendao.DaoMaster;
import greendao.DaoSession;
import greendao.UserInfoDao;

/**
 * The Application: holds the app context, the greenDAO session, the location service and the
 * folders for downloads and saved images. On start it points the server URLs at the developer
 * host and port setting, if one is saved.
 */
public class myApplication extends Application {
    /**
     * Name of the greenDAO database file that the shared session opens.
     */
    private static final String DB_NAME = "a8-db";

    private static myApplication instance;
    private static DaoSession daoSession;

    public LocationService locationService;
    private DbHelper dbHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ApiConfig.loadDevHost(this);
        BaseRepository.init(this);
        HttpClient2.init(this);
        locationService = new LocationService(getApplicationContext());
    }

    public static myApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    /**
     * Synchronized so two threads asking at once cannot each open a session; later calls return
     * the same one.
     */
    public static synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            daoSession = DaoMaster.newDevSession(instance, DB_NAME);
        }
        return daoSession;
    }

    public UserInfoDao getUserInfoDao() {
        return getDaoSession().getUserInfoDao();
    }

    /**
     * Lazily built once per Application and then reused.
     */
    public synchronized DbHelper getDbHelper() {
        if (dbHelper == null) {
            dbHelper = new DbHelper();
        }
        return dbHelper;
    }

    public String getDownloadDir() {
        return dir("download");
    }

    public String getStorePath() {
        return dir("store");
    }

    public String getImagesDir() {
        return dir("images");
    }

    /**
     * Uses the app's external files folder, or the internal one when external storage is
     * unavailable, and makes the sub-folder on each call before returning its path.
     */
    private String dir(String name) {
        File base = getExternalFilesDir(null);
        File dir = new File(base != null ? base : getFilesDir(), name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * Saves and deletes the diary notes kept on the phone.
     */
    public static class DbHelper {
        public void saveNote(NotePContent note) {
            // insertOrReplace overwrites a stored note with the same key instead of adding a
            // duplicate.
            getDaoSession().getNotePContentDao().insertOrReplace(note);
        }

        public void deleteNote(NotePContent note) {
            getDaoSession().getNotePContentDao().delete(note);
        }
    }
}

package com.dalvolin.saajishi.greendao;

import android.content.Context;

import com.dalvolin.saajishi.greendao.dao.DaoMaster;
import com.dalvolin.saajishi.greendao.dao.DaoSession;

/**
 * Opens the app's greenDAO database (tables made by DaoMaster on first open) and hands out a session.
 */
public class DbManager {
    public static final String DB_NAME = "saajishi.db";

    private static DaoMaster mDaoMaster;

    public static synchronized DaoMaster getDaoMaster(Context context) {
        if (mDaoMaster == null) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME);
            mDaoMaster = new DaoMaster(helper.getWritableDb());
        }
        return mDaoMaster;
    }

    public static DaoSession getDaoSession(Context context) {
        return getDaoMaster(context).newSession();
    }
}

/*
 * Static helpers over the app-wide greenDAO session from MyApplication for the config table. They
 * clear it, bulk insert-or-replace, and look up one row by its config key, so the session must
 * exist before any call.
 */
package com.dalvolin.saajishi.greendao.db;

import android.content.Context;

import com.dalvolin.saajishi.core.app.MyApplication;
import com.dalvolin.saajishi.greendao.bean.dbAppConfig;
import com.dalvolin.saajishi.greendao.dao.dbAppConfigDao;

import java.util.List;

public class AppConfigDaoOpe {



    /**
     * 删除所有数据
     */
    public static void deleteAllData() {
        MyApplication.getDaoSession().getDbAppConfigDao().deleteAll();
    }

    /**
     * 插入数据，已存在则替换
     */
    public static void insertData(Context context, List<dbAppConfig> mConfigBeanList) {
        // A null or empty list returns before any database work.
        if (mConfigBeanList == null || mConfigBeanList.size() <= 0) {
            return;
        }
        MyApplication.getDaoSession().getDbAppConfigDao().insertOrReplaceInTx(mConfigBeanList);
    }

    /**
     * 查询Config
     */
    public static dbAppConfig queryAppConfig(String key) {
        // unique() returns null when no row has this key and throws when more than one does.
        return MyApplication.getDaoSession().getDbAppConfigDao()
                .queryBuilder()
                .where(dbAppConfigDao.Properties.ConfigKey.eq(key))
                .unique();
    }

}

/*
 * Application subclass that sets up process-wide services when the app starts. Its static block
 * registers global header and footer factories for SmartRefreshLayout before any layout is built.
 * onCreate first keeps the application in a static field, then creates the GreenDao session, sets
 * up storage and logging, and starts push, OSS, crash reporting, the browser kernel and floating
 * windows. getResources is overridden so text size does not follow the system font scale.
 */
package com.dalvolin.saajishi.core.app;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import cn.jpush.android.api.JPushInterface;

import com.lzf.easyfloat.EasyFloat;
import com.dalvolin.saajishi.R;
import com.dalvolin.saajishi.core.constants.Constant;
import com.dalvolin.saajishi.greendao.DbManager;
import com.dalvolin.saajishi.greendao.dao.DaoSession;
import com.dalvolin.saajishi.tools.log.LogUtil;
import com.dalvolin.saajishi.tools.log.storage.StorageType;
import com.dalvolin.saajishi.tools.log.storage.StorageUtil;
import com.dalvolin.saajishi.tools.oss.api.ClientOSSMgr;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.xiaomi.mipush.sdk.MiPushClient;

/**
 * 描述-主要用于第三方SDK的初始化等
 */
public class MyApplication extends MultiDexApplication {
    private static final String TAG = "MyApplication";
    /**
     * Created once in initGreenDao and handed out by getDaoSession; null before onCreate runs.
     */
    private static DaoSession mDaoSession;
    static {//全局变量--刷新控件样式
        // Runs once at class load; each lambda is then called whenever a SmartRefreshLayout needs
        // a header or footer.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            layout.setPrimaryColorsId(R.color.white, R.color.immerse_color);//全局设置主题颜色
            return new ClassicsHeader(context);//指定为经典Header，默认是 贝塞尔雷达Header
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(((context, layout) -> //指定为经典Footer，默认是 BallPulseFooter
                new ClassicsFooter(context).setDrawableSize(20f).
                        setAccentColor(context.getResources().getColor(R.color.immerse_color)).
                        setPrimaryColor(context.getResources().getColor(R.color.white))
        ));
    }

    /**
     * Null until onCreate assigns it, so getContext must not be used before the application is
     * created.
     */
    private static Context mContext;

    public static Context getContext() {
        return mContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come first: Constant.SAA_PATH and the other path fields are computed from
        // getContext() when Constant is first loaded, which happens on the StorageUtil.init call
        // below.
        mContext = MyApplication.this;
        initGreenDao();
        StorageUtil.init(this, Constant.SAA_PATH);
        // Logging needs the log folder from StorageUtil, so StorageUtil.init must run before this.
        LogUtil.init(StorageUtil.getDirectoryByDirType(StorageType.TYPE_LOG), 2);
        //极光推送初始化
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);//初始化
        //oss初始化
        ClientOSSMgr.initOSS();
        //腾讯-bugly初始化
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        //小米推送
        LogUtil.d(TAG,"brand_model: "+  Build.BRAND + "_" + Build.MODEL);
        LogUtil.i(TAG,"regId: " + MiPushClient.getRegId(getApplicationContext()));
        //腾讯浏览服务
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean isX5) {
                // x5內核初始化完成的回调，
                Log.i(TAG, " onViewInitFinished is " + isX5);
            }
            @Override
            public void onCoreInitFinished() {
                Log.i(TAG, "onCoreInitFinished");
            }
        };
        QbSdk.initX5Environment(getApplicationContext(), cb);
        //easyFloat 初始化
        EasyFloat.init(this,true);
    }

    private void initGreenDao() {
        // The null check means a session is built at most once per process.
        if (mDaoSession == null) {
            mDaoSession = DbManager.getDaoSession(this);
        }
    }

    public static DaoSession getDaoSession() {
        return mDaoSession;
    }

    @Override
    public Resources getResources() {//禁止app字体大小随系统改变
        // Called on every resource access; each call resets fontScale to 1.0, so sp text sizes
        // ignore the system font-size setting.
        Resources resources = super.getResources();
        if (resources != null) {
            Configuration configuration = resources.getConfiguration();
            configuration.fontScale = 1.0f;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

}

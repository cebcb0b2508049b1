/*
 * Drives the settings and developer-options screens under Robolectric and checks their effects on
 * the server from AppTestBase, on the files on disk and on the app's preferences. The tests tap
 * views, wait for a dialog, toast or uploaded object, and hand activity results back by hand.
 * Shared state is reset before use: the permission helper's application in allow(), and the static
 * OSS client in resetOss() before each upload. logObject() builds the object path from today's
 * date and the saved login phone, so it must run after logging in.
 */
package com.dalvolin.saajishi;

import static com.dalvolin.saajishi.AccountTest.dialog;
import static com.dalvolin.saajishi.AccountTest.dialogText;
import static com.dalvolin.saajishi.AccountTest.peekService;
import static com.dalvolin.saajishi.AccountTest.runService;
import static com.dalvolin.saajishi.AccountTest.type;
import static com.dalvolin.saajishi.AccountTest.until;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import com.dalvolin.saajishi.core.constants.Constants;
import com.dalvolin.saajishi.core.utils.SPUtil;
import com.dalvolin.saajishi.core.utils.StringUtils;
import com.dalvolin.saajishi.modules.common.ui.DeveloperOptionsActivity;
import com.dalvolin.saajishi.modules.common.ui.SettingsActivity;
import com.dalvolin.saajishi.modules.main.ui.MainActivity;
import com.dalvolin.saajishi.service.UploadLogService;
import com.dalvolin.saajishi.tools.log.storage.StorageType;
import com.dalvolin.saajishi.tools.log.storage.StorageUtil;
import com.dalvolin.saajishi.tools.oss.api.ClientOSSMgr;
import com.dalvolin.saajishi.view.dialog.CustomerFeedbackDialog;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Settings, developer options and the log upload against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTestBase {
    static {
        // Set once, in the static initialiser, before any test runs, so that any code that reads
        // this property sees the Android VM's name.
        System.setProperty("java.vm.name", "Dalvik");
    }

    @Test
    public void settingsSaysUpToDateWithoutANewerVersion() throws Exception {
        // Granted before the activity is built, so that setup() finds the permission already
        // allowed.
        allow(Manifest.permission.ACCESS_MEDIA_LOCATION);
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.rl_version_updete).performClick();
        // Passes only if the dialog title reaches the up-to-date text within the limit given to
        // until.
        assertTrue(until(() -> "已经是最新版本".equals(dialogText(R.id.dialog_title)), 10));
    }

    @Test
    public void logFeedbackReachesTheBackendAndClearCacheEmptiesTheFolders() throws Exception {
        // Rebuilt before logging in, so that the feedback upload goes through a client made for
        // this test's application.
        resetOss();
        assertTrue(logIn(DRIVER, "123456"));
        allow(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.rl_upload_log).performClick();
        // The intent that the click started is kept, because it is also the request handed back
        // with the result below.
        Intent request = nextStarted(CustomerFeedbackDialog.class);
        Activity feedback = Robolectric.buildActivity(CustomerFeedbackDialog.class, request).setup().get();
        type(feedback, R.id.et_content, "列表不刷新");
        feedback.findViewById(R.id.bt_feedback).performClick();
        // Robolectric does not pass a result back by itself, so the feedback screen's result code
        // is given to the settings screen here.
        shadowOf(settings).receiveResult(request, shadowOf(feedback).getResultCode(), null);
        assertTrue(until(() -> "反馈成功".equals(ShadowToast.getTextOfLatestToast()), 15));
        // The typed feedback text has to appear in the object that the day's log was uploaded to.
        assertTrue(get(logObject()).contains("列表不刷新"));

        File picture = new File(StorageUtil.getDirectoryByDirType(StorageType.TYPE_IMAGE), "p.jpg");
        // One byte is enough for the cache folder not to be empty.
        Files.write(picture.toPath(), new byte[] {1});
        settings.findViewById(R.id.rl_setting_cache_size).performClick();
        dialog().findViewById(R.id.btn_ok).performClick();
        assertFalse(picture.exists());
    }

    @Test
    public void theSavedServerIsOnDiskWhenTheProcessEnds() throws Exception {
        Activity options = Robolectric.buildActivity(DeveloperOptionsActivity.class).setup().get();
        options.findViewById(R.id.bt_timed_task).performClick();
        options.findViewById(R.id.bt_timed_task).performClick(); // a second timed task, no crash
        String saved = "http://localhost:" + server.url().replaceAll(".*:", "");
        type(options, R.id.et_http_url, saved);
        File prefs = new File(app.getDataDir(), "shared_prefs/config.xml");
        String[] onDisk = new String[1];
        // Allowing every other permission leaves only System.exit intercepted.
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(java.security.Permission p) { }
            @Override public void checkExit(int status) { // what the next start reads, at the moment the process ends
                try {
                    onDisk[0] = new String(Files.readAllBytes(prefs.toPath()), "UTF-8");
                } catch (java.io.IOException e) {
                    onDisk[0] = e.toString();
                }
                // Throwing stops the exit, so the test's JVM survives and the assertion below can
                // run.
                throw new SecurityException("the process ends here");
            }
        });
        try {
            options.findViewById(R.id.bt_save_url).performClick();
        } catch (SecurityException ended) {
            // the app ended its process
        } finally {
            // Always removed, even if the click throws something else, so that later tests can
            // exit normally.
            System.setSecurityManager(null);
        }
        // The file's contents are the failure message. The exact entry must already be on disk
        // when the exit is asked for.
        assertTrue(onDisk[0], onDisk[0].contains("<string name=\"HTTP_URL\">" + saved + "</string>"));
    }

    @Test
    public void anUploadLogNotificationUploadsTheDaysLog() throws Exception {
        resetOss();
        assertTrue(logIn(DRIVER, "123456"));
        Robolectric.buildActivity(MainActivity.class).setup();
        operator("notify?phone=" + DRIVER + "&title=%E4%B8%8A%E4%BC%A0%E6%97%A5%E5%BF%97&content=c"); // 上传日志
        // The service is only started by the notification; it runs on the next line.
        assertTrue(until(() -> peekService(UploadLogService.class), 15));
        runService(UploadLogService.class);
        assertTrue(until(() -> {
            try {
                // Fetching the object throws until the upload has finished, so any exception
                // counts as not yet.
                return get(logObject()).contains("UploadLogService");
            } catch (Exception notYet) {
                return false;
            }
        }, 15));
    }

    /** The phone installs the app's permission helper (a provider) and the user has allowed the permission. */
    private void allow(String permission) {
        // Cleared so that the provider set up next binds the helper to this test's application.
        ReflectionHelpers.setField(com.qw.soul.permission.SoulPermission.getInstance(), "app", null);
        Robolectric.setupContentProvider(com.qw.soul.permission.InitProvider.class, "com.dalvolin.saajishi.soulpermission");
        shadowOf(app).grantPermissions(permission);
    }

    /** The OSS client is static and built once per process: build it again for this test's application. */
    private static void resetOss() {
        ReflectionHelpers.setStaticField(ClientOSSMgr.class, "mOssService", null);
        ClientOSSMgr.initOSS();
    }

    /** Where the day's log lands in the object store. */
    private static String logObject() {
        // The date is read when this is called, so the path is for the day the assertion runs.
        return "/oss/demo-bucket/SSRTEST/" + StringUtils.getYearMonthDay(System.currentTimeMillis()) + "/"
                + SPUtil.getString(Constants.LOGIN_PHONE) + "/Logcat/" + StringUtils.getLogFileName("SAA");
    }
}

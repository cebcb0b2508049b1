/*
 * Checks the rules of the app's shared helpers: SPUtil defaults and overrides, the ACache login
 * data read through UserLoginDataUtils, JSONUtils on null and malformed input, and the greenDAO
 * operations for app config and image templates. Before every test, AppTestBase.freshProcess is
 * run on the Robolectric application.
 */
package com.dalvolin.saajishi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;
import com.dalvolin.saajishi.core.constants.Constants;
import com.dalvolin.saajishi.core.utils.JSONUtils;
import com.dalvolin.saajishi.core.utils.SPUtil;
import com.dalvolin.saajishi.greendao.bean.dbAppConfig;
import com.dalvolin.saajishi.greendao.bean.dbImageTemplate;
import com.dalvolin.saajishi.greendao.db.AppConfigDaoOpe;
import com.dalvolin.saajishi.greendao.db.ImageTemplateDaoOpe;
import com.dalvolin.saajishi.modules.login.bean.UserLoginInfo;
import com.dalvolin.saajishi.tools.cache.ACache;
import com.dalvolin.saajishi.tools.cache.UserLoginDataUtils;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules of the shared base that the jobs rest on: settings, the login cache, lenient JSON and the local database. */
@RunWith(RobolectricTestRunner.class)
public class SharedBaseTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void freshProcess() {
        AppTestBase.freshProcess(RuntimeEnvironment.getApplication());
    }

    @Test
    public void freshInstallReadsEmptySettings() {
        // On a fresh install, each getter returns its default: false, the empty string, and 0 for
        // the float.
        assertFalse(SPUtil.getBoolean(context, Constants.LOGIN_STATUS, false));
        assertEquals("", SPUtil.getString(Constants.LOGIN_SESSION_ID));
        assertEquals(0f, SPUtil.getFloat("lng"), 0f);
        SPUtil.putString(Constants.HTTP_URL, "http://127.0.0.1:1");
        // A stored value wins over the default passed in.
        assertEquals("http://127.0.0.1:1", SPUtil.getString(Constants.HTTP_URL, "other"));
    }

    @Test
    public void loginDataSurvivesInTheCacheUntilCleared() {
        UserLoginInfo user = new UserLoginInfo();
        user.setRoleType(2);
        user.setUploadId("u7");
        // UserLoginDataUtils reads the object stored under this key.
        ACache.get(context).put("USER_LOGIN_DATA", user);
        ACache.get(context).put("POI_HISTORY_NEW", "[\"a\"]");
        assertEquals(2, UserLoginDataUtils.getUserRoleType(context));
        assertEquals("u7", UserLoginDataUtils.getUploadId(context));
        assertEquals("[\"a\"]", ACache.get(context).getAsString("POI_HISTORY_NEW"));
        UserLoginDataUtils.clearLoginData(context);
        assertNull(UserLoginDataUtils.getLoginData(context));
        // With the data cleared, the role type falls back to 0.
        assertEquals(0, UserLoginDataUtils.getUserRoleType(context));
    }

    @Test
    public void jsonHelpersTolerateNullAndBadJson() {
        assertNull(JSONUtils.toJSONObject(null));
        // Truncated JSON yields null instead of an exception.
        assertNull(JSONUtils.toJSONObject("{jnType:"));
        // A null object reads as 0 for ints and as the empty string for strings.
        assertEquals(0, JSONUtils.getInt(null, "jnType"));
        assertEquals("", JSONUtils.getString(null, "jnContent"));
        assertEquals(5, JSONUtils.getInt(JSONUtils.toJSONObject("{\"jnType\":5}"), "jnType"));
    }

    @Test
    public void appConfigRowsAreReplacedByKey() {
        AppConfigDaoOpe.insertData(context, Arrays.asList(new dbAppConfig(0, "fee", "0", "WEB_TICKET_PRICE_SHOW_DRIVER"),
                new dbAppConfig(1, "mile", "5", "APP_CHANGE_MILE")));
        // Inserting again with the same key replaces its value, 5 becomes 8, and leaves the other
        // row as it was.
        AppConfigDaoOpe.insertData(context, Arrays.asList(new dbAppConfig(1, "mile", "8", "APP_CHANGE_MILE")));
        assertEquals("8", AppConfigDaoOpe.queryAppConfig("APP_CHANGE_MILE").getConfigValue());
        assertEquals("0", AppConfigDaoOpe.queryAppConfig("WEB_TICKET_PRICE_SHOW_DRIVER").getConfigValue());
        // An unknown key gives null, not an empty row.
        assertNull(AppConfigDaoOpe.queryAppConfig("NONE"));
    }

    @Test
    public void templateCountsFollowUploadsAndOptionalItems() {
        // Task 9 gets three node-3 rows (uploaded, not uploaded, not uploaded but optional) and
        // one uploaded node-4 row; task 90 must match none of the queries for 9.
        ImageTemplateDaoOpe.insertData(Arrays.asList(template(9L, 3, "http://x/1.jpg", false),
                template(9L, 3, null, false), template(9L, 3, null, true), template(9L, 4, "http://x/2.jpg", false),
                template(90L, 3, "http://x/3.jpg", false))); // another task whose id starts with the same digit
        // Only the first row is both uploaded and node 3 of task 9; the uploaded node-3 row of
        // task 90 must not count.
        assertEquals(1, ImageTemplateDaoOpe.whereQueryUploadSize(3, 9L));
        assertEquals(2, ImageTemplateDaoOpe.whereQueryNodeStatusTemplateSize(3, 9L));
        // Four rows, not five: the query matches task 9 exactly.
        assertEquals(4, ImageTemplateDaoOpe.queryImageTemplate(9L).size());
        ImageTemplateDaoOpe.deleteImageTemplate(9L);
        assertEquals(0, ImageTemplateDaoOpe.queryImageTemplate(9L).size());
    }

    private static dbImageTemplate template(long taskId, int nodeStatus, String uploaded, boolean optional) {
        dbImageTemplate t = new dbImageTemplate();
        t.setTaskId(taskId);
        t.setNodeStatus(nodeStatus);
        // Every row gets the same image URL, so only the upload, node, optional and task fields
        // differ between them.
        t.setImgUrl("example.jpg");
        t.setUploadedImg(uploaded);
        t.setOptional(optional);
        return t;
    }
}

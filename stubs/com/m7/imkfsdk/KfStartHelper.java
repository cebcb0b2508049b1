// Stand-in for 7moor's customer-service SDK (com.m7.imkfsdk): plain; the IM service is not part of this build,
// so starting a chat only tells the user so.
package com.m7.imkfsdk;

import android.app.Activity;
import android.widget.Toast;

public class KfStartHelper {
    private final Activity activity;

    public KfStartHelper(Activity activity) { this.activity = activity; }

    public void StartChat(String nickName, String targetId, String targetInfo, String userId, String userName, int isPlatForm) {
        Toast.makeText(activity, "在线客服暂不可用", Toast.LENGTH_SHORT).show();
    }
}

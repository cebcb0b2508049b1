/*
 * Activity used as a feedback dialog. Tapping the feedback button logs the typed text, sets result
 * code 100 and finishes, so a caller that started it for a result receives 100.
 */
package com.dalvolin.saajishi.view.dialog;

import android.app.Activity;
import android.os.Bundle;

import com.dalvolin.saajishi.R;
import com.dalvolin.saajishi.tools.log.LogUtil;
import com.dalvolin.saajishi.view.widgets.clearableedittext.ClearableEditText;

import java.util.Objects;

public class CustomerFeedbackDialog extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_feedback_dialog); // 对应的XML布局文件
        ClearableEditText etContent = findViewById(R.id.et_content); // XML中的文本框ID
        // 设置按钮点击事件
        findViewById(R.id.bt_feedback).setOnClickListener(v -> {
            // requireNonNull throws if getText returns null, which ends the click before the
            // result is set.
            LogUtil.i("用户反馈： ", Objects.requireNonNull(etContent.getText()).toString());
            setResult(100);
            finish();
        });
    }
}

/*
 * A dialog-styled activity for saving a voice recording with a remark, which reports the user's
 * choice back through result codes. The intent extras decide the starting remark text and which
 * button set to show. The file name comes from the "fileName" extra. Save returns code 300 with
 * the trimmed remark under "remarks", cancel returns 100, delete returns 200, and the single
 * cancel button closes without setting a result.
 */
package com.dalvolin.saajishi.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvolin.saajishi.R;
import com.dalvolin.saajishi.core.constants.Constant;
import com.dalvolin.saajishi.view.widgets.clearableedittext.ClearableEditText;

import java.util.Objects;

public class RecordSaveDialog extends Activity {
    @BindView(R.id.bt_recorder_cancel_click)
    Button btRecorderCancelClick;
    @BindView(R.id.et_other_fee_describe)
    ClearableEditText etOtherFeeDescribe;
    @BindView(R.id.ll_view_cancel_delete)
    LinearLayout llViewCancelDelete;
    private static final String AUDIO_WAV_BASEPATH = Constant.VOICE_PATH + "/wav/";
    private String fileName;

    /**
     * 打开录音保存弹窗
     *
     * @param context   context
     * @param file_path file_path
     */
    public static void startActivity(Context context, String file_path) {
        Intent intent = new Intent(context, RecordSaveDialog.class);
        intent.putExtra("fileName", file_path);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_save_dialog);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A true selectType shows only the single cancel button. A false or absent value shows
            // the cancel and delete row. With no extras at all, both keep their visibility from
            // the layout.
            boolean selectType = bundle.getBoolean("selectType", false);
            String remarks = bundle.getString("remarks");
            if (!TextUtils.isEmpty(remarks)) {
                etOtherFeeDescribe.setText(remarks);
            }
            if (selectType) {
                btRecorderCancelClick.setVisibility(View.VISIBLE);
                llViewCancelDelete.setVisibility(View.GONE);
            } else {
                btRecorderCancelClick.setVisibility(View.GONE);
                llViewCancelDelete.setVisibility(View.VISIBLE);
            }
        }
        initData();
    }

    /**
     * 初始化文件路径
     */
    private void initData() {
        fileName = getIntent().getStringExtra("fileName");
    }

    @OnClick({R.id.bt_recorder_cancel_click, R.id.tv_order_save_click, R.id.tv_order_cancel_click, R.id.tv_order_delete_clidk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_recorder_cancel_click:
                // No setResult call here, so the caller gets RESULT_CANCELED.
                finish();
                break;
            case R.id.tv_order_save_click:
                // Leading and trailing spaces are removed, so "  flat tyre  " is returned as "flat
                // tyre". A blank field gives "".
                String remack = Objects.requireNonNull(etOtherFeeDescribe.getText()).toString().trim();
                Intent intent = new Intent();
                intent.putExtra("remarks", remack);
                setResult(300, intent);
                finish();
                break;
            case R.id.tv_order_cancel_click:
                setResult(100);
                finish();
                break;
            case R.id.tv_order_delete_clidk:
                setResult(200);
                finish();
                break;
            default:
                break;
        }
    }
}

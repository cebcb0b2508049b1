/*
 * Progress dialog using progressDialogTheme that shows a progress bar and a text line. The
 * constructor sets the layout and then looks up both views, so setProgress and setProgressContent
 * can be called right after construction.
 */
package com.dalvolin.saajishi.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalvolin.saajishi.R;

/**
 * 进度弹框
 */
public class CommonProgressDialog extends Dialog {
    private ProgressBar mProgress;
    private TextView textView;

    public CommonProgressDialog(Context context) {
        super(context, R.style.progressDialogTheme);

        setContentView(R.layout.view_common_progress_dialog);
        init();
    }

    /**
     * Must run after setContentView, because findViewById searches the content view; calling it
     * earlier would leave both fields null.
     */
    public void init() {
        mProgress = findViewById(R.id.comm_progress_dialog_progress);
        textView = findViewById(R.id.comm_progress_dialog_text);
    }

    public void setProgress(int currentProgress) {
        mProgress.setProgress(currentProgress);
    }

    public void setProgressContent(String str) {
        textView.setText(str);
    }

}

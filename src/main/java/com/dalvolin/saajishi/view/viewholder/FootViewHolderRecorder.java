/*
 * A RecyclerView holder that finds the TextView with id tv_loading_end once and keeps it in a
 * public field for the adapter.
 */
package com.dalvolin.saajishi.view.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvolin.saajishi.R;

public class FootViewHolderRecorder extends RecyclerView.ViewHolder {

    public TextView tvLoading;

    public FootViewHolderRecorder(View inflate) {
        super(inflate);
        tvLoading = inflate.findViewById(R.id.tv_loading_end);
    }
}

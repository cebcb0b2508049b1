package com.dalvolin.saajishi.view.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvolin.saajishi.R;

/**
 * Holder for the footer row (layout_refresh_footer) of a paged list: a progress bar and text while
 * loading, and an end-of-list row.
 */
public class FootViewHolder extends RecyclerView.ViewHolder {

    public ProgressBar pbLoading;
    public TextView tvLoading;
    public LinearLayout llEnd;

    public FootViewHolder(View itemView) {
        super(itemView);
        pbLoading = itemView.findViewById(R.id.pb_loading);
        tvLoading = itemView.findViewById(R.id.tv_loading);
        llEnd = itemView.findViewById(R.id.ll_end);
    }
}

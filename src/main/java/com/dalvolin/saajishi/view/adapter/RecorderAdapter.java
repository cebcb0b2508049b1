/*
 * Lists recordings, one row per RecorderInfo, followed by a single footer row that reflects the
 * paging state. The list arrives through notifyDataSetChanged(List). getItemCount adds one row for
 * the footer, and getItemViewType marks the last position as the footer, so onCreateViewHolder and
 * onBindViewHolder pick the holder by that type. Rows show a node title, time, duration, size and
 * remarks, with defaults for empty fields. Edit, delete and play taps go to the ItemClickListener
 * with an action code.
 */
package com.dalvolin.saajishi.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvolin.saajishi.R;
import com.dalvolin.saajishi.core.utils.StringUtils;
import com.dalvolin.saajishi.modules.task.bean.RecorderInfo;
import com.dalvolin.saajishi.view.viewholder.FootViewHolderRecorder;

import java.util.List;

/**
 * 录音列表
 */
public class RecorderAdapter extends BaseAdapter<RecorderInfo, RecyclerView.ViewHolder> {

    /**
     * Node status given to the constructor. A row's delete control is shown only when the row's
     * own nodeStatus equals this value.
     */
    private final int mNodeStatus;
    public Context mContext;
    private final ItemClickListener mListener;

    /**
     * View types returned by getItemViewType; the footer type belongs to the last position.
     */
    private final int TYPE_FOOTER = 2;
    private final int TYPE_LIST = 1;

    /**
     * Values for loadState, set through setLoadState. The field starts at 2, which is
     * LOADING_COMPLETE.
     */
    public final int LOADING = 1;
    //    正在加载
    public final int LOADING_COMPLETE = 2;
    //    加载完成
    public final int LOADING_END = 3; // 上拉结束 //  没有更多数据了
    private int loadState = 2; // 上拉加载状态

    public RecorderAdapter(Context context, ItemClickListener listener,int nodeStatus) {
        super(context);
        this.mContext = context;
        this.mListener = listener;
        this.mNodeStatus = nodeStatus;
    }

    private List<RecorderInfo> mDataList;

    @Override
    public void notifyDataSetChanged(List<RecorderInfo> list) {
        // Keeps the caller's list reference rather than a copy, then asks RecyclerView to rebind
        // every row, including the footer.
        mDataList = list;
        super.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_FOOTER:
                return new FootViewHolderRecorder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_refresh_footer_recorder, parent, false));
            case TYPE_LIST:
                // List rows use the inflater from BaseAdapter, while the footer inflates from the
                // parent's context.
                return new ViewHolder(getInflater().inflate(R.layout.item_recorder, parent, false));
        }
        return null;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private final TextView tvTile;
        private final LinearLayout llEditRecorder;
        private final LinearLayout llDeleteRecorder;

        private final TextView tvDurationTime,tvRecorderDuration,tvRecorderSize,tvRecorderRemarks;
        private final ImageView ivPayRecorder;
        private RecorderInfo mData;
        public ViewHolder(View itemView) {
            super(itemView);
            tvTile = itemView.findViewById(R.id.tv_title);
            llEditRecorder = itemView.findViewById(R.id.ll_edit_recorder);
            llDeleteRecorder = itemView.findViewById(R.id.ll_delete_recorder);

            tvDurationTime = itemView.findViewById(R.id.tv_duration_time);
            ivPayRecorder = itemView.findViewById(R.id.iv_pay_recorder);
            tvRecorderDuration = itemView.findViewById(R.id.tv_recorder_duration);
            tvRecorderSize = itemView.findViewById(R.id.tv_recorder_size);
            tvRecorderRemarks = itemView.findViewById(R.id.tv_recorder_remarks);
        }

        public void setData(RecorderInfo object) {
            mData = object;
            int nodeStatus = object.getNodeStatus();
            // Maps the record's node status to a fixed title: 2 departure, 3 arrival at the rescue
            // site, 4 loading done, 6 unloading done, 5 arrival at destination, 8 sign-off. Other
            // values leave the title as it was last set.
            switch (nodeStatus){
                case 2:
                    tvTile.setText("出发");
                    break;
                case 3:
                    tvTile.setText("到达救援地");
                    break;
                case 4:
                    tvTile.setText("装车完成");
                    break;
                case 6:
                    tvTile.setText("卸车完成");
                    break;
                case 5:
                    tvTile.setText("到达目的地");
                    break;
                case 8:
                    tvTile.setText("签单完工");
                    break;
            }

            // Example: with an adapter built for node status 3, a record at status 3 shows the
            // delete control and a record at status 2 hides it.
            if (mNodeStatus == nodeStatus){
                llDeleteRecorder.setVisibility(View.VISIBLE);
            }else {
                llDeleteRecorder.setVisibility(View.GONE);
            }

            String uploadTime = object.getUploadTime();
            if (!TextUtils.isEmpty(uploadTime)){
                // uploadTime must be a numeric string, or parseLong throws. An empty value clears
                // the text.
                tvDurationTime.setText(StringUtils.getDateHHMMSS(Long.parseLong(uploadTime)));
            }else{
                tvDurationTime.setText("");
            }
            // Empty or null fields fall back to fixed text: duration "00:00", remarks "无", size
            // "0.0k". Otherwise the values are shown exactly as stored.
            String duration = object.getDuration();
            if (!TextUtils.isEmpty(duration)){
                tvRecorderDuration.setText(duration);
            }else{
                tvRecorderDuration.setText("00:00");
            }
            String remarks = object.getRemarks();
            if (!TextUtils.isEmpty(remarks)){
                tvRecorderRemarks.setText(remarks);
            }else{
                tvRecorderRemarks.setText("无");
            }
            String recordSize = object.getRecordSize();
            if (!TextUtils.isEmpty(recordSize)){
                tvRecorderSize.setText(recordSize);
            }else{
                tvRecorderSize.setText("0.0k");
            }
            // The holder itself handles all three clicks. mData is set at the top of setData, so
            // onClick reports the record from the latest bind.
            llEditRecorder.setOnClickListener(this);
            llDeleteRecorder.setOnClickListener(this);
            ivPayRecorder.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            // The first listener argument is an action code, not a row position: 1 means edit, 2
            // delete and 3 play.
            switch (v.getId()){
                case R.id.ll_edit_recorder:
                    mListener.onItemClick(1,mData);
                    break;
                case R.id.ll_delete_recorder:
                    mListener.onItemClick(2,mData);
                    break;
                case R.id.iv_pay_recorder:
                    mListener.onItemClick(3,mData);
                    break;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only positions below the list size reach this branch, because the position equal to the
        // list size is typed as the footer.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).setData(mDataList.get(position));
        } else if (holder instanceof FootViewHolderRecorder) {
            FootViewHolderRecorder bodyHolder = (FootViewHolderRecorder) holder;
            // LOADING changes nothing, so the footer keeps the visibility its last bind gave it.
            // Only LOADING_END shows tvLoading.
            switch (loadState) {
                case LOADING:
                    break;
                case LOADING_COMPLETE:
                    bodyHolder.tvLoading.setVisibility(View.GONE);
                    break;
                case LOADING_END:
                    bodyHolder.tvLoading.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Adds one row for the footer. A null list gives 0 rows, and an empty list gives 1 row
        // that is only the footer. For example, 3 records give 4 rows: positions 0 to 2 are
        // records and 3 is the footer.
        return mDataList == null ? 0 : mDataList.size() + 1;
    }

    /*
     * 列表有两种不同的布局，
     * 这里返回的int值就是onCreateViewHolder的第二个参数viewType
     * */
    @Override
    public int getItemViewType(int position) {
        // Matches the count above: the last position, equal to mDataList.size(), is the footer.
        if (position + 1 == getItemCount()) {
            //最后一个item设置为footerView
            return TYPE_FOOTER;
        } else {
            return TYPE_LIST;
        }
    }

    //更新加载状态
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        // Calls RecyclerView's no-argument notifyDataSetChanged, which rebinds every row even
        // though only the footer reads loadState.
        notifyDataSetChanged();
    }


    public interface ItemClickListener {
        void onItemClick(int position,RecorderInfo item);
    }
}

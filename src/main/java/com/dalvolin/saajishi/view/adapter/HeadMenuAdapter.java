/*
 * Lists menu rows, each a title with an optional left icon, and reports a tap with the row
 * position. setData stores the items and the Context used to load icons, then refreshes. It must
 * run before any row with an icon binds, since that lookup reads mContext. The tap listener is
 * optional and is checked for null on each click.
 */
package com.dalvolin.saajishi.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvolin.saajishi.R;
import com.dalvolin.saajishi.modules.task.bean.MenuItem;

import java.util.List;

public class HeadMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null until setData is called; getItemCount treats that as no rows.
     */
    List<MenuItem> data;
    public OnRecyclerViewItemClickListener listener;
    private Context mContext;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(int position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder holder = null;

        // Inflation uses the parent's context, not mContext.
        holder = new HeadMenuAdapter.ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_menu_head, viewGroup, false));

        return holder;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ((ViewHolder) viewHolder).setData(data.get(position), position);
    }

    @Override
    public int getItemCount() {
        if (data!=null){
            return data.size();
        }else{
            return 0 ;
        }
    }

    public void setData(List<MenuItem> listData ,Context context ){
        this.mContext = context;
        this.data = (List<MenuItem>) listData;
        this.notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        MenuItem data = null ;
        private final TextView textView;
        private final RelativeLayout item_ll;
        private final ImageView iv_left;
        ViewHolder(View itemView) {
            super(itemView);
            iv_left = itemView.findViewById(R.id.iv_left);
            textView = itemView.findViewById(R.id.tv_text);
            item_ll = itemView.findViewById(R.id.item_ll);
        }

        public void setData(MenuItem listDTO, int position) {
            this.data = listDTO ;
            textView.setText(listDTO.getTitle());

            int reId = listDTO.getReId();
            // The icon is hidden first, so a recycled row whose item has reId 0 does not show the
            // previous row's icon.
            iv_left.setVisibility(View.GONE);
            if (reId != 0) {
                iv_left.setVisibility(View.VISIBLE);
                // Any nonzero reId is passed to getDrawable as a resource id.
                iv_left.setImageDrawable(mContext.getResources().getDrawable(listDTO.getReId()));
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is fixed at bind time and passed on as is.
                    if (listener != null) {
                        listener.onItemClick(position);
                    }
                }
            });
        }
    }

}

/*
 * Adapts a caller-supplied list to a RecyclerView, leaving per-row binding to subclasses through
 * convert. The value returned by getItemViewType is used directly as the layout resource id that
 * onCreateViewHolder inflates. onBindViewHolder attaches click and long-click handlers that look
 * up the row's current position through the RecyclerView held between attach and detach, then
 * passes the row's item to convert. insert, delete and insertAll change the same list object the
 * constructor received and send the matching RecyclerView notification.
 */
package com.dalvolin.saajishi.core.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder>{
    /**
     * The constructor stores the caller's reference without copying, so insert, delete and
     * insertAll also change the caller's list, and outside changes need a notify call to show.
     */
    public List<T> list;
    private LayoutInflater inflater;
    public Context context;

    private OnItemClickListener listener;
    private OnItemLongClickListener longClickListener;

    /**
     * Set only while attached; both click handlers do nothing while it is null, so clicks after
     * detach are dropped.
     */
    private RecyclerView recyclerView;
    private boolean isScrolling;

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    //传入Context和 list数据
    public BaseAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is inflated as a layout id, so a subclass's getItemViewType must return a
        // layout resource such as R.layout.x, not a small index like 0 or 1.
        View view = inflater.inflate(viewType, parent, false);
        return BaseViewHolder.getRecyclerHolder(context, view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The ripple foreground is added only when a click listener exists; View.setForeground
        // exists only from API 23, hence the version check.
        if (listener != null && Build.VERSION.SDK_INT >= 23) {
            // 设置默认前景水纹
            holder.itemView.setForeground(getDrawable());
        }
        holder.itemView.setOnClickListener(v -> {
            if (listener != null && v != null && recyclerView != null) {
                // The position is read at click time rather than taken from the bound position, so
                // it stays correct after inserts or deletes without a rebind; it can be
                // RecyclerView.NO_POSITION (-1) while the view is being removed.
                int pos = recyclerView.getChildAdapterPosition(v);
                listener.onItemClick(recyclerView, v, pos);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (longClickListener != null && v != null && recyclerView != null) {
                int pos = recyclerView.getChildAdapterPosition(v);
                longClickListener.onItemLongClick(recyclerView, v, pos);
                // Returning true consumes the long press, so the normal click does not also fire;
                // false lets it go on when there is no listener.
                return true;
            }
            return false;
        });
        //获取每一行的数据,回调到子布局
        convert(holder, list.get(position), position, isScrolling);
    }

    private Drawable getDrawable() {
        TypedValue typedValue = new TypedValue();
        // Resolves the theme attribute to a resource id, then reads that style's drawable; a new
        // drawable is built for each bound row.
        context.getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, typedValue, true);
        int[] attribute = new int[]{android.R.attr.selectableItemBackgroundBorderless};
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(typedValue.resourceId, attribute);
        Drawable drawable = typedArray.getDrawable(0);
        // The TypedArray must be recycled after the drawable is read out of it.
        typedArray.recycle();
        return drawable;
    }

    //子布局加载数据回调方法（抽象）
    public abstract void convert(BaseViewHolder viewHolder, T item, int position, boolean isScrolling);

    @Override
    public int getItemCount() {
        // A null list shows as zero rows, but insert, delete and insertAll would throw on it.
        return list == null ? 0 : list.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView parent, View view, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(RecyclerView parent, View view, int position);
    }

    /**
     * Declared abstract again so each subclass must supply a layout id per position.
     */
    public abstract int getItemViewType(int position);

    public void insert(T item, int position) {
        // position must be in 0..size; the insert notification keeps the other rows instead of
        // rebinding all of them.
        list.add(position, item);
        notifyItemInserted(position);
    }

    // 移除一条
    public void delete(int position) {
        // position must be in 0..size-1, otherwise the list throws before any notification is
        // sent.
        list.remove(position);
        notifyItemRemoved(position);
    }

    public void insertAll(List<T> list) {
        this.list.addAll(list);
        // Appends to the end but notifies a full data change, so every visible row is rebound.
        notifyDataSetChanged();
    }
}

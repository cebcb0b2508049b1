package com.dalvolin.saajishi.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Base for list adapters that keep their own data list and holder type. Subclasses take the new
 * list in notifyDataSetChanged(List) and then call the plain notifyDataSetChanged().
 */
public abstract class BaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final LayoutInflater inflater;

    public BaseAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    /** Replaces the shown rows with data (null means none) and redraws. */
    public abstract void notifyDataSetChanged(List<T> data);
}

/*
 * Shows ServiceTechnicianInfo entries as rows with an icon, a name and a phone number, styled by
 * whether each entry is active. notifyDataSetChanged with a list stores that list and refreshes
 * everything. getItemCount and onBindViewHolder read only the stored list. Each holder saves its
 * layout's default text colors when created and restores them before every bind. This keeps the
 * golden color applied to active rows from carrying over when a holder is reused for an inactive
 * row.
 */
package com.dalvolin.saajishi.view.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvolin.saajishi.R;
import com.dalvolin.saajishi.core.app.MyApplication;
import com.dalvolin.saajishi.modules.car.bean.ServiceTechnicianInfo;
import com.dalvolin.saajishi.tools.log.LogUtil;

import java.util.List;

public class UserSearchAdapter extends BaseAdapter<ServiceTechnicianInfo, RecyclerView.ViewHolder> {
    /**
     * Rows are read only from this list. It is null until data arrives, and null counts as zero
     * rows.
     */
    private List<ServiceTechnicianInfo> mDataList;

    public UserSearchAdapter(Context context) {
        super(context);
    }

    @Override
    public void notifyDataSetChanged(List<ServiceTechnicianInfo> data) {
        this.mDataList = data;
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_menu_main, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).setData(mDataList.get(position));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView iv_js_user;
        private final TextView tv_js_name;
        private final TextView tv_js_phone;
        /**
         * Saved once per holder from the inflated layout, so each reset returns to the layout's
         * own colors rather than a hard-coded value.
         */
        private final ColorStateList defaultNameColors;
        private final ColorStateList defaultPhoneColors;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_js_user = itemView.findViewById(R.id.iv_js_user);
            tv_js_name = itemView.findViewById(R.id.tv_js_name);
            tv_js_phone = itemView.findViewById(R.id.tv_js_phone);
            defaultNameColors = tv_js_name.getTextColors();
            defaultPhoneColors = tv_js_phone.getTextColors();
        }

        public void setData(final ServiceTechnicianInfo bean) {
            String nameStr = bean.getStaffName();
            String phoneStr = bean.getPhone();
            LogUtil.d("setPicTemplateList: ", phoneStr + "   " + nameStr);
            // Resets both colors first, because only some branches below set golden and a recycled
            // holder may still carry it.
            tv_js_name.setTextColor(defaultNameColors);
            tv_js_phone.setTextColor(defaultPhoneColors);
            // Active value 1 selects the ic_user_n icon and golden text. Any other value selects
            // ic_user_o with default colors.
            if (bean.getActive() == 1) {
                iv_js_user.setBackgroundResource(R.mipmap.ic_user_n);
                if (!TextUtils.isEmpty(nameStr)) {
                    tv_js_name.setText(nameStr);
                    tv_js_name.setTextColor(MyApplication.getContext().getResources().getColor(R.color.common_golden));
                } else {
                    // The placeholder keeps the default color, because golden is applied only to
                    // non-empty values.
                    tv_js_name.setText("无");
                }

                if (!TextUtils.isEmpty(phoneStr)) {
                    tv_js_phone.setText(phoneStr);
                    tv_js_phone.setTextColor(MyApplication.getContext().getResources().getColor(R.color.common_golden));
                } else {
                    tv_js_phone.setText("无");
                }
            } else {
                iv_js_user.setBackgroundResource(R.mipmap.ic_user_o);
                if (!TextUtils.isEmpty(nameStr)) {
                    tv_js_name.setText(nameStr);
                } else {
                    tv_js_name.setText("无");
                }
                if (!TextUtils.isEmpty(phoneStr)) {
                    tv_js_phone.setText(phoneStr);
                } else {
                    tv_js_phone.setText("无");
                }
            }
        }
    }
}

/*
 * Shows technicians in a list. Each row has a name and plate, a colored status, the last heartbeat
 * time, an address, a distance and two tappable areas. The list is replaced through the overloaded
 * notifyDataSetChanged. Each ViewHolder's setData works out the status from busyFlag, the age of
 * the heartbeat and nodeStatus. A tap on the contact area passes the row's phone and name, and a
 * tap on the assign area passes the whole item, to the ItemClickListener given to the constructor.
 */
package com.dalvolin.saajishi.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvolin.saajishi.R;
import com.dalvolin.saajishi.core.utils.StringUtils;
import com.dalvolin.saajishi.modules.task.bean.TechnicianListInfo;

import java.text.MessageFormat;
import java.util.List;

public class AssigningTasksAdapter extends BaseAdapter<TechnicianListInfo,RecyclerView.ViewHolder>{

    private final Context mContext;
    /**
     * Null until the first notifyDataSetChanged(List) call; getItemCount reports zero rows while
     * it is null.
     */
    private List<TechnicianListInfo> mDataList;
    private final ItemClickListener mListener;

    public AssigningTasksAdapter(Context context,ItemClickListener itemClickListener) {
        super(context);
        this.mContext = context;
        this.mListener = itemClickListener;
    }

    /**
     * Overload from BaseAdapter: stores the new list, then calls RecyclerView's no-argument
     * refresh so every row rebinds.
     */
    @Override
    public void notifyDataSetChanged(List<TechnicianListInfo> result) {
        this.mDataList = result;
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_assigning_task, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder)holder).setData(mDataList.get(position));
    }

    /**
     * Inner rather than static, so rows can read mContext for colors and mListener for taps.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout rlContactTechnician,rlAssigningTask;
        private final TextView tvJsName,tvJsAddress,ivJsTime,tvJsKm;
        private final TextView tvJsStatus;

        public ViewHolder(View view) {
            super(view);
            rlContactTechnician = view.findViewById(R.id.rl_contact_technician);
            rlAssigningTask = view.findViewById(R.id.rl_assigning_task);

            tvJsName = view.findViewById(R.id.tv_js_name);
            tvJsStatus = view.findViewById(R.id.tv_js_status);
            ivJsTime = view.findViewById(R.id.iv_js_time);
            tvJsAddress = view.findViewById(R.id.tv_js_address);
            tvJsKm = view.findViewById(R.id.tv_js_km);
        }

        /**
         * Each status branch below sets all four of status, time, address and distance. This
         * matters because a recycled holder would otherwise keep text from its previous row.
         */
        public void setData(TechnicianListInfo technicianListInfo) {
            String name = technicianListInfo.getName();
            String carNo = technicianListInfo.getCarNo();
            String outsetAddress = technicianListInfo.getOutsetAddress();
            String endAddress = technicianListInfo.getEndAddress();
            int nodeStatus = technicianListInfo.getNodeStatus();
            String heartBeatTime = technicianListInfo.getHeartBeatTime();
            String distance = technicianListInfo.getDistance();
            int busyFlag = technicianListInfo.getBusyFlag();
            String phone = technicianListInfo.getPhone();

            // busyFlag 0 shows the idle status in blue with the address cleared; any other value
            // goes through the heartbeat check.
            if (busyFlag == 0){
                //师傅空闲
                tvJsStatus.setTextColor(mContext.getResources().getColor(R.color.common_dark_blue));
                tvJsStatus.setText("空闲");
                if (!TextUtils.isEmpty(heartBeatTime)) {
                    // heartBeatTime must be a decimal millisecond string; anything else throws
                    // NumberFormatException, which nothing here catches.
                    long time = Long.parseLong(heartBeatTime);
                    ivJsTime.setText(StringUtils.getDateFromMileSecond(time));
                } else {
                    ivJsTime.setText("无");
                }
                tvJsAddress.setText("");
                //师傅距离
                if (distance != null && !TextUtils.isEmpty(distance)) {
                    tvJsKm.setText(MessageFormat.format("{0}KM", distance));
                }else {
                    tvJsKm.setText("无");
                }
            }else {
                // Distance is set up front and may be overwritten by the offline branch below.
                if (distance != null && !TextUtils.isEmpty(distance)) {
                    tvJsKm.setText(MessageFormat.format("{0}KM", distance));
                }else {
                    tvJsKm.setText("无");
                }
                if (!TextUtils.isEmpty(heartBeatTime)) {
                    long curTime = System.currentTimeMillis();
                    long time = Long.parseLong(heartBeatTime);
                    // 5*60*1000 is 300000 ms. With now at 1000000, a heartbeat at 600000 is 400000
                    // old and shows offline, while one at 800000 is 200000 old and shows the busy
                    // status.
                    if (curTime - time > 5*60*1000){
                        tvJsStatus.setTextColor(mContext.getResources().getColor(R.color.common_gray_color));
                        tvJsStatus.setText("离线");
                        ivJsTime.setText("无");
                        tvJsAddress.setText("无");
                        tvJsKm.setText("无");
                    }else {
                        //师傅距离
                        if (distance != null && !TextUtils.isEmpty(distance)) {
                            tvJsKm.setText(MessageFormat.format("{0}KM", distance));
                        }else {
                            tvJsKm.setText("无");
                        }
                        ivJsTime.setText(StringUtils.getDateFromMileSecond(time));
                        tvJsStatus.setTextColor(mContext.getResources().getColor(R.color.common_golden));
                        // Below 5 the row shows the outset address; from 5 upward it shows the end
                        // address.
                        if (nodeStatus < 5) {
                            tvJsStatus.setText("前往救援地");
                            tvJsAddress.setText(outsetAddress);
                        } else {
                            tvJsStatus.setText("前往目的地");
                            tvJsAddress.setText(endAddress);
                            
                        }
                    }
                    
                }else {
                    // A busy technician with no heartbeat time is shown the same way as one whose
                    // heartbeat is stale.
                    tvJsStatus.setTextColor(mContext.getResources().getColor(R.color.common_gray_color));
                    ivJsTime.setText("无");
                    tvJsStatus.setText("离线");
                    tvJsAddress.setText("无");
                    tvJsKm.setText("无");
                }
            }

            // Name and car number are shown only together; if either is empty, the name field
            // shows the placeholder.
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(carNo)){
                tvJsName.setText("无");
            }else {
                tvJsName.setText(MessageFormat.format("{0} ({1})", name,carNo));
            }
            // Listeners are set on every bind and capture this row's values, so a recycled holder
            // reports the item it currently shows.
            rlContactTechnician.setOnClickListener(v->{
                if (mListener != null) {
                    mListener.ContactTechnician(phone,name);
                }
            });
            rlAssigningTask.setOnClickListener(v-> {
                if (mListener != null) {
                    mListener.AssigningTask(technicianListInfo);
                }
            });
        }
    }

    public interface ItemClickListener{
        void ContactTechnician(String phone, String name);
        void AssigningTask(TechnicianListInfo technicianListInfo);
    }
}

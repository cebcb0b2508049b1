/*
 * Shows a list of cars, one row per CarInfo, with the plate, a bound or unbound label, colours and
 * an icon chosen from the car's current technician id. The host passes the list through setData
 * and a listener. The listener receives row and label clicks through onItemClick, and receives the
 * plate of each bound row through titlePlate as that row is bound. The listener must be set before
 * data is shown, since bound rows and row clicks call it without a null check.
 */
package com.dalvolin.saajishi.modules.car.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvolin.saajishi.R;
import com.dalvolin.saajishi.core.app.MyApplication;
import com.dalvolin.saajishi.modules.car.bean.CarInfo;

import java.util.List;

public class UpdatePlateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference as passed to setData; null counts as an empty list.
     */
    List<CarInfo> data;
    public OnRecyclerViewItemClickListener listener;
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_update_plate_activity, parent, false));
    }

    /**
     * titlePlate fires on every bind of a bound row, so it may be called repeatedly as rows scroll
     * back into view.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, CarInfo data);
        void titlePlate(String carPlate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).setData(data.get(position));
    }

    @Override
    public int getItemCount() {
        if (data == null) {
            return 0;
        }
        return data.size();
    }

    /**
     * Replaces the list and redraws every row.
     */
    public void setData(List<CarInfo> list) {
        this.data = list;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        CarInfo data = null;
        @BindView(R.id.iv_car)
        ImageView ivCar;
        @BindView(R.id.tv_car_no)
        TextView tvCarNo;
        @BindView(R.id.tv_binding)
        TextView tvBinding;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
        public void setData(CarInfo data) {
            this.data = data;
            tvCarNo.setText(data.getCarPlate());
            // A technician id above zero marks the car as bound; for example 12 shows the golden
            // bound style, while 0 or a negative id shows the grey unbound style.
            long plate=data.getCurrentTechnicianId();
            if (plate>0){
                tvBinding.setText("已绑定");
                tvBinding.setTextColor(MyApplication.getContext().getResources().getColor(R.color.common_golden));
                tvCarNo.setTextColor(MyApplication.getContext().getResources().getColor(R.color.common_golden));
                ivCar.setBackgroundResource(R.mipmap.ic_car_plate);
                listener.titlePlate(data.getCarPlate());//如果有绑定一开始就需要回写车牌
            }else {
                tvBinding.setText("未绑定");
                tvBinding.setTextColor(MyApplication.getContext().getResources().getColor(R.color.color_aaaaaa_content_text));
                tvCarNo.setTextColor(MyApplication.getContext().getResources().getColor(R.color.color_aaaaaa_content_text));
                ivCar.setBackgroundResource(R.mipmap.ic_car);
            }
            // Both click handlers are reset on each bind because holders are reused for other
            // rows; the lambda reports this bind's CarInfo.
            tvBinding.setOnClickListener(this);
            itemView.setOnClickListener(v -> {
                listener.onItemClick(v, data);
            });
        }
        @Override
        public void onClick(View view) {
            // Only the binding label reaches here, and it reports the holder's current data.
            if (view.getId() == R.id.tv_binding&&listener!=null) listener.onItemClick(view, data);
        }
    }
}

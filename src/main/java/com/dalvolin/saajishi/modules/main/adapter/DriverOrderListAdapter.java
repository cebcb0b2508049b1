/*
 * Drives a RecyclerView of driver orders: one row per dbCurrentTask, followed by a single footer
 * row whose loading indicator follows loadState. getItemCount and getItemViewType together put the
 * footer at the last position. onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder either hands the task to OrderViewHolder.setData or sets the footer's
 * visibilities. setData on the adapter swaps in a new list and redraws everything. Row taps and
 * the receive button report back through receiveOrderListener, while the refuse button and the two
 * error labels start activities directly.
 */
package com.dalvolin.saajishi.modules.main.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvolin.saajishi.R;
import com.dalvolin.saajishi.core.utils.ResUtils;
import com.dalvolin.saajishi.core.utils.StringUtils;
import com.dalvolin.saajishi.greendao.bean.dbCurrentTask;
import com.dalvolin.saajishi.modules.details.ui.OrderDetailsActivity;
import com.dalvolin.saajishi.modules.task.ui.DriverRejectOrderActivity;
import com.dalvolin.saajishi.tools.play.MusicPlayerUtils;
import com.dalvolin.saajishi.view.viewholder.FootViewHolder;
import com.dalvolin.saajishi.view.widgets.ImaginaryLineView;

import java.util.List;

/****
 * 司机端订单列表适配器
 */
public class DriverOrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate both row layouts. It is also passed into each holder for colours and for
     * starting activities.
     */
    private Context mContext;
    /**
     * These two view-type values are used as case labels in both switches. They must stay constant
     * initialisers, and they must differ from each other.
     */
    private final int TYPE_NEW_ORDERS = 0;
    private final int TYPE_FOOTER = 2;
    private List<dbCurrentTask> data;
    /**
     * Read only when the footer row is bound. It starts at LOADING_COMPLETE, so a fresh footer
     * shows neither the progress bar nor the end view.
     */
    private int loadState = 2;//上拉加载状态，1为正在加载，2为加载完成，3为到了最后
    /**
     * Passed unchanged into every OrderViewHolder.setData call, so all rows report to the same
     * listener.
     */
    private receiveOrderListener listener;
    /**
     * These three values are matched against loadState in onBindViewHolder's footer switch.
     */
    public final int LOADING = 1;
    public final int LOADING_COMPLETE = 2;
    public final int LOADING_END = 3;

    /**
     * data stays null until setData is called, so the list shows no rows at all, not even a
     * footer.
     */
    public DriverOrderListAdapter(Context mContext,receiveOrderListener listener) {
        this.mContext = mContext;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_NEW_ORDERS:
                // Passing parent with attachToRoot false gives the row the parent's layout params
                // without adding it to the parent. RecyclerView attaches the row itself.
                View newOrder = LayoutInflater.from(mContext).inflate(R.layout.item_order_fragemnt, parent, false);
                holder = new OrderViewHolder(newOrder);
                break;
            case TYPE_FOOTER:
                View footView = LayoutInflater.from(mContext).inflate(R.layout.layout_refresh_footer, parent, false);
                holder = new FootViewHolder(footView);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type comes from the holder, which RecyclerView created for getItemViewType at this
        // position. An order position is therefore always below data.size(), and data.get cannot
        // reach the footer's index.
        int itemViewType = holder.getItemViewType();
        switch (itemViewType) {
            case TYPE_NEW_ORDERS:
                dbCurrentTask task = data.get(position);
                OrderViewHolder newOrderViewHolder = (OrderViewHolder) holder;
                // All per-row display logic lives in the holder, and listener is forwarded for the
                // receive button and the row tap.
                newOrderViewHolder.setData(mContext,task,listener);
                break;
            case TYPE_FOOTER:
                FootViewHolder footViewHolder = (FootViewHolder) holder;
                // A loadState other than 1, 2 or 3 matches no case, so a recycled footer keeps
                // whatever visibilities it had.
                switch (loadState) {
                    case LOADING:
                        footViewHolder.pbLoading.setVisibility(View.VISIBLE);
                        footViewHolder.tvLoading.setVisibility(View.VISIBLE);
                        footViewHolder.llEnd.setVisibility(View.GONE);
                        break;
                    case LOADING_COMPLETE:
                        // INVISIBLE keeps the space of the progress bar and text while hiding
                        // them. LOADING_END instead uses GONE and shows only llEnd.
                        footViewHolder.pbLoading.setVisibility(View.INVISIBLE);
                        footViewHolder.tvLoading.setVisibility(View.INVISIBLE);
                        footViewHolder.llEnd.setVisibility(View.GONE);
                        break;
                    case LOADING_END:
                        footViewHolder.pbLoading.setVisibility(View.GONE);
                        footViewHolder.tvLoading.setVisibility(View.GONE);
                        footViewHolder.llEnd.setVisibility(View.VISIBLE);
                        break;
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The extra item is the footer. For example, 3 tasks give a count of 4, and an empty list
        // still gives 1, which is only the footer.
        return data == null ? 0 : data.size() + 1;//多一个是尾部布局
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer. With 3 tasks, positions 0 to 2 are orders and
        // position 3 is the footer. With an empty list, position 0 is the footer.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        }
        return TYPE_NEW_ORDERS;
    }

    /**
     * Keeps the caller's list object itself. Later changes to it show only after another notify
     * call, and notifyDataSetChanged rebinds every row, including the footer.
     */
    public void setData(List<dbCurrentTask> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * onItemClick fires on a tap anywhere on the row, and onItemClickReceiveOrder fires on the
     * receive button. Both receive the row's task.
     */
    public interface receiveOrderListener {
        void onItemClick(dbCurrentTask currentTask);
        void onItemClickReceiveOrder(dbCurrentTask currentTask);
    }

    /**
     * Holds one order row. Because RecyclerView reuses holders, setData must set every view whose
     * state depends on the task, or a reused row keeps the last task's state.
     */
    static class OrderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_work_order_error)
        TextView tvWorkOrderError;
        @BindView(R.id.tv_upload_error)
        TextView tvUploadError;
        @BindView(R.id.tv_order_type)
        TextView tvOrderType;
        @BindView(R.id.tv_order_time_state)
        TextView tvOrderTime;
        @BindView(R.id.tv_recourse_address)
        TextView tvRecourseAddress;
        @BindView(R.id.tv_destinations_view)
        TextView tvDestinationsView;
        @BindView(R.id.tv_order_state)
        TextView tvOrderState;
        @BindView(R.id.iv_destinations)
        TextView ivDestinations;
        @BindView(R.id.tv_1_1line)
        ImaginaryLineView tv11Line;
        @BindView(R.id.tv_2_2line)
        ImaginaryLineView tv22Line;
        @BindView(R.id.rl_destinations_view)
        RelativeLayout rlDestinationsView;
        @BindView(R.id.tv_customer)
        TextView tv_customer;
        @BindView(R.id.tv_case_type)
        TextView tv_case_type;
        @BindView(R.id.tv_order_taskNumber)
        TextView tv_order_taskNumber;
        @BindView(R.id.tv_case_no)
        TextView tv_case_no;
        @BindView(R.id.tv_book_time)
        TextView tv_book_time;
        @BindView(R.id.tv_plate_number)
        TextView tv_plate_number;
        @BindView(R.id.tv_payment_methods)
        TextView tv_payment_methods;
        @BindView(R.id.ll_bt_view)
        LinearLayout ll_bt_view;
        @BindView(R.id.bt_order_refuse_click)
        Button btOrderRefuseClick;
        @BindView(R.id.bt_order_receive_clidk)
        Button btOrderReceiveClick;
        @BindView(R.id.ll_des_factory_name)
        LinearLayout llDesFactoryName;
        @BindView(R.id.tv_des_factory_name)
        TextView tvDesFactoryName;
        @BindView(R.id.tv_bridge_type)
        TextView tv_bridge_type;//桥
        @BindView(R.id.tv_wheel_type)
        TextView tv_wheel_type;//轮胎类型
        @BindView(R.id.tv_wheel_standard)
        TextView tv_wheel_standard;//轮胎标准
        @BindView(R.id.ll_wheel_standard)
        LinearLayout ll_wheel_standard;//轮胎标准 布局
        OrderViewHolder(View view) {
            super(view);
            // Fills every @BindView field through the matching ViewBinding class. The fields are
            // null until this call returns.
            ButterKnife.bind(this, view);
        }

        public void setData(Context context, dbCurrentTask task, receiveOrderListener listener) {
            // Hidden first, so that it becomes visible again only through the nodeStatus == 0
            // branch below.
            tvOrderTime.setVisibility(View.GONE);
            int nodeStatus = task.getNodeStatus();//0未接收   1已接收
            int taskStatus = task.getTaskStatus();//1.派单中；2.救援中  3.救援成功  4.救援失败 5.取消无费
            String customerName = task.getCustomerName();
            String bookTime = task.getBookTime();
            String caseNo = task.getCaseNo();
            String caseType = task.getCaseType();
            String orderNumber = task.getOrderNumber();
            String faultPlateNumber = task.getFaultPlateNumber();
            String typeName = task.getTypeName();//开单类型名称
            int feeStandard = task.getFeeStandard();//付款方式    0.签单  1.收现
            String bridgeType = task.getBridgeType();//桥类型
            String wheelType = task.getWheelType();//轮胎类型
            String wheelStandard = task.getWheelStandard();//轮胎星位
            // feeStandard 0 shows "签单" and 1 shows "收现". Any other value, such as -1, shows "无".
            switch (feeStandard) {
                case 0:
                    tv_payment_methods.setText("签单");
                    break;
                case 1:
                    tv_payment_methods.setText("收现");
                    break;
                default:
                    tv_payment_methods.setText("无");
                    break;
            }
            if (!TextUtils.isEmpty(faultPlateNumber)) {
                tv_plate_number.setText(faultPlateNumber);
            } else {
                tv_plate_number.setText("无");
            }
            if (!TextUtils.isEmpty(customerName)) {
                tv_customer.setText(customerName);
            } else {
                tv_customer.setText("无");
            }
            // A non-empty bookTime is parsed with Long.parseLong, so it must be decimal digits, or
            // a NumberFormatException is thrown during binding. An empty or null value shows
            // "00:00:00" instead.
            if (!TextUtils.isEmpty(bookTime)) {
                tv_book_time.setText(StringUtils.getDateFromMileSecond(Long.parseLong(bookTime)));
            } else {
                tv_book_time.setText("00:00:00");
            }
            if (!TextUtils.isEmpty(caseNo)) {
                tv_case_no.setText(caseNo);
            } else {
                tv_case_no.setText("无");
            }
            if (!TextUtils.isEmpty(caseType)) {
                tv_case_type.setText(caseType);
            } else {
                tv_case_type.setText("无");
            }
            if (!TextUtils.isEmpty(orderNumber)) {
                tv_order_taskNumber.setText(orderNumber);
            } else {
                tv_order_taskNumber.setText("无");
            }
            if (!TextUtils.isEmpty(typeName)) {
                tvOrderType.setText(typeName);
            } else {
                tvOrderType.setText("无");
            }

            //桥
            if (!TextUtils.isEmpty(bridgeType)) {
                // Only the exact text "车主自费" turns red. Every other branch sets black explicitly,
                // so a reused row never keeps a red colour from an earlier task.
                if ("车主自费".equals(bridgeType)) {
                    tv_bridge_type.setTextColor(ContextCompat.getColor(context, R.color.common_red));
                } else {
                    tv_bridge_type.setTextColor(ContextCompat.getColor(context, R.color.black));
                }

                tv_bridge_type.setText(bridgeType);
            } else {
                tv_bridge_type.setTextColor(ContextCompat.getColor(context, R.color.black));
                tv_bridge_type.setText("无");
            }
            //轮胎
            if (!TextUtils.isEmpty(wheelType)) {
                if ("车主自费".equals(wheelType)) {
                    tv_wheel_type.setTextColor(ContextCompat.getColor(context, R.color.common_red));
                } else {
                    tv_wheel_type.setTextColor(ContextCompat.getColor(context, R.color.black));
                }

                tv_wheel_type.setText(wheelType);
            } else {
                tv_wheel_type.setTextColor(ContextCompat.getColor(context, R.color.black));
                tv_wheel_type.setText("无");
            }
            //轮胎规格
            if (!TextUtils.isEmpty(wheelStandard)) {
                if ("车主自费".equals(wheelType)) {
                    tv_wheel_standard.setTextColor(ContextCompat.getColor(context, R.color.common_red));
                } else {
                    tv_wheel_standard.setTextColor(ContextCompat.getColor(context, R.color.black));
                }
                // The whole wheel-standard row is shown or hidden, not just its text, so an empty
                // standard leaves no blank label.
                ll_wheel_standard.setVisibility(View.VISIBLE);
                tv_wheel_standard.setText(wheelStandard);
            } else {
                ll_wheel_standard.setVisibility(View.GONE);
            }
            String outsetAddress = task.getOutsetAddress();
            if (!TextUtils.isEmpty(outsetAddress)) {
                tvRecourseAddress.setText(outsetAddress);
            } else {
                tvRecourseAddress.setText("无");
            }

            String endAddress = task.getEndAddress();
            if (!TextUtils.isEmpty(endAddress)) {
                // The two lines, the destination label and its container are toggled together.
                // With no end address, the whole destination part is removed.
                tv11Line.setVisibility(View.VISIBLE);
                tv22Line.setVisibility(View.VISIBLE);
                ivDestinations.setVisibility(View.VISIBLE);
                rlDestinationsView.setVisibility(View.VISIBLE);
                tvDestinationsView.setText(endAddress);
            } else {
                tv11Line.setVisibility(View.GONE);
                tv22Line.setVisibility(View.GONE);
                ivDestinations.setVisibility(View.GONE);
                rlDestinationsView.setVisibility(View.GONE);
            }
            /**目的地详情**/
            String desFactoryName = task.getDesFactoryName();
            int haveDestination = task.getHaveDestination();//目的地是否有详情 1--有；0--没有
            // The factory row needs both haveDestination == 1 and a non-empty name. For example,
            // haveDestination 1 with an empty name still ends GONE.
            if (haveDestination == 1) {
                llDesFactoryName.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(desFactoryName)) {
                    tvDesFactoryName.setText(desFactoryName);
                } else {
                    llDesFactoryName.setVisibility(View.GONE);
                }
            } else {
                llDesFactoryName.setVisibility(View.GONE);
            }
            // Sets the state text for taskStatus 1 to 9 and hides the buttons and countdown. Any
            // other value leaves the text from the row's previous binding. The steps after this
            // switch can still overwrite the text.
            switch (taskStatus) {
                case 1://派单中
                    tvOrderState.setText("派单中");
                    onHideView();
                    break;
                case 2://救援中
                    tvOrderState.setText("救援中");
                    onHideView();
                    break;
                case 3://救援成功
                    tvOrderState.setText("救援成功");
                    onHideView();
                    break;
                case 4://救援失败
                    tvOrderState.setText("救援失败");
                    onHideView();
                    break;
                case 5://取消无费
                    tvOrderState.setText("取消无费");
                    onHideView();
                    break;
                case 6://取消救援
                    tvOrderState.setText("取消救援");
                    onHideView();
                    break;
                case 7://超时未接收
                    tvOrderState.setText("超时未接收");
                    onHideView();
                    break;
                case 8://拒绝
                    tvOrderState.setText("拒绝");
                    onHideView();
                    break;
                case 9://接受订单
                    tvOrderState.setText("接受订单");
                    onHideView();
                    break;
                default:
                    break;
            }
            //当订单数据有已完成时，不显示【拒绝订单和同意订单】在订单开始列表中
            if (12 == task.getCurrentStatus()) {
                // currentStatus 12 overrides whatever the taskStatus switch wrote and hides the
                // buttons.
                tvOrderState.setText("救援完成");
                onHideView();
            } else {//订单处理中
                // The buttons and countdown appear only here, for an unreceived order that is not
                // at currentStatus 12. Example: taskStatus 1, currentStatus 5 and nodeStatus 0
                // give "未接收" with the buttons and timer shown.
                if (nodeStatus == 0) {
                    tvOrderTime.setVisibility(View.VISIBLE);
                    tvOrderTime.setText(StringUtils.getTimeFromSecond(task.getEstimatedTimeOfReceipt()));
                    ll_bt_view.setVisibility(View.VISIBLE);
                    tvOrderState.setText("未接收");
                    // Counts as timed out only when the formatted remaining time is exactly
                    // "00:00:00". The text then changes to "订单超时" and the timer hides, but the
                    // buttons stay visible.
                    if ("00:00:00".equals(StringUtils.getTimeFromSecond(task.getEstimatedTimeOfReceipt()))) {//订单超时
                        tvOrderState.setText("订单超时");
                        tvOrderTime.setVisibility(View.GONE);
                    }
                }
            }

            //上传报告失败
            int uploadFailureNum = task.getUploadFailureNum();
            // Zero hides the label, and any count of 1 or more shows it with the count formatted
            // into the string resource.
            if (uploadFailureNum == 0) {
                tvUploadError.setVisibility(View.GONE);
            } else if (uploadFailureNum >= 1) {
                tvUploadError.setVisibility(View.VISIBLE);
                tvUploadError.setText(ResUtils.getString(R.string.item_current_task_tv_tip_upload_fail, uploadFailureNum));
            }
            boolean isSubmitWorkOrder = task.getIsSubmitWorkOrder();
            // The label shows whenever getIsSubmitWorkOrder returns true.
            if (isSubmitWorkOrder) {
                tvWorkOrderError.setVisibility(View.VISIBLE);
                tvWorkOrderError.setText("电子工单生成失败【点击查看】");
            } else {
                tvWorkOrderError.setVisibility(View.GONE);
            }

            // Stops MusicPlayerUtils playback before opening the reject screen. This button goes
            // straight to DriverRejectOrderActivity rather than through the listener.
            btOrderRefuseClick.setOnClickListener(view -> {
                MusicPlayerUtils.getInstance().stopPlay();//停止播放
                DriverRejectOrderActivity.startActivity(context, task.getTaskId(), task.getOrderId());
            });
            //接收订单
            btOrderReceiveClick.setOnClickListener(view -> {
                // The receive button does nothing when no listener was given.
                if (listener != null) {
                    listener.onItemClickReceiveOrder(task);
                }
            });
            {//上传完成报告失败 查看失败原因。
                // Each bind sets new click listeners that capture this row's task, replacing those
                // from any earlier bind of the reused holder. The upload-error bundle uses
                // position 2.
                tvUploadError.setOnClickListener(view -> {
                    Bundle bundle = new Bundle();
                    bundle.putLong("taskId", task.getTaskId());
                    bundle.putLong("orderId", task.getOrderId());
                    bundle.putString("title", task.getFaultPlateNumber());
                    bundle.putString("typeName", task.getTypeName());
                    bundle.putInt("position", 2);
                    bundle.putInt("taskStatus", task.getTaskStatus());
                    bundle.putInt("haveDestination", task.getHaveDestination());
                    bundle.putBoolean("reportUploaded", task.getReportUploaded());
                    OrderDetailsActivity.startActivity(context, bundle);
                });

                // Carries the same keys and values as the upload-error bundle, except that
                // position is 3.
                tvWorkOrderError.setOnClickListener(view -> {
                    Bundle bundle = new Bundle();
                    bundle.putLong("taskId", task.getTaskId());
                    bundle.putLong("orderId", task.getOrderId());
                    bundle.putString("title", task.getFaultPlateNumber());
                    bundle.putString("typeName", task.getTypeName());
                    bundle.putInt("position", 3);
                    bundle.putInt("taskStatus", task.getTaskStatus());
                    bundle.putInt("haveDestination", task.getHaveDestination());
                    bundle.putBoolean("reportUploaded", task.getReportUploaded());
                    OrderDetailsActivity.startActivity(context, bundle);
                });
            }
            //详情
            itemView.setOnClickListener(v -> listener.onItemClick(task));
        }

        /**
         * 订单部分状态，隐藏 处理订单和等待时间
         */
        private void onHideView() {
            // Hides the receive/refuse buttons and the countdown together. The state branches that
            // mean the driver no longer has to act call it.
            ll_bt_view.setVisibility(View.GONE);
            tvOrderTime.setVisibility(View.GONE);
        }
    }
}

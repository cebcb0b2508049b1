/*
 * Lets the user assign a technician to an order and shows each technician's route distance to the
 * order's rescue point. The order arrives as a serialized extra through startActivity. initView
 * reads the order's ids, addresses and rescue coordinates. initData injects the presenter,
 * prepares the DistanceSearch and requests the technician list. technicianListSuccess stores that
 * list and sends an asynchronous distance query whose origins are only the technicians with
 * coordinates; onDistanceSearched writes the results back into those same objects by walking them
 * in the same order. Confirming a row either places a call or dispatches the order, after which an
 * event is posted and the screen closes.
 */
package com.dalvolin.saajishi.modules.task.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.DistanceResult
import com.amap.api.services.route.DistanceSearch
import com.dalvolin.saajishi.R
import com.dalvolin.saajishi.core.eventbus.AdminNewOrderEvent
import com.dalvolin.saajishi.core.utils.EventBusUtils
import com.dalvolin.saajishi.core.utils.NetworkUtil
import com.dalvolin.saajishi.core.utils.ToastUtils
import com.dalvolin.saajishi.core.view.IView
import com.dalvolin.saajishi.dagger2.component.activity.DaggerAssigningTasksActivityComponent
import com.dalvolin.saajishi.dagger2.module.fragment.AssigningTaskModule
import com.dalvolin.saajishi.modules.main.bean.ServiceAdminOrderBean
import com.dalvolin.saajishi.modules.task.bean.TechnicianListInfo
import com.dalvolin.saajishi.modules.task.contract.AssigningTaskContract
import com.dalvolin.saajishi.modules.task.presenter.AssigningTaskPresenter
import com.dalvolin.saajishi.tools.log.LogUtil
import com.dalvolin.saajishi.view.adapter.AssigningTasksAdapter
import com.dalvolin.saajishi.view.base.BaseActivity
import com.dalvolin.saajishi.view.dialog.DialogUtil
import com.dalvolin.saajishi.view.widgets.ImaginaryLineView
import com.dalvolin.saajishi.view.widgets.SimpleDividerDecoration
import com.dalvolin.saajishi.core.utils.AppUtil
import com.dalvolin.saajishi.view.dialog.WarningDialog
import java.text.MessageFormat
import javax.inject.Inject
import kotlin.math.roundToInt

/**
 * 分配技师
 */
class AssigningTasksActivity : BaseActivity(),
    SwipeRefreshLayout.OnRefreshListener,
    DistanceSearch.OnDistanceSearchListener,
    IView, AssigningTaskContract.View {

    /**
     * Filled by the Dagger component in initData; the adapter's confirm callback dereferences it
     * with !!, so it must be injected before any row can be assigned.
     */
    @Inject
    @JvmField
    var presenter: AssigningTaskPresenter? = null

    private var mAdapter: AssigningTasksAdapter? = null
    /**
     * Taken from the order extra in initView and sent with dispatchOrder when a technician is
     * assigned.
     */
    private var mOrderId: Long = 0
    /**
     * Taken from the order extra and passed to AppUtil.CallPhone when a technician is called.
     */
    private var mTaskId: Long = 0
    private var mAdminOrderBean: ServiceAdminOrderBean? = null
    private var mDistanceSearch: DistanceSearch? = null
    /**
     * Destination of the distance query; when it is null, technicianListSuccess shows the list
     * without distances.
     */
    private var mRescueLatLng: LatLonPoint? = null

    /**
     * Technicians in the order the server returned them, including those without coordinates;
     * onDistanceSearched depends on this order matching the origins list built from it.
     */
    private var mTechnicianList: MutableList<TechnicianListInfo>? = ArrayList()

    companion object {
        private const val TAG = "AssigningTasksActivity"
        /**
         * 启动Activity
         */
        fun startActivity(context: Context, adminOrderInfo: ServiceAdminOrderBean?) {
            val intent = Intent(context, AssigningTasksActivity::class.java)
            val bundle = Bundle()
            // The key must match the one read back in initView.
            bundle.putSerializable("ServiceAdminOrderBean", adminOrderInfo)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun initLayout() {
        setContentView(R.layout.activity_assigning_tasks)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setImmerse(this)
        setTitle("分配任务")
        // Posting the event before finishing gives listeners a chance to refresh the order list,
        // even when nothing was assigned.
        initLeftButton(true).setOnClickListener {
            EventBusUtils.post(AdminNewOrderEvent(1,"更新服务商订单列表"))
            finish()
        }
        initRecyclerView()

        findViewById<ImaginaryLineView>(R.id.tv_ll_line).setLineAttribute(
            ContextCompat.getColor(this, R.color.white),
            2f,
            null
        )
        findViewById<ImaginaryLineView>(R.id.tv_22_line).setLineAttribute(
            ContextCompat.getColor(this, R.color.white),
            2f,
            null
        )

        // 下拉刷新
        findViewById<SwipeRefreshLayout>(R.id.layout_swipe_refresh).setColorSchemeResources(R.color.media_bottom_tab_press)
        findViewById<SwipeRefreshLayout>(R.id.layout_swipe_refresh).setOnRefreshListener(this)

        // The cast is non-nullable, so the screen requires this extra; the !! on the next two
        // lines also requires orderId and taskId to be set.
        mAdminOrderBean = intent?.extras?.getSerializable("ServiceAdminOrderBean") as ServiceAdminOrderBean
        mOrderId = mAdminOrderBean?.orderId!!
        mTaskId = mAdminOrderBean?.taskId!!

        findViewById<TextView>(R.id.tv_rescue_address).text = mAdminOrderBean?.rescueAddress
        findViewById<TextView>(R.id.tv_destinations_address).text = mAdminOrderBean?.desAddress

        // Both coordinates are converted to Double; this point is the single destination for every
        // technician's distance.
        mRescueLatLng = if(mAdminOrderBean!=null) LatLonPoint(mAdminOrderBean!!.rescueLat.toDouble(),mAdminOrderBean!!.rescueLng.toDouble()) else null

        // The factory name shows only when the order has a destination (haveDestination == 1) and
        // the name is non-empty; otherwise it is hidden.
        if (mAdminOrderBean != null && mAdminOrderBean!!.haveDestination == 1) {
            findViewById<TextView>(R.id.tv_des_factory_name).visibility = View.VISIBLE
            if (!TextUtils.isEmpty(mAdminOrderBean?.desFactoryName)) {
                findViewById<TextView>(R.id.tv_des_factory_name).text =
                    MessageFormat.format("厂名: {0}", mAdminOrderBean?.desFactoryName)
            } else {
                findViewById<TextView>(R.id.tv_des_factory_name).visibility = View.GONE
            }
        } else {
            findViewById<TextView>(R.id.tv_des_factory_name).visibility = View.GONE
        }

        // When the order carries a recommended technician phone, an informational dialog shows it
        // once on opening.
        if (!TextUtils.isEmpty(mAdminOrderBean?.thirdRescuePersonTel)){
            DialogUtil("", "知道了").showDialog(this,
                "派遣推荐",
                "壹账通推荐的救援师傅手机号：",
                mAdminOrderBean?.thirdRescuePersonTel)
        }
    }

    /**
     * 初始化RecyclerView
     */
    private fun initRecyclerView() {
        mAdapter = AssigningTasksAdapter(this, object : AssigningTasksAdapter.ItemClickListener {
            override fun ContactTechnician(phone: String?, staffName: String?) {
                // An empty phone shows a toast instead of the dialog, so CallPhone never receives
                // an empty number from here.
                if (!TextUtils.isEmpty(phone)) {
                    WarningDialog("取消", "拨打")
                        .showDialog(
                            this@AssigningTasksActivity,
                            "$staffName 救援技师",
                            "是否拨打：$phone", false, true,
                            object : WarningDialog.IDialogClick {
                                override fun onClick(view: View?) {
                                    AppUtil.CallPhone(
                                        this@AssigningTasksActivity,
                                        this@AssigningTasksActivity,
                                        mTaskId,
                                        phone
                                    )
                                }
                            },
                            object : WarningDialog.IDialogClick {
                                override fun onClick(view: View?) {
                                }
                            }
                        )
                }else{
                    ToastUtils.showToastCenter("技师号码为空")
                }
            }

            /**
             * 点击分配技师
             * @param data TechnicianListInfo
             */
            override fun AssigningTask(data: TechnicianListInfo) {
                val staffId = data.id
                WarningDialog("取消", "分配")
                    .showDialog(
                        this@AssigningTasksActivity,
                        "分配任务",
                        "是否分配任务",false, true,
                        object : WarningDialog.IDialogClick {
                            override fun onClick(view: View?) {
                                // The result comes back through dispatchOrderSuccess, which posts
                                // the refresh event and closes the screen.
                                presenter!!.dispatchOrder(mOrderId, staffId)
                            }
                        },
                        object : WarningDialog.IDialogClick {
                            override fun onClick(view: View?) {
                            }
                        }
                    )
            }
        })

        findViewById<RecyclerView>(R.id.recycler_view).layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.recycler_view).itemAnimator = DefaultItemAnimator()
        findViewById<RecyclerView>(R.id.recycler_view).addItemDecoration(
            SimpleDividerDecoration(
                this
            )
        )
        findViewById<RecyclerView>(R.id.recycler_view).adapter = mAdapter
    }

    override fun initData() {
        // Injection happens here, so presenter is null until this runs; the technicianList call
        // below relies on it.
        DaggerAssigningTasksActivityComponent.builder().assigningTaskModule(
            AssigningTaskModule(
            this
        )
        ).build().`in`(this)

        // The DistanceSearch is created once and reused by every refresh, with this activity as
        // its listener.
        if (mDistanceSearch == null){
            mDistanceSearch = DistanceSearch(this)
        }
        mDistanceSearch?.setDistanceSearchListener(this)
        presenter?.technicianList()
    }

    override fun onRefresh() {
        LogUtil.d(TAG, "-------- onRefresh --------")
        // Without a network connection the spinner is stopped at once; otherwise the list is
        // requested again and the spinner stops in technicianListSuccess.
        if (NetworkUtil.checkNetworkAvailable(this)) {
            findViewById<SwipeRefreshLayout>(R.id.layout_swipe_refresh).isEnabled = true
            presenter?.technicianList()
        } else {
            findViewById<SwipeRefreshLayout>(R.id.layout_swipe_refresh).isRefreshing = false
            ToastUtils.showToastCenter("请保持网络畅通")
        }
    }

    /**
     * 拉取技师列表数据
     */
    override fun technicianListSuccess(technicianList: ArrayList<TechnicianListInfo>?) {
        LogUtil.d(TAG, "------getServiceTechnicianListSuccess----")
        // Clearing first makes each response replace the previous list rather than append to it.
        mTechnicianList?.clear()
        if (technicianList != null && technicianList.size > 0) {
            val list = mutableListOf<LatLonPoint>()
            val mQuery = DistanceSearch.DistanceQuery()

            for (i in technicianList.indices) {
                val info = TechnicianListInfo()
                info.busyFlag = technicianList[i].busyFlag
                info.carNo = technicianList[i].carNo
                info.endAddress = technicianList[i].endAddress
                info.heartBeatTime = technicianList[i].heartBeatTime
                info.id = technicianList[i].id
                info.name = technicianList[i].carNo
                info.nodeStatus = technicianList[i].nodeStatus
                info.outsetAddress = technicianList[i].outsetAddress
                info.phone = technicianList[i].phone
                info.updateTime = technicianList[i].updateTime
                val lat = technicianList[i].lat
                val lng = technicianList[i].lng
                // Only technicians whose lat and lng are both non-empty become origins, keeping
                // their list order; a non-numeric value would make toFloat throw.
                if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
                    list.add(
                        LatLonPoint(
                            lat!!.toFloat().toDouble(),
                            lng!!.toFloat().toDouble()
                        )
                    )
                }
                // Every technician is kept, with or without coordinates, so the shown list always
                // has the full server result.
                mTechnicianList?.add(technicianList[i])
            }
            mQuery.setOrigins(list)

            // 设置目的地
            if(mRescueLatLng != null){
                mQuery.destination = mRescueLatLng
                mQuery.setType(1)
                // The adapter is refreshed from onDistanceSearched once this asynchronous query
                // returns.
                mDistanceSearch?.calculateRouteDistanceAsyn(mQuery)
            }else{
                // With no rescue point there is nothing to measure against, so the list is shown
                // without distances.
                mAdapter?.notifyDataSetChanged(mTechnicianList)
            }

        } else {
            // A null or empty result shows the no-data view and clears the displayed list.
            findViewById<LinearLayout>(R.id.ll_View_no_data).visibility = View.VISIBLE
            mAdapter?.notifyDataSetChanged(mTechnicianList)
        }
        // The spinner stops here, even when the distance query is still pending.
        findViewById<SwipeRefreshLayout>(R.id.layout_swipe_refresh).isRefreshing = false
    }

    /**
     * 距离返回回调
     * @param distanceResult DistanceResult
     * @param resultCode Int
     */
    override fun onDistanceSearched(distanceResult: DistanceResult, resultCode: Int) {
        val list = ArrayList<TechnicianListInfo>()
        // On failure the no-data view is shown, but the list is still pushed to the adapter below,
        // without distances.
        if (resultCode == AMapException.CODE_AMAP_SUCCESS) {
            // Origins hold only technicians with coordinates, so their ids are counted separately
            var originIndex = 0
            // Results are matched by origin position: originIndex counts only technicians with
            // coordinates. For example, if the second technician has none, the third technician
            // has originIndex 1 and takes the result whose originId is 2.
            for (i in mTechnicianList!!.indices) {
                val order = mTechnicianList!![i]
                for (distanceItem in distanceResult.distanceResults) {
                    val index = distanceItem.originId
                    val lat = order.lat
                    val lng = order.lng
                    // A technician without coordinates takes no result and keeps its previous
                    // distance; the break only skips the rest of the inner loop.
                    if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
                        if (originIndex == index - 1) {
                            // The value is divided by 1000 and rounded to two decimals. For
                            // example, 12345 becomes 12.345, then 1234.5 after multiplying by 100,
                            // rounds to 1235, and divides back to 12.35.
                            order.distance = "" + ((distanceItem.distance / 1000 * 100f).roundToInt() / 100f).toString()
                            list.add(order)
                            break
                        }
                    } else {
                        list.add(order)
                        break
                    }
                }
                // Advancing only after technicians with coordinates keeps originIndex equal to
                // this technician's position in the origins list.
                if (!TextUtils.isEmpty(order.lat) && !TextUtils.isEmpty(order.lng)) {
                    originIndex++
                }
            }
            findViewById<LinearLayout>(R.id.ll_View_no_data).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.ll_View_no_data).visibility = View.VISIBLE
            LogUtil.d(TAG, "onDistanceSearchedFailure: $resultCode")
        }
        // The distances were written into the objects of mTechnicianList itself, so refreshing
        // from that list shows them.
        mAdapter?.notifyDataSetChanged(mTechnicianList)
    }

    /**
     * Called after a successful dispatch; the message from the presenter is shown before the
     * refresh event is posted and the screen closes.
     */
    override fun dispatchOrderSuccess(msg: String) {
        LogUtil.d(TAG, "------dispatchOrderSuccess----")
        ToastUtils.showToastCenter(msg)
        EventBusUtils.post(AdminNewOrderEvent(1,"更新服务商订单列表"))
        finish()
    }

    override fun onDestroy() {
        // The presenter is detached before the activity is torn down, so it does not deliver
        // results to a finished view.
        presenter?.detachView()
        super.onDestroy()
    }

}

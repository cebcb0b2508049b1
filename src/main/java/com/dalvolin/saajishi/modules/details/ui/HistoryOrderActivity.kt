/*
 * Shows a paged list of history orders that can be switched between two sources: a driver list
 * (titled 个人订单) and an admin list (titled 公司订单). The injected presenter fetches each page and
 * calls back into getDriverHistoryOrderSuccess or getAdminHistoryOrderSuccess, which merge results
 * into mHistoryOrderList and hand it to the adapter. Pull-to-refresh, the title-bar switch button
 * and end-of-list scrolling all share pageIndex and isSwitchFlag to decide which list and page to
 * request next. The presenter must be injected in initData before any request, because every call
 * goes through a nullable presenter and is silently skipped while it is null.
 */
package com.dalvolin.saajishi.modules.details.ui

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dalvolin.saajishi.R
import com.dalvolin.saajishi.core.app.MyApplication
import com.dalvolin.saajishi.core.view.IView
import com.dalvolin.saajishi.dagger2.component.activity.DaggerHistoryOrderActivityComponent
import com.dalvolin.saajishi.dagger2.module.activity.HistoryOrderActivityModule
import com.dalvolin.saajishi.modules.details.bean.HistoryOrderBean
import com.dalvolin.saajishi.modules.details.contract.HistoryOrderContract
import com.dalvolin.saajishi.modules.details.presenter.HistoryOrderPresenter
import com.dalvolin.saajishi.tools.cache.UserLoginDataUtils
import com.dalvolin.saajishi.tools.listener.EndlessRecyclerOnScrollListener
import com.dalvolin.saajishi.tools.log.LogUtil
import com.dalvolin.saajishi.view.adapter.HistoryOrderAdapter
import com.dalvolin.saajishi.view.adapter.WrapContentLinearLayoutManager
import com.dalvolin.saajishi.view.base.BaseActivity
import com.dalvolin.saajishi.view.widgets.SimpleDividerDecoration
import java.util.ArrayList
import javax.inject.Inject

/**
 * 历史订单
 */
class HistoryOrderActivity:BaseActivity(), SwipeRefreshLayout.OnRefreshListener , IView, HistoryOrderContract.View {

    @JvmField
    @Inject
    var  presenter: HistoryOrderPresenter? =null

    private var mRefreshLayout: SwipeRefreshLayout? = null
    private var mRecyclerViewAppList: RecyclerView? = null
    private var mProgressBar: ProgressBar? = null
    private var mTxtNoData: TextView? = null

    private var mAdapter: HistoryOrderAdapter? = null
    private val pageSize = 10 //每页加载10条
    /**
     * Next page to request; it only advances when a page comes back non-empty, so an empty page
     * leaves it pointing at the same page for the next load-more.
     */
    private var pageIndex = 1
    /**
     * Accumulates every loaded page for the current mode and is passed to the adapter whole on
     * each state change.
     */
    private val mHistoryOrderList = ArrayList<HistoryOrderBean>()
    /**
     * Selects the source list: false requests driver orders, true requests admin orders.
     */
    private var isSwitchFlag:Boolean = false

    override fun initLayout() {
        setContentView(R.layout.activity_history_order)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setImmerse(this)
        bindWidget()

        initLeftButton(true, null)
        val rightTextViewButton = initRightTextViewButton(true)

        // The switch button is shown only for roleType 2; any other value, or no login data,
        // leaves its visibility as initRightTextViewButton set it.
        val mCurrentUserInfo = UserLoginDataUtils.getLoginData(MyApplication.getContext())
        if (mCurrentUserInfo != null) {
            when (mCurrentUserInfo.roleType) {
                0-> rightTextViewButton.visibility = View.GONE
                1-> rightTextViewButton.visibility = View.GONE
                2-> rightTextViewButton.visibility = View.VISIBLE
            }
        }

        setTitle("个人订单")
        rightTextViewButton.text ="公司订单"
        rightTextViewButton.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                isSwitchFlag = !isSwitchFlag
                // Switching restarts paging, so the first response of the new mode clears the old
                // mode's rows.
                pageIndex = 1

                if (isSwitchFlag){
                    setTitle("公司订单")
                    rightTextViewButton.text ="个人订单"
                    presenter?.getAdminHistoryOrderList(pageIndex, pageSize, true)
                }else{
                    setTitle("个人订单")
                    rightTextViewButton.text ="公司订单"
                    presenter?.getDriverHistoryOrderList(pageIndex, pageSize, true)
                }
            }
        })

        mAdapter = HistoryOrderAdapter(this@HistoryOrderActivity)
        mRecyclerViewAppList?.layoutManager = WrapContentLinearLayoutManager(this@HistoryOrderActivity, RecyclerView.VERTICAL, false)
        mRecyclerViewAppList?.itemAnimator = DefaultItemAnimator()
        mRecyclerViewAppList?.addItemDecoration(SimpleDividerDecoration(this@HistoryOrderActivity))
        mRecyclerViewAppList?.adapter = mAdapter

        mRecyclerViewAppList?.addOnScrollListener(object : EndlessRecyclerOnScrollListener() {
            override fun onLoadMore() {
                // The adapter shows its loading state first; the request then asks for pageIndex,
                // which the last non-empty success already advanced.
                mAdapter?.setLoadStateData(mAdapter?.loading!!, mHistoryOrderList)
                if (isSwitchFlag){
                    presenter?.getAdminHistoryOrderList(pageIndex, pageSize, false)
                }else{
                    presenter?.getDriverHistoryOrderList(pageIndex, pageSize, false)
                }
            }
        })
    }

    override fun onRefresh() {
        // Reset so the success callback clears the list instead of appending to it.
        pageIndex = 1
        if (isSwitchFlag){
            presenter?.getAdminHistoryOrderList(1, pageSize, false)
        }else{
            presenter?.getDriverHistoryOrderList(1, pageSize, false)
        }
        // Hides the spinner after 1000 ms whether or not a response has arrived by then.
        onHideRefreshing(1000)
    }

    /**
     * 绑定组件
     */
    private fun bindWidget() {
        mRefreshLayout = findViewById(R.id.swipe_layout)
        mRecyclerViewAppList = findViewById(R.id.recyclerView_list_app)
        mTxtNoData = findViewById(R.id.txt_no_data)
        mProgressBar = findViewById(R.id.progressBar_load_data)

        mRefreshLayout?.setColorSchemeResources(R.color.media_bottom_tab_press)
        mRefreshLayout?.setOnRefreshListener(this)
    }

    override fun initData() {
        DaggerHistoryOrderActivityComponent.builder()
                .historyOrderActivityModule(HistoryOrderActivityModule(this))
                .build().`in`(this)

        // Relies on bindWidget having set mRefreshLayout, otherwise !! throws.
        mRefreshLayout!!.isRefreshing = true
        presenter?.getDriverHistoryOrderList(pageIndex, pageSize, false)
    }

    override fun getAdminHistoryOrderSuccess(adminServiceList: ArrayList<HistoryOrderBean>?) {
        // Page 1 replaces the list; later pages append. Example: a page of 10 at pageIndex 1
        // clears, adds 10, and moves pageIndex to 2.
        if (pageIndex == 1) {
            mHistoryOrderList.clear()
        }

        // The !! means this callback expects a non-null list; the driver callback instead treats
        // null as empty.
        LogUtil.d(TAG, "------ getAdminHistoryOrderSuccess ------ ${adminServiceList!!.size}")
        if (adminServiceList.isNotEmpty()) {
            //加载成功
            mTxtNoData?.visibility = View.GONE

            pageIndex++
            val size = adminServiceList.size
            for (i in 0 until size) {
                val bean = adminServiceList[i]
                // Admin rows are tagged with selectType 2, driver rows with 1, so the adapter can
                // tell the two sources apart.
                bean.selectType = 2
                mHistoryOrderList.add(bean)
            }

            if (mHistoryOrderList.isEmpty()) {
                mTxtNoData?.visibility = View.VISIBLE
            } else {
                mAdapter?.setLoadStateData(mAdapter?.loadingComplete!!, mHistoryOrderList)
            }
            onHideRefreshing(500)
        } else {
            //无数据加载
            if (mHistoryOrderList.isNotEmpty()) {
                mAdapter?.setLoadStateData(mAdapter?.loadingEnd!!, mHistoryOrderList)
            } else {
                mAdapter?.setLoadStateData(mAdapter?.loadingEnd!!, mHistoryOrderList)
                mTxtNoData?.visibility = View.VISIBLE
            }
            onHideRefreshing(500)
        }
    }

    override fun getDriverHistoryOrderSuccess(historyOrderInfo: ArrayList<HistoryOrderBean>?) {
        if (pageIndex == 1) {
            mHistoryOrderList.clear()
        }

        // A null or empty page takes the no-more-data branch.
        if (historyOrderInfo != null && historyOrderInfo.size > 0) {
            LogUtil.d(TAG, "------ getDriverHistoryOrderSuccess--------: ${historyOrderInfo.size}")
            //加载成功
            mTxtNoData?.visibility = View.GONE

            pageIndex++
            val size = historyOrderInfo.size
            for (i in 0 until size) {
                val bean = historyOrderInfo[i]
                bean.selectType = 1
                mHistoryOrderList.add(bean)
            }

            if (mHistoryOrderList.isEmpty()) {
                mTxtNoData?.visibility = View.VISIBLE
            } else {
                mAdapter?.setLoadStateData(mAdapter?.loadingComplete!!, mHistoryOrderList)
            }
            onHideRefreshing(500)
        } else {
            //无数据加载
            if (mHistoryOrderList.isNotEmpty()) {
                mAdapter?.setLoadStateData(mAdapter?.loadingEnd!!, mHistoryOrderList)
            } else {
                mAdapter?.setLoadStateData(mAdapter?.loadingEnd!!, mHistoryOrderList)
                mTxtNoData?.visibility = View.VISIBLE
            }
            onHideRefreshing(500)
        }
    }

    private fun onHideRefreshing(time: Int) {
        // Posted on the refresh layout and re-checked when it runs, because the layout may no
        // longer be refreshing when the delay ends.
        mRefreshLayout?.postDelayed({
            if (mRefreshLayout != null && mRefreshLayout!!.isRefreshing) {
                mRefreshLayout?.isRefreshing = false
            }
        }, time.toLong())
    }

    override fun onDestroy() {
        // Detaches the presenter before the activity is torn down.
        presenter?.detachView()
        super.onDestroy()
    }

    companion object {
        private const val TAG = "HistoryOrderActivity"
    }
}

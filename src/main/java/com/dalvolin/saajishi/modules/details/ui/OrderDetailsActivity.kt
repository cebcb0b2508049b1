/*
 * Shows one order's details as a tab strip bound to a view pager with detail, count-off and
 * picture pages, plus a work-order page when a report is uploaded, and a top-right menu for
 * calling or online chat. initData injects the presenter, copies the launch extras, builds the
 * pages and then requests task info, choosing the admin or regular request by the login role.
 * Responses arrive in onSuccess keyed by request path, are cached in mOrderTaskInfo and forwarded
 * to the one registered OrderInfoListener. A listener that registers after the response gets the
 * cached result replayed by getOrderBaseListener.
 */
package com.dalvolin.saajishi.modules.details.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.dalvolin.saajishi.R
import com.dalvolin.saajishi.core.app.MyApplication
import com.dalvolin.saajishi.core.eventbus.CountOffEvent
import com.dalvolin.saajishi.core.utils.AppUtil
import com.dalvolin.saajishi.core.utils.EventBusUtils
import com.dalvolin.saajishi.core.view.IView
import com.dalvolin.saajishi.dagger2.component.activity.DaggerOrderDetailsActivityComponent
import com.dalvolin.saajishi.dagger2.module.activity.OrderDetailsActivityModule
import com.dalvolin.saajishi.modules.details.presenter.OrderDetailsPresenter
import com.dalvolin.saajishi.modules.im.StartChatMgr
import com.dalvolin.saajishi.modules.main.bean.OrderTaskInfoBean
import com.dalvolin.saajishi.modules.task.bean.MenuItem
import com.dalvolin.saajishi.tools.cache.UserLoginDataUtils
import com.dalvolin.saajishi.tools.log.LogUtil
import com.dalvolin.saajishi.view.adapter.VPFragmentAdapter
import com.dalvolin.saajishi.view.base.BaseActivity
import com.dalvolin.saajishi.view.dialog.MenuItemDialog
import com.dalvolin.saajishi.view.dialog.ShowBottomSheetDialog
import javax.inject.Inject

/**
 * 订单详情
 */
class OrderDetailsActivity : BaseActivity(), IView {

    /**
     * Filled by Dagger in initData; it stays null until then, so the non-null assertions later in
     * initData depend on the injection running first.
     */
    @Inject
    @JvmField
    var presenter: OrderDetailsPresenter? = null

    /**
     * Must be read from the intent before initFragments runs, because it decides whether the
     * fourth page exists.
     */
    private var mIsReportUploaded = false

    /**
     * The values from here to haveDestination are copied from intent extras in initData and
     * default to 0 or null when an extra is missing; only this class can change them.
     */
    var currentTaskId: Long = 0
        private set
    var currentOrderId: Long = 0
        private set
    var type: Int = 0
        private set
    var customerId: Long = 0
        private set
    var currentTypeName: String? = null
        private set
    /**
     * Replaced by the loaded bean's status on the regular request path only; the admin path leaves
     * the launch value.
     */
    var taskStatus: Int = 0
        private set
    var haveDestination: Int = 0//1:存在目的地,0:不存在目的地
        private set
    /**
     * Page index to open; applied after initFragments has first reset the pager to page 0.
     */
    private var position: Int = 0
    private var orderInfoListener: OrderInfoListener? = null
    /**
     * Non-null once any response has arrived, which lets getOrderBaseListener replay it to a
     * listener that registers late.
     */
    private var mOrderInfoPath: String? = null//已收到的订单信息请求
    /**
     * Keeps the last non-null content; a response with null content leaves the previous value
     * here.
     */
    internal var mOrderTaskInfo: OrderTaskInfoBean? = null//订单信息
    internal var mMenuItemDialog: MenuItemDialog? = null

    /**
     * 右上角菜单条目
     */
    internal val mMenuItemList: MutableList<MenuItem> = java.util.ArrayList()

    /**
     * Only one listener is held, so registering another replaces the first.
     */
    interface OrderInfoListener {
        fun onOrderInfoSuccess(data: OrderTaskInfoBean?)
        fun onAdminTaskInfoSuccess(data: OrderTaskInfoBean?)
    }


    override fun initLayout() {
        setContentView(R.layout.activity_order_base)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mContext = this
        setImmerse(this)
        //左上角返回
        initLeftButton(true).setOnClickListener {
            setResult(200)
            finish()
        }
        // Created once and reused for every tap on the menu button.
        if (mMenuItemDialog == null) {
            mMenuItemDialog = MenuItemDialog(mContext)
        }
        //右上角菜单
        initRightButton(true, R.mipmap.ic_right_head).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mMenuItemDialog!!.showMenuItemDialog(this@OrderDetailsActivity, mMenuItemList, object : MenuItemDialog.ItemOnClickListener {
                    override fun onItemClick(position: Int) {
                        when (position) {
                            0 -> {
                                //拨打电话
                                onMenuOnItemClick(position)
                            }
                            1 -> {
                                //在线客服
                                if (mOrderTaskInfo != null) {
                                    //聊天跳转
                                    StartChatMgr.startChat(mOrderTaskInfo!!.isPlatForm, mOrderTaskInfo!!.orderNumber, mOrderTaskInfo!!.caseNo, this@OrderDetailsActivity)
                                }
                            }
                        }
                    }
                })
            }
        })
        val tabLayout: TabLayout = findViewById(R.id.tab_order_base)
        // The pager has no adapter yet at this point; initFragments sets it later in initData.
        tabLayout.setupWithViewPager(findViewById(R.id.viewpager_order_base))
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val viewpaper: ViewPager = findViewById(R.id.viewpager_order_base)
                viewpaper.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
    }

    override fun initData() {
        super.initData()
        // Must come before any presenter use below.
        DaggerOrderDetailsActivityComponent.builder()
                .orderDetailsActivityModule(OrderDetailsActivityModule(this))
                .build().`in`(this)
        //获取传递过来的值
        val bundle = intent
        if (bundle != null) {
            currentTaskId = bundle.getLongExtra("taskId", 0)
            currentOrderId = bundle.getLongExtra("orderId", 0)
            position = bundle.getIntExtra("position", 0)
            type = bundle.getIntExtra("type", 0)
            currentTypeName = bundle.getStringExtra("typeName")
            customerId = bundle.getLongExtra("customerId", 0)
            taskStatus = bundle.getIntExtra("taskStatus", 0)
            haveDestination = bundle.getIntExtra("haveDestination", 0)
            mIsReportUploaded = bundle.getBooleanExtra("reportUploaded", false)
            setTitle("订单详情")
        }
        //初始化Fragments
        initFragments()
        initRightMenu()

        val viewpaper: ViewPager = findViewById(R.id.viewpager_order_base)
        // ViewPager clamps an out-of-range index, so position 3 without the work-order page opens
        // the picture page.
        viewpaper.setCurrentItem(position, false)


        val userLoginInfo = UserLoginDataUtils.getLoginData(MyApplication.getContext())
        if (userLoginInfo != null) {
            // Role type 2 uses the admin request and every other role the regular one; without
            // login data no request is sent and the listener never receives data.
            if (userLoginInfo.roleType == 2) {
                presenter!!.getAdminTaskInfo(currentTaskId)
            } else {
                presenter!!.GetOrderInfo(currentTaskId)
            }
        }
    }

    private fun initRightMenu() {
        /**
         * 初始化右上角菜单条目
         */
        mMenuItemList.clear()
        val phone = MenuItem("拨打电话")
        val online = MenuItem("在线客服")
        mMenuItemList.add(phone)
        mMenuItemList.add(online)
    }

    /**
     * 获取管理员任务信息
     */
    fun getAdminTaskInfo() {
        // Always uses the admin request, whatever the user's role.
        presenter?.getAdminTaskInfo(currentTaskId)
    }

    /**
     * 初始化Fragment
     */
    private fun initFragments() {
        // Titles and fragments are added in the same order, so title i labels fragment i: three
        // pages, or four when the report is uploaded.
        val listFragment = ArrayList<Fragment>()
        val listTitle = ArrayList<String>()
        listTitle.add("详情")
        listTitle.add("报数")
        listTitle.add("图片")
        listFragment.add(DetailsFragment.newInstance())
        listFragment.add(CountOffFragment.newInstance())
        listFragment.add(TemplateFragment.newInstance())
        if (mIsReportUploaded) {
            listTitle.add("工单")
            listFragment.add(ElectronicOrderFragment.newInstance())
        }

        val viewpaper: ViewPager = findViewById(R.id.viewpager_order_base)
        viewpaper.adapter = VPFragmentAdapter(supportFragmentManager, 1, listFragment, listTitle)
        // Equals the page count, for example 4, so the pager keeps every page in memory instead of
        // recreating it.
        viewpaper.offscreenPageLimit = listFragment.size
        viewpaper.setCurrentItem(0, false)
    }

    /**
     * 菜单项点击
     *
     * @param position
     */
    fun onMenuOnItemClick(position: Int) {
        when (position) {
            // Returns without showing a dialog if order info has not loaded yet; any position
            // other than 0 is ignored.
            0 -> ShowBottomSheetDialog.getDialPhoneDialog(this, mOrderTaskInfo ?: return, object : ShowBottomSheetDialog.DialPhoneListener {
                // Each of the five callbacks dials a different number with currentTaskId; the
                // first four take numbers from the loaded order.
                override fun dialPhone1() {
                    //车主电话
                    AppUtil.CallPhone(this@OrderDetailsActivity, this@OrderDetailsActivity, currentTaskId, mOrderTaskInfo!!.carOwnerPhone)
                }

                override fun dialPhone2() {
                    AppUtil.CallPhone(this@OrderDetailsActivity, this@OrderDetailsActivity, currentTaskId, mOrderTaskInfo!!.clientPhone)
                }

                override fun dialPhone3() {
                    AppUtil.CallPhone(this@OrderDetailsActivity, this@OrderDetailsActivity, currentTaskId, mOrderTaskInfo!!.reportPhone)
                }

                override fun dialPhone4() {
                    AppUtil.CallPhone(this@OrderDetailsActivity, this@OrderDetailsActivity, currentTaskId, mOrderTaskInfo!!.recipientPhone)
                }

                override fun dialPhone5() {
                    // 客服电话
                    AppUtil.CallPhone(this@OrderDetailsActivity, this@OrderDetailsActivity, currentTaskId, "01055550100")
                }
            }).show()
        }
    }

    private fun getOrderInfoSuccess(content: OrderTaskInfoBean?) {
        // Without a registered listener the result is only cached in mOrderTaskInfo; it is handed
        // on when the listener registers.
        if (orderInfoListener != null) {
            if (content != null) {
                // Set before the event is posted and before the listener runs, so they see the new
                // status.
                taskStatus = content.getTaskStatus()//给taskStatus赋值
                val haveD = content.getHaveDestination()
                // The event carries the bean's destination flag and is posted before the listener
                // callback.
                EventBusUtils.post(CountOffEvent(1, haveD))
            }
            // Called even when content is null.
            orderInfoListener!!.onOrderInfoSuccess(content)
        }
    }

    private fun getAdminTaskInfoSuccess(content: OrderTaskInfoBean?) {
        if (orderInfoListener != null) {
            if (content != null) {
                val haveD = content.getHaveDestination()
                EventBusUtils.post(CountOffEvent(1, haveD))
            }
            orderInfoListener!!.onAdminTaskInfoSuccess(content)
        }
    }


    /**
     * A replay passes code 200 with null content, so the cached mOrderTaskInfo is kept and the
     * stored path selects which success handler forwards it.
     */
    fun getOrderBaseListener(orderInfoListener: OrderInfoListener) {
        this.orderInfoListener = orderInfoListener
        mOrderInfoPath?.let { onSuccess(200, null, null, it) }
    }

    override fun onSuccess(code: Int, msg: String?, content: Any?, path: String?) {
        if (content != null) {
            // Any non-null content is cast to OrderTaskInfoBean and cached.
            mOrderTaskInfo = content as OrderTaskInfoBean?
        }
        // Recorded for every path, so a response from some other path replaces the stored one and
        // a later replay forwards nothing.
        mOrderInfoPath = path
        when (path) {
            "/task/task-info" -> getOrderInfoSuccess(mOrderTaskInfo)
            "/service-company/admin-task-info" -> getAdminTaskInfoSuccess(mOrderTaskInfo)
        }
    }


    override fun onDestroy() {
        presenter?.detachView()
        // Cleared so results that arrive later are only cached, not delivered.
        orderInfoListener = null
        LogUtil.d(TAG, "--onDestroy--")
        super.onDestroy()
    }

    companion object {

        private const val TAG = "OrderDetailsActivity"

        /**
         * @param context 调用Activity上下文
         * @param bundle  传递过去的参数
         */
        @JvmStatic
        fun startActivity(context: Context, bundle: Bundle?) {
            // Extras are copied only when a bundle is given; initData reads keys such as taskId,
            // orderId, position and reportUploaded from them.
            val intent = Intent(context, OrderDetailsActivity::class.java)
            if (bundle != null) {
                intent.putExtras(bundle)
            }
            context.startActivity(intent)
        }
    }
}

/*
 * Collects payment for one order in one of two modes: mode 1 records a cash amount through the
 * presenter, and mode 2 asks the presenter for a payment URL and shows it as a QR code. The launch
 * intent supplies the order id, the task id and the starting mode. initData injects the presenter,
 * registers for events and loads the payee list; replies come back through onSuccess, keyed by
 * request path. Cash completes on the cash request's reply, while QR payment waits for an
 * UpdatePayCompleteEvent whose url matches the code shown; both then open PaymentCompletedActivity
 * and finish.
 */
package com.dalvolin.saajishi.modules.task.ui

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.dalvolin.saajishi.R
import com.dalvolin.saajishi.core.eventbus.UpdatePayCompleteEvent
import com.dalvolin.saajishi.core.utils.EventBusUtils
import com.dalvolin.saajishi.core.utils.JSONUtils
import com.dalvolin.saajishi.core.utils.SPUtil
import com.dalvolin.saajishi.core.utils.StringUtils
import com.dalvolin.saajishi.core.utils.ToastUtils
import com.dalvolin.saajishi.core.view.IView
import com.dalvolin.saajishi.dagger2.component.activity.DaggerReceivableSetActivityComponent
import com.dalvolin.saajishi.dagger2.module.activity.ReceivableSetActivityModule
import com.dalvolin.saajishi.greendao.bean.dbCurrentTask
import com.dalvolin.saajishi.greendao.db.CurrentTaskDaoOpe
import com.dalvolin.saajishi.modules.task.bean.MenuItem
import com.dalvolin.saajishi.modules.task.bean.PayObjectInfo
import com.dalvolin.saajishi.modules.task.bean.PayUrlInfo
import com.dalvolin.saajishi.modules.task.presenter.ReceivableSetPresenter
import com.dalvolin.saajishi.tools.QRCodeUtil
import com.dalvolin.saajishi.tools.log.LogUtil
import com.dalvolin.saajishi.view.base.BaseActivity
import com.dalvolin.saajishi.view.dialog.DialogUtil
import com.dalvolin.saajishi.view.dialog.WarningDialog
import com.dalvolin.saajishi.view.popupwindow.ChargeObjectPopup

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_receivable_set.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException

/**
 * 收款管理
 */
class ReceivableSetActivity : BaseActivity(), IView,View.OnClickListener {



    /**
     * Read from the launch intent in initView; it is 0 when the extra is missing and is passed on
     * unchanged to the presenter.
     */
    private var mOrderId:Long = 0
    private var mTaskId:Long = 0
    /**
     * 1 means cash and 2 means QR payment; for any other value setPayMode does nothing, so the
     * screen keeps its layout defaults.
     */
    private var mPayMode = 0
    /**
     * Local task record found by mTaskId. Only its orderNumber is used, and the ?. calls put a
     * null order number into the completion bundle when no record exists.
     */
    private var mDbCurrentTask: dbCurrentTask? = null


    override fun initLayout() {
        setContentView(R.layout.activity_receivable_set)
    }

    /**
     * Filled by the Dagger component built in initData; every call goes through ?., so a call made
     * before injection does nothing.
     */
    @Inject
    @JvmField
    var presenter: ReceivableSetPresenter? = null

    override fun initView(savedInstanceState: Bundle?) {
        setImmerse(this)
        initLeftButton(true, null)

        mOrderId = intent.getLongExtra("orderId", 0)
        mTaskId = intent.getLongExtra("taskId", 0)
        mPayMode = intent.getIntExtra("payMode", 0)
        mDbCurrentTask = CurrentTaskDaoOpe.queryTaskId(mTaskId)

        // Applies the starting mode before the payee list arrives; getPayObjectSuccessful calls
        // setPayMode again.
        setPayMode()
        bt_commit.setOnClickListener(this)
        rl_receivable_object.setOnClickListener(this)
        radio_bt_1.setOnClickListener(this)
        radio_bt_2.setOnClickListener(this)


    }

    /**
     * 1、监听支付结果
     * 2、支付成功时，跳转支付完成界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdatePayCompleteEvent(updatePayCompleteEvent :UpdatePayCompleteEvent){
        // Only type 1 is handled, so the type 2 event this screen posts after a payment succeeds
        // is ignored here even though the screen is still registered.
        val type = updatePayCompleteEvent.type
        val extras = updatePayCompleteEvent.extras
        if (type == 1){// 是否是支付完成
            // mPayInfoUrl stays null until a QR code has been shown, so a completion event that
            // arrives before then is dropped.
            if (!TextUtils.isEmpty(mPayInfoUrl)){// 是否 有支付的地址
                LogUtil.d(TAG, " 二维码支付成功返回数据 $extras")
                if (!TextUtils.isEmpty(extras)){
                    val jsonObject = JSONUtils.toJSONObject(extras)
                    if (jsonObject != null) {
                        // The payload is nested: extras is a JSON string whose jnContent field is
                        // itself a JSON string holding the paid url.
                        val jnContent = JSONUtils.getString(jsonObject, "jnContent")
                        if (!TextUtils.isEmpty(jnContent)){// 回调里面是否有 返回数据
                            val jsonObject1 = JSONUtils.toJSONObject(jnContent)
                            try {
                                val url = jsonObject1!!.getString("url")
                                // The url match ties the event to the code shown on this screen;
                                // an event carrying another code's url fails this check and the
                                // screen stays open.
                                if (mPayInfoUrl == url){// 查询到对应的支付Url

                                    LogUtil.i(TAG,"--receivedPaySuccess--")
                                    val   bundle = Bundle()
                                    // mAmount is the trimmed text captured when commit was
                                    // pressed, not a value taken from the event.
                                    bundle.putString("amount", mAmount) // 支付金额
                                    bundle.putString("date", StringUtils.getDateFromMileSecond(System.currentTimeMillis()))
                                    bundle.putInt("payMode", 2)// 1为现金支付，2为悦单支付
                                    bundle.putString("orderId", mDbCurrentTask?.orderNumber)
                                    EventBusUtils.post(UpdatePayCompleteEvent(2, "（悦单）收款成功"))
                                    startActivity(PaymentCompletedActivity::class.java, bundle)
                                    finish()




                                }
                            } catch (ex: JSONException) {
                                // Reached when the inner JSON has no url key; the screen stays
                                // open.
                                ex.printStackTrace()
                                LogUtil.i(TAG,"-paySuccessReceiver --数据解析异常--")
                            }
                        }
                    }
                }
            }
        }
    }

    override fun initData() {
        // The presenter stays null until this injection, so it must run before any presenter call.
        DaggerReceivableSetActivityComponent.builder()
                .receivableSetActivityModule(ReceivableSetActivityModule(this))
                .build()
                .`in`(this)

        EventBusUtils.register(this)

        // Uses the mOrderId read in initView; the reply arrives in onSuccess under
        // "/task/get-payer".
        presenter?.getPayObject(mOrderId)

    }
    // 切换支付相关逻辑
    private  fun setPayMode(){
        // Both branches hide ll_content, so switching mode hides any QR code already shown until
        // payStateSuccessful shows a new one.
        if (mPayMode == 1){
           setTitle("现金支付")
            bt_commit.text = "现金收款"

            // radio_bt_2 stands for cash and radio_bt_1 for QR payment, the same mapping onClick
            // uses.
            radio_bt_2.isChecked = true

            radio_bt_1.isChecked = false

            ll_content.visibility = View.GONE

        }else if (mPayMode == 2){
            setTitle("悦单支付")
            bt_commit.text = "生成二维码"
            radio_bt_1.isChecked = true
             radio_bt_2.isChecked = false
            ll_content.visibility = View.GONE
        }
    }

    // 现金支付

    private fun getCashPaySuccess(msg: String?) {

        // Called from onSuccess for "/task/update-driver-cash" without any status check.
        LogUtil.d(TAG,"（现金）收款成功$msg")
        SPUtil.getString("getCashPaySuccess", "" + et_amount.toString())

        val bundle = Bundle()
        bundle.putString("amount", mAmount) // 支付金额
        bundle.putString("date", StringUtils.getDateFromMileSecond(System.currentTimeMillis()))
        bundle.putInt("payMode", 1)// 1为现金支付，2为悦单支付
        bundle.putString("orderId", mDbCurrentTask?.orderNumber)
        // Posts a type 2 event for other subscribers before opening the completion screen; finish
        // then removes this screen.
        EventBusUtils.post(UpdatePayCompleteEvent(2, "（现金）收款成功"))
        startActivity(PaymentCompletedActivity::class.java, bundle)
        finish()
    }

    /**
     * Rebuilt on each payee reply and passed to ChargeObjectPopup, whose positions index into this
     * list.
     */
    private val mPayObjectList = mutableListOf<MenuItem>()
    //收款公司
    private var mPayNameObject:String? = null
    //收款公司id
    private var mPayObjectId:Long = 0
    // 付款类型请求成功回调
    private fun getPayObjectSuccessful(payInfoList: List<PayObjectInfo>?) {
        // Cleared first so a repeated reply does not duplicate entries; a null or empty list
        // leaves it empty and keeps the earlier payee name and id.
        mPayObjectList.clear()
        if (payInfoList != null){
            if (payInfoList.isNotEmpty()){
                // The first payee is the default until the user picks another one in the popup.
                val payObjectInfo = payInfoList[0]
                mPayNameObject = payObjectInfo.name
                tv_company.text = mPayNameObject
                mPayObjectId = payObjectInfo.id
                setPayMode()
                for (index in payInfoList.indices){
                    val payInfo = payInfoList[index]
                    val menuItem = MenuItem()
                    menuItem.run {
                        payId = payInfo.id
                        title = payInfo.name
                        chargeMode = payInfo.chargeMode
                        feeMoney = payInfo.feeMoney
                    }
                    mPayObjectList.add(menuItem)
                    // Logs the first payee on every pass, not the entry just added.
                    LogUtil.d(TAG,"getPayObjectSuccessful:  ${payObjectInfo.name}  ${payObjectInfo.id}")
                }
            }

        }

    }

    //地址
    private var mPayInfoUrl:String? = null

    /**
     * Set on commit and read by both completion paths, so it holds the amount the user confirmed.
     */
    private var mAmount:String? = null

    //获取悦单二维码
    private fun payStateSuccessful(payUrlInfo: PayUrlInfo?) {
        // 开始生成二维码
        if(null== payUrlInfo) return
        // A null payUrlInfo has already returned above, so the area stays hidden in that case.
        ll_content.visibility  = View.VISIBLE
        // Kept so onUpdatePayCompleteEvent can compare the paid url with this code.
        mPayInfoUrl = payUrlInfo.url
        val companyName = payUrlInfo.companyName

        val mBitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_pay_logo)
        // Encodes the url into an 800 by 800 bitmap together with the pay logo; a null result
        // leaves the previous image in place.
        val qrCodeBitmap = QRCodeUtil.createQRCodeBitmap(mPayInfoUrl, 800, 800, "UTF-8", "H", "1", Color.BLACK, Color.WHITE, mBitmap, 0.2f, null)

        // 收款URl
        if (qrCodeBitmap != null) {
            iv_receivable_image.setImageBitmap(qrCodeBitmap)
        }
        if (!TextUtils.isEmpty(companyName)) {
            val tv_collection_company = findViewById<View>(R.id.tv_collection_company) as TextView
            tv_collection_company.setText(companyName)
        }

    }

    /**
     * Dispatches presenter replies by the request path carried in type; unknown paths are ignored.
     */
    override fun onSuccess(status: Int, msg: String?, o: Any?, type: String?) {
        when (type) {

            "/task/get-payer" -> if (o != null) getPayObjectSuccessful(o as List<PayObjectInfo>)


            "/ums/get-pay-info" -> if (status == 200){
                // Only status 200 shows the code; any other status opens the failure dialog with
                // the server message.
                if (o != null) payStateSuccessful(o as PayUrlInfo?)

            }else {

                LogUtil.d(TAG, "payFailure: $msg")
                // Created once and reused for later failures.
                if (mPayFailureDialog == null) {
                    mPayFailureDialog = DialogUtil("我知道了")
                }
                mPayFailureDialog?.showDialog(this, "提醒", msg,
                        object : DialogUtil.IDialogClick {
                            override fun onClick(view: View?) {
                                mPayFailureDialog?.dismiss()
                            }

                        })
            }

            "/task/update-driver-cash" -> getCashPaySuccess(msg)
        }


    }

    /**
     * Each radio button sets the matching mode and then refreshes the screen through setPayMode.
     */
    override fun onClick(v: View?){
        when(v?.id){
            R.id.radio_bt_2 ->{
                mPayMode = 1
                setPayMode()
            }
            R.id.radio_bt_1 ->{
                mPayMode = 2
                setPayMode()
            }
            R.id.rl_receivable_object ->{
                // With one payee there is nothing to choose, so the popup is skipped; an empty
                // list still opens it.
                if (mPayObjectList.size == 1) return
                //收款公司
                ChargeObjectPopup.show(object :ChargeObjectPopup.ItemOnClickListener{
                    override fun onItemClick(position: Int) {
                        LogUtil.d(TAG,"rl_collection_object:$position")
                        // The chosen entry's payId becomes the id sent with the next payment
                        // request.
                        val menuItem = mPayObjectList[position]
                        mPayNameObject = menuItem.title
                        mPayObjectId = menuItem.payId
                        tv_company.text = menuItem.title
                    }

                },this,v,this,mPayObjectList)
            }
            R.id.bt_commit ->{
                // 获取录入的金额
                val  amountText = et_amount.text.toString()
                // Trims characters up to and including space at both ends, so "  12.5 " becomes
                // "12.5" and an all-blank entry becomes empty.
                mAmount = amountText.trim { it <= ' ' }



                // An empty amount stops here with a toast, before any dialog or request.
                if (mAmount == null || mAmount!!.isEmpty()) {
                    ToastUtils.showToast("请输入金额")
                    hideProgress()
                    return
                }
                // Both modes show a confirmation with the amount in red; the first handler does
                // nothing and only the second sends the request.
                if (mPayMode == 2) {
                    val amountStr = "请您确认是<font color='#ff1f1f'>悦单</font>收款金额：<font color='#ff1f1f'>$mAmount</font>元吗？"
                    // Created once and shared by both modes.
                    if (mDialogUtil == null) mDialogUtil = WarningDialog("确定", "取消")
                    mDialogUtil?.showDialog(this, "警告", amountStr,
                            false, true, object : WarningDialog.IDialogClick {
                        override fun onClick(view: View?) {}
                    }, object : WarningDialog.IDialogClick {
                        override fun onClick(view: View?) {
                            // The reply returns through onSuccess under "/ums/get-pay-info".
                            presenter?.getPayUrl(mOrderId, mTaskId, mAmount, mPayObjectId)

                        }

                    })


                } else if (mPayMode == 1) {
                    val amountStr = "请您确认是<font color='#ff1f1f'>现金</font>收款金额：<font color='#ff1f1f'>$mAmount</font>元吗？"
                    if (mDialogUtil == null) mDialogUtil = WarningDialog("确定", "取消")
                    mDialogUtil?.showDialog(this, "警告", amountStr,
                            false, true, object : WarningDialog.IDialogClick {
                        override fun onClick(view: View?) {}
                    }, object : WarningDialog.IDialogClick {
                        override fun onClick(view: View?) {
                            // The reply returns through onSuccess under
                            // "/task/update-driver-cash".
                            presenter?.getCashPay(mTaskId, "$mAmount", mPayObjectId)
                        }
                    })


                }
            }

        }
    }

    private var mDialogUtil: WarningDialog? = null
    private var mPayFailureDialog: DialogUtil? = null

    override fun onDestroy() {
        presenter?.detachView()
        // Undoes the registration made in initData, so completion events stop reaching this
        // screen.
        EventBusUtils.unregister(this)
        super.onDestroy()
    }

    companion object {
        /**
         * Packs the three extras that initView reads; payMode should be 1 or 2 for setPayMode to
         * act.
         */
        fun startActivity(context: Context, orderId: Long, taskId: Long, payMode: Int) {
            val intent = Intent(context, ReceivableSetActivity::class.java)
            intent.putExtra("orderId", orderId)
            intent.putExtra("taskId", taskId)
            intent.putExtra("payMode", payMode)
            context.startActivity(intent)
        }

        private const val TAG = "ReceivableSetActivity"

    }
}

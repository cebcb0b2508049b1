/*
 * Shows and submits the electronic work order for one task: environment conditions, five-point
 * vehicle damage, agreement to the service terms, and the signature of whichever party the node
 * status calls for. Task details come from the local order table. Report state comes from the
 * server through the presenter when online, or from the stored current-task row when offline, and
 * both paths end in onDisplayData. The single signature button runs onNextStep, which cycles
 * through three stages: validate and submit the report, open the signature pad, then upload the
 * signature image. The dbCurrentTask row carries state between sessions: whether the report was
 * submitted and uploaded, and which signatures exist as local files or remote links.
 */
package com.dalvolin.saajishi.modules.workorder.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.king.signature.GridPaintActivity
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ScrollView
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.qw.soul.permission.SoulPermission
import com.qw.soul.permission.bean.Permission
import com.qw.soul.permission.callbcak.CheckRequestPermissionListener
import com.dalvolin.saajishi.R
import com.dalvolin.saajishi.core.utils.GlideUtils
import com.dalvolin.saajishi.core.utils.GsonUtils
import com.dalvolin.saajishi.core.utils.NetworkUtil
import com.dalvolin.saajishi.core.utils.StringUtils
import com.dalvolin.saajishi.core.utils.ToastUtils
import com.dalvolin.saajishi.core.view.IView
import com.dalvolin.saajishi.dagger2.component.activity.DaggerElectronicWorkOrderActivityComponent
import com.dalvolin.saajishi.dagger2.module.activity.ElectronicWorkOrderActivityModule
import com.dalvolin.saajishi.greendao.bean.dbCurrentTask
import com.dalvolin.saajishi.greendao.bean.dbOrderTaskInfo
import com.dalvolin.saajishi.greendao.db.CurrentTaskDaoOpe
import com.dalvolin.saajishi.greendao.db.OrderTaskInfoDaoOpe
import com.dalvolin.saajishi.modules.common.ui.WebViewActivity
import com.dalvolin.saajishi.modules.workorder.bean.DigitCountReport
import com.dalvolin.saajishi.modules.workorder.bean.DigitReport
import com.dalvolin.saajishi.modules.workorder.bean.WorkOrderBean
import com.dalvolin.saajishi.modules.workorder.contract.ElectronicWorkOrderContract
import com.dalvolin.saajishi.modules.workorder.interfaces.SaveBitmapCallback
import com.dalvolin.saajishi.modules.workorder.presenter.ElectronicWorkOrderPresenter
import com.dalvolin.saajishi.modules.workorder.utils.BitmapToPicUtils
import com.dalvolin.saajishi.tools.log.LogUtil
import com.dalvolin.saajishi.tools.oss.api.OssDigitReportUploadApi
import com.dalvolin.saajishi.view.base.BaseActivity
import com.dalvolin.saajishi.view.dialog.CarSelectDialogUtil
import kotlinx.android.synthetic.main.activity_electronic_work_order.*
import java.io.File
import javax.inject.Inject

/**
 *
 * 电子工单Activity
 */
class ElectronicWorkOrderActivity : BaseActivity(), IView, View.OnClickListener, ElectronicWorkOrderContract.View {

    /**
     * Filled by the Dagger component built in initData and null before that. Most calls go through
     * ?., but submitDigitReportInfo uses !!.
     */
    @Inject
    @JvmField
    var presenter: ElectronicWorkOrderPresenter? = null

    /**
     * Read from the "TaskId" extra, and 0 when the extra is absent because Bundle.getLong defaults
     * to 0. It is the key for every OrderTaskInfoDaoOpe and CurrentTaskDaoOpe lookup in this
     * class.
     */
    internal var mTaskId: Long? = null
    /**
     * Chooses whose signature this screen collects: 3 is the customer, 5 the recipient, and 6, 7,
     * 8, 12 and 13 the technician. Technician nodes also skip environment and damage input in
     * submitVehicleDamageInfo.
     */
    private var mNodeStatus: Int? = null
    /**
     * Local order row for the task. It supplies the labels shown in initView, plus publicNo and
     * orderId, which are force-unwrapped when submitting and uploading.
     */
    private var dbOrderTaskInfo: dbOrderTaskInfo? = null
    /**
     * Request built fresh on each submit attempt. updateDigitReportSuccess reads it again to copy
     * the sent values into the stored task row.
     */
    private var mDigitReportParameter: DigitReport? = null
    /**
     * File path of the signature drawn in this session. It is set in onActivityResult, handed to
     * onUploadPic, and written to the row on offline save; the recipient and technician fields
     * below work the same way.
     */
    private var mLocalCustomerSign: String? = null
    private var mLocalRecipientSign: String? = null
    private var mLocalTechSign: String? = null
    private var mTaskStatus: Int? = null
    /**
     * Created once in initView and shared by all five damage points. Each point passes its own
     * three callbacks to showDialog.
     */
    private var mCarSelectDialogUtil: CarSelectDialogUtil? = null
    /**
     * Set by the radio buttons or by a restored report. It decides which validations run and
     * whether onVehicleDamagePic saves a picture, and it is cleared after each submission.
     */
    private var isVehicleDamage: Boolean = false //是否有车辆损坏

    // 报告中保存的签名标志
    private var isCustomerSign: Boolean = false  //是否客户签字
    /**
     * Together with isCustomerSign above, these turn true when a signature is drawn, restored from
     * a report, or saved offline. While the flag for the current node is false,
     * submitDigitReportInfo opens the signature pad instead of sending.
     */
    private var isRecipientSign: Boolean = false  //是否接车方签字
    private var isTechSign: Boolean = false //是否技师签字

    // 环境状态 0：正常，日间：1，夜间：2，雨雪天气：3，车身脏污：4
    private var day: Int = 0
    /**
     * Each of day, night, rainSnow and carDirty holds either 0 or its own code. onEnvironment
     * serializes them in that order, so daytime with a dirty body gives [1,0,0,4].
     */
    private var night: Int = 0
    private var rainSnow: Int = 0
    private var carDirty: Int = 0

    //五点损坏状态 0：未损坏   1：已损坏  2：损坏且认可
    private var top: Int = 0
    /**
     * onVehicleDamage serializes these five in the order top, start, end, left, right, for example
     * [0,1,0,2,0]. Their views are iv_center for top, iv_start, iv_end, iv_top for left and
     * iv_bottom for right.
     */
    private var start: Int = 0
    private var end: Int = 0
    private var left: Int = 0
    private var right: Int = 0

    companion object {
        private const val TAG = "ElectronicWorkOrderActivity"
        /**
         * Activity跳转到本页面
         *
         * @param context context
         * @param bundle  bundle
         */
        @JvmStatic
        fun startActivity(context: Context, bundle: Bundle?) {
            // The bundle is force-unwrapped, so a null bundle throws before anything starts.
            // Callers pass the TaskId, NodeStatus and TaskStatus keys that initView reads.
            val intent = Intent(context, ElectronicWorkOrderActivity::class.java)
            intent.putExtras(bundle!!)
            context.startActivity(intent)
        }
    }

    override fun initLayout() {
        setContentView(R.layout.activity_electronic_work_order)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setImmerse(this)
        initLeftButton(true, null)
        setTitle("电子工单")
        // getLong and getInt return 0 for missing keys. A missing NodeStatus therefore matches
        // none of the node branches below.
        mTaskId = intent?.extras?.getLong("TaskId")
        mNodeStatus = intent?.extras?.getInt("NodeStatus")
        mTaskStatus = intent?.extras?.getInt("TaskStatus")
        // If no order row exists, every label below is set to null text.
        dbOrderTaskInfo = OrderTaskInfoDaoOpe.queryTaskId(mTaskId)
        tv_type_name.text = dbOrderTaskInfo?.typeName
        val feeStandard = dbOrderTaskInfo?.feeStandard
        // Only 0 and 1 are mapped. Any other value leaves the label as laid out.
        if (feeStandard == 0) {
            tv_feeStandard.text = "签单"
        } else if (feeStandard == 1) {
            tv_feeStandard.text = "收现"
        }

        tv_car_owner_name.text = dbOrderTaskInfo?.customerName
        tv_case_no.text = dbOrderTaskInfo?.caseNo
        tv_number_plate.text = dbOrderTaskInfo?.faultPlateNumber
        tv_vehicle_type.text = dbOrderTaskInfo?.carModel
        val bookTime: String? = dbOrderTaskInfo?.bookTime
        if (!TextUtils.isEmpty(bookTime)) {
            bookTime?.toLong()?.let {
                // Shows only the day when the timestamp falls exactly on midnight at UTC+8. For
                // example, 57,600,000 plus 28,800,000 is 86,400,000, which leaves remainder 0, so
                // the date is shown without a time; any other remainder shows the full date and
                // time.
                if (0L == (it + 8 * 60 * 60 * 1000) % (24 * 60 * 60 * 1000)) {
                    val yearMonthDay = StringUtils.getYearMonthDay(it)
                    if (!TextUtils.isEmpty(yearMonthDay))
                        tv_bookTime.text = yearMonthDay
                } else {
                    val dateFromMileSecond = StringUtils.getDateFromMileSecond(it)
                    if (!TextUtils.isEmpty(dateFromMileSecond))
                        tv_bookTime.text = dateFromMileSecond
                }
            }
        }
        // Technician nodes get the blue background at once. The other nodes turn blue only when
        // the terms box is checked.
        when (mNodeStatus) {
            3 -> {
                bt_signature.text = "顾客签字"
            }
            5 -> {
                bt_signature.text = "接车方签字"
            }
            6,
            7,
            8,
            12,
            13 -> {
                bt_signature.text = "技师签字"
                bt_signature.background = ContextCompat.getDrawable(this, R.drawable.bg_button_blue)
            }
        }
        // Guards against a second dialog helper if initView runs again.
        if (mCarSelectDialogUtil == null) {
            mCarSelectDialogUtil = CarSelectDialogUtil(
                    "车辆损伤",
                    "车辆划痕",
                    R.color.common_red,
                    true)
        }
        // The agreement title is coloured through an HTML font tag, and tapping the line opens the
        // agreement page in WebViewActivity.
        txv_protocol.text = Html.fromHtml("顾客已知晓并接受《<font color='#FFA52F'>服务须知及免责协议</font>》准许实施施救服务")
        txv_protocol.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                WebViewActivity.startActivity(this@ElectronicWorkOrderActivity, "服务须知及免责协议", "http://notice.example/#/AppNotice")
            }
        })
        // These checkboxes and car-point images are all handled in onClick below.
        cb_day.setOnClickListener(this)
        cb_night.setOnClickListener(this)
        cb_body_dirty.setOnClickListener(this)
        cb_rain_and_snow.setOnClickListener(this)
        iv_start.setOnClickListener(this)
        iv_end.setOnClickListener(this)
        iv_bottom.setOnClickListener(this)
        iv_top.setOnClickListener(this)
        iv_center.setOnClickListener(this)
        // The two radio buttons are kept exclusive by hand: each click sets both states, shows or
        // hides the damage section, and updates isVehicleDamage.
        radio_bt_no.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                radio_bt_no.isChecked = true
                radio_bt_have.isChecked = false
                ll_vehicle_damage.visibility = View.GONE
                isVehicleDamage = false
            }
        })
        radio_bt_have.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                radio_bt_no.isChecked = false
                radio_bt_have.isChecked = true
                ll_vehicle_damage.visibility = View.VISIBLE
                isVehicleDamage = true
            }
        })
        // Only changes the button colour and does not block presses. submitDigitReportInfo checks
        // the box itself before sending.
        check_box_protocol.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) bt_signature.background = ContextCompat.getDrawable(this@ElectronicWorkOrderActivity, R.drawable.bg_button_blue)
            else bt_signature.background = ContextCompat.getDrawable(this@ElectronicWorkOrderActivity, R.drawable.bg_button_gray)
        }
        // The same button submits, opens the signature pad and continues to upload. onNextStep
        // decides which of these happens from the stored task row.
        bt_signature.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                onNextStep()
            }
        })
    }

    override fun initData() {
        // Injects the presenter. This must run before any presenter call in this class.
        DaggerElectronicWorkOrderActivityComponent.builder()
                .electronicWorkOrderActivityModule(ElectronicWorkOrderActivityModule(this))
                .build()
                .initElectronicWorkOrderActivity(this)
        // Offline, the screen restores from the stored row instead of asking the server.
        if (!NetworkUtil.checkNetworkAvailable(this)) {
            val task = CurrentTaskDaoOpe.queryTaskId(mTaskId)
            // Only a row already marked as submitted is restored. Otherwise the form stays blank
            // for new input.
            if (task != null && task.isSubmitData) {
                // Copies the stored fields into the same bean type the server returns, so
                // onDisplayData handles both sources the same way.
                val digitReportBean = DigitCountReport.DigitReportBean()
                digitReportBean.carInfo = task.carInfo
                digitReportBean.environments = task.environments
                digitReportBean.customerSign = task.customerSign
                digitReportBean.recipientSign = task.recipientSign
                digitReportBean.isErrorFlag = task.errorFlag
                digitReportBean.taskId = task.taskId
                digitReportBean.techSign = task.techSign
                digitReportBean.errorMsg = task.errorMsg
                digitReportBean.publicNo = task.publicNo
                digitReportBean.localCustomerSign = task.localCustomerSign
                digitReportBean.localRecipientSign = task.localRecipientSign
                digitReportBean.localTechSign = task.localTechSign
                onDisplayData(digitReportBean)
            }
        } else {
            //施救工单电子化获取工单签名等信息接口
            mTaskId?.let {
                // The answer arrives in getDigitReportInfoSuccess.
                presenter?.getDigitReportInfo(it)
            }
        }
    }

    /**
     * 进入下一步或选择电子签名
     */
    private fun onNextStep() {
        // If there is no current-task row, the button does nothing.
        val task = CurrentTaskDaoOpe.queryTaskId(mTaskId)
        task?.let {
            // Each branch checks in the same order: report not yet submitted or uploaded leads to
            // the submit path; a local signature leads to upload, or to finishing if a remote one
            // already exists; otherwise the pad opens when no remote signature exists, and the
            // screen finishes when one does.
            val submitData = task.isSubmitData
            val uploaded = task.reportUploaded
            val recipientSign = task.recipientSign
            val localRecipientSign = task.localRecipientSign
            val techSign = task.techSign
            val localTechSign = task.localTechSign
            val customerSign = task.customerSign
            val localCustomerSign = task.localCustomerSign
            when (mNodeStatus) {
                3 -> {
                    // Until the row says the report was both submitted and uploaded, the submit
                    // path runs. That path opens the signature pad itself when no signature has
                    // been captured yet.
                    if (!submitData || !uploaded) {
                        submitVehicleDamageInfo()
                        return@let
                    }
                    // A signature file held in memory or recorded on the row counts as local. A
                    // remote link already on the row means there is nothing left to upload.
                    if (!TextUtils.isEmpty(mLocalCustomerSign) || !TextUtils.isEmpty(localCustomerSign)) {
                        if (!TextUtils.isEmpty(customerSign)) {
                            ToastUtils.showToastCenter("已经签过字了")
                            finish()
                            return@let
                        }
                        mLocalCustomerSign?.let { onUploadPic(it) }
                        return@let
                    }
                    // Nothing is local and nothing is remote, so the pad opens. With a remote link
                    // present, the screen just closes.
                    if (TextUtils.isEmpty(customerSign)) openGrid() else finish()
                }
                // Same sequence as the customer branch, applied to the recipient fields.
                5 -> {
                    if (!submitData || !uploaded) {
                        submitVehicleDamageInfo()
                        return@let
                    }
                    if (!TextUtils.isEmpty(mLocalRecipientSign) || !TextUtils.isEmpty(localRecipientSign)) {
                        if (!TextUtils.isEmpty(recipientSign)) {
                            ToastUtils.showToastCenter("已经签过字了")
                            finish()
                            return@let
                        }
                        mLocalRecipientSign?.let { onUploadPic(it) }
                        return@let
                    }
                    if (TextUtils.isEmpty(recipientSign)) openGrid() else finish()
                }
                in 6..13 -> {
                    if (submitData && uploaded) {
                        if (!TextUtils.isEmpty(mLocalTechSign) || !TextUtils.isEmpty(localTechSign)) {
                            if (!TextUtils.isEmpty(techSign)) {
                                ToastUtils.showToastCenter("已经签过字了")
                                finish()
                                return@let
                            }
                            mLocalTechSign?.let { onUploadPic(it) }
                            return@let
                        }
                        if (TextUtils.isEmpty(techSign)) openGrid() else finish()
                    } else
                        submitVehicleDamageInfo()
                }
            }
        }
    }

    /**
     * 提交车辆信息
     */
    private fun submitVehicleDamageInfo() {
        //不需要提交车辆损伤和环境状态信息,直接跳转到电子签名
        if (mNodeStatus in 6..13) {
            // Technician nodes send no environment or damage data. Their first press opens the
            // pad, and a later press, once isTechSign is set, sends a request carrying only the
            // ids.
            if (!isTechSign) {
                openGrid()
            } else {
                // This request leaves errorMsg, environments and carInfo at their defaults.
                // updateDigitReportSuccess then copies those defaults into the row.
                mDigitReportParameter = DigitReport()
                mDigitReportParameter?.taskId = mTaskId!!
                mDigitReportParameter?.publicNo = dbOrderTaskInfo?.publicNo!!
                presenter?.updateDigitReport(mDigitReportParameter!!)
            }
        } else {
            if (isVehicleDamage) {
                mDigitReportParameter = DigitReport()
                // The same check is repeated inside onEnvironment, so here the first toast wins
                // and returns.
                if (day == 0 && night == 0 && carDirty == 0 && rainSnow == 0) {
                    ToastUtils.showToastCenter("请根据实际情况选择环境状况")
                    return
                }
                // onEnvironment and checkedVehicleDamage both return true when input is missing,
                // after showing their own toast, so true means stop.
                if (onEnvironment()) return
                if (checkedVehicleDamage()) return
                // A description is required only when damage is reported.
                val text = et_vehicle_damage_describe!!.text
                val errorMsg = text.toString()
                if (TextUtils.isEmpty(errorMsg)) {
                    mDigitReportParameter!!.isErrorFlag = false
                    ToastUtils.showToastCenter("损坏描述不能为空")
                    return
                }
                mDigitReportParameter!!.isErrorFlag = true
                mDigitReportParameter!!.errorMsg = errorMsg
                // When damage is reported, at least one of the five points must be set to 1 or 2.
                if (top == 0 && start == 0 && end == 0 && left == 0 && right == 0) {
                    ToastUtils.showToastCenter("请根据实际情况选择车辆情况")
                    return
                }
                // carInfo must be filled before submitDigitReportInfo sends or stores the request.
                onVehicleDamage()
                submitDigitReportInfo()
            } else {
                mDigitReportParameter = DigitReport()
                if (day == 0 && night == 0 && carDirty == 0 && rainSnow == 0) {
                    ToastUtils.showToastCenter("请根据实际情况选择环境状况")
                    return
                }
                if (onEnvironment()) return
                if (checkedVehicleDamage()) return
                // With no damage, the flag is false, but carInfo is still serialized from the
                // current five point values.
                mDigitReportParameter!!.isErrorFlag = false
                onVehicleDamage()
                submitDigitReportInfo()
            }
        }
    }

    /**
     * 判断车损情况是否选择
     */
    private fun checkedVehicleDamage(): Boolean {
        // Both are unchecked until the user picks one or a restored report sets them.
        val radioBtNoChecked = radio_bt_no.isChecked
        val radioBtHaveChecked = radio_bt_have.isChecked
        if (!radioBtNoChecked && !radioBtHaveChecked) {
            ToastUtils.showToastCenter("请根据实际情况选择车辆损坏情况")
            return true
        }
        return false
    }

    /**
     * 传输车辆损伤详情
     */
    private fun onVehicleDamage() {
        // The order must match the parse in onDisplayData. Gson writes the list without spaces,
        // for example [0,1,0,2,0].
        val vehicleDamage = ArrayList<Int>()
        vehicleDamage.add(top)
        vehicleDamage.add(start)
        vehicleDamage.add(end)
        vehicleDamage.add(left)
        vehicleDamage.add(right)
        val info = Gson().toJson(vehicleDamage)
        mDigitReportParameter!!.carInfo = info
    }

    /**
     * 传输环境状态信息
     */
    private fun onEnvironment(): Boolean {
        // Returns true for missing input, following the same convention as checkedVehicleDamage.
        if (day == 0 && night == 0 && carDirty == 0 && rainSnow == 0) {
            ToastUtils.showToastCenter("请根据实际情况选择环境状况")
            return true
        }
        val environments = ArrayList<Int>()
        environments.add(day)  //日间
        environments.add(night)  //夜间
        environments.add(rainSnow)  //雨雪
        environments.add(carDirty)  //车身脏污
        // The order day, night, rainSnow, carDirty must match the parse in onDisplayData.
        val environmentsInfo = GsonUtils.toString(environments)
        mDigitReportParameter!!.environments = environmentsInfo
        return false
    }

    /**
     * 提交工单电子化请求参数
     */
    private fun submitDigitReportInfo() {
        // Both ids are force-unwrapped, and this happens before the terms check, so a missing task
        // id or publicNo throws even when the box is unchecked.
        mDigitReportParameter?.taskId = mTaskId!!
        mDigitReportParameter?.publicNo = dbOrderTaskInfo?.publicNo!!
        if (!check_box_protocol.isChecked) {
            ToastUtils.showToastCenter("请同意并勾选服务须知")
            return
        }
        // Signature gate. The first pass opens the pad and returns; onActivityResult then sets the
        // flag, and the next press runs all validations again before reaching the send below.
        when (mNodeStatus) {
            3 -> {
                if (!isCustomerSign) {
                    openGrid()
                    return
                }
            }
            5 -> {
                if (!isRecipientSign) {
                    openGrid()
                    return
                }
            }
            in 6..13 -> {
                if (!isTechSign) {
                    openGrid()
                    return
                }
            }
        }

        // Online, the request goes to the presenter, and success continues in
        // updateDigitReportSuccess. Offline, the values are written to the row instead.
        if (NetworkUtil.checkNetworkAvailable(this)) { //有网
            //调接口
            presenter!!.updateDigitReport(mDigitReportParameter!!)
        } else {  //无网
            LogUtil.i(TAG, "离线保存电子工单请求参数")
            //保存车辆损伤图片
            onVehicleDamagePic()
            isVehicleDamage = false
            // Marking the row submitted and uploaded sends the next onNextStep straight to the
            // signature stage. isSubmitFail is set true here, whereas the online success path sets
            // it false.
            val task = CurrentTaskDaoOpe.queryTaskId(mTaskId)
            task?.let {
                it.errorMsg = mDigitReportParameter?.errorMsg
                it.errorFlag = mDigitReportParameter?.isErrorFlag!!
                it.environments = mDigitReportParameter?.environments
                it.carInfo = mDigitReportParameter!!.carInfo
                it.publicNo = dbOrderTaskInfo?.publicNo!!
                it.localTechSign = mLocalTechSign
                it.localCustomerSign = mLocalCustomerSign
                it.localRecipientSign = mLocalRecipientSign
                it.isSubmitData = true
                it.isSubmitFail = true
                it.reportUploaded = true
                CurrentTaskDaoOpe.updateTask(it)
                // The screen closes only when a row was found and updated.
                finish()
            }
        }

    }

    /**
     * 电子签名
     */
    private fun openGrid() {
        // Storage permission is checked before the pad opens. If it is denied, the app settings
        // page opens and the pad does not start.
        SoulPermission.getInstance().checkAndRequestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, object : CheckRequestPermissionListener {
            override fun onPermissionOk(permission: Permission) {
                val intent = Intent(this@ElectronicWorkOrderActivity, GridPaintActivity::class.java)
                // These extras are read by GridPaintActivity. Its result intent carries the saved
                // image under "path".
                intent.putExtra("background", -1)
                intent.putExtra("crop", true)
                intent.putExtra("fontSize", 120)
                intent.putExtra("format", "PNG")
                intent.putExtra("lineLength", 6)
                // Request code 100 is matched in onActivityResult.
                startActivityForResult(intent, 100)
            }

            override fun onPermissionDenied(permission: Permission) {
                SoulPermission.getInstance().goApplicationSettings()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and other request codes are ignored.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            data?.let {
                val mSignaturePicPath = it.getStringExtra("path")
                LogUtil.i(TAG, "SignaturePicPath: $mSignaturePicPath")
                // An empty path is ignored. A valid path is always previewed, but the node fields
                // below are set only when a current-task row exists.
                if (!TextUtils.isEmpty(mSignaturePicPath)) {
                    showSignature(mSignaturePicPath)
                    val task = CurrentTaskDaoOpe.queryTaskId(mTaskId)
                    task?.let {
                        when (mNodeStatus) {
                            3 -> {
                                mLocalCustomerSign = mSignaturePicPath
                                isCustomerSign = true
                            }
                            5 -> {
                                mLocalRecipientSign = mSignaturePicPath
                                isRecipientSign = true
                            }
                            6,
                            7,
                            8,
                            12,
                            13 -> {
                                mLocalTechSign = mSignaturePicPath
                                isTechSign = true
                            }
                        }
                        // After signing, the form scrolls down and the button reads "继续". All
                        // inputs are frozen, so the next press validates and sends exactly the
                        // values shown beside the signature.
                        scroll_view.fullScroll(ScrollView.FOCUS_DOWN) //将焦点移至底部
                        bt_signature.text = "继续"

                        //将编辑按钮禁用
                        cb_day.isEnabled = false
                        cb_night.isEnabled = false
                        cb_rain_and_snow.isEnabled = false
                        cb_body_dirty.isEnabled = false
                        iv_center.isEnabled = false
                        iv_start.isEnabled = false
                        iv_end.isEnabled = false
                        iv_top.isEnabled = false
                        iv_bottom.isEnabled = false
                        radio_bt_no.isEnabled = false
                        radio_bt_have.isEnabled = false
                        et_vehicle_damage_describe.isEnabled = false
                        et_vehicle_damage_describe.showClearIcon(false)
                    }
                }
            }
        }
    }

    /**
     * bitmap转成png图片进行保存
     *
     * @param bitmap bitmap
     */
    private fun saveBitmapToFile(bitmap: Bitmap, filePrefix: String) {
        // The outcome comes back through the callback. On success the saved path is stored as
        // localVehicleDamage on the row.
        BitmapToPicUtils.saveBitmapToFile(this, bitmap, filePrefix, object : SaveBitmapCallback() {
            override fun onSuccess(file: File) {
                super.onSuccess(file)
                if (file.exists()) {
                    val task = CurrentTaskDaoOpe.queryTaskId(mTaskId)
                    if (task != null) {
                        // Written only when the file exists and a row is found.
                        task.localVehicleDamage = file.absolutePath
                        CurrentTaskDaoOpe.updateTask(task)
                        LogUtil.d(TAG, "Save onSuccess" + file.absolutePath)
                    }
                }
            }

            // A failed save is only logged, and the row is left unchanged.
            override fun onFail(e: Exception) {
                super.onFail(e)
                e.printStackTrace()
                LogUtil.e(TAG, "Save onError")
            }
        })
    }

    /**
     * 离线保存电子签名图片链接
     *
     * @param localPicPath     localPicPath
     * @param httpPicPath      httpPicPath
     * @param currentTask currentTask
     */
    internal fun saveOfflineSignature(localPicPath: String?, httpPicPath: String?, currentTask: dbCurrentTask) {
        // Writes both the local file path and the remote link for the current party, sets its
        // flag, and persists the row. For other statuses the row is saved unchanged.
        when (mNodeStatus) {
            3 -> {
                currentTask.localCustomerSign = localPicPath
                currentTask.customerSign = httpPicPath
                isCustomerSign = true
            }
            5 -> {
                currentTask.localRecipientSign = localPicPath
                currentTask.recipientSign = httpPicPath
                isRecipientSign = true
            }
            6,
            7,
            8,
            12,
            13 -> {
                currentTask.localTechSign = localPicPath
                currentTask.techSign = httpPicPath
                isTechSign = true
            }
        }
        CurrentTaskDaoOpe.updateTask(currentTask)
    }

    /**
     * 显示签名
     */
    private fun showSignature(mSignaturePicPath: String) {
        // Each party has its own preview slot. The path can be a local file or a remote link, both
        // loaded through GlideUtils.
        when (mNodeStatus) {
            3 -> {
                ll_signature_1.visibility = View.VISIBLE
                GlideUtils.LoadPic(this, iv_signature_1, mSignaturePicPath)
            }
            5 -> {
                ll_signature_2.visibility = View.VISIBLE
                GlideUtils.LoadPic(this, iv_signature_2, mSignaturePicPath)
            }
            6,
            7,
            8,
            12,
            13 -> {
                ll_signature_3.visibility = View.VISIBLE
                GlideUtils.LoadPic(this, iv_signature_3, mSignaturePicPath)
            }
        }
    }

    /**
     * An empty path is ignored silently. A path to a missing file shows a toast and nothing is
     * uploaded.
     */
    private fun onUploadPic(picPath: String) {
        if (!TextUtils.isEmpty(picPath)) {
            val file = File(picPath)
            if (file.exists()) {
                showProgress()
                // The user can cancel the progress dialog while the upload is running.
                setProgressCancelable(true)
                setProgressContent("正在上报签名")
                val workOrderBean = WorkOrderBean()
                workOrderBean.fileType = 6
                workOrderBean.localImg = picPath
                workOrderBean.taskId = mTaskId
                // Force-unwrapped, so a missing order row or orderId throws here.
                workOrderBean.orderId = dbOrderTaskInfo?.orderId!!
                // imgName marks which party's signature the file is.
                when (mNodeStatus) {
                    3 -> {
                        workOrderBean.imgName = "customer_sign"
                    }
                    5 -> {
                        workOrderBean.imgName = "recipient_sign"
                    }
                    6,
                    7,
                    8,
                    12,
                    13 -> {
                        workOrderBean.imgName = "tech_sign"
                    }
                }
                LogUtil.d(TAG, "onUploadPicName:  " + workOrderBean.imgName)
                // The bean goes to OssDigitReportUploadApi together with a PicUploadCallback that
                // receives this activity and the file path.
                OssDigitReportUploadApi(workOrderBean, true, PicUploadCallback(this, picPath))
            } else {
                ToastUtils.showToastCenter("文件不存在")
            }
        }
    }


    /**
     * Restores the form from a report, whether from the server or from the stored row, and locks
     * the restored controls. A null report changes nothing.
     */
    private fun onDisplayData(digitReport: DigitCountReport.DigitReportBean?) {
        digitReport?.let {
            //环境   日间:1,夜间:2,雨雪:3,车身脏污:4
            val environments = it.environments
            if (!TextUtils.isEmpty(environments)) {
                // Expects a bracketed list of four one-digit codes. For "[1,0,0,4]", characters 1
                // to 7 give "1,0,0,4", which splits into four parts.
                val substring = environments.substring(1, 8)
                val split = substring.split(",").toTypedArray()
                // With fewer than four parts, the environment fields and checkboxes are left as
                // they were.
                if (split.size >= 4) {
                    val dayEvent = split[0]
                    val nightEvent = split[1]
                    val rainSnowEvent = split[2]
                    val carDirtyEvent = split[3]

                    // Each field is restored to its own code or to 0, and its checkbox is disabled
                    // either way.
                    if (dayEvent == "1") {
                        day = 1
                        cb_day.isChecked = true
                    } else {
                        day = 0
                        cb_day.isChecked = false
                    }
                    cb_day.isEnabled = false
                    if (nightEvent == "2") {
                        night = 2
                        cb_night.isChecked = true
                    } else {
                        night = 0
                        cb_night.isChecked = false
                    }
                    cb_night.isEnabled = false

                    if (rainSnowEvent == "3") {
                        rainSnow = 3
                        cb_rain_and_snow.isChecked = true
                    } else {
                        rainSnow = 0
                        cb_rain_and_snow.isChecked = false
                    }
                    cb_rain_and_snow.isEnabled = false

                    if (carDirtyEvent == "4") {
                        carDirty = 4
                        cb_body_dirty.isChecked = true
                    } else {
                        carDirty = 0
                        cb_body_dirty.isChecked = false
                    }
                    cb_body_dirty.isEnabled = false
                }
            }
            //0未损坏 1已损坏 2损坏且认可
            val carDamage = it.isErrorFlag
            // A report flagged as damaged shows the damage section and locks the radio choice on
            // "have".
            if (carDamage) {
                ll_vehicle_damage.visibility = View.VISIBLE
                radio_bt_no.isChecked = false
                radio_bt_have.isChecked = true
                radio_bt_no.isEnabled = false
                radio_bt_have.isEnabled = false
                isVehicleDamage = true

                val errorMsg = it.errorMsg
                // The description is locked only when one was restored.
                if (!TextUtils.isEmpty(errorMsg)) {
                    et_vehicle_damage_describe.setText(errorMsg)
                    et_vehicle_damage_describe.isEnabled = false
                }

                val carInfo = it.carInfo
                // Expects five one-digit values. "[0,1,0,2,0]" has 11 characters, so characters 1
                // to 9 give "0,1,0,2,0". If only four parts come out, right becomes "" and matches
                // no branch.
                val info = carInfo.substring(1, 10)
                val strings = info.split(",").toTypedArray()
                if (strings.size >= 4) {
                    val top = strings[0]
                    val start = strings[1]
                    val end = strings[2]
                    val left = strings[3]
                    val right = strings.getOrElse(4) { "" }

                    // Values other than "0", "1" and "2" leave that field and its image unchanged
                    // and still enabled. top is drawn on iv_center.
                    if (top == "0") {
                        this.top = 0
                        iv_center.background = ContextCompat.getDrawable(this, R.mipmap.ic_car_center)
                        iv_center.isEnabled = false
                    }
                    if (top == "1") {
                        this.top = 1
                        iv_center.background = ContextCompat.getDrawable(this, R.mipmap.ic_car_center_red)
                        iv_center.isEnabled = false
                    }
                    if (top == "2") {
                        this.top = 2
                        iv_center.background = ContextCompat.getDrawable(this, R.mipmap.ic_car_center_blue)
                        iv_center.isEnabled = false
                    }
                    if (start == "0") {
                        this.start = 0
                        iv_start.background = ContextCompat.getDrawable(this, R.mipmap.ic_car_start)
                        iv_start.isEnabled = false
                    }
                    if (start == "1") {
                        this.start = 1
                        iv_start.background = ContextCompat.getDrawable(this, R.mipmap.ic_car_start_red)
                        iv_start.isEnabled = false
                    }
                    if (start == "2") {
                        this.start = 2
                        iv_start.background = ContextCompat.getDrawable(this, R.mipmap.ic_car_start_blue)
                        iv_start.isEnabled = false
                    }

                    if (end == "0") {
                        this.end = 0
                        iv_end.background = ContextCompat.getDrawable(this, R.mipmap.ic_car_end)
                        iv_end.isEnabled = false
                    }
                    if (end == "1") {
                        this.end = 1
                        iv_end.background = ContextCompat.getDrawable(this, R.mipmap.ic_car_end_red)
                        iv_end.isEnabled = false
                    }
                    if (end == "2") {
                        this.end = 2
                        iv_end.background = ContextCompat.getDrawable(this, R.mipmap.ic_car_end_blue)
                        iv_end.isEnabled = false
                    }

                    // left is drawn on the iv_top image, matching the click handling in onClick.
                    if (left == "0") {
                        this.left = 0
                        iv_top.background = ContextCompat.getDrawable(this, R.mipmap.ic_car_top)
                        iv_top.isEnabled = false
                    }
                    if (left == "1") {
                        this.left = 1
                        iv_top.background = ContextCompat.getDrawable(this, R.mipmap.ic_car_top_red)
                        iv_top.isEnabled = false
                    }
                    if (left == "2") {
                        this.left = 2
                        iv_top.background = ContextCompat.getDrawable(this, R.mipmap.ic_car_top_blue)
                        iv_top.isEnabled = false
                    }

                    // right is drawn on the iv_bottom image.
                    if (right == "0") {
                        this.right = 0
                        iv_bottom.background = ContextCompat.getDrawable(this, R.mipmap.ic_car_bottom)
                        iv_bottom.isEnabled = false
                    }
                    if (right == "1") {
                        this.right = 1
                        iv_bottom.background = ContextCompat.getDrawable(this, R.mipmap.ic_car_bottom_red)
                        iv_bottom.isEnabled = false
                    }
                    if (right == "2") {
                        this.right = 2
                        iv_bottom.background = ContextCompat.getDrawable(this, R.mipmap.ic_car_bottom_blue)
                        iv_bottom.isEnabled = false
                    }
                } else {
                    // With fewer than four parts, the damage section is hidden, even though the
                    // radio shows damage.
                    ll_vehicle_damage.visibility = View.GONE
                }
            } else {
                //没损坏的时候
                if (mNodeStatus != 3) {
                    iv_center.isEnabled = false
                    iv_start.isEnabled = false
                    iv_end.isEnabled = false
                    iv_top.isEnabled = false
                    iv_bottom.isEnabled = false
                    radio_bt_no.isChecked = true
                    radio_bt_no.isEnabled = true
                    radio_bt_have.isEnabled = false
                    radio_bt_have.isChecked = false
                }
            }
            //客户签字
            val customerSign = it.customerSign
            val localCustomerSign = it.localCustomerSign
            // A remote link is preferred over a local file. Either one sets the flag, so
            // submitDigitReportInfo will not reopen the pad for that party.
            if (!TextUtils.isEmpty(customerSign)) {
                isCustomerSign = true
                ll_signature_1.visibility = View.VISIBLE
                GlideUtils.LoadPic(this, iv_signature_1, customerSign)
            } else if (!TextUtils.isEmpty(localCustomerSign)) {
                isCustomerSign = true
                ll_signature_1.visibility = View.VISIBLE
                GlideUtils.LoadPic(this, iv_signature_1, localCustomerSign)
            }
            //接车方签字
            val recipientSign = it.recipientSign
            val localRecipientSign = it.localRecipientSign
            if (!TextUtils.isEmpty(recipientSign)) {
                isRecipientSign = true
                ll_signature_2.visibility = View.VISIBLE
                GlideUtils.LoadPic(this, iv_signature_2, recipientSign)
            } else if (!TextUtils.isEmpty(localRecipientSign)) {
                isRecipientSign = true
                ll_signature_2.visibility = View.VISIBLE
                GlideUtils.LoadPic(this, iv_signature_2, localRecipientSign)
            }

            //技师签字
            val techSign = it.techSign
            val localTechSign = it.localTechSign
            if (!TextUtils.isEmpty(techSign)) {
                isTechSign = true
                ll_signature_3.visibility = View.VISIBLE
                GlideUtils.LoadPic(this, iv_signature_3, techSign)
            } else if (!TextUtils.isEmpty(localTechSign)) {
                isTechSign = true
                ll_signature_3.visibility = View.VISIBLE
                GlideUtils.LoadPic(this, iv_signature_3, localTechSign)

            }
            // A restored report counts as accepted terms, so the box is checked and locked.
            check_box_protocol.isChecked = true
            check_box_protocol.isEnabled = false
        }
    }

    /**
     * 保存车辆损伤部分布局图片
     */
    private fun onVehicleDamagePic() {
        // A picture is taken only when damage is flagged. The rl_vehicle_damage layout is captured
        // as a bitmap and saved under a timestamped name.
        if (rl_vehicle_damage != null && isVehicleDamage) {
            val bitmap = BitmapToPicUtils.getBitmap(rl_vehicle_damage)
            saveBitmapToFile(bitmap, "vehicle_damage_" + System.currentTimeMillis())
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.cb_day -> {
                // Day and night are exclusive: tapping either always ends with that one checked
                // and the other cleared, setting day=1, night=0 or night=2, day=0.
                cb_day.isChecked = true
                cb_night.isChecked = false
                if (cb_day.isChecked) {
                    day = 1
                    night = 0
                } else {
                    day = 0
                    night = 2
                }
            }
            R.id.cb_night -> {
                cb_day.isChecked = false
                cb_night.isChecked = true
                if (cb_night.isChecked) {
                    night = 2
                    day = 0
                } else {
                    night = 0
                    day = 1
                }
            }
            // These two toggle independently, reading the checkbox state after the click.
            R.id.cb_body_dirty -> carDirty = if (cb_body_dirty.isChecked) 4 else 0
            R.id.cb_rain_and_snow -> rainSnow = if (cb_rain_and_snow.isChecked) 3 else 0
            // All five points use the same dialog. The first callback sets 2 with the blue image,
            // the second sets 1 with the red image, and the third sets 0 with the plain image.
            R.id.iv_center -> mCarSelectDialogUtil!!.showDialog(
                    this@ElectronicWorkOrderActivity,
                    "请选择车辆损失程度", "",
                    object : CarSelectDialogUtil.IDialogClick {
                        override fun onClick(view: View) {
                            iv_center.background = ContextCompat.getDrawable(this@ElectronicWorkOrderActivity, R.mipmap.ic_car_center_blue)
                            top = 2
                        }
                    },
                    object : CarSelectDialogUtil.IDialogClick {
                        override fun onClick(view: View) {
                            iv_center.background = ContextCompat.getDrawable(this@ElectronicWorkOrderActivity, R.mipmap.ic_car_center_red)
                            top = 1
                        }
                    },
                    object : CarSelectDialogUtil.IDialogClick {
                        override fun onClick(view: View) {
                            iv_center.background = ContextCompat.getDrawable(this@ElectronicWorkOrderActivity, R.mipmap.ic_car_center)
                            top = 0
                        }
                    })
            R.id.iv_start -> mCarSelectDialogUtil!!.showDialog(
                    this@ElectronicWorkOrderActivity,
                    "请选择车辆损失程度", "",
                    object : CarSelectDialogUtil.IDialogClick {
                        override fun onClick(view: View) {
                            iv_start.background = ContextCompat.getDrawable(this@ElectronicWorkOrderActivity, R.mipmap.ic_car_start_blue)
                            start = 2
                        }
                    },
                    object : CarSelectDialogUtil.IDialogClick {
                        override fun onClick(view: View) {
                            iv_start.background = ContextCompat.getDrawable(this@ElectronicWorkOrderActivity, R.mipmap.ic_car_start_red)
                            start = 1
                        }
                    },
                    object : CarSelectDialogUtil.IDialogClick {
                        override fun onClick(view: View) {
                            iv_start.background = ContextCompat.getDrawable(this@ElectronicWorkOrderActivity, R.mipmap.ic_car_start)
                            start = 0
                        }
                    })
            R.id.iv_end -> mCarSelectDialogUtil!!.showDialog(
                    this@ElectronicWorkOrderActivity,
                    "请选择车辆损失程度", "",
                    object : CarSelectDialogUtil.IDialogClick {
                        override fun onClick(view: View) {
                            iv_end.background = ContextCompat.getDrawable(this@ElectronicWorkOrderActivity, R.mipmap.ic_car_end_blue)
                            end = 2
                        }
                    },
                    object : CarSelectDialogUtil.IDialogClick {
                        override fun onClick(view: View) {
                            iv_end.background = ContextCompat.getDrawable(this@ElectronicWorkOrderActivity, R.mipmap.ic_car_end_red)
                            end = 1
                        }
                    },
                    object : CarSelectDialogUtil.IDialogClick {
                        override fun onClick(view: View) {
                            iv_end.background = ContextCompat.getDrawable(this@ElectronicWorkOrderActivity, R.mipmap.ic_car_end)
                            end = 0
                        }
                    })
            // The iv_top image stores its value in left.
            R.id.iv_top -> mCarSelectDialogUtil!!.showDialog(
                    this@ElectronicWorkOrderActivity,
                    "请选择车辆损失程度", "",
                    object : CarSelectDialogUtil.IDialogClick {
                        override fun onClick(view: View) {
                            iv_top.background = ContextCompat.getDrawable(this@ElectronicWorkOrderActivity, R.mipmap.ic_car_top_blue)
                            left = 2
                        }
                    },
                    object : CarSelectDialogUtil.IDialogClick {
                        override fun onClick(view: View) {
                            iv_top.background = ContextCompat.getDrawable(this@ElectronicWorkOrderActivity, R.mipmap.ic_car_top_red)
                            left = 1
                        }
                    },
                    object : CarSelectDialogUtil.IDialogClick {
                        override fun onClick(view: View) {
                            iv_top.background = ContextCompat.getDrawable(this@ElectronicWorkOrderActivity, R.mipmap.ic_car_top)
                            left = 0
                        }
                    })
            // The iv_bottom image stores its value in right.
            R.id.iv_bottom -> mCarSelectDialogUtil!!.showDialog(
                    this@ElectronicWorkOrderActivity,
                    "请选择车辆损失程度", "",
                    object : CarSelectDialogUtil.IDialogClick {
                        override fun onClick(view: View) {
                            iv_bottom.background = ContextCompat.getDrawable(this@ElectronicWorkOrderActivity, R.mipmap.ic_car_bottom_blue)
                            right = 2
                        }
                    },
                    object : CarSelectDialogUtil.IDialogClick {
                        override fun onClick(view: View) {
                            iv_bottom.background = ContextCompat.getDrawable(this@ElectronicWorkOrderActivity, R.mipmap.ic_car_bottom_red)
                            right = 1
                        }
                    },
                    object : CarSelectDialogUtil.IDialogClick {
                        override fun onClick(view: View) {
                            iv_bottom.background = ContextCompat.getDrawable(this@ElectronicWorkOrderActivity, R.mipmap.ic_car_bottom)
                            right = 0
                        }
                    })

        }
    }

    override fun getDigitReportInfoSuccess(msg: String, digitCountReport: DigitCountReport?) {
        LogUtil.i(TAG, "getDigitReportInfoSuccess: $msg")
        val digitReport = digitCountReport?.digitReport
        // The row is updated only if it exists, but the form is displayed either way.
        val task = CurrentTaskDaoOpe.queryTaskId(mTaskId)
        if (digitReport != null) {
            task?.apply {
                carInfo = digitReport.carInfo
                customerSign = digitReport.customerSign
                recipientSign = digitReport.recipientSign
                val environment = digitReport.environments
                // A report with non-empty environments counts as already submitted, which moves
                // onNextStep past the submit path.
                isSubmitData = !TextUtils.isEmpty(environment)
                environments = environment
                errorFlag = digitReport.isErrorFlag
                taskId = digitReport.taskId
                techSign = digitReport.techSign
                errorMsg = digitReport.errorMsg
                publicNo = digitReport.publicNo
                CurrentTaskDaoOpe.updateTask(this)
            }
            onDisplayData(digitReport)
        } else {
            // With no report, technician nodes hide the editing section and the terms line, since
            // they send no environment or damage data.
            if (mNodeStatus in 6..13) {
                ll_edit.visibility = View.GONE
                check_box_protocol.visibility = View.GONE
                txv_protocol.visibility = View.GONE
            }

            // Marking the row as not submitted makes onNextStep run the submit path first.
            task?.let {
                it.isSubmitData = false
                CurrentTaskDaoOpe.updateTask(it)
            }
        }
    }

    override fun updateDigitReportSuccess(msg: String) {
        LogUtil.i(TAG, "editDigitReportSuccess: $msg")
        // The picture is saved before isVehicleDamage is cleared, because onVehicleDamagePic
        // checks that flag.
        onVehicleDamagePic()
        isVehicleDamage = false
        val task = CurrentTaskDaoOpe.queryTaskId(mTaskId)
        task?.let {
            // The row now counts as submitted and uploaded, and the values just sent are copied
            // into it from mDigitReportParameter.
            it.isSubmitData = true
            it.reportUploaded = true
            it.isSubmitFail = false
            it.errorMsg = mDigitReportParameter?.errorMsg
            it.errorFlag = mDigitReportParameter?.isErrorFlag!!
            it.environments = mDigitReportParameter?.environments
            it.carInfo = mDigitReportParameter?.carInfo
            it.publicNo = dbOrderTaskInfo?.publicNo!!
            CurrentTaskDaoOpe.updateTask(it)

            // Uploads the current party's in-memory signature. If none was drawn in this session,
            // nothing is uploaded.
            when (mNodeStatus) {
                3 -> {
                    mLocalCustomerSign?.run { onUploadPic(this) }
                }
                5 -> {
                    mLocalRecipientSign?.run { onUploadPic(this) }
                }
                6,
                7,
                8,
                12,
                13 -> {
                    mLocalTechSign?.run { onUploadPic(this) }
                }
                else -> {}
            }
        }
    }


    override fun onDestroy() {
        // The presenter is detached before the activity is torn down.
        presenter?.detachView()
        super.onDestroy()
    }
}

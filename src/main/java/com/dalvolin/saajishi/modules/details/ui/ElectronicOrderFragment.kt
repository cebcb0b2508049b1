/*
 * Shows the electronic work order for one task and turns its signatures and report into an
 * uploaded work-order image. After injection, the first onResume asks the presenter for the
 * report, and getDigitReportInfoSuccess fills the texts, the damage diagram, the environment line
 * and the signature rows chosen by taskStatus. Signing runs openGrid, then onActivityResult, then
 * onUploadPic(path, type), which uploads the drawn image and reloads. The generate button chains
 * bitmap saves through callbacks into onVehicleDamagePic, generateWorkOrderData, compression and
 * onUploadPic(path), sharing task flags and cached paths with the CurrentTaskDaoOpe store.
 */
package com.dalvolin.saajishi.modules.details.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.king.signature.GridPaintActivity
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.qw.soul.permission.SoulPermission
import com.qw.soul.permission.bean.Permission
import com.qw.soul.permission.callbcak.CheckRequestPermissionListener
import com.dalvolin.saajishi.R
import com.dalvolin.saajishi.core.eventbus.DriverMessageEvent
import com.dalvolin.saajishi.core.utils.EventBusUtils
import com.dalvolin.saajishi.core.utils.GlideUtils
import com.dalvolin.saajishi.core.utils.StringUtils
import com.dalvolin.saajishi.core.utils.ToastUtils
import com.dalvolin.saajishi.dagger2.component.fragment.DaggerElectronicWorkFragmentComponent
import com.dalvolin.saajishi.dagger2.module.fragment.ElectronicOrderModule
import com.dalvolin.saajishi.greendao.bean.dbCurrentTask
import com.dalvolin.saajishi.greendao.db.CurrentTaskDaoOpe
import com.dalvolin.saajishi.modules.common.ui.WebViewActivity
import com.dalvolin.saajishi.modules.workorder.bean.DigitCountReport
import com.dalvolin.saajishi.modules.workorder.bean.DigitCountReport.DigitReportBean
import com.dalvolin.saajishi.modules.workorder.bean.DigitCountReport.DispatchTaskInfo
import com.dalvolin.saajishi.modules.workorder.bean.WorkOrderBean
import com.dalvolin.saajishi.modules.workorder.contract.ElectronicWorkOrderContract
import com.dalvolin.saajishi.modules.workorder.interfaces.SaveBitmapCallback
import com.dalvolin.saajishi.modules.workorder.presenter.ElectronicWorkOrderPresenter
import com.dalvolin.saajishi.modules.workorder.utils.BitmapToPicUtils
import com.dalvolin.saajishi.modules.workorder.utils.BitmapToPicUtils.getBitmap
import com.dalvolin.saajishi.tools.jpeg.LubanCompress
import com.dalvolin.saajishi.tools.listener.CompressListener
import com.dalvolin.saajishi.tools.log.LogUtil
import com.dalvolin.saajishi.tools.oss.api.OssDigitReportUploadApi
import com.dalvolin.saajishi.view.base.BaseFragment

import java.io.File

import javax.inject.Inject

/**
 * @Description: 电子底单
 */
class ElectronicOrderFragment : BaseFragment(), ElectronicWorkOrderContract.View {

    /**
     * newInstance attaches an empty arguments Bundle. The task id and destination flag are read
     * from the host activity in initData, not from these arguments.
     */
    companion object {
        private const val TAG = "ElectronicWorkOrderFragment"
        fun newInstance(): ElectronicOrderFragment {
            val args = Bundle()
            val fragment = ElectronicOrderFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Makes initData run only once per view. onDestroyView sets it back to true, so a recreated
     * view loads the report again on its first onResume.
     */
    private var isFirstLoad = true

    /**
     * Filled by the Dagger component built in onViewCreated. Every call goes through ?., so a call
     * made before injection is skipped rather than thrown.
     */
    @JvmField
    @Inject
    var presenter: ElectronicWorkOrderPresenter? = null

    /**
     * Set from the host in initData. It is forced with !! wherever the report is fetched or the
     * work-order upload bean is built, so it must be set before those calls.
     */
    private var mTaskId: Long? = null // 任务Id

    /**
     * Only getDigitReportInfoSuccess sets this, from dispatchTaskInfo.orderId. Both upload paths
     * use orderId = mOrderId!!, so the report must have loaded with task info before any upload.
     */
    private var mOrderId: Long? = null //订单Id

    /**
     * mDigitReport and mDispatchTaskInfo are both replaced on every getDigitReportInfoSuccess.
     * While mDispatchTaskInfo is null, the generate button does nothing.
     */
    private var mDigitReport: DigitReportBean? = null // 数字报告

    private var mDispatchTaskInfo: DispatchTaskInfo? = null //订单基本信息

    /**
     * The three mLocal* paths are set only after a signature upload succeeds in onUploadPic(path,
     * type). When one is set, the generate button reuses it instead of rendering the signature
     * ImageView to a file again.
     */
    private var mLocalCustomerSign: String? = null //保存本地签名（顾客签名）

    private var mLocalRecipientSign: String? = null // 保存本地签名（接车签名）

    private var mLocalTechSign: String? = null //保存本地签名（三方技工）

    /**
     * Remembers which slot opened the signature pad, because the drawn path comes back later in
     * onActivityResult with no slot information. These 3/5/12/13 codes differ from the 1 to 5
     * codes used by saveBitmapToFile.
     */
    private var mSignType = 0 //签名类型：（3:顾客签名 5:接车人签名 12、13:技师签名）

    /**
     * Copied from the host in initData. For taskStatus 3 it decides whether the recipient
     * signature is shown and required.
     */
    private var haveDestination = 0 //是否有目的地(0:没有，1:有)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_electronic_work_order, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injection runs on every view creation and before initView, so the presenter exists by
        // the time onResume triggers loading.
        DaggerElectronicWorkFragmentComponent.builder()
            .electronicOrderModule(ElectronicOrderModule(this))
            .build()
            .`in`(this)
        initView()
    }

    /**
     * Wires the generate button. Each branch first requires the server signature URL from the
     * report. It then either passes the uploaded local paths straight on, or renders the signature
     * ImageView to a file whose save callback continues the chain.
     */
    private fun initView() {
        requireView().findViewById<Button>(R.id.bt_generate_work_order)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (mDispatchTaskInfo != null) {

                        // Statuses 4, 5 and 6 need only the technician signature. Status 3 needs
                        // the customer signature, plus the recipient signature when there is a
                        // destination. Any other status makes the click do nothing.
                        when (mDispatchTaskInfo?.taskStatus) {
                            4, 5, 6 -> {
                                //三方技工的上传签名
                                if (mDigitReport != null) {
                                    // The check is on the server URL in the report, not on a local
                                    // file. A signature that was drawn but never uploaded
                                    // therefore still blocks generation.
                                    if (TextUtils.isEmpty(mDigitReport?.techSign)) {
                                        ToastUtils.showToastCenter("请先签字")
                                        return
                                    }
                                    // mLocalTechSign is non-empty only after an upload during this
                                    // view's lifetime. Otherwise the image currently shown in
                                    // iv_signature_3 is captured as a bitmap and saved with type
                                    // 3, which stores the path as localTechSign and then continues
                                    // in onVehicleDamagePic.
                                    if (!TextUtils.isEmpty(mLocalTechSign)) {
                                        mDigitReport?.localTechSign = mLocalTechSign
                                        onVehicleDamagePic(mDigitReport!!, mDispatchTaskInfo!!)
                                    } else {
                                        saveBitmapToFile(
                                            getBitmap(requireView().findViewById<ImageView>(R.id.iv_signature_3)),
                                            "技师签名_${System.currentTimeMillis()}",
                                            mDigitReport!!,
                                            mDispatchTaskInfo!!,
                                            3
                                        )
                                    }
                                }
                            }
                            // Status 3: haveDestination 1 uses both the customer and recipient
                            // slots, and any other value uses the customer slot alone.
                            3 -> {
                                //有目的地
                                if (haveDestination == 1) {
                                    if (mDigitReport != null) {
                                        // Both the customer and recipient URLs must exist here.
                                        // The technician signature is not checked in this branch.
                                        if (TextUtils.isEmpty(mDigitReport?.customerSign) ||
                                            TextUtils.isEmpty(mDigitReport?.recipientSign)
                                        ) {
                                            ToastUtils.showToastCenter("请先签字")
                                            return
                                        }
                                        //当接车人和顾客签字调用两次
                                        if (!TextUtils.isEmpty(mLocalRecipientSign) &&
                                            !TextUtils.isEmpty(mLocalCustomerSign)
                                        ) {

                                            // Reuse needs both local paths. If either is missing,
                                            // the chain starts from the recipient image with type
                                            // 2. Its callback then saves iv_signature_1 through
                                            // saveBitmapToFile2 before moving on, so both files
                                            // are written again.
                                            mDigitReport?.localCustomerSign = mLocalCustomerSign
                                            mDigitReport?.localRecipientSign = mLocalRecipientSign
                                            onVehicleDamagePic(mDigitReport!!, mDispatchTaskInfo!!)
                                        } else {
                                            saveBitmapToFile(
                                                getBitmap(requireView().findViewById<ImageView>(R.id.iv_signature_2)),
                                                "接车人签名_${System.currentTimeMillis()}",
                                                mDigitReport!!,
                                                mDispatchTaskInfo!!,
                                                2
                                            )
                                        }
                                    }
                                } else {
                                    //无目的地
                                    if (mDigitReport != null) {
                                        // Without a destination, only the customer signature is
                                        // required.
                                        if (TextUtils.isEmpty(mDigitReport?.customerSign)) {
                                            ToastUtils.showToastCenter("请先签字")
                                            return
                                        }
                                        if (!TextUtils.isEmpty(mLocalCustomerSign)) {
                                            mDigitReport?.localCustomerSign = mLocalCustomerSign
                                            onVehicleDamagePic(mDigitReport!!, mDispatchTaskInfo!!)
                                        } else {
                                            // Each prefix carries the current time in
                                            // milliseconds, so every click passes a different
                                            // prefix.
                                            saveBitmapToFile(
                                                getBitmap(requireView().findViewById<ImageView>(R.id.iv_signature_1)),
                                                "顾客签字签名_${System.currentTimeMillis()}",
                                                mDigitReport!!,
                                                mDispatchTaskInfo!!,
                                                1
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            })
    }

    override fun requestData() {

    }

    /**
     * Loading is deferred to the first onResume after view creation rather than done in
     * onViewCreated.
     */
    override fun onResume() {
        super.onResume()
        if (isFirstLoad) {
            initData()
            isFirstLoad = false
        }
    }

    /**
     * The host must be OrderDetailsActivity, because the as-cast throws for any other activity
     * type. With no activity attached, nothing is loaded. The presenter answers through
     * getDigitReportInfoSuccess.
     */
    private fun initData() {
        val activity = activity as OrderDetailsActivity?
        if (activity != null) {
            mTaskId = activity.currentTaskId
            haveDestination = activity.haveDestination
            // mTaskId!! throws if the host has no current task id.
            presenter?.getDigitReportInfo(mTaskId!!)

        }
    }

    /**
     * 车辆损坏图片
     */
    private fun onVehicleDamagePic(
        digitReportBean: DigitReportBean,
        dispatchTaskInfo: DispatchTaskInfo
    ) {
        // Decides whether a damage image is needed before generation. With isErrorFlag set, a
        // damage image path cached on the local task record is reused if the file still exists.
        // Otherwise rl_vehicle_damage is rendered and saved as type 4, whose callback calls
        // generateWorkOrderData. Without damage, generation runs with a null image path. Nothing
        // happens if the layout has no rl_vehicle_damage.
        if (requireView().findViewById<RelativeLayout>(R.id.rl_vehicle_damage) != null) {
            // isErrorFlag is forced with !!, so the report must carry the flag.
            if (digitReportBean?.isErrorFlag!!) {
                //查询车辆损坏图片是否生成
                val currentTask = CurrentTaskDaoOpe.queryTaskId(mTaskId)
                if (currentTask != null) {
                    val localVehicleDamage = currentTask.localVehicleDamage
                    // An empty path and a path whose file has been deleted are treated alike: the
                    // diagram is rendered and saved again. For example, a record pointing to a
                    // removed file leads to a new type 4 save.
                    if (TextUtils.isEmpty(localVehicleDamage) || !File(localVehicleDamage).exists()) {
                        val vehicleBitmap =
                            getBitmap(requireView().findViewById<RelativeLayout>(R.id.rl_vehicle_damage))
                        saveBitmapToFile(
                            vehicleBitmap,
                            "车辆损坏图片_${System.currentTimeMillis()}",
                            digitReportBean,
                            dispatchTaskInfo,
                            4
                        )
                    } else {
                        //存在存储本地路径才生成电子工单
                        generateWorkOrderData(digitReportBean, dispatchTaskInfo, localVehicleDamage)
                    }
                } else {
                    // With no local task record there is no cache to check, so the diagram is
                    // always rendered.
                    val vehicleBitmap =
                        getBitmap(requireView().findViewById<RelativeLayout>(R.id.rl_vehicle_damage))
                    saveBitmapToFile(
                        vehicleBitmap,
                        "车辆损坏图片_${System.currentTimeMillis()}",
                        digitReportBean,
                        dispatchTaskInfo,
                        4
                    )
                }
            } else {
                generateWorkOrderData(digitReportBean, dispatchTaskInfo, null)
            }
        }
    }

    /**
     * 保存Bitmap到文件
     *
     * @filePrefix 文件前缀标识
     * @signatureType 类型（1:顾客签名 2:接车人签名 3:技师签名 4:车辆损坏图片 5:只保存顾客签名）
     */
    private fun saveBitmapToFile(
        bitmap: Bitmap,
        filePrefix: String,
        digitReportBean: DigitReportBean,
        dispatchTaskInfo: DispatchTaskInfo,
        signatureType: Int
    ) {
        // signatureType picks the next step once the file is written. Types 1 and 3 store the
        // signature path and go to onVehicleDamagePic. Type 2 stores the recipient path and then
        // saves the customer image. Type 4 hands the damage path to generateWorkOrderData. Type 5
        // only records the customer path.
        BitmapToPicUtils.saveBitmapToFile(
            activity,
            bitmap,
            filePrefix,
            object : SaveBitmapCallback() {
                override fun onSuccess(file: File) {
                    super.onSuccess(file)
                    // The next step runs only if the reported file exists. Otherwise the chain
                    // stops, and the user gets no message.
                    if (file.exists()) {
                        val absolutePath = file.absolutePath
                        LogUtil.d("ElectronicWorkOrderFragment", "Save  onSuccess" + absolutePath)
                        when (signatureType) {
                            //1:顾客签字签名
                            1 -> {
                                digitReportBean.localCustomerSign = absolutePath
                                onVehicleDamagePic(digitReportBean, dispatchTaskInfo)
                            }
                            //2:接车人签字签名
                            2 -> {
                                // Type 2 does not go to onVehicleDamagePic directly. The customer
                                // signature is saved first, so that both local paths are on the
                                // bean.
                                digitReportBean.localRecipientSign = absolutePath
                                //再保存顾客签字签名
                                val bitmap =
                                    getBitmap(requireView().findViewById<ImageView>(R.id.iv_signature_1))
                                // saveBitmapToFile2 is a fixed continuation: on success it stores
                                // the customer path and resumes at onVehicleDamagePic.
                                saveBitmapToFile2(
                                    bitmap,
                                    "顾客签字签名_${System.currentTimeMillis()}",
                                    digitReportBean,
                                    dispatchTaskInfo
                                )
                            }
                            //3:技师签名
                            3 -> {
                                digitReportBean.localTechSign = absolutePath
                                onVehicleDamagePic(digitReportBean, dispatchTaskInfo)
                            }
                            //4:车辆损坏图片
                            4 -> {
                                generateWorkOrderData(
                                    digitReportBean,
                                    dispatchTaskInfo,
                                    absolutePath
                                )
                            }
                            5 -> {
                                digitReportBean.localCustomerSign = absolutePath
                            }
                        }
                    }
                }

                // The same log line is written whichever signatureType failed, and the generate
                // chain stops there.
                override fun onFail(e: Exception) {
                    super.onFail(e)
                    e.printStackTrace()
                    LogUtil.e(TAG, "Save 车辆损坏可视化图片 onError")
                }
            })
    }

    /**
     * 接车人签名保存后再保存顾客签名
     */
    private fun saveBitmapToFile2(
        bitmap: Bitmap,
        filePrefix: String,
        digitReportBean: DigitReportBean,
        dispatchTaskInfo: DispatchTaskInfo
    ) {
        // Second step of the type 2 chain. The recipient path is already on the bean, and this
        // save adds the customer path.
        BitmapToPicUtils.saveBitmapToFile(
            activity,
            bitmap,
            filePrefix,
            object : SaveBitmapCallback() {
                override fun onSuccess(file: File) {
                    super.onSuccess(file)
                    if (file.exists()) {
                        val absolutePath = file.absolutePath
                        LogUtil.d("ElectronicWorkOrderFragment", "Save  onSuccess" + absolutePath)
                        digitReportBean.localCustomerSign = absolutePath
                        onVehicleDamagePic(digitReportBean, dispatchTaskInfo)

                    }
                }

                override fun onFail(e: Exception) {
                    super.onFail(e)
                    e.printStackTrace()
                    LogUtil.e(TAG, "Save 车辆损坏可视化图片 onError")
                }
            })
    }

    /**
     * 电子工单数据生成
     */
    private fun generateWorkOrderData(
        digitReportBean: DigitReportBean?,
        dispatchTaskInfo: DispatchTaskInfo?,
        setDamagedVehiclePicPath: String?
    ) {
        // A new white canvas of 4600 by 6800 pixels is allocated for each generation. At 4 bytes
        // per ARGB_8888 pixel, that is 4600 × 6800 × 4 = 125,120,000 bytes.
        val bitmap = Bitmap.createBitmap(4600, 6800, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.parseColor("#FFFFFFFF"))
        LogUtil.i(TAG, "开始生成电子工单")
        // The same bitmap object is then passed to saveBitmapToFile. Whatever this call paints
        // from the two beans and the damage image path (null when there is no damage) is what gets
        // saved, compressed and uploaded.
        BitmapToPicUtils.onGenerateElectronicOrderDetail(
            bitmap,
            setDamagedVehiclePicPath,
            digitReportBean,
            dispatchTaskInfo
        )
        LogUtil.i(TAG, "生成电子工单完成")
        // The progress dialog appears only after drawing, and it is made cancelable just before
        // the save starts.
        showProgress()
        setProgressCancelable(true)
        //保存工单数据
        saveBitmapToFile(bitmap)
    }

    /**
     * 保存电子工单到文件
     */
    private fun saveBitmapToFile(bitmap: Bitmap) {
        // Saves the finished order under the prefix 电子工单, compresses the saved file, and uploads
        // the compressed copy. Progress is hidden after the save and shown again when compression
        // starts.
        BitmapToPicUtils.saveBitmapToFile(activity, bitmap, "电子工单", object : SaveBitmapCallback() {
            override fun onSuccess(originalFile: File) {
                super.onSuccess(originalFile)
                LogUtil.i(TAG, "电子工单保存 onSuccess: ${originalFile.absolutePath}")
                hideProgress()
                //压缩工单数据
                LubanCompress.picCompress(activity, originalFile, object : CompressListener {
                    override fun onStart() {
                        showProgress()
                    }

                    override fun onSuccess(file: File) {
                        LogUtil.i(TAG, "电子工单压缩完成")
                        // If the compressed file is missing, the upload is not started.
                        if (file.exists()) {
                            hideProgress()
                            //图片上传压缩后的文件
                            activity?.runOnUiThread {
                                onUploadPic(file.absolutePath)
                            }
                        }
                    }

                    // A compression failure only logs and hides progress. The saved original is
                    // not uploaded.
                    override fun onError(e: Throwable) {
                        LogUtil.i(TAG, "电子工单压缩失败")
                        activity?.runOnUiThread {
                            hideProgress()
                        }
                    }
                })
            }

            // A save failure is reported only through the log. Progress is hidden on the UI
            // thread.
            override fun onFail(e: Exception) {
                super.onFail(e)
                activity?.runOnUiThread {
                    hideProgress()
                }
                LogUtil.e(TAG, "电子工单保存 onFail: ${e.message}")
                e.printStackTrace()
            }
        })
    }

    /**
     * 上传电子工单图片
     */
    internal fun onUploadPic(picPath: String) {
        // Uploads the finished work order as fileType 7, while signatures use fileType 6 in the
        // other overload. taskId and orderId are forced with !!, so the report must have loaded
        // first.
        showProgress()
        setProgressCancelable(true)
        val workOrderBean = WorkOrderBean().apply {
            fileType = 7
            localImg = picPath
            taskId = mTaskId!!
            orderId = mOrderId!!
        }

        OssDigitReportUploadApi(
            workOrderBean,
            true,
            object : OssDigitReportUploadApi.PicUploadListener {
                override fun onPicUploadSuccess(picHttpPath: String) {
                    //上传成功（UI相关）
                    activity?.runOnUiThread {
                        LogUtil.d(TAG, "电子工单上传完成: $picHttpPath")
                        hideProgress()
                        //更新电子工单状态
                        val currentTask = CurrentTaskDaoOpe.queryTaskId(mTaskId)
                        if (currentTask != null) {
                            // isSubmitWorkOrder is cleared, and a DriverMessageEvent with code 2
                            // is posted so that listeners can refresh their order list. Without a
                            // local record neither step happens, but the button is still hidden.
                            currentTask.isSubmitWorkOrder = false
                            CurrentTaskDaoOpe.updateTask(currentTask)
                            val messageEvent = DriverMessageEvent(2, "更新司机订单列表")
                            EventBusUtils.post(messageEvent)
                        }

                        //隐藏生成电子工单按钮
                        if (requireView().findViewById<Button>(R.id.bt_generate_work_order) != null) {
                            requireView().findViewById<Button>(R.id.bt_generate_work_order)?.visibility =
                                View.GONE
                        }
                    }
                }

                // A failure only hides progress and shows a toast. Pressing the button again
                // repeats the whole generate chain.
                override fun onPicUploadFailure(s: String) {
                    LogUtil.e(TAG, "电子工单上传失败$s")
                    activity?.runOnUiThread {
                        hideProgress()
                        ToastUtils.showToastCenter("图片上传失败")
                    }
                }

                override fun onPicUploadProgress(progress: Long, maxSize: Long) {
                }

            })
    }

    /**
     * 获取电子工单数据
     */
    override fun getDigitReportInfoSuccess(
        msg: String,
        digitReport: DigitCountReport?
    ) {
        // Presenter callback that overwrites both beans and then renders the screen. A null
        // DigitCountReport clears both beans, leaves the texts as they were, and sets up no
        // signature rows.
        mDigitReport = digitReport?.digitReport
        mDispatchTaskInfo = digitReport?.dispatchTaskInfo

        // Server-side signature URLs and digitUrl, all null when there is no report.
        var techSign: String? = null
        var recipientSign: String? = null
        var digitUrl: String? = null
        var customerSign: String? = null
        if (mDigitReport != null) {
            techSign = mDigitReport?.techSign
            recipientSign = mDigitReport?.recipientSign
            customerSign = mDigitReport?.customerSign
            digitUrl = mDigitReport?.digitUrl
        }
        // 本地
        var localCustomerSign: String? = null //保存本地签名（顾客签名）

        var localRecipientSign: String? = null // 保存本地签名（接车签名）

        var localTechSign: String? = null //保存本地签名（三方技工）

        // Local signature paths come from the stored task record rather than from the mLocal*
        // fields. customerSignShow offers a re-upload when such a file still exists.
        val currentTask = CurrentTaskDaoOpe.queryTaskId(mTaskId)
        if (currentTask != null) {
            localCustomerSign = currentTask.localCustomerSign
            localRecipientSign = currentTask.localRecipientSign
            localTechSign = currentTask.localTechSign
        }

        if (mDispatchTaskInfo != null) {

            // This is the only place mOrderId is assigned.
            mOrderId = mDispatchTaskInfo?.orderId

            if (!TextUtils.isEmpty(mDispatchTaskInfo?.typeName)) {
                requireView().findViewById<TextView>(R.id.tv_type_name)
                    .text = mDispatchTaskInfo?.typeName
            }
            //费用标准 0:签单 1:收现
            when (mDispatchTaskInfo?.feeStandard) {
                // A feeStandard other than 0 or 1 leaves tv_feeStandard as it was.
                0 -> {
                    requireView().findViewById<TextView>(R.id.tv_feeStandard).text = "签单"
                }
                1 -> {
                    requireView().findViewById<TextView>(R.id.tv_feeStandard).text = "收现"
                }
            }

            if (!TextUtils.isEmpty(mDispatchTaskInfo?.customerName)) {
                requireView().findViewById<TextView>(R.id.tv_car_owner_name)
                    .text = mDispatchTaskInfo?.customerName
            }

            if (!TextUtils.isEmpty(mDispatchTaskInfo?.caseNo)) {
                requireView().findViewById<TextView>(R.id.tv_case_no)
                    .text = mDispatchTaskInfo?.caseNo
            }

            if (!TextUtils.isEmpty(mDispatchTaskInfo?.faultPlateNumber)) {
                requireView().findViewById<TextView>(R.id.tv_number_plate)
                    .text = mDispatchTaskInfo?.faultPlateNumber
            }

            if (!TextUtils.isEmpty(mDispatchTaskInfo?.carModel)) {
                requireView().findViewById<TextView>(R.id.tv_vehicle_type)
                    .text = mDispatchTaskInfo?.carModel
            }

            if (!TextUtils.isEmpty(mDispatchTaskInfo?.bookTime)) {
                // bookTime is a string of epoch milliseconds. toLong throws on text that is not a
                // number.
                val bookTime = mDispatchTaskInfo?.bookTime?.toLong()
                if (bookTime != null) {
                    // Adding 8 hours and taking the remainder of a day tests for midnight at
                    // UTC+8. For example, 57,600,000 + 28,800,000 = 86,400,000, which leaves
                    // remainder 0, so the getYearMonthDay form is used. By contrast, 61,200,000
                    // gives 90,000,000 % 86,400,000 = 3,600,000, so the getDateFromMileSecond form
                    // is used.
                    val i = (bookTime + 8 * 60 * 60 * 1000) % (24 * 60 * 60 * 1000)
                    if (0L == i) {
                        val yearMonthDay = StringUtils.getYearMonthDay(bookTime)
                        if (!TextUtils.isEmpty(yearMonthDay)) {
                            requireView().findViewById<TextView>(R.id.tv_bookTime).text =
                                yearMonthDay
                        }
                    } else {
                        val dateFromMileSecond = StringUtils.getDateFromMileSecond(bookTime)
                        if (!TextUtils.isEmpty(dateFromMileSecond)) {
                            requireView().findViewById<TextView>(R.id.tv_bookTime).text =
                                dateFromMileSecond
                        }
                    }
                }
            }
        }

        if (mDigitReport != null) {
            techSign = mDigitReport?.techSign

            //车辆是否损坏
            when (mDigitReport?.isErrorFlag!!) {
                // isErrorFlag!! throws if the report lacks the flag. A value of false leaves the
                // damage section as the layout defines it.
                true -> {
                    //显示车辆损坏
                    requireView().findViewById<LinearLayout>(R.id.ll_vehicle_damage).visibility =
                        View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_vehicle_damage).text =
                        " 有 "
                    if (!TextUtils.isEmpty(mDigitReport?.errorMsg)) {
                        requireView().findViewById<TextView>(R.id.tv_vehicle_damage_describe)
                            .text =
                            mDigitReport?.errorMsg
                    }
                    val carInfo = mDigitReport?.carInfo
                    if (!TextUtils.isEmpty(carInfo)) {
                        // carInfo is read as a bracketed comma list: substring(1, 10) drops the
                        // first character and keeps the next nine. For example, "[0,1,2,0,1]"
                        // becomes "0,1,2,0,1" and splits into five parts.
                        val substring = carInfo?.substring(1, 10)
                        val split = substring?.split(",")?.toTypedArray()
                        // Four parts are required. The fifth is optional and defaults to empty,
                        // which leaves iv_bottom untouched. With fewer than four parts, the whole
                        // damage row is hidden.
                        if (split!!.size >= 4) {
                            // Parts map to views as they stand: 0 to iv_center, 1 to iv_start, 2
                            // to iv_end, 3 to iv_top and 4 to iv_bottom. Status 0 picks the plain
                            // drawable, 1 the _red one and 2 the _blue one. The view is disabled
                            // in each case except iv_end with status 1. Any other value leaves the
                            // view untouched.
                            val centerStatus: String = split[0]
                            val headStatus: String = split[1]
                            val bodyStatus: String = split[2]
                            val tailStatus: String = split[3]
                            val topStatus: String = split.getOrElse(4) { "" }
                            if (centerStatus == "0") {
                                requireView().findViewById<ImageView>(R.id.iv_center)
                                    .background = activity?.let {
                                    ContextCompat.getDrawable(
                                        it,
                                        R.mipmap.ic_car_center
                                    )
                                }
                                requireView().findViewById<ImageView>(R.id.iv_center)
                                    .isEnabled = false
                            }
                            if (centerStatus == "1") {
                                requireView().findViewById<ImageView>(R.id.iv_center)
                                    .background = activity?.let {
                                    ContextCompat.getDrawable(
                                        it,
                                        R.mipmap.ic_car_center_red
                                    )
                                }
                                requireView().findViewById<ImageView>(R.id.iv_center)
                                    .isEnabled = false
                            }
                            if (centerStatus == "2") {
                                requireView().findViewById<ImageView>(R.id.iv_center)
                                    .background = activity?.let {
                                    ContextCompat.getDrawable(
                                        it,
                                        R.mipmap.ic_car_center_blue
                                    )
                                }
                                requireView().findViewById<ImageView>(R.id.iv_center)
                                    .isEnabled = false
                            }

                            if (headStatus == "0") {
                                requireView().findViewById<ImageView>(R.id.iv_start).background =
                                    activity?.let {
                                        ContextCompat.getDrawable(
                                            it,
                                            R.mipmap.ic_car_start
                                        )
                                    }
                                requireView().findViewById<ImageView>(R.id.iv_start).isEnabled =
                                    false
                            }

                            if (headStatus == "1") {
                                requireView().findViewById<ImageView>(R.id.iv_start).background =
                                    activity?.let {
                                        ContextCompat.getDrawable(
                                            it,
                                            R.mipmap.ic_car_start_red
                                        )
                                    }
                                requireView().findViewById<ImageView>(R.id.iv_start).isEnabled =
                                    false
                            }

                            if (headStatus == "2") {
                                requireView().findViewById<ImageView>(R.id.iv_start).background =
                                    activity?.let {
                                        ContextCompat.getDrawable(
                                            it,
                                            R.mipmap.ic_car_start_blue
                                        )
                                    }
                                requireView().findViewById<ImageView>(R.id.iv_start).isEnabled =
                                    false
                            }

                            if (bodyStatus == "0") {
                                requireView().findViewById<ImageView>(R.id.iv_end).background =
                                    activity?.let {
                                        ContextCompat.getDrawable(
                                            it,
                                            R.mipmap.ic_car_end
                                        )
                                    }
                                requireView().findViewById<ImageView>(R.id.iv_end).isEnabled =
                                    false
                            }

                            if (bodyStatus == "1") {
                                requireView().findViewById<ImageView>(R.id.iv_end).background =
                                    activity?.let {
                                        ContextCompat.getDrawable(
                                            it,
                                            R.mipmap.ic_car_end_red
                                        )
                                    }
                            }

                            if (bodyStatus == "2") {
                                requireView().findViewById<ImageView>(R.id.iv_end).background =
                                    activity?.let {
                                        ContextCompat.getDrawable(
                                            it,
                                            R.mipmap.ic_car_end_blue
                                        )
                                    }!!
                                requireView().findViewById<ImageView>(R.id.iv_end).isEnabled =
                                    false
                            }

                            if (tailStatus == "0") {
                                requireView().findViewById<ImageView>(R.id.iv_top).background =
                                    activity?.let {
                                        ContextCompat.getDrawable(
                                            it,
                                            R.mipmap.ic_car_top
                                        )
                                    }
                                requireView().findViewById<ImageView>(R.id.iv_top).isEnabled =
                                    false
                            }

                            if (tailStatus == "1") {
                                requireView().findViewById<ImageView>(R.id.iv_top).background =
                                    activity?.let {
                                        ContextCompat.getDrawable(
                                            it,
                                            R.mipmap.ic_car_top_red
                                        )
                                    }
                                requireView().findViewById<ImageView>(R.id.iv_top).isEnabled =
                                    false
                            }

                            if (tailStatus == "2") {
                                requireView().findViewById<ImageView>(R.id.iv_top).background =
                                    activity?.let {
                                        ContextCompat.getDrawable(
                                            it,
                                            R.mipmap.ic_car_top_blue
                                        )
                                    }
                                requireView().findViewById<ImageView>(R.id.iv_top).isEnabled =
                                    false
                            }

                            if (topStatus == "0") {
                                requireView().findViewById<ImageView>(R.id.iv_bottom).background =
                                    activity?.let {
                                        ContextCompat.getDrawable(
                                            it,
                                            R.mipmap.ic_car_bottom
                                        )
                                    }
                                requireView().findViewById<ImageView>(R.id.iv_bottom).isEnabled =
                                    false
                            }

                            if (topStatus == "1") {
                                requireView().findViewById<ImageView>(R.id.iv_bottom).background =
                                    activity?.let {
                                        ContextCompat.getDrawable(
                                            it,
                                            R.mipmap.ic_car_bottom_red
                                        )
                                    }
                                requireView().findViewById<ImageView>(R.id.iv_bottom).isEnabled =
                                    false
                            }

                            if (topStatus == "2") {
                                requireView().findViewById<ImageView>(R.id.iv_bottom).background =
                                    activity?.let {
                                        ContextCompat.getDrawable(
                                            it,
                                            R.mipmap.ic_car_bottom_blue
                                        )
                                    }
                                requireView().findViewById<ImageView>(R.id.iv_bottom).isEnabled =
                                    false
                            }

                        } else {
                            requireView().findViewById<LinearLayout>(R.id.ll_vehicle_damage).visibility =
                                View.GONE
                        }
                    }
                }
                else -> {}
            }

            //环境描述
            if (!TextUtils.isEmpty(mDigitReport?.environments)) {
                val environments = mDigitReport?.environments
                when (environments!!.isNotEmpty()) {
                    true -> {
                        // Uses the same bracket format as carInfo, but with substring(1, 8). For
                        // example, "[1,2,3,4]" becomes "1,2,3,4" and splits into four parts.
                        val substring = environments.substring(1, 8)
                        val split = substring.split(",").toTypedArray()

                        // Fewer than four parts leaves tv_environments unchanged.
                        if (split.size >= 4) {
                            //白天=1 夜间=2 雨雪天=3
                            var day: String = "" //白天
                            var night: String = "" //夜间

                            var rainOrSnow: String = "" //雨雪天

                            var dirty: String = "" //车身脏

                            // Each position turns on its label only when it holds its own number:
                            // position 1 must be "1", position 2 "2", position 3 "3" and position
                            // 4 "4". For example, "[1,0,3,0]" shows " 白天  雨雪天 ".
                            val attr1 = split[0]
                            val attr2 = split[1]
                            val attr3 = split[2]
                            val attr4 = split[3]

                            if (attr1 == "1") {
                                day = " 白天 "
                            }

                            if (attr2 == "2") {
                                night = " 夜间 "
                            }

                            if (attr3 == "3") {
                                rainOrSnow = " 雨雪天 "
                            }

                            if (attr4 == "4") {
                                dirty = " 车身脏 "
                            }

                            requireView().findViewById<TextView>(R.id.tv_environments).text =
                                String.format("%s%s%s%s", day, night, rainOrSnow, dirty)
                        }
                    }
                    else -> {}
                }
            }

        } else {
            LogUtil.i(TAG, "电子工单没有上报数据")
        }

        if (mDispatchTaskInfo != null) {

            when (mDispatchTaskInfo?.taskStatus) {
                // Signature rows follow the same status split as the generate button. Statuses 4
                // to 6 hide the protocol row and show only the technician slot. Status 3 shows the
                // customer and technician slots, adds the recipient slot when there is a
                // destination, and shows the protocol row.
                4, 5, 6 -> {
                    requireView().findViewById<LinearLayout>(R.id.ll_protocol).visibility =
                        View.GONE
                    //技师签名
                    customerSignShow(
                        techSign, localTechSign,
                        requireView().findViewById<LinearLayout>(R.id.ll_signature_3),
                        requireView().findViewById<TextView>(R.id.tv_signature_des_3),
                        requireView().findViewById<ImageView>(R.id.iv_signature_3),
                        12
                    )
                    // Button visibility is set only for statuses 3 to 6. Other statuses keep the
                    // layout's default.
                    btGenerateWorkOrderShow(currentTask, digitUrl)
                }
                3 -> {
                    // Slot codes passed here are 3 for customer, 5 for recipient and 12 for
                    // technician. onUploadPic(path, type) maps them to image names and to mLocal*
                    // fields.
                    if (haveDestination == 1) {
                        //顾客
                        customerSignShow(
                            customerSign, localCustomerSign,
                            requireView().findViewById<LinearLayout>(R.id.ll_signature_1),
                            requireView().findViewById<TextView>(R.id.tv_signature_des_1),
                            requireView().findViewById<ImageView>(R.id.iv_signature_1),
                            3
                        )

                        //接车人
                        customerSignShow(
                            recipientSign, localRecipientSign,
                            requireView().findViewById<LinearLayout>(R.id.ll_signature_2),
                            requireView().findViewById<TextView>(R.id.tv_signature_des_2),
                            requireView().findViewById<ImageView>(R.id.iv_signature_2),
                            5
                        )

                        //技师
                        customerSignShow(
                            techSign, localTechSign,
                            requireView().findViewById<LinearLayout>(R.id.ll_signature_3),
                            requireView().findViewById<TextView>(R.id.tv_signature_des_3),
                            requireView().findViewById<ImageView>(R.id.iv_signature_3),
                            12
                        )

                        protocol()
                    } else {
                        //顾客
                        customerSignShow(
                            customerSign, localCustomerSign,
                            requireView().findViewById<LinearLayout>(R.id.ll_signature_1),
                            requireView().findViewById<TextView>(R.id.tv_signature_des_1),
                            requireView().findViewById<ImageView>(R.id.iv_signature_1),
                            3
                        )

                        customerSignShow(
                            techSign, localTechSign,
                            requireView().findViewById<LinearLayout>(R.id.ll_signature_3),
                            requireView().findViewById<TextView>(R.id.tv_signature_des_3),
                            requireView().findViewById<ImageView>(R.id.iv_signature_3),
                            12
                        )

                        protocol()

                    }
                    btGenerateWorkOrderShow(currentTask, digitUrl)
                }

            }
        }
    }

    /**
     * Shows the service agreement row, with the agreement title coloured through Html.fromHtml.
     * Tapping the text opens it in WebViewActivity under that title.
     */
    private fun protocol() {
        //现场救援协议
        requireView().findViewById<LinearLayout>(R.id.ll_protocol).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.txv_protocol).text =
            Html.fromHtml("顾客已知晓并接受《<font color='#FFA52F'>服务须知及免责协议</font>》准许实施施救服务")

        requireView().findViewById<TextView>(R.id.txv_protocol).setOnClickListener {
            activity?.let { it1 ->
                WebViewActivity.startActivity(
                    it1, "服务须知及免责协议", "http://notice.example/#/AppNotice"
                )
            }
        }
    }

    /**
     * A non-empty digitUrl means the report already has a generated order. In that case the local
     * task is marked as not needing submission and the button is hidden. The record is rewritten
     * on every reload that finds a digitUrl. Otherwise the button is shown.
     */
    private fun btGenerateWorkOrderShow(currentTask: dbCurrentTask?, digitUrl: String?) {
        if (!TextUtils.isEmpty(digitUrl)) {
            if (currentTask != null) {
                currentTask.isSubmitWorkOrder = false
                CurrentTaskDaoOpe.updateTask(currentTask)
            }
            requireView().findViewById<Button>(R.id.bt_generate_work_order)?.visibility = View.GONE
        } else {
            requireView().findViewById<Button>(R.id.bt_generate_work_order)?.visibility =
                View.VISIBLE
        }
    }

    /**
     * Renders one signature slot in priority order. A server URL is shown in the ImageView with
     * the hint hidden. Otherwise, an existing local file offers 点击重新上传 and re-uploads that file
     * under signType. Otherwise, techSign offers 点击签字 to open the pad. All three slots use this
     * method despite the customer-named parameters.
     */
    private fun customerSignShow(
        customerSign: String?, localCustomerSign: String?,
        linearLayout: LinearLayout?, textView: TextView?, imageView: ImageView?, signType: Int
    ) {
        if (!TextUtils.isEmpty(customerSign)) {
            linearLayout?.visibility = View.VISIBLE
            textView?.visibility = View.GONE
            GlideUtils.LoadPic(activity, imageView, customerSign)
        } else {
            if (!TextUtils.isEmpty(localCustomerSign)) {
                val file = File(localCustomerSign!!)
                if (file.exists()) {
                    linearLayout?.visibility = View.VISIBLE
                    textView?.visibility = View.VISIBLE
                    textView?.text = "点击重新上传"
                    linearLayout?.setOnClickListener {
                        mSignType = signType
                        // Re-upload skips the pad and sends the existing file directly under the
                        // same slot code.
                        onUploadPic(localCustomerSign, mSignType)
                    }
                } else {
                    techSign(linearLayout, textView, signType)
                }

            } else {
                techSign(linearLayout, textView, signType)
            }
        }
    }

    /**
     * Prepares the slot for drawing. The click records signType in mSignType because
     * onActivityResult receives only the returned path.
     */
    private fun techSign(
        linearLayout: LinearLayout?,
        textView: TextView?,
        signType: Int
    ) {
        linearLayout?.visibility = View.VISIBLE
        textView?.visibility = View.VISIBLE
        textView?.text = "点击签字"
        linearLayout?.setOnClickListener {
            mSignType = signType
            openGrid()
        }
    }

    /**
     * Uploads one signature as fileType 6, named by slot: 3 is customer_sign, 5 is recipient_sign,
     * and 12 or 13 is tech_sign. Any other code leaves imgName unset. An empty path does nothing,
     * and a missing file shows 文件不存在.
     */
    private fun onUploadPic(picPath: String?, signType: Int) {
        if (!TextUtils.isEmpty(picPath)) {
            val file = File(picPath!!)
            if (file.exists()) {
                showProgress()
                setProgressCancelable(true)
                val workOrderBean = WorkOrderBean().apply {
                    fileType = 6
                    localImg = picPath
                    taskId = mTaskId
                    orderId = mOrderId!!
                }

                when (signType) {
                    3 -> {
                        workOrderBean.imgName = "customer_sign"
                    }
                    5 -> {
                        workOrderBean.imgName = "recipient_sign"
                    }
                    12, 13 -> {
                        workOrderBean.imgName = "tech_sign"
                    }
                }
                LogUtil.d(TAG, "onUploadPicName:  " + workOrderBean.imgName)

                OssDigitReportUploadApi(workOrderBean, true, object : OssDigitReportUploadApi.PicUploadListener {
                    override fun onPicUploadSuccess(picHttpPath: String) {
                        LogUtil.d(TAG, "onPicUploadSuccess")
                        activity?.runOnUiThread {
                            hideProgress()

                            // Storing the path in the matching mLocal* field lets the generate
                            // button skip rendering that signature. The refetch that follows
                            // redraws all slots from the updated report.
                            when (signType) {
                                5 -> {
                                    mLocalRecipientSign = picPath
                                }
                                3 -> {
                                    mLocalCustomerSign = picPath
                                }
                                12, 13 -> {
                                    mLocalTechSign = picPath
                                }
                            }

                            ToastUtils.showToastCenter("签名成功")

                            presenter?.getDigitReportInfo(mTaskId!!)
                        }
                    }

                    // On failure the mLocal* fields stay as they were and no reload happens, so
                    // the slot keeps offering its previous action.
                    override fun onPicUploadFailure(s: String) {
                        LogUtil.e(TAG, "onPicUploadFailure$s")
                        activity?.runOnUiThread {
                            hideProgress()
                            ToastUtils.showToastCenter("上传失败")
                        }
                    }

                    override fun onPicUploadProgress(progress: Long, maxSize: Long) {
                    }

                })
            } else {
                ToastUtils.showToastCenter("文件不存在")
            }

        }
    }

    /**
     * 启动签名画板
     */
    private fun openGrid() {
        // WRITE_EXTERNAL_STORAGE is checked and requested first. If granted, GridPaintActivity
        // starts with request code 100 and the background, crop, font size, PNG format and line
        // length extras. If denied, the user is sent to the app settings screen instead of the
        // pad.
        SoulPermission.getInstance()
            .checkAndRequestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, object :
                CheckRequestPermissionListener {
                override fun onPermissionOk(permission: Permission) {
                    val signature = Intent(activity, GridPaintActivity::class.java)
                    signature.putExtra("background", Color.WHITE)
                    signature.putExtra("crop", true)
                    signature.putExtra("fontSize", 120)
                    signature.putExtra("format", "PNG")
                    signature.putExtra("lineLength", 6)
                    startActivityForResult(signature, 100)
                }

                override fun onPermissionDenied(permission: Permission) {
                    SoulPermission.getInstance().goApplicationSettings()
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //接收签名信息
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            val signaturePicPath = data.getStringExtra("path")
            LogUtil.i(TAG, "SignaturePicPath: $signaturePicPath")
            if (!TextUtils.isEmpty(signaturePicPath)) {
                onUploadPic(signaturePicPath, mSignType)
            }
        }
    }

    override fun onDestroyView() {
        // Resetting isFirstLoad lets a recreated view fetch again in onResume. The presenter is
        // detached before the base class tears the view down.
        isFirstLoad = true
        presenter?.detachView()
        super.onDestroyView()
    }

    /**
     * 生成电子工单成功后
     */
    override fun updateDigitReportSuccess(msg: String) {
        // Clears isSubmitFail on the local task and refetches the report. Once digitUrl is
        // present, btGenerateWorkOrderShow then hides the button.
        val currentTask = CurrentTaskDaoOpe.queryTaskId(mTaskId)
        if (currentTask != null) {
            currentTask.isSubmitFail = false
            CurrentTaskDaoOpe.updateTask(currentTask)
        }
        presenter?.getDigitReportInfo(mTaskId!!)
    }


}

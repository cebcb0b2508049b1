/*
 * Lets a user record a fuel purchase for the car whose number and id are stored in SPUtil:
 * address, total amount, litres, unit price, odometer reading, payment mode and two photos.
 * Tapping a photo view sets selectImageState to choose a slot. The picker result then passes
 * through onActivityResult, getPhotoExifInfo, onProcessingImage and onSelectImage into imageInfo1
 * or imageInfo2. Each slot's upload button sends that ImageInfo through SyncOssImageUploadApi and
 * keeps the returned path in dispenserUrl or odometerUrl. Registering checks the fields and both
 * paths, builds an OilSignRecordInfo for the injected presenter, and onSuccess closes the screen
 * when the add-record tag comes back.
 */
package com.dalvolin.saajishi.modules.register.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.luck.picture.lib.PictureSelector
import com.dalvolin.saajishi.R
import com.dalvolin.saajishi.core.constants.Constant
import com.dalvolin.saajishi.core.constants.Constants
import com.dalvolin.saajishi.core.utils.GlideUtils
import com.dalvolin.saajishi.core.utils.NetworkUtil
import com.dalvolin.saajishi.core.utils.SPUtil
import com.dalvolin.saajishi.core.utils.StringUtils
import com.dalvolin.saajishi.core.utils.ToastUtils
import com.dalvolin.saajishi.core.utils.UIUtils
import com.dalvolin.saajishi.core.view.IView
import com.dalvolin.saajishi.dagger2.component.activity.DaggerAddOilFeeRecordPresenterActivityComponent
import com.dalvolin.saajishi.dagger2.module.activity.AddOilFeeRecordActivityModule
import com.dalvolin.saajishi.modules.main.bean.ImageInfo
import com.dalvolin.saajishi.modules.register.bean.OilSignRecordInfo
import com.dalvolin.saajishi.modules.register.presenter.AddOilFeeRecordPresenter
import com.dalvolin.saajishi.tools.jpeg.PicProcessingMgr
import com.dalvolin.saajishi.tools.jpeg.ProcessingImageListener
import com.dalvolin.saajishi.tools.jpeg.bean.ExifInfo
import com.dalvolin.saajishi.tools.jpeg.watermark.PhotoLocationUtils
import com.dalvolin.saajishi.tools.log.LogUtil
import com.dalvolin.saajishi.tools.oss.api.SyncOssImageUploadApi
import com.dalvolin.saajishi.view.base.BaseActivity
import com.dalvolin.saajishi.view.dialog.ImagePickerDialog
import kotlinx.android.synthetic.main.activity_add_oil_fee_record.*
import java.io.File
import java.text.DecimalFormat
import javax.inject.Inject

/**
 *@Description  新增-加油费登记
 */
class AddOilFeeRecordActivity : BaseActivity(), IView, View.OnClickListener {

    /**
     * Filled by the Dagger component in initData, so it is null until initData has run; the
     * register branch calls it with a safe call and does nothing if it is still null.
     */
    @JvmField
    @Inject
    var presenter: AddOilFeeRecordPresenter? = null

    /**
     * Address last read from SPUtil under the "address" key; it only prefills the address field,
     * which the register branch reads directly.
     */
    private var locationAddress: String? = ""
    /**
     * Created lazily on the first photo tap and then shared by both photo slots.
     */
    private var mPickerDialog: ImagePickerDialog? = null
    /**
     * Chooses which slot a processed photo fills: true means the dispenser slot (photo 1,
     * imageInfo1, dispenserUrl) and false means the odometer slot (photo 2, imageInfo2,
     * odometerUrl). It is read only when onSelectImage runs, so the last photo view tapped decides
     * the slot.
     */
    private var selectImageState: Boolean = false
    /**
     * Local photo for the dispenser slot; it stays null until a photo is processed, and
     * bt_upload_1 refuses to upload while it is null or has an empty localImg.
     */
    private var imageInfo1: ImageInfo? = null
    private var imageInfo2: ImageInfo? = null

    /**
     * Payment mode sent as addOilStatus; the default equals the value that radio_bt_1 sets, so a
     * record made without touching the radios carries the first mode.
     */
    private var addOilStatus: String = "油卡加油"
    /**
     * carId is copied into the record unchecked, while only carNo is tested for emptiness before
     * registering.
     */
    private var carId: String? = ""
    /**
     * Remote path returned by a successful dispenser upload. An empty value means the current
     * photo is not uploaded, and registering is blocked in that state.
     */
    private var dispenserUrl: String = ""
    /**
     * Odometer counterpart of dispenserUrl, with the same empty-means-not-uploaded rule.
     */
    private var odometerUrl: String = ""
    private var carNo: String? = ""

    override fun initLayout() {
        setContentView(R.layout.activity_add_oil_fee_record)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setImmerse(this)
        initLeftButton(true, null)
        setTitle("油费登记")
        // Both car values come from SPUtil preferences, so this screen shows and submits whatever
        // car was stored before it opened.
        carNo = SPUtil.getString(Constants.CAR_NO)
        carId = SPUtil.getString(Constants.CAR_NO_ID)
        val car_no = findViewById<TextView>(R.id.tv_car_no)
        car_no.text = carNo
        // One listener, this Activity, handles every tappable view; onClick routes by view id.
        ll_location.setOnClickListener(this)
        act_oil_fee_register_image_photo_1.setOnClickListener(this)
        act_oil_fee_register_image_photo_2.setOnClickListener(this)
        bt_register.setOnClickListener(this)
        bt_upload_1.setOnClickListener(this)
        bt_upload_2.setOnClickListener(this)
        radio_bt_1.setOnClickListener(this)
        radio_bt_2.setOnClickListener(this)
        radio_bt_3.setOnClickListener(this)
        ll_price.setOnClickListener(this)
    }

    override fun initData() {
        // Injection must happen here, before any click can reach presenter.addOilRecord in the
        // register branch.
        DaggerAddOilFeeRecordPresenterActivityComponent.builder()
            .addOilFeeRecordActivityModule(AddOilFeeRecordActivityModule(this)).build().`in`(this)

        locationAddress = SPUtil.getString("address")
        // An empty stored address leaves the field as the layout defines it.
        if (!TextUtils.isEmpty(locationAddress)) {
            act_oil_fee_register_edit_address.setText(locationAddress)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Re-reads the stored address on tap, so a value saved while this screen was open can
            // be pulled in; an empty stored value leaves the field unchanged.
            R.id.ll_location -> {
                locationAddress = SPUtil.getString("address")
                if (!TextUtils.isEmpty(locationAddress)) {
                    act_oil_fee_register_edit_address.setText(locationAddress)
                    LogUtil.d(TAG, "添加油费信息: 照片" + locationAddress)
                }
            }
            // Derives the unit price as total amount divided by litres, e.g. 300 and 40 give 7.5,
            // shown as "7.50". It runs only on this tap, so the register branch sends whatever the
            // price field holds, even after the total or litres were edited.
            R.id.ll_price -> {
                val etAddOilAmountAndAddOilTotal = et_addOilTotal
                    .text.trim { it <= ' ' }.toString()

                val etAddOilAmount = et_add_oil_amount
                    .text.trim { it <= ' ' }.toString()

                if (TextUtils.isEmpty(etAddOilAmountAndAddOilTotal)) {
                    ToastUtils.showToastCenter("加油金额不能为空")
                    et_come_on_the_unit_price.setText("")
                    return
                }
                if (TextUtils.isEmpty(etAddOilAmount)) {
                    ToastUtils.showToastCenter("加油升数不能为空")
                    et_come_on_the_unit_price.setText("")
                    return
                }

                // Non-numeric litres parse to 0 and are rejected here together with a literal 0,
                // which keeps the division below from producing Infinity or NaN.
                val litres = etAddOilAmount.toFloatOrNull() ?: 0f
                if (litres == 0f) {
                    ToastUtils.showToastCenter("加油升数不能为0")
                    et_come_on_the_unit_price.setText("")
                    return
                }
                // A non-numeric total becomes 0, so the price shows "0.00" and no error is raised.
                val price = (etAddOilAmountAndAddOilTotal.toFloatOrNull() ?: 0f) / litres

                // The "0.00" pattern always gives two decimals; 7.456 becomes "7.46".
                val strPrice = DecimalFormat("0.00").format(price)
                if (!TextUtils.isEmpty(strPrice)) {
                    et_come_on_the_unit_price.setText(strPrice)
                }
            }
            // The three radios are unchecked by hand here, so they behave as one exclusive group
            // whatever their layout parent is. Each branch sets the matching addOilStatus string,
            // which is submitted as is.
            R.id.radio_bt_1 -> {//油卡加油
                radio_bt_1.isChecked = true
                radio_bt_2.isChecked = false
                radio_bt_3.isChecked = false
                addOilStatus = "油卡加油"
            }
            R.id.radio_bt_2 -> {
                radio_bt_1.isChecked = false
                radio_bt_2.isChecked = true
                radio_bt_3.isChecked = false
                addOilStatus = "油库加油"
            }
            R.id.radio_bt_3 -> {
                radio_bt_1.isChecked = false
                radio_bt_2.isChecked = false
                radio_bt_3.isChecked = true
                addOilStatus = "现金加油"
            }
            R.id.act_oil_fee_register_image_photo_1 -> {//加油机
                // Set before opening the picker so the result that comes back in onActivityResult
                // fills the dispenser slot.
                selectImageState = true
                var currentImageUrl: String? = null
                if (imageInfo1 != null) {
                    currentImageUrl = imageInfo1!!.localImg
                }
                if (mPickerDialog == null) {
                    mPickerDialog = ImagePickerDialog(this)
                }
                // The flag passed here is true only when this slot already has a local image path,
                // and that path is handed over with it.
                UIUtils.onPictureSelectorActivity(
                    mPickerDialog,
                    this,
                    this,
                    v,
                    !TextUtils.isEmpty(currentImageUrl),
                    false,
                    false,
                    currentImageUrl
                )
            }
            R.id.act_oil_fee_register_image_photo_2 -> {//码表
                // False routes the coming picker result to the odometer slot.
                selectImageState = false
                var currentImageUrl: String? = null
                if (imageInfo2 != null) {
                    currentImageUrl = imageInfo2!!.localImg
                }
                if (mPickerDialog == null) {
                    mPickerDialog = ImagePickerDialog(this)
                }
                UIUtils.onPictureSelectorActivity(
                    mPickerDialog,
                    this,
                    this,
                    v,
                    !TextUtils.isEmpty(currentImageUrl),
                    false,
                    false,
                    currentImageUrl
                )
            }
            R.id.bt_upload_1 -> {//上传加油机照片
                // Stops before changing the button text, so an offline tap leaves the button label
                // as it was.
                if (!NetworkUtil.checkNetworkAvailable(this)) {
                    ToastUtils.showToastCenter("当前网络不稳定,请稍后上传")
                    return
                }
                if (imageInfo1 == null) {
                    ToastUtils.showToastCenter("上传图片不能为空")
                    return
                }
                if (TextUtils.isEmpty(imageInfo1?.localImg)) {
                    ToastUtils.showToastCenter("上传图片路径不能为空")
                    return
                }
                if (findViewById<Button>(R.id.bt_upload_1) != null) {
                    findViewById<Button>(R.id.bt_upload_1)?.text =
                        "正在上传"
                }
                // Upload results come back through the listener. Success stores the remote path
                // and disables the button, so the same photo cannot be sent twice; only
                // onSelectImage turns it back on. Failure only relabels the button, leaving
                // dispenserUrl empty as onSelectImage left it.
                SyncOssImageUploadApi(
                    imageInfo1, false,
                    object : SyncOssImageUploadApi.PicUploadListener {
                        override fun onPicUploadProgress(progress: Long, maxSize: Long) {}
                        override fun onPicUploadSuccess(picHttpPath: String) {
                            dispenserUrl = picHttpPath
                            LogUtil.d(TAG, "picHttpPath:$dispenserUrl")
                            if (findViewById<Button>(R.id.bt_upload_1) != null) {
                                findViewById<Button>(R.id.bt_upload_1)?.isEnabled = false
                                findViewById<Button>(R.id.bt_upload_1)?.text =
                                    "上传成功"
                            }
                        }

                        override fun onPicUploadFailure(msg: String) {
                            if (findViewById<Button>(R.id.bt_upload_1) != null) {
                                findViewById<Button>(R.id.bt_upload_1)?.text =
                                    "重新上传"
                            }
                        }
                    })
            }
            R.id.bt_upload_2 -> {//上传码表照片
                // Same checks and flow as bt_upload_1, applied to imageInfo2 and odometerUrl.
                if (!NetworkUtil.checkNetworkAvailable(this)) {
                    ToastUtils.showToastCenter("当前网络不稳定,请稍后上传")
                    return
                }
                if (imageInfo2 == null) {
                    ToastUtils.showToastCenter("上传图片不能为空")
                    return
                }
                if (TextUtils.isEmpty(imageInfo2?.localImg)) {
                    ToastUtils.showToastCenter("上传图片路径不能为空")
                    return
                }
                if (findViewById<Button>(R.id.bt_upload_2) != null) {
                    findViewById<Button>(R.id.bt_upload_2)?.text =
                        "正在上传"
                }
                SyncOssImageUploadApi(
                    imageInfo2,
                    false,
                    object : SyncOssImageUploadApi.PicUploadListener {
                        // Setting odometerUrl here is what lets the register branch pass its last
                        // check.
                        override fun onPicUploadSuccess(picHttpPath: String) {
                            odometerUrl = picHttpPath
                            LogUtil.d(TAG, "HttpPicPath:$odometerUrl")
                            if (findViewById<Button>(R.id.bt_upload_2) != null) {
                                findViewById<Button>(R.id.bt_upload_2)?.isEnabled = false
                                findViewById<Button>(R.id.bt_upload_2)?.text =
                                    "上传成功"
                            }
                        }

                        override fun onPicUploadProgress(progress: Long, maxSize: Long) {}
                        // A failure keeps the button enabled, so the user can tap again to retry.
                        override fun onPicUploadFailure(msg: String) {
                            if (findViewById<Button>(R.id.bt_upload_2) != null) {
                                findViewById<Button>(R.id.bt_upload_2)?.text = "重新上传"
                            }
                        }
                    })
            }
            R.id.bt_register -> {//登记
                // All inputs are trimmed of spaces and control characters, so a field holding only
                // blanks counts as empty.
                val addOilAddress = act_oil_fee_register_edit_address
                    .text.trim { it <= ' ' }.toString()

                val addOilTotal = et_addOilTotal
                    .text.trim { it <= ' ' }.toString()

                val addOilAmount = et_add_oil_amount
                    .text.trim { it <= ' ' }.toString()

                val tvcomeOnTheUnitPrice = et_come_on_the_unit_price
                    .text.trim { it <= ' ' }.toString()

                val theMeterReading = et_the_meter_reading
                    .text.trim { it <= ' ' }.toString()

                // Checks run in a fixed order and stop at the first failure, so only one toast
                // shows per tap: car number, address, unit price, litres, total, odometer reading,
                // then the two uploaded photo paths.
                if (TextUtils.isEmpty(carNo)) {
                    ToastUtils.showToastCenter("车牌号不能为空")
                    hideProgress()
                    return
                }
                if (TextUtils.isEmpty(addOilAddress)) {
                    ToastUtils.showToastCenter("加油地址不能为空")
                    hideProgress()
                    return
                }
                if (TextUtils.isEmpty(tvcomeOnTheUnitPrice)) {
                    hideProgress()
                    ToastUtils.showToastCenter("加油单价不能为空")
                    return
                }
                if (TextUtils.isEmpty(addOilAmount)) {
                    hideProgress()
                    ToastUtils.showToastCenter("加油升数不能为空")
                    return
                }
                if (TextUtils.isEmpty(addOilTotal)) {
                    hideProgress()
                    ToastUtils.showToastCenter("请输入加油金额")
                    return
                }
                if (TextUtils.isEmpty(theMeterReading)) {
                    hideProgress()
                    ToastUtils.showToastCenter("码表读数不能为空")
                    return
                }

                // Both photos must be uploaded, not just selected; choosing a new photo clears its
                // path again, so it has to be uploaded once more.
                if (TextUtils.isEmpty(dispenserUrl)) {
                    hideProgress()
                    ToastUtils.showToastCenter("加油机照片未上传")
                    return
                }
                if (TextUtils.isEmpty(odometerUrl)) {
                    hideProgress()
                    ToastUtils.showToastCenter("码表照片未上传")
                    return
                }
                // Values are passed as the trimmed strings shown on screen; no numeric conversion
                // or consistency check between total, litres and price happens here.
                val recordInfo = OilSignRecordInfo()
                recordInfo.oilAddress = addOilAddress
                recordInfo.addOilTotal = addOilTotal
                recordInfo.addOilAmount = addOilAmount
                recordInfo.addOliPrice = tvcomeOnTheUnitPrice
                recordInfo.carId = carId
                recordInfo.dispenserUrl = dispenserUrl
                recordInfo.odometerUrl = odometerUrl
                recordInfo.odometerMileage = theMeterReading
                recordInfo.addOilStatus = addOilStatus
                // On success the presenter is expected to call onSuccess with the add-record tag,
                // which closes the screen.
                presenter?.addOilRecord(recordInfo)
            }
            else -> {
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked; each returned file goes through EXIF reading, watermark
        // processing and onSelectImage. All files go to the single slot chosen by
        // selectImageState, and each one replaces the previous, so the one reported last is what
        // remains.
        if (requestCode == Constant.TYPE_IMAGE_PHOTO) {
            val files = PictureSelector.obtainMultipleResult(data)
            for (file in files) {
                //这里依旧要区分使用原图还是压缩图(getCompressPath)
                getPhotoExifInfo(file.path, file.compressPath, Constants.OIL_REGISTER_CAMERA, requestCode)
            }
        }
    }

    private fun getPhotoExifInfo(
        originalPath: String?,
        compressPath: String,
        source: String,
        sourceType: Int
    ) {
        // The photo's own EXIF data supplies the watermark details when it can be read. Otherwise
        // the stored "lng", "lat" and "address" values and the current time are used, so
        // processing continues either way.
        PhotoLocationUtils.getPhotoExifInfo(this, originalPath, object : PhotoLocationUtils.PhotoExifInfoListener{

            override fun onPhotoExifInfoSuccess(exifInfo: ExifInfo) {
                val deviceModel = exifInfo.deviceModel
                val deviceName = exifInfo.deviceName
                val datetime = exifInfo.datetime
                val latitude = exifInfo.latitude
                val longitude = exifInfo.longitude
                val detailAddress = exifInfo.detailAddress
                LogUtil.d(TAG, "--- datetime: $datetime")
                LogUtil.d(TAG, "--- deviceName: $deviceName  deviceModel: $deviceModel")
                LogUtil.d(TAG, "--- latitude: $latitude  longitude: $longitude")
                LogUtil.d(TAG, "--- detailAddress: $detailAddress")
                LogUtil.d(TAG, "--- onPhotoExifInfoSuccess ----- ")
                LogUtil.d(TAG, "有属性")
                // The true argument means every photo is watermarked, whichever branch supplied
                // the location.
                onProcessingImage(
                    originalPath,
                    compressPath,
                    source,
                    sourceType,
                    true,
                    detailAddress,
                    longitude,
                    latitude,
                    datetime
                )
            }
            override fun onPhotoExifInfoFailure() {
                LogUtil.d(TAG, "---- onPhotoExifInfoFailure ---- $originalPath")
                // Fallback values come from preferences, so the watermark shows the last stored
                // position rather than the one where the photo was taken.
                val longitude = SPUtil.getFloat("lng")
                val latitude = SPUtil.getFloat("lat")
                val detailAddress = SPUtil.getString("address")
                val time = StringUtils.getDateHHMMSS(System.currentTimeMillis())
                LogUtil.d(TAG, "相机")
                onProcessingImage(originalPath, compressPath, source, sourceType, true, detailAddress, longitude, latitude, time)
            }
        })
    }


    private fun onProcessingImage(originalPath: String?, compressPath: String, source: String, sourceType: Int, isWatermark: Boolean, detailAddress: String?, longitude: Float, latitude: Float, time: String?) {
        // The processed file's path, not the original, becomes the slot's local image, so later
        // uploads send the processed file.
        PicProcessingMgr.onPicProcessing(originalPath, compressPath, sourceType, source, this, isWatermark, detailAddress, longitude, latitude, time, object : ProcessingImageListener {

            override fun onProcessingImageSuccess(compressImagePath: String) {
                // An empty result path is dropped silently: the slot keeps its previous photo and
                // no message is shown.
                if(!TextUtils.isEmpty(compressImagePath)){
                    val imageInfo = ImageInfo()
                    imageInfo.name = File(compressImagePath).name
                    // picSource 0 and the current time are set here and copied into the slot by
                    // onSelectImage.
                    imageInfo.picSource = 0
                    imageInfo.localImg = compressImagePath
                    imageInfo.time = StringUtils.getCurrentTime()
                    onSelectImage(imageInfo)
                }

            }
            override fun onProcessingImageFailure() {
                // Failure leaves the slot and its uploaded path untouched, so an earlier photo
                // stays selected and valid.
                hideProgress()
                ToastUtils.showToastCenter("图片压缩失败")
            }
        })
    }

    /**
     * This copies the processed image into a fresh ImageInfo for the active slot, replacing any
     * earlier choice. It also re-enables that slot's upload button, so a newly chosen photo can be
     * uploaded even after an earlier one succeeded. The slot's uploaded path (dispenserUrl or
     * odometerUrl) is cleared, so the new photo must be uploaded before registering.
     */
    private fun onSelectImage(imageInfo: ImageInfo) {
        // Loading the preview first and then hiding the add icon shows the chosen photo in place
        // of the empty-slot placeholder.
        if (selectImageState) {
            GlideUtils.LoadPicRoundedCorners(
                this,
                act_oil_fee_register_image_photo_1,
                imageInfo.localImg
            )
            val ivAddImageOne = findViewById<ImageView>(R.id.act_oil_fee_register_image_add_1)
            if (ivAddImageOne != null) {
                ivAddImageOne.visibility = View.GONE
            }
            if (findViewById<Button>(R.id.bt_upload_1) != null) {
                findViewById<Button>(R.id.bt_upload_1)?.isEnabled = true
            }
            if (findViewById<Button>(R.id.bt_upload_1) != null) {
                findViewById<Button>(R.id.bt_upload_1)?.background = ContextCompat.getDrawable(this,
                    R.drawable.btn_normal_selected)
            }
            dispenserUrl = ""
            // A new ImageInfo is built rather than the argument being reused, and the
            // slot-specific typeName is added to it.
            imageInfo1 = ImageInfo()
            imageInfo1?.localImg = imageInfo.localImg
            imageInfo1?.name = imageInfo.name
            imageInfo1?.time = imageInfo.time
            imageInfo1?.picSource = imageInfo.picSource
            imageInfo1?.typeName = "加油机照片"
        } else {
            GlideUtils.LoadPicRoundedCorners(
                this,
                act_oil_fee_register_image_photo_2,
                imageInfo.localImg
            )
            val ivAddImageTwo = findViewById<ImageView>(R.id.act_oil_fee_register_image_add_2)
            if (ivAddImageTwo != null) {
                ivAddImageTwo.visibility = View.GONE
            }
            if (findViewById<Button>(R.id.bt_upload_2) != null) {
                findViewById<Button>(R.id.bt_upload_2)?.isEnabled = true
            }
            if (findViewById<Button>(R.id.bt_upload_2) != null) {
                findViewById<Button>(R.id.bt_upload_2)?.background = ContextCompat.getDrawable(this,
                    R.drawable.btn_normal_selected)
            }
            odometerUrl = ""
            // The odometer slot is filled the same way, with its own typeName.
            imageInfo2 = ImageInfo()
            imageInfo2?.localImg = imageInfo.localImg
            imageInfo2?.name = imageInfo.name
            imageInfo2?.time = imageInfo.time
            imageInfo2?.typeName = "码表照片"
            imageInfo2?.picSource = imageInfo.picSource
        }
    }


    override fun onSuccess(status: Int, msg: String?, data: Any?, tag: String?) {
        // Responses with other tags are ignored, so the screen closes only after the add-record
        // request reports success.
        if ("/expense/add-oil-record" == tag) {
            ToastUtils.showToastCenter("登记成功")
            finish()
        }
    }

    override fun onDestroy() {
        // Detaching before super.onDestroy keeps the presenter from holding this Activity as its
        // view after it is gone.
        presenter?.detachView()
        super.onDestroy()
    }

    companion object {
        private const val TAG = "AddOilFeeRecordActivity"
    }
}

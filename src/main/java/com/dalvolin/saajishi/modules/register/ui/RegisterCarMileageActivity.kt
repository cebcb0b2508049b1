/*
 * Lets the user photograph a car's odometer, upload that photo and submit the typed mileage
 * together with the photo's remote path. A picked image goes from onActivityResult to
 * getPhotoExifInfo, which reads the photo's time and location or falls back to stored values. It
 * then goes to onProcessingImage for processing and preview, and to onUploadImage, whose success
 * callback is the only place mImageHttpPath gets a path. The commit button requires that path and
 * a non-empty mileage before it hands an AddMonthMileagePram to the injected presenter, and
 * onSuccess closes the screen when the add-month-mileage request reports back. Each action shows
 * the progress indicator first, and each ending branch or callback hides it again.
 */
package com.dalvolin.saajishi.modules.register.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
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
import com.dalvolin.saajishi.dagger2.component.activity.DaggerRegisterCarMileageActivityComponent
import com.dalvolin.saajishi.dagger2.module.activity.RegisterCarMileageActivityModule
import com.dalvolin.saajishi.modules.main.bean.ImageInfo
import com.dalvolin.saajishi.modules.register.bean.AddMonthMileagePram
import com.dalvolin.saajishi.modules.register.presenter.RegisterCarMileagePresenter
import com.dalvolin.saajishi.tools.jpeg.PicProcessingMgr
import com.dalvolin.saajishi.tools.jpeg.ProcessingImageListener
import com.dalvolin.saajishi.tools.jpeg.bean.ExifInfo
import com.dalvolin.saajishi.tools.jpeg.watermark.PhotoLocationUtils
import com.dalvolin.saajishi.tools.log.LogUtil
import com.dalvolin.saajishi.tools.oss.api.SyncOssImageUploadApi
import com.dalvolin.saajishi.view.base.BaseActivity
import com.dalvolin.saajishi.view.dialog.ImagePickerDialog
import com.dalvolin.saajishi.view.widgets.NiceImageView
import java.io.File
import java.util.ArrayList
import javax.inject.Inject

class RegisterCarMileageActivity : BaseActivity(), IView {

    /**
     * Filled by the Dagger component built in initData; until then it is null and the `?.` calls
     * on it do nothing.
     */
    @JvmField
    @Inject
    var presenter: RegisterCarMileagePresenter? = null
    override fun initLayout() {
        setContentView(R.layout.activity_register_car_mileage)
    }

    /**
     * The last locally processed photo, kept so a tap on tv_upload_error can upload it again
     * without picking a new one.
     */
    private var mImageInfo: ImageInfo? = null
    /**
     * URL of the example odometer image read from SPUtil; it is shown in iv_example and opened in
     * the viewer when tapped.
     */
    private var mOdometerUrl: String? = null
    /**
     * Car number read from SPUtil; it is shown on screen and sent in the mileage request.
     */
    private var mCarNo: String? = null;
    override fun initView(savedInstanceState: Bundle?) {
        setImmerse(this)
        initLeftButton(false, null)
        setTitle("登记月初公里数")
        mOdometerUrl = SPUtil.getString(Constants.ODOMETER_URL);
        mCarNo = SPUtil.getString(Constants.CAR_NO);
        if (!TextUtils.isEmpty(mCarNo)) {
            val viewById = findViewById<TextView>(R.id.tv_text_plate_mileage)
            viewById.text = mCarNo
        }
        // Created once and reused by every tap on rl_add_photo.
        if (mPickerDialog == null) {
            mPickerDialog = ImagePickerDialog(this)
        }
        /**
         * 点击重新上传图片
         */
        findViewById<TextView>(R.id.tv_upload_error)?.setOnClickListener {
            // Retry handler: the no-photo and offline branches hide the progress here, and the
            // upload branch leaves hiding it to the upload callbacks.
            showProgress()
            // With no processed photo there is nothing to resend, so the add-photo placeholder is
            // restored instead.
            if (mImageInfo == null) {
                findViewById<NiceImageView>(R.id.iv_add_photo)?.visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_add_photo)?.visibility = View.GONE
                hideProgress()
            } else {
                if (NetworkUtil.checkNetworkAvailable(mContext)) {
                    onUploadImage(mImageInfo)
                } else {
                    ToastUtils.showToastCenter("当前网络不稳定")
                    findViewById<TextView>(R.id.tv_upload_error)?.visibility = View.VISIBLE
                    findViewById<NiceImageView>(R.id.iv_add_photo)?.visibility = View.GONE
                    hideProgress()
                }
            }
        }
        /**
         * 图例
         */
        findViewById<NiceImageView>(R.id.iv_example)?.setOnClickListener {
            // The viewer gets a one-element list, so index 0 is the example image.
            if (!TextUtils.isEmpty(mOdometerUrl)) {
                val pics = ArrayList<String>()
                pics.add(mOdometerUrl!!)
                UIUtils.onBrowsePic(this, this, 0, pics)
            }
        }
        // Passes whether an uploaded path exists, and the path itself, to the picker helper along
        // with the shared dialog.
        findViewById<RelativeLayout>(R.id.rl_add_photo)?.setOnClickListener { v ->
            UIUtils.onPictureSelectorActivity(
                mPickerDialog, this, this, v,
                !TextUtils.isEmpty(mImageHttpPath),
                false, false, mImageHttpPath
            )
        }
        /**
         * 登记
         */
        findViewById<Button>(R.id.bt_commit).setOnClickListener {
            // Both validation failures hide the progress again, while the valid path leaves it
            // showing while the presenter request runs.
            showProgress()
            setProgressCancelable(true)
            // A local preview alone is not enough; only a finished upload sets mImageHttpPath.
            if (TextUtils.isEmpty(mImageHttpPath)) {
                ToastUtils.showToastCenter("请添加码表图片")
                hideProgress()
            } else {
                /**
                 * 码表公里数
                 */
                val codeTableMileage: String =
                    findViewById<EditText>(R.id.et_code_table_mileage).text.toString()
                // Only emptiness is checked, and the text is sent unchanged as a string, for
                // example "12345".
                if (TextUtils.isEmpty(codeTableMileage)) {
                    ToastUtils.showToastCenter("码表公里数不为空")
                    hideProgress()
                } else {
                    val pram = AddMonthMileagePram()
                    pram.photoUrl = mImageHttpPath
                    pram.carNo = mCarNo
                    pram.odographMileage = codeTableMileage
                    // The outcome comes back through onSuccess.
                    presenter?.addMonthMileage(pram)
                }
            }
        }
    }

    /**
     * Builds the component with a module bound to this activity and injects presenter.
     */
    override fun initData() {
        DaggerRegisterCarMileageActivityComponent.builder()
            .registerCarMileageActivityModule(RegisterCarMileageActivityModule(this)).build()
            .`in`(this)
        // Shows the example image from mOdometerUrl with rounded corners.
        GlideUtils.LoadPicRoundedCorners(
            this,
            findViewById<NiceImageView>(R.id.iv_example),
            mOdometerUrl
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every selected item runs through the whole pipeline, and each processing success
        // replaces mImageInfo, so with several items the last one to finish is the one kept.
        if (requestCode == Constant.TYPE_IMAGE_PHOTO) {
            val mediaResult = PictureSelector.obtainMultipleResult(data)
            for (localMedia in mediaResult) {
                // The original path is the one read for time and location, and both paths go on to
                // processing.
                val compressPath = localMedia.compressPath
                val path = localMedia.path
                getPhotoExifInfo(path, compressPath, Constants.REGISTER_CAR_MILEAGE)
            }
        }
    }

    /**
     * 获取图片的 Exif 信息
     */
    private fun getPhotoExifInfo(
        originalPath: String,
        compressPath: String,
        source: String
    ) {
        // On success, the photo's own time, coordinates and address go into processing.
        PhotoLocationUtils.getPhotoExifInfo(
            this,
            originalPath,
            object : PhotoLocationUtils.PhotoExifInfoListener {
                override fun onPhotoExifInfoSuccess(exifInfo: ExifInfo) {
                    val dataTime = exifInfo.datetime
                    val latitude = exifInfo.latitude
                    val longitude = exifInfo.longitude
                    val detailAddress = exifInfo.detailAddress
                    onProcessingImage(
                        originalPath,
                        compressPath,
                        source, detailAddress, longitude,
                        latitude, dataTime
                    )
                }

                override fun onPhotoExifInfoFailure() {
                    // Fallback when the photo has no readable info: the values stored under "lng",
                    // "lat" and "address" plus the current time.
                    val longitude = SPUtil.getFloat("lng")
                    val latitude = SPUtil.getFloat("lat")
                    val address = SPUtil.getString("address")
                    val currentTime = StringUtils.getDateHHMMSS(System.currentTimeMillis())
                    onProcessingImage(
                        originalPath, compressPath, source,
                        address, longitude, latitude, currentTime
                    )
                }
            })
    }

    /**
     * 图片处理
     */
    private fun onProcessingImage(
        originalPath: String, compressPath: String,
        source: String, detailAddress: String, longitude: Float,
        latitude: Float, currentTime: String
    ) {
        // The request type TYPE_IMAGE_PHOTO and the source REGISTER_CAR_MILEAGE are passed through
        // with the location and time.
        PicProcessingMgr.onPicProcessing(
            originalPath, compressPath, Constant.TYPE_IMAGE_PHOTO, source,
            this, true, detailAddress, longitude, latitude, currentTime,
            object : ProcessingImageListener {
                override fun onProcessingImageSuccess(picPath: String) {
                    if (!TextUtils.isEmpty(picPath)) {
                        val fileName = File(picPath).name
                        // Clears any earlier remote path, so the commit stays blocked until this
                        // new photo has uploaded.
                        mImageHttpPath = null
                        mImageInfo = ImageInfo()
                        mImageInfo!!.name = fileName
                        mImageInfo!!.picSource = 0
                        mImageInfo!!.localImg = picPath
                        mImageInfo!!.time = StringUtils.getCurrentTime()
                        // Shows the local file as a preview before the upload starts.
                        val ivAddPhoto = findViewById<NiceImageView>(R.id.iv_add_photo)
                        ivAddPhoto.visibility = View.VISIBLE
                        val llAddPhoto = findViewById<LinearLayout>(R.id.ll_add_photo)
                        llAddPhoto.visibility = View.GONE
                        GlideUtils.LoadPicRoundedCorners(
                            this@RegisterCarMileageActivity,
                            ivAddPhoto,
                            mImageInfo!!.localImg
                        )
                        // Offline, the preview is hidden and the retry text is shown, so the user
                        // can resend mImageInfo later through tv_upload_error.
                        if (NetworkUtil.checkNetworkAvailable(this@RegisterCarMileageActivity)) {
                            onUploadImage(mImageInfo)
                        } else {
                            val textView = findViewById<TextView>(R.id.tv_upload_error)
                            textView.visibility = View.VISIBLE
                            ivAddPhoto.visibility = View.GONE
                            ToastUtils.showToastCenter("当前网络不稳定")
                            hideProgress()
                        }
                    }
                }

                override fun onProcessingImageFailure() {
                    hideProgress()
                    ToastUtils.showToastCenter("图片压缩失败")
                }
            })
    }

    /**
     * 上传图片
     */
    private fun onUploadImage(imageInfo: ImageInfo?) {
        // A null imageInfo starts no upload.
        if (imageInfo != null) {
            SyncOssImageUploadApi(
                imageInfo, false,
                object : SyncOssImageUploadApi.PicUploadListener {
                    // Only this callback sets mImageHttpPath to a path, which is what unlocks the
                    // commit button's check.
                    override fun onPicUploadSuccess(picHttpPath: String) {
                        hideProgress()
                        LogUtil.d(TAG, "onImageUploadSuccess：$picHttpPath")
                        mImageHttpPath = picHttpPath
                        findViewById<TextView>(R.id.tv_upload_error)?.visibility = View.GONE
                        findViewById<NiceImageView>(R.id.iv_add_photo)?.visibility = View.VISIBLE
                    }

                    // Progress updates are not shown.
                    override fun onPicUploadProgress(currentSize: Long, totalSize: Long) {
                    }

                    // mImageHttpPath is not set on failure, so the commit check keeps rejecting
                    // until a retry succeeds.
                    override fun onPicUploadFailure(e: String) {
                        hideProgress()
                        LogUtil.d(TAG, "onImageUploadFailure: $e")
                        findViewById<NiceImageView>(R.id.iv_add_photo)?.visibility = View.GONE
                        findViewById<TextView>(R.id.tv_upload_error)?.visibility = View.VISIBLE
                        ToastUtils.showToast("图片上传失败")
                    }
                })
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The first back press, with repeatCount 0, is consumed, so it does not leave the screen;
        // only repeated events from a held key reach super.
        return if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            true
        } else super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        // Also clears the shared upload path, so a later instance does not start with this
        // screen's photo.
        presenter?.detachView()
        mImageHttpPath = null
        super.onDestroy()
    }

    override fun onSuccess(status: Int, msg: String?, o: Any?, type: String?) {
        // Results are told apart by request path, and other types are ignored here.
        if ("/car/add-month-mileage" == type) {
            LogUtil.d(TAG, "addMonthMileage: $msg")
            ToastUtils.showToastCenter("登记成功")
            finish()
        }
    }

    private var mPickerDialog: ImagePickerDialog? = null

    companion object {
        private const val TAG = "RegisterCarMileageActivity"
        /**
         * As a companion-object field, this value is shared by all instances of the activity. It
         * is reset when a new photo is processed and in onDestroy.
         */
        private var mImageHttpPath: String? = null
    }
}

/*
 * Shows the image templates of one task node, read from the local database, and carries each photo
 * from picking to upload. Tapping a row stores that template in mCurrent. The picker result goes
 * with its EXIF lookup to PicTemplateExifListener, and onProcessingImage watermarks the file for
 * mCurrent, writes it onto that same object inside mTemplates and starts its upload. initData
 * relies on the task id and node that initView reads from the intent. The companion's UPLOADING
 * set is shared by every instance, so a photo already being sent from one screen is not sent again
 * from another.
 */
package com.dalvolin.saajishi.modules.task.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvolin.saajishi.R
import com.dalvolin.saajishi.core.constants.Constant
import com.dalvolin.saajishi.core.eventbus.CancelTaskEvent
import com.dalvolin.saajishi.core.utils.ActivityUtils
import com.dalvolin.saajishi.core.utils.EventBusUtils
import com.dalvolin.saajishi.core.utils.JSONUtils
import com.dalvolin.saajishi.core.utils.NetworkUtil
import com.dalvolin.saajishi.core.utils.ToastUtils
import com.dalvolin.saajishi.core.utils.UIUtils
import com.dalvolin.saajishi.core.view.IView
import com.dalvolin.saajishi.dagger2.component.activity.DaggerPicTemplateActivityComponent
import com.dalvolin.saajishi.dagger2.module.fragment.OrderPresenterModule
import com.dalvolin.saajishi.greendao.bean.dbCurrentTask
import com.dalvolin.saajishi.greendao.bean.dbImageTemplate
import com.dalvolin.saajishi.greendao.db.CurrentTaskDaoOpe
import com.dalvolin.saajishi.greendao.db.ImageTemplateDaoOpe
import com.dalvolin.saajishi.modules.details.ui.OrderDetailsActivity
import com.dalvolin.saajishi.modules.main.presenter.OrderPresenter
import com.dalvolin.saajishi.modules.task.adapter.UploadImageAdapter
import com.dalvolin.saajishi.modules.task.bean.MenuItem
import com.dalvolin.saajishi.modules.workorder.activity.ElectronicWorkOrderActivity
import com.dalvolin.saajishi.tools.jpeg.PicProcessingMgr
import com.dalvolin.saajishi.tools.jpeg.ProcessingImageListener
import com.dalvolin.saajishi.tools.jpeg.watermark.PhotoLocationUtils
import com.dalvolin.saajishi.tools.oss.api.OssPicUploadApi
import com.dalvolin.saajishi.view.base.BaseActivity
import com.dalvolin.saajishi.view.dialog.ImagePickerDialog
import com.dalvolin.saajishi.view.dialog.MenuItemDialog
import com.luck.picture.lib.PictureSelector
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.util.Collections
import javax.inject.Inject

/**
 * Photo step of one workflow node; nodeStatus is the image-template group (2 出发, 3 到达救援地,
 * 4 装车, 5 到达目的地, 6 卸车, 8 签单). "下一步" needs every required template photographed, reports
 * nodes 2 to 6 to the server (offline: marked on the group's first template for /task/batch-update),
 * then moves currentStatus on the way MapActivity's arrival tables do and opens the next screen.
 */
class PicTemplateActivity : BaseActivity(), IView, UploadImageAdapter.SelectUploadImageListener {
    /**
     * Injected by the Dagger component built in initData; calls go through ?. so nothing is sent
     * before injection.
     */
    @JvmField
    @Inject
    var mPresenter: OrderPresenter? = null
    var mMenuItemDialog: MenuItemDialog? = null
    /**
     * Menu entries in display order; onMenuOnItemClick maps a tapped position back through this
     * list and acts on the title, so entries can be added or reordered in initData alone.
     */
    val mMenuItemList = ArrayList<MenuItem>()
    private var mTaskId = 0L
    /**
     * Template group shown here; 0 when the extra is missing, which matches no reporting branch in
     * onNextStep and leads nextStep straight to status 10.
     */
    private var mNodeStatus = 0
    private var mTask: dbCurrentTask? = null
    /**
     * The same objects handed to the adapter, so an adapter position indexes this list, and
     * changes made in onProcessingImage show once the list is reset.
     */
    private var mTemplates: List<dbImageTemplate> = emptyList()
    /**
     * Template whose photo is being taken, set on tap and read when the picker and watermarking
     * return; a recreated activity starts with null and drops the result.
     */
    private var mCurrent: dbImageTemplate? = null
    private var mPickerDialog: ImagePickerDialog? = null
    private val mAdapter by lazy { UploadImageAdapter(this, this, this) }

    override fun initLayout() = setContentView(R.layout.activity_pic_template)

    override fun initView(savedInstanceState: Bundle?) {
        EventBusUtils.register(this)
        setImmerse(this)
        mTaskId = intent.getLongExtra("taskId", 0)
        mNodeStatus = intent.getIntExtra("nodeStatus", 0)
        setTitle(intent.getStringExtra("title"))
        initLeftButton(true, null)
        initRightButton(true, R.mipmap.ic_right_head).setOnClickListener(MenuClickListener(this))
        val recyclerView = findViewById<RecyclerView>(R.id.rv_pic_template)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mAdapter
        findViewById<Button>(R.id.bt_next_step).setOnClickListener { onNextStep() }
    }

    override fun initData() {
        super.initData()
        DaggerPicTemplateActivityComponent.builder().orderPresenterModule(OrderPresenterModule(this)).build()
            .initPicTemplateActivity(this)
        // May be null when the task row is missing; the menu then does nothing, and nextStep takes
        // the no-destination branches.
        mTask = CurrentTaskDaoOpe.queryTaskId(mTaskId)
        // The adapter drops templates without an item id and reports positions in its own list.
        mTemplates = ImageTemplateDaoOpe.whereQuery(mTaskId, mNodeStatus).orEmpty().filter { it.templateItemId != 0L }
        mAdapter.setPicTemplateList(mTemplates)
        mMenuItemList.add(MenuItem("录音"))
        // Signature nodes of ElectronicWorkOrderActivity: 3 customer, 5 recipient, 6..13 technician.
        if (mTask?.digitReport == true && mNodeStatus in intArrayOf(3, 5, 6, 8)) mMenuItemList.add(MenuItem("电子工单"))
        mMenuItemList.add(MenuItem("查看订单详情"))
        // Resends this task's photos still waiting from an earlier visit; upload itself skips rows
        // already sending, rows without a file and any row while there is no network.
        ImageTemplateDaoOpe.queryUploading(mTaskId).forEach { upload(it) }
    }

    fun onMenuOnItemClick(position: Int) {
        val task = mTask ?: return
        when (mMenuItemList.getOrNull(position)?.title) {
            "录音" -> RecorderActivity.startActivity(this, mTaskId, mNodeStatus)
            "电子工单" -> ElectronicWorkOrderActivity.startActivity(this, Bundle().apply {
                putLong("TaskId", mTaskId)
                putInt("NodeStatus", mNodeStatus)
                putInt("TaskStatus", task.taskStatus)
            })
            "查看订单详情" -> OrderDetailsActivity.startActivity(this, Bundle().apply {
                putLong("taskId", mTaskId)
                putLong("orderId", task.orderId)
                putString("title", task.faultPlateNumber)
                putString("typeName", task.typeName)
                putInt("taskStatus", task.taskStatus)
                putInt("haveDestination", task.haveDestination)
                putBoolean("reportUploaded", task.reportUploaded)
            })
        }
    }

    override fun onItemSelectImage(v: View, position: Int) {
        val template = mTemplates.getOrNull(position) ?: return
        mCurrent = template
        if (mPickerDialog == null) mPickerDialog = ImagePickerDialog(this)
        // An earlier photo counts only while its file is still on disk, so a deleted file is
        // treated as no photo.
        val local = template.localImg?.takeIf { File(it).exists() }
        UIUtils.onPictureSelectorActivity(mPickerDialog, this, this, v, local != null, template.allowAlbum, false, local)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only confirmed camera or gallery results go on; a cancelled pick leaves the template as
        // it was.
        if ((requestCode != Constant.TYPE_IMAGE_PHOTO && requestCode != Constant.TYPE_IMAGE_GALLEY) || resultCode != Activity.RESULT_OK) return
        val media = PictureSelector.obtainMultipleResult(data).firstOrNull() ?: return
        val template = mCurrent ?: return
        // The compressed copy falls back to the original path when the picker made none, and a
        // template without a name gets an empty one.
        PhotoLocationUtils.getPhotoExifInfo(this, media.path,
            PicTemplateExifListener(this, media.path, media.compressPath ?: media.path, template.name ?: "", requestCode))
    }

    /**
     * Watermarks the photo for the template picked last, stores it on that template and starts its
     * upload.
     */
    fun onProcessingImage(originalPath: String, compressPath: String, source: String, sourceType: Int, watermark: Boolean,
                          address: String?, longitude: Float, latitude: Float, datetime: String?) {
        // The template is fixed here, so the result lands on the row picked last even if
        // processing finishes later.
        val template = mCurrent ?: return
        PicProcessingMgr.onPicProcessing(originalPath, compressPath, sourceType, source, this, watermark, address, longitude,
            latitude, datetime, object : ProcessingImageListener {
                // runOnUiThread keeps the database write, the list refresh and the upload start on
                // the main thread, whichever thread the processor reports on.
                override fun onProcessingImageSuccess(imagePath: String) = runOnUiThread {
                    template.localImg = imagePath
                    template.fileName = File(imagePath).name
                    template.orderId = mTask?.orderId ?: 0
                    template.longitude = longitude.toDouble()
                    template.latitude = latitude.toDouble()
                    // Dropping the old URL means onNextStep accepts this template only through the
                    // new local file until the new upload succeeds.
                    template.uploadedImg = null
                    template.uploadStatus = 1
                    ImageTemplateDaoOpe.updateTaskImage(template)
                    mAdapter.setPicTemplateList(mTemplates)
                    upload(template)
                }

                override fun onProcessingImageFailure() = ToastUtils.showToastCenter("图片处理失败")
            })
    }

    /**
     * A photo keeps uploadStatus 1 until OSS confirms it (then 2 with its URL), so a failed or
     * offline one is sent again the next time a photo step opens or moves on.
     */
    private fun upload(template: dbImageTemplate) {
        // A row not yet saved has no id and cannot be tracked in UPLOADING, so it is not sent.
        val id = template.id ?: return
        val path = template.localImg
        // add comes last, so an id is reserved only when the upload really starts; it returns
        // false while the same row is already sending.
        if (path.isNullOrEmpty() || !File(path).exists() || !NetworkUtil.checkNetworkAvailable(this) || !UPLOADING.add(id)) return
        OssPicUploadApi(template, true, object : OssPicUploadApi.PicUploadListener {
            override fun onPicUploadProgress(currentSize: Long, totalSize: Long) {}

            override fun onPicUploadSuccess(picUrl: String) {
                // The URL is kept only if the template still holds the file that was sent; a photo
                // retaken meanwhile must not get the old picture's URL.
                if (template.localImg == path) {
                    template.uploadedImg = picUrl
                    ImageTemplateDaoOpe.UploadStatus(template, 2)
                }
                UPLOADING.remove(id)
                // Runs after the id is released, since upload would otherwise find it taken; for
                // example, a photo retaken mid-upload is sent as soon as the first upload ends.
                if (template.localImg != path) upload(template)
            }

            override fun onPicUploadFailure(failMsg: String) {
                UPLOADING.remove(id)
                if (template.localImg != path) upload(template)
            }
        })
    }

    private fun onNextStep() {
        // Blocks on the first template that is required, has an imgUrl, has no uploaded URL and
        // has no photo file on disk. A photo that is taken but not yet uploaded passes, so the
        // step works offline, and a template with an empty imgUrl never blocks.
        val missing = mTemplates.firstOrNull {
            !it.optional && !TextUtils.isEmpty(it.imgUrl) && it.uploadedImg.isNullOrEmpty() && it.localImg?.let { p -> File(p).exists() } != true
        }
        if (missing != null) {
            ToastUtils.showToastCenter("请拍摄" + missing.name)
            return
        }
        ImageTemplateDaoOpe.queryUploading(mTaskId).forEach { upload(it) }
        when {
            // Nodes outside 2 to 6, such as 8, are not reported and move on at once.
            mNodeStatus !in 2..6 -> nextStep()
            // Online, the screen stays until onSuccess sees the /task/update-rescue reply; nothing
            // else here advances it.
            NetworkUtil.checkNetworkAvailable(this) -> mPresenter?.UdaleTaskState(mNodeStatus, mTaskId)
            else -> {
                ImageTemplateDaoOpe.updateTemplateTaskNode(mNodeStatus, mTaskId, false)
                nextStep()
            }
        }
    }

    override fun onSuccess(status: Int, msg: String?, obj: Any?, type: String?) {
        if ("/task/update-rescue" == type) {
            ImageTemplateDaoOpe.updateTemplateTaskNode(mNodeStatus, mTaskId, true)
            // The task's node only moves forward: a task already at 5 keeps 5 when node 3 is
            // reported.
            if ((mTask?.nodeStatus ?: 0) < mNodeStatus) CurrentTaskDaoOpe.updateTaskNodeStatus(mTaskId, mNodeStatus)
            nextStep()
        }
    }

    /** The next photo group that has templates, else the map to the destination, else 完工反馈 (10). */
    private fun nextStep() {
        fun has(group: Int) = ImageTemplateDaoOpe.whereQuery(mTaskId, group).orEmpty().isNotEmpty()
        val destination = mTask?.haveDestination == 1
        // Traced: node 3 gives 44 when group 4 has templates, else 7 with a destination, else 10.
        // Node 5 gives 66 when group 6 has templates, else 9 when group 8 has them, else 10.
        val status = when (mNodeStatus) {
            2 -> 4
            3 -> if (has(4)) 44 else if (destination) 7 else 10
            4 -> if (destination) 7 else 10
            5 -> if (has(6)) 66 else if (has(8)) 9 else 10
            6 -> if (has(8)) 9 else 10
            else -> 10
        }
        // The new status is saved before the next screen for this task is opened, and finish takes
        // this step off the back stack.
        CurrentTaskDaoOpe.updateCurrentStatus(mTaskId, status)
        ActivityUtils.startActivity(this, mTaskId)
        finish()
    }

    /** The centre cancelled this task (push jnType 4): the step closes, as the task's other steps do. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCancelTaskEvent(cancelTaskEvent: CancelTaskEvent) {
        val msg = cancelTaskEvent.data as String
        // Closes only for typeId 1 whose JSON jnId equals this task; unreadable JSON gives null
        // and never matches.
        if (cancelTaskEvent.typeId == 1 && JSONUtils.toJSONObject(msg)?.let { JSONUtils.getInt(it, "jnId").toLong() } == mTaskId) finish()
    }

    override fun onDestroy() {
        EventBusUtils.unregister(this)
        mPresenter?.detachView()
        mMenuItemDialog?.dismiss()
        super.onDestroy()
    }

    companion object {
        /** Row ids whose upload is running, so a photo is not sent twice at once. */
        private val UPLOADING: MutableSet<Long> = Collections.synchronizedSet(HashSet())

        @JvmStatic
        fun startActivity(context: Context, taskId: Long, nodeStatus: Int, title: String?) {
            val intent = Intent(context, PicTemplateActivity::class.java)
            intent.putExtra("taskId", taskId)
            intent.putExtra("nodeStatus", nodeStatus)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }
    }
}

/*
 * Records audio for one task node, lets the user keep or discard each take, uploads kept takes and
 * lists the task's recordings. The task row's voiceUploadPath links the steps: startRecord clears
 * it, it is set again when a take is kept long enough, and stopRecord and onActivityResult read it
 * back to decide what to upload or delete. mRecording keeps start and stop from running twice, and
 * onDestroy stops and deletes a take still running. Deletes and remark edits go through the
 * presenter, and onSuccess reloads or redraws the list.
 */
package com.dalvolin.saajishi.modules.task.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.OnClick
import com.dalvolin.saajishi.R
import com.dalvolin.saajishi.core.constants.Constants
import com.dalvolin.saajishi.core.utils.SPUtil
import com.dalvolin.saajishi.core.utils.StringUtils
import com.dalvolin.saajishi.core.utils.ToastUtils
import com.dalvolin.saajishi.core.view.IView
import com.dalvolin.saajishi.dagger2.component.activity.DaggerRecorderActivityComponent
import com.dalvolin.saajishi.dagger2.module.activity.RecorderActivityModule
import com.dalvolin.saajishi.greendao.db.CurrentTaskDaoOpe
import com.dalvolin.saajishi.modules.task.bean.RecordFile
import com.dalvolin.saajishi.modules.task.bean.RecorderInfo
import com.dalvolin.saajishi.modules.task.presenter.RecorderPresenter
import com.dalvolin.saajishi.tools.oss.api.OssRecorderUploadApi
import com.dalvolin.saajishi.tools.recorder.MediaRecorderMgr
import com.dalvolin.saajishi.view.adapter.RecorderAdapter
import com.dalvolin.saajishi.view.base.BaseActivity
import com.dalvolin.saajishi.view.dialog.RecordSaveDialog
import com.qw.soul.permission.SoulPermission
import com.qw.soul.permission.bean.Permission
import com.qw.soul.permission.callbcak.CheckRequestPermissionListener
import java.io.File
import java.util.Locale
import java.util.UUID
import javax.inject.Inject

/**
 * Recordings of a task node (nodeStatus = image-template group). A recording is made with
 * MediaRecorderMgr, named in RecordSaveDialog and uploaded with OssRecorderUploadApi; the list
 * comes from /node-record/list, where the node's own recordings can be edited and deleted.
 */
class RecorderActivity : BaseActivity(), IView, RecorderAdapter.ItemClickListener {
    @JvmField
    @Inject
    var presenter: RecorderPresenter? = null
    private var mTaskId = 0L
    private var mNodeStatus = 0
    /**
     * True between startRecord and stopRecord; the buttons check it, so a second start or a stop
     * with nothing running does nothing.
     */
    private var mRecording = false
    /**
     * Recording whose remark is being edited; read when the EDIT dialog returns.
     */
    private var mEditUuid: String? = null
    /**
     * At most one player at a time; the previous one is released before a new one starts, and
     * again in onDestroy.
     */
    private var mPlayer: MediaPlayer? = null
    private var mAdapter: RecorderAdapter? = null

    override fun initLayout() = setContentView(R.layout.activity_recorder)

    override fun initView(savedInstanceState: Bundle?) {
        setImmerse(this)
        setTitle("录音")
        initLeftButton(true, null)
        mTaskId = intent.getLongExtra("taskId", 0)
        mNodeStatus = intent.getIntExtra("nodeStatus", 0)
        mAdapter = RecorderAdapter(this, this, mNodeStatus)
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mAdapter
    }

    override fun initData() {
        super.initData()
        DaggerRecorderActivityComponent.builder().recorderActivityModule(RecorderActivityModule(this)).build().`in`(this)
        presenter?.getRecorderList(mTaskId)
    }

    /** Bound by RecorderActivity_ViewBinding. */
    @OnClick(R.id.bt_start_record, R.id.bt_pause_record, R.id.bt_stop_record)
    fun onViewClicked(view: View) {
        when (view.id) {
            // A tap while recording is ignored; the audio permission is checked on each start.
            R.id.bt_start_record -> if (!mRecording) SoulPermission.getInstance()
                .checkAndRequestPermission(Manifest.permission.RECORD_AUDIO, object : CheckRequestPermissionListener {
                    override fun onPermissionOk(permission: Permission) = startRecord()

                    override fun onPermissionDenied(permission: Permission) = ToastUtils.showToastCenter("请允许录音权限")
                })
            // MediaRecorderMgr cannot pause or resume, so pausing ends the recording as stop does; the
            // save dialog can still delete it.
            R.id.bt_pause_record, R.id.bt_stop_record -> if (mRecording) {
                val path = stopRecord()
                if (path == null) ToastUtils.showToastCenter("录音时间太短")
                else startActivityForResult(Intent(this, RecordSaveDialog::class.java).putExtra("fileName", path), SAVE)
            }
        }
    }

    private fun startRecord() {
        // stopRecord stores the new file on the task only when it is longer than 5 s.
        CurrentTaskDaoOpe.queryTaskId(mTaskId)?.let {
            // Cleared first, so a take too short to be stored leaves null and stopRecord cannot
            // return the previous take's file.
            it.voiceUploadPath = null
            CurrentTaskDaoOpe.updateTask(it)
        }
        // The recorder is given the login phone from preferences and the task id.
        MediaRecorderMgr.getInstance().startRecord(SPUtil.getString(Constants.LOGIN_PHONE), mTaskId)
        mRecording = true
        ToastUtils.showToastCenter("开始录音")
    }

    private fun stopRecord(): String? {
        mRecording = false
        MediaRecorderMgr.getInstance().stopRecord(true, mTaskId)
        // An empty path counts as no file, the same as null.
        return CurrentTaskDaoOpe.queryTaskId(mTaskId)?.voiceUploadPath?.takeIf { it.isNotEmpty() }
    }

    private fun removeFile(path: String?) {
        if (path != null) File(path).delete()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val remarks = data?.getStringExtra("remarks") ?: ""
        val path = CurrentTaskDaoOpe.queryTaskId(mTaskId)?.voiceUploadPath
        when {
            // Handled before the path check because editing a remark needs no local file; other
            // EDIT results fall through and return on the next branch.
            requestCode == EDIT && resultCode == 300 -> mEditUuid?.let { presenter?.UpdateRemarks(it, remarks) }
            requestCode != SAVE || path.isNullOrEmpty() -> return
            // 300 keeps and uploads the take, 200 deletes the file, and any other code leaves the
            // file on disk without uploading it.
            resultCode == 300 -> upload(path, remarks)
            resultCode == 200 -> removeFile(path)
        }
    }

    private fun upload(path: String, remarks: String) {
        // Without the task row nothing is uploaded and no progress is shown.
        val task = CurrentTaskDaoOpe.queryTaskId(mTaskId) ?: return
        val file = File(path)
        val record = RecordFile()
        record.path = path
        record.name = file.name
        record.taskId = mTaskId
        record.orderId = task.orderId
        record.nodeStatus = mNodeStatus
        record.uuid = UUID.randomUUID().toString()
        // Size in KiB to one decimal, for example 2560 bytes gives 2.5k; Locale.US keeps a point
        // as the separator.
        record.recordSize = String.format(Locale.US, "%.1fk", file.length() / 1024f)
        // Duration comes from the task's call start and end times in milliseconds; a missing or
        // non-numeric value counts as 0, so 1000000 and 1065000 give 65 s.
        val seconds = ((task.callEndTime?.toLongOrNull() ?: 0) - (task.callStartTime?.toLongOrNull() ?: 0)) / 1000
        record.duration = StringUtils.getTimeFromSecond(seconds)
        record.remarks = remarks
        // The progress shown here is hidden by whichever callback comes.
        showProgress()
        OssRecorderUploadApi(object : OssRecorderUploadApi.VoiceUploadListener {
            override fun onVoiceUploadProgress() {}

            override fun onVoiceUploadSuccess() = runOnUiThread {
                hideProgress()
                ToastUtils.showToastCenter("上传成功")
                // The list is reloaded so the new recording appears.
                presenter?.getRecorderList(mTaskId)
            }

            override fun onVoiceUploadFailure() = runOnUiThread {
                hideProgress()
                ToastUtils.showToastCenter("上传失败")
            }
        }, record)
    }

    /** 1 edit the remark, 2 delete, 3 play. */
    override fun onItemClick(position: Int, item: RecorderInfo) {
        when (position) {
            1 -> {
                mEditUuid = item.uuid
                startActivityForResult(Intent(this, RecordSaveDialog::class.java).putExtra("selectType", true)
                    .putExtra("remarks", item.remarks), EDIT)
            }
            // The server deletes it; onSuccess then reloads the list.
            2 -> item.uuid?.let { presenter?.DeleteRecorderInfo(it) }
            3 -> if (!TextUtils.isEmpty(item.recordUrl)) {
                // Releases the last player so two recordings never play over each other.
                mPlayer?.release()
                mPlayer = MediaPlayer().apply {
                    setDataSource(item.recordUrl)
                    // prepareAsync loads the remote file off the main thread, and playback starts
                    // once it is ready.
                    setOnPreparedListener { it.start() }
                    prepareAsync()
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(status: Int, msg: String?, obj: Any?, type: String?) {
        when (type) {
            "/node-record/list" -> mAdapter?.notifyDataSetChanged(obj as? List<RecorderInfo> ?: emptyList())
            "/node-record/delete", "/node-record/update-remarks" -> presenter?.getRecorderList(mTaskId)
        }
    }

    override fun onDestroy() {
        // A take still running when the screen closes is stopped and its file deleted, never
        // saved.
        if (mRecording) removeFile(stopRecord())
        mPlayer?.release()
        presenter?.detachView()
        super.onDestroy()
    }

    companion object {
        /**
         * Request codes that tell the save dialog apart from the remark editor in
         * onActivityResult.
         */
        private const val SAVE = 1
        private const val EDIT = 2

        @JvmStatic
        fun startActivity(context: Context, taskId: Long, nodeStatus: Int) {
            val intent = Intent(context, RecorderActivity::class.java)
            intent.putExtra("taskId", taskId)
            intent.putExtra("nodeStatus", nodeStatus)
            context.startActivity(intent)
        }
    }
}

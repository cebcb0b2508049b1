package com.dalvolin.saajishi.modules.details.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalvolin.saajishi.core.utils.ToastUtils
import com.dalvolin.saajishi.dagger2.component.fragment.DaggerTemplateFragmentComponent
import com.dalvolin.saajishi.dagger2.module.activity.TemplateActivityModule
import com.dalvolin.saajishi.greendao.bean.dbImageTemplate
import com.dalvolin.saajishi.greendao.db.ImageTemplateDaoOpe
import com.dalvolin.saajishi.modules.details.bean.OrderTaskPicInfo
import com.dalvolin.saajishi.modules.details.bean.TemplateImageBean
import com.dalvolin.saajishi.modules.details.contract.TemplateContract
import com.dalvolin.saajishi.modules.details.presenter.TemplatePresenter
import com.dalvolin.saajishi.modules.main.bean.ImageUploadInfo
import com.dalvolin.saajishi.modules.main.bean.TaskAllPicInfoBean
import com.dalvolin.saajishi.view.adapter.TemplateAdapter
import com.dalvolin.saajishi.view.base.BaseFragment
import com.dalvolin.saajishi.view.dialog.WarningDialog
import java.io.File
import javax.inject.Inject

/**
 * 图片 tab of OrderDetailsActivity: the task's template photos by node. Rows are this device's
 * stored templates (so a photo the server lacks can be sent again from its tile) or, when there are
 * none, the order's templates from the server; /task/get-all-pic says which are uploaded.
 */
class TemplateFragment : BaseFragment(), TemplateContract.View, TemplateAdapter.ItemClickListener {
    @JvmField
    @Inject
    var mPresenter: TemplatePresenter? = null
    private var mTaskId = 0L
    private var mRows: List<dbImageTemplate> = emptyList()
    private var mAdapter: TemplateAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DaggerTemplateFragmentComponent.builder().templateActivityModule(TemplateActivityModule(this)).build().`in`(this)
        mRecyclerViewAppList.layoutManager = LinearLayoutManager(context)
        mAdapter = TemplateAdapter(mRecyclerViewAppList, requireActivity(), requireContext(), this)
        mRecyclerViewAppList.adapter = mAdapter
    }

    override fun requestData() {
        val activity = activity as OrderDetailsActivity? ?: return
        mTaskId = activity.currentTaskId
        mRows = ImageTemplateDaoOpe.queryImageTemplate(mTaskId)
        if (mRows.isEmpty()) {
            mPresenter?.getImageUploadTemplate(activity.currentOrderId, mTaskId)
        } else {
            show(null)
            mPresenter?.getTaskAllPic(mTaskId)
        }
    }

    override fun onRefresh() = requestData()

    override fun getImageTemplateSuccessful(imageTemplateList: ArrayList<ImageUploadInfo>, taskId: Long) {
        mRows = imageTemplateList.map { info ->
            dbImageTemplate().apply {
                this.taskId = taskId
                nodeStatus = info.nodeStatus
                name = info.name
                imgUrl = info.imgUrl
                templateItemId = info.templateItemId
            }
        }
        mPresenter?.getTaskAllPic(taskId)
    }

    override fun getTaskAllPicSuccess(uploadPicList: ArrayList<TaskAllPicInfoBean>, taskId: Long) = show(uploadPicList)

    /**
     * pics null shows the rows as stored. Otherwise the server's pictures decide each row's upload:
     * a stored row the server lacks gets uploadStatus 1 when its local photo still exists (a retry
     * tile here, and PicTemplateActivity sends it again).
     */
    private fun show(pics: List<TaskAllPicInfoBean>?) {
        mRefreshLayout.isRefreshing = false
        val taskStatus = (activity as OrderDetailsActivity?)?.taskStatus
        mRows.forEach { row ->
            if (pics != null) {
                row.uploadedImg = pics.lastOrNull { it.templateItemId == row.templateItemId }?.url
                if (row.id != null) {
                    row.uploadStatus = if (row.uploadedImg != null) 2 else if (row.localImg?.let { File(it).exists() } == true) 1 else 0
                    ImageTemplateDaoOpe.updateTaskImage(row)
                }
            }
            // Pictures can be deleted while the task is under way (接单 9 / 救援中 2).
            row.isDeletePic = taskStatus == 2 || taskStatus == 9
        }
        val groups = mRows.groupBy { it.nodeStatus }.toSortedMap()
            .map { (node, rows) -> TemplateImageBean(NODE_NAMES[node] ?: "其他", node, rows) }
        mAdapter?.setTemplateImageBean(groups)
        mllViewNoData.visibility = if (groups.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun deletePicSuccess(msg: String) {
        ToastUtils.showToastCenter(msg)
        requestData()
    }

    override fun onImageAddClick(dbImageTemplate: dbImageTemplate, position: Int, view: View) =
        ToastUtils.showToastCenter("暂未上传")

    override fun onDeleteImage(dbImageTemplate: dbImageTemplate, position: Int, v: View) {
        val url = dbImageTemplate.uploadedImg ?: return
        WarningDialog("取消", "删除").showDialog(context, "提醒", "确定删除这张图片吗？", { _ ->
            mPresenter?.deletePic(OrderTaskPicInfo().apply {
                picUrl = url
                taskId = mTaskId
            })
        }, { _ -> })
    }

    // Upload callbacks come on the OSS thread.
    override fun onImageUploadFailure() {
        ToastUtils.showToastCenter("上传失败")
        activity?.runOnUiThread { requestData() }
    }

    override fun onImageUploadSuccess() {
        activity?.runOnUiThread { requestData() }
    }

    override fun onDestroyView() {
        mPresenter?.detachView()
        super.onDestroyView()
    }

    companion object {
        /** Image-template groups, named as RecorderAdapter names them. */
        private val NODE_NAMES = mapOf(2 to "出发", 3 to "到达救援地", 4 to "装车完成", 5 to "到达目的地", 6 to "卸车完成", 8 to "签单完工")

        fun newInstance(): TemplateFragment {
            val fragment = TemplateFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }
}

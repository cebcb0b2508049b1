/*
 * Pairs a view and a presenter for task pictures: the presenter loads an image upload template for
 * an order and task, or all pictures uploaded for a task, and the matching view callback receives
 * the list together with the task id.
 */
package com.dalvolin.saajishi.modules.details.contract

import com.dalvolin.saajishi.core.IPresenter
import com.dalvolin.saajishi.core.view.IView
import com.dalvolin.saajishi.modules.details.bean.OrderTaskPicInfo
import com.dalvolin.saajishi.modules.main.bean.ImageUploadInfo
import com.dalvolin.saajishi.modules.main.bean.TaskAllPicInfoBean
import java.util.ArrayList

interface TemplateContract : IView {

    interface View : IView {
        fun getImageTemplateSuccessful(imageTemplateList: ArrayList<ImageUploadInfo>, taskId: Long)

        fun getTaskAllPicSuccess(uploadPicList: ArrayList<TaskAllPicInfoBean>, taskId: Long)
        fun deletePicSuccess(msg: String)

    }

    interface Presenter : IPresenter<View> {
        fun getImageUploadTemplate(orderId: Long, taskId: Long)

        /* 获取上传的所有图片 */
        fun getTaskAllPic(taskId: Long)
        /**
         * Deleting a picture takes the whole picture info object and reports back only a message
         * string through deletePicSuccess.
         */
        fun deletePic(pram: OrderTaskPicInfo)

    }

}

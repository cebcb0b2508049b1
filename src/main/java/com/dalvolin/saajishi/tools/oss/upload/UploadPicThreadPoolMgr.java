/*
 * Schedules background image uploads. Each dbImageTemplate in the list is stamped with the current
 * time as its upload time. It is then wrapped in an UploadLoadTask and submitted to the shared
 * upload thread pool, where OssPicUploadApi is constructed with callback enabled and no listener.
 */
package com.dalvolin.saajishi.tools.oss.upload;

import com.dalvolin.saajishi.greendao.bean.dbImageTemplate;
import com.dalvolin.saajishi.tools.factory.ThreadPoolProxyFactory;
import com.dalvolin.saajishi.tools.oss.api.OssPicUploadApi;

import java.util.List;

/**
 * 异步上传任务调度
 */
public class UploadPicThreadPoolMgr {


    public static void AsyncUploadPic(List<dbImageTemplate> list) {
        // An empty list submits nothing.
        for (int i = 0; i < list.size(); i++) {
            dbImageTemplate task = list.get(i);
            //更新图片模型的上传时间
            task.setUploadTime(System.currentTimeMillis() + "");
            UploadLoadTask uploadLoadTask = new UploadLoadTask(task);
            ThreadPoolProxyFactory.getUploadThreadPoolProxy().submit(uploadLoadTask);//提交到线程池
        }
    }

    /**
     * 图片上传任务
     */
    static class UploadLoadTask implements Runnable {
        public dbImageTemplate info = null;

        private UploadLoadTask(dbImageTemplate imageTemplate) {
            info = imageTemplate;
        }

        @Override
        public void run() {
            // With no listener, this catch and its printed trace are the only sign a task failed.
            try {
                //异步上传
                new OssPicUploadApi(info, true, null);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


}

/*
 * Reads and writes the offline image-template rows kept per task and node status through the
 * app-wide greenDAO session from MyApplication. Most lookups go through whereQuery, which matches
 * task id and node status exactly, while queryImageTemplate matches the task id by LIKE and feeds
 * the per-task delete and the upload-status listing. The counting methods share one rule: a
 * template counts when it has an image url and is either required or already has a local or
 * uploaded image. QueryImageTemplateSize sums that rule over a fixed set of nodes, and node
 * metadata and node time are stored on the first row the node query returns.
 */
package com.dalvolin.saajishi.greendao.db;

import android.content.Context;
import android.text.TextUtils;

import com.dalvolin.saajishi.core.app.MyApplication;
import com.dalvolin.saajishi.core.utils.SPUtil;
import com.dalvolin.saajishi.greendao.bean.dbImageTemplate;
import com.dalvolin.saajishi.greendao.dao.dbImageTemplateDao;
import com.dalvolin.saajishi.tools.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/***
 * 离线任务： 模板表，采集的各节点的图片数据
 */
public class ImageTemplateDaoOpe {

    /**
     * Log tag for the null-update and node-update messages.
     */
    private static final String TAG = "ImageTemplateDaoOpe";

    /**
     * 按主键删除图片模板
     */
    public static void deleteByKeyData(Long templateItemId) {
        // Deletes by primary key, the template item id; a key with no row deletes nothing.
        MyApplication.getDaoSession().getDbImageTemplateDao().deleteByKey(templateItemId);
    }

    /**
     * 删除任务的图片模板
     */
    public static void deleteImageTemplate(Long taskId) {
        // Rows come from queryImageTemplate, so they are matched by LIKE on the task id text, not
        // by exact equality.
        List<dbImageTemplate> mImageTemplateBeanList = queryImageTemplate(taskId);
        if(mImageTemplateBeanList != null && mImageTemplateBeanList.size() > 0){
            for (int i = 0; i < mImageTemplateBeanList.size(); i++) {
                dbImageTemplate mImageTemplateBean = mImageTemplateBeanList.get(i);
                // Each row is deleted by its own call rather than in one shared transaction, so a
                // failure partway leaves the earlier rows already removed.
                MyApplication.getDaoSession().getDbImageTemplateDao().delete(mImageTemplateBean);
            }
        }
    }


    /**
     * 删除数据
     */
    public static void deleteAllData() {
        // Clears the whole table, for every task.
        MyApplication.getDaoSession().getDbImageTemplateDao().deleteAll();
    }

    /**
     * 插入离线任务图片数据
     */
    public static void insertData(List<dbImageTemplate> mImageTemplateBeanList) {
        // Null or empty input returns before any database work.
        if(mImageTemplateBeanList == null || mImageTemplateBeanList.size() <= 0){
            return;
        }
        // Writes all rows in one transaction, replacing any row whose primary key already exists.
        MyApplication.getDaoSession().getDbImageTemplateDao().insertOrReplaceInTx(mImageTemplateBeanList);
    }

    /**
     * 更新任务
     */
    public static void updateTaskImage(dbImageTemplate mImageTemplateBean) {
        // A null bean is only logged; update finds the row by the bean's primary key.
        if (mImageTemplateBean != null) {
            MyApplication.getDaoSession().getDbImageTemplateDao().update(mImageTemplateBean);
        } else {
            LogUtil.i(TAG, "updateTaskImage==NULL");
        }
    }

    /**
     * 设置上传状态
     */
    public static void UploadStatus(dbImageTemplate bean, int isUpload) {

        // The status is set on the caller's own object before it is written, so the caller sees
        // the new value too; a null bean does nothing.
        if (bean != null) {
            bean.setUploadStatus(isUpload);
            MyApplication.getDaoSession().getDbImageTemplateDao().update(bean);
        }
    }

    /**
     * 根据节点状态和任务ID统计已上传（上传后的地址不为空）的图片模板个数
     */
    public static int whereQueryUploadSize(int nodeStatus, long taskId) {

        // Counts rows of this task and node whose uploaded image path is non-empty; for example
        // three rows with two uploaded paths return 2, and no rows return 0.
        List<dbImageTemplate> list = whereQuery(taskId, nodeStatus);
        int size = 0;
        int num = 0;
        if(list != null && list.size() > 0){
            for (int i = 0; i < list.size(); i++) {
                String uploadUrl = list.get(i).getUploadedImg();
                if(!TextUtils.isEmpty(uploadUrl)){
                    num++;
                }
            }
            size = num;
        }
        return size;
    }

    /**
     * 根据节点状态和任务ID统计图片模板个数：非可选项都计入，可选项有本地或已上传图片时才计入
     */
    public static int whereQueryNodeStatusTemplateSize(int nodeStatus, long taskId) {

        // Same row selection as whereQueryUploadSize, counted with the rule at the condition
        // below.
        List<dbImageTemplate> list = whereQuery(taskId, nodeStatus);
        int size = 0;
        int num = 0;
        if(list != null && list.size() > 0){
            for (int i = 0; i < list.size(); i++) {
                dbImageTemplate imageTemplate = list.get(i);
                if(imageTemplate!=null){
                    String imgUr = imageTemplate.getImgUrl();
                    String localImg = imageTemplate.getLocalImg();
                    boolean optional = imageTemplate.getOptional();
                    String uploadedImg = imageTemplate.getUploadedImg();
                    // A row counts only with a non-empty image url; a required row then always
                    // counts, while an optional row needs a local or uploaded image. Example: url
                    // set, optional, local and uploaded empty gives no count; adding a local path
                    // makes it count.
                    if(!TextUtils.isEmpty(imgUr) && (!optional || !TextUtils.isEmpty(localImg) || !TextUtils.isEmpty(uploadedImg))){
                        num++;
                    }
                }
            }
            size = num;
        }
        return size;
    }


    /**
     * 在该节点的第一个模板上记录离线任务的节点信息
     */
    public static void updateTemplateTaskNode(int nodeStatus, Long taskId, boolean isReportNode) {
        // The query sets no ordering, so the row written is the first one the database returns;
        // getCurrentNodeTime and setCurrentNodeTime pick their row the same way.
        List<dbImageTemplate> templateBeans = whereQuery(taskId, nodeStatus);
        if(templateBeans != null && templateBeans.size() > 0){
            // Coordinates come from values stored under the keys lng and lat through SPUtil.
            float longitude = SPUtil.getFloat("lng");
            float latitude = SPUtil.getFloat("lat");
            dbImageTemplate imageTemplate = templateBeans.get(0);
            if(imageTemplate!=null){
                // The creation time is stored as the decimal text of the current epoch
                // milliseconds.
                imageTemplate.setOfflineNodeCreatedDate(System.currentTimeMillis()+"");
                imageTemplate.setOfflineNodeType(nodeStatus);
                imageTemplate.setISReportNode(isReportNode);
                imageTemplate.setTaskId(taskId);
                imageTemplate.setLatitude(latitude);
                imageTemplate.setLongitude(longitude);
                MyApplication.getDaoSession().getDbImageTemplateDao().update(imageTemplate);
            }
        }

        // Logged even when the node has no rows and nothing was written.
        LogUtil.d(TAG,"--> updateTemplateTaskNode: "+ isReportNode + "   nodeStatus: "+ nodeStatus);
    }

    /**
     * Returns the single row matching task, node and template item id, null when none matches, and
     * throws when more than one matches, as greenDAO unique() does.
     */
    public static dbImageTemplate whereQueryTemplateItemId(Context context, long taskId, int nodeStatus, long templateItemId) {
        QueryBuilder<dbImageTemplate> builder = MyApplication.getDaoSession().getDbImageTemplateDao().queryBuilder();
        builder.where(dbImageTemplateDao.Properties.TaskId.eq(taskId));
        builder.where(dbImageTemplateDao.Properties.NodeStatus.eq(nodeStatus));
        builder.where(dbImageTemplateDao.Properties.TemplateItemId.eq(templateItemId));
        return builder.unique();
    }





    /**
     * 根据nodeStatus和Taskid查询子表
     */
    public static List<dbImageTemplate> whereQuery(Long taskId, int nodeStatus) {
        //根据模板item表的nodeStatus查询对应的模板对象
        QueryBuilder<dbImageTemplate> builder = MyApplication.getDaoSession().getDbImageTemplateDao().queryBuilder();
        if(builder != null){
            builder.where(dbImageTemplateDao.Properties.TaskId.eq(taskId));
            builder.where(dbImageTemplateDao.Properties.NodeStatus.eq(nodeStatus));
            // list() loads every matching row at once and gives an empty list when nothing
            // matches.
            List<dbImageTemplate> imageTemplateBeanList = builder.list();
            return imageTemplateBeanList;
        }
        return null;
    }

    /**
     * 统计任务在节点2、3、4、5、6、8上计入的图片模板总数
     */
    public static int QueryImageTemplateSize(long taskId) {
        // Only nodes 2, 3, 4, 5, 6 and 8 are queried; other node statuses never add to the total.
        List<dbImageTemplate> imageTemplateListDate2 = whereQuery(taskId, 2);
        List<dbImageTemplate> imageTemplateListDate3 = whereQuery(taskId, 3);
        List<dbImageTemplate> imageTemplateListDate4 = whereQuery(taskId, 4);
        List<dbImageTemplate> imageTemplateListDate5 = whereQuery(taskId, 5);
        List<dbImageTemplate> imageTemplateListDate6 = whereQuery(taskId, 6);
        List<dbImageTemplate> imageTemplateListDate8 = whereQuery(taskId, 8);
        int num2 = 0;
        int num3 = 0;
        int num4 = 0;
        int num5 = 0;
        int num6 = 0;
        int num8 = 0;
        if(imageTemplateListDate2 != null && imageTemplateListDate2.size() > 0){
            for (int i = 0; i < imageTemplateListDate2.size(); i++) {
                dbImageTemplate imageTemplate = imageTemplateListDate2.get(i);
                if(imageTemplate!=null){
                    String imgUr = imageTemplate.getImgUrl();
                    String localImg = imageTemplate.getLocalImg();
                    boolean optional = imageTemplate.getOptional();
                    String uploadedImg = imageTemplate.getUploadedImg();
                    // Each of the six loops applies the same counting rule as
                    // whereQueryNodeStatusTemplateSize, so the total equals that method summed
                    // over these nodes.
                    if(!TextUtils.isEmpty(imgUr) && (!optional || !TextUtils.isEmpty(localImg) || !TextUtils.isEmpty(uploadedImg))){
                        num2++;
                    }
                }
            }
        }
        if(imageTemplateListDate3 != null && imageTemplateListDate3.size() > 0){
            for (int i = 0; i < imageTemplateListDate3.size(); i++) {
                dbImageTemplate imageTemplate = imageTemplateListDate3.get(i);
                if(imageTemplate!=null){
                    boolean optional = imageTemplate.getOptional();
                    String imgUrl = imageTemplate.getImgUrl();
                    String localImg = imageTemplate.getLocalImg();
                    String uploadedImg = imageTemplate.getUploadedImg();
                    if(!TextUtils.isEmpty(imgUrl) && (!optional || !TextUtils.isEmpty(localImg) ||!TextUtils.isEmpty(uploadedImg))){
                        num3++;
                    }
                }
            }
        }
        if(imageTemplateListDate4 != null && imageTemplateListDate4.size() > 0){
            for (int i = 0; i < imageTemplateListDate4.size(); i++) {
                dbImageTemplate imageTemplate = imageTemplateListDate4.get(i);
                if(imageTemplate!=null){
                    boolean optional = imageTemplate.getOptional();
                    String imgUrl = imageTemplate.getImgUrl();
                    String localImg = imageTemplate.getLocalImg();
                    String uploadedImg = imageTemplate.getUploadedImg();
                    if(!TextUtils.isEmpty(imgUrl) && (!optional || !TextUtils.isEmpty(localImg) || !TextUtils.isEmpty(uploadedImg))){
                        num4++;
                    }
                }
            }
        }
        if(imageTemplateListDate5 != null && imageTemplateListDate5.size() > 0){
            for (int i = 0; i < imageTemplateListDate5.size(); i++) {
                dbImageTemplate imageTemplate = imageTemplateListDate5.get(i);
                if(imageTemplate!=null){
                    boolean optional = imageTemplate.getOptional();
                    String imgUrl = imageTemplate.getImgUrl();
                    String localImg = imageTemplate.getLocalImg();
                    String uploadedImg = imageTemplate.getUploadedImg();
                    if(!TextUtils.isEmpty(imgUrl) && (!optional || !TextUtils.isEmpty(localImg) || !TextUtils.isEmpty(uploadedImg))){
                        num5++;
                    }
                }
            }
        }
        if(imageTemplateListDate6 != null && imageTemplateListDate6.size() > 0){
            for (int i = 0; i < imageTemplateListDate6.size(); i++) {
                dbImageTemplate imageTemplate = imageTemplateListDate6.get(i);
                if(imageTemplate!=null){
                    boolean optional = imageTemplate.getOptional();
                    String imgUrl = imageTemplate.getImgUrl();
                    String localImg = imageTemplate.getLocalImg();
                    String uploadedImg = imageTemplate.getUploadedImg();
                    if(!TextUtils.isEmpty(imgUrl) && (!optional || !TextUtils.isEmpty(localImg) || !TextUtils.isEmpty(uploadedImg))){
                        num6++;
                    }
                }
            }
        }
        if(imageTemplateListDate8 != null && imageTemplateListDate8.size() > 0){
            for (int i = 0; i < imageTemplateListDate8.size(); i++) {
                dbImageTemplate imageTemplate = imageTemplateListDate8.get(i);
                if(imageTemplate!=null){
                    boolean optional = imageTemplate.getOptional();
                    String imgUrl = imageTemplate.getImgUrl();
                    String localImg = imageTemplate.getLocalImg();
                    String uploadedImg = imageTemplate.getUploadedImg();
                    if(!TextUtils.isEmpty(imgUrl) && (!optional || !TextUtils.isEmpty(localImg) || !TextUtils.isEmpty(uploadedImg))){
                        num8++;
                    }
                }
            }
        }

        // Example: node 2 counts 3, node 5 counts 1 and the rest 0, giving 4.
        int size = num2 + num3 + num4 + num5 + num6 + num8;
        return size;
    }


    /**
     * 查询图片集合
     */
    public static List<dbImageTemplate> queryImageTemplate(Long taskId) {
        // TaskId is compared by LIKE against the text of taskId, unlike the eq match in whereQuery
        // and isTaskExists; string concatenation turns a null taskId into the text null.
        return MyApplication.getDaoSession()
                .getDbImageTemplateDao().queryBuilder()
                .where(dbImageTemplateDao.Properties.TaskId.like(taskId + ""))
                .list();
    }

    /**
     * 查询上传状态为1的图片集合
     */
    public static List<dbImageTemplate> queryUploading(Long taskId) {
        // Keeps, in query order, only rows whose upload status is 1; other statuses and null rows
        // are skipped.
        List<dbImageTemplate> mUploadBeans = new ArrayList<>();
        List<dbImageTemplate> mLocalBeans = queryImageTemplate(taskId);
        for (int i = 0; i < mLocalBeans.size(); i++) {
            dbImageTemplate mLocalBean = mLocalBeans.get(i);
            if (mLocalBean != null) {
                if (mLocalBean.getUploadStatus() == 1) {
                    mUploadBeans.add(mLocalBean);
                }
            }
        }
        return mUploadBeans;
    }

    /**
     * 离线数据缓存中是否存在此任务
     */
    public static boolean isTaskExists(long taskId) {
        // Loads every row of the task just to test whether any exists.
        List<dbImageTemplate>mImageTemplateBeans = MyApplication.getDaoSession().getDbImageTemplateDao().queryBuilder().where(dbImageTemplateDao.Properties.TaskId.eq(taskId)).list();
        if (mImageTemplateBeans == null || mImageTemplateBeans.size() == 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 获取当前某个模板节点的时间，查不到时返回当前时间
     */
    public static long getCurrentNodeTime(long taskId, int nodeTemplateStatus) {
        // Default returned when the node has no rows.
        long time = System.currentTimeMillis();
        QueryBuilder<dbImageTemplate> builder = MyApplication.getDaoSession().getDbImageTemplateDao().queryBuilder();
        builder.where(dbImageTemplateDao.Properties.TaskId.eq(taskId));
        builder.where(dbImageTemplateDao.Properties.NodeStatus.eq(nodeTemplateStatus));
        List<dbImageTemplate> mTemplateListBeans = builder.list();
        if (mTemplateListBeans != null && mTemplateListBeans.size() > 0) {
            // Reads the time from the first returned row, the same row setCurrentNodeTime writes.
            time = mTemplateListBeans.get(0).getCurrentNodeTime();
        }
        return time;
    }

    /**
     * 保存当前某个模板节点的时间
     */
    public static void setCurrentNodeTime(long taskId, int nodeTemplateStatus, long currentNodeTime) {
        QueryBuilder<dbImageTemplate> builder = MyApplication.getDaoSession().getDbImageTemplateDao().queryBuilder();
        builder.where(dbImageTemplateDao.Properties.TaskId.eq(taskId));
        builder.where(dbImageTemplateDao.Properties.NodeStatus.eq(nodeTemplateStatus));
        List<dbImageTemplate> mTemplateListBeans = builder.list();
        // When the node has no rows the time is stored nowhere, and a later getCurrentNodeTime
        // returns the current time instead.
        if (mTemplateListBeans != null && mTemplateListBeans.size() > 0) {
            dbImageTemplate mImageTemplateBean = mTemplateListBeans.get(0);
            if (mImageTemplateBean != null) {
                mImageTemplateBean.setCurrentNodeTime(currentNodeTime);
                MyApplication.getDaoSession().getDbImageTemplateDao().update(mImageTemplateBean);
            }
        }
    }
}

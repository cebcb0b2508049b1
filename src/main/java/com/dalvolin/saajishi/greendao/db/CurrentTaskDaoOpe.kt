/*
 * Keeps a local greenDAO table of dbCurrentTask rows in step with CurrentOrderInfo objects.
 * insertNewTask creates a row from one, and the two-argument updateTask copies a newer
 * CurrentOrderInfo over a row the caller has already loaded. Lookups filter on the TaskId property
 * and expect at most one row per id, while deleteOrder goes by primary key. currentStatus and
 * isDestination are never copied from CurrentOrderInfo, so they change only through their own
 * methods here and survive refreshes; isEmbankment is set only on insert. Every read and write is
 * a direct call on the DAO from MyApplication.getDaoSession().
 */
package com.dalvolin.saajishi.greendao.db

import com.dalvolin.saajishi.core.app.MyApplication
import com.dalvolin.saajishi.greendao.bean.dbCurrentTask
import com.dalvolin.saajishi.greendao.dao.dbCurrentTaskDao
import com.dalvolin.saajishi.modules.main.bean.CurrentOrderInfo
import com.dalvolin.saajishi.tools.log.LogUtil
import kotlin.jvm.JvmStatic

/**
 * A Kotlin object, so there is one shared instance; it holds no state beyond TAG, and every method
 * works straight against the database.
 */
object CurrentTaskDaoOpe {
    private const val TAG = "CurrentTaskDaoOpe"

    fun updateTask(dbCurTask: dbCurrentTask?, currentTask: CurrentOrderInfo) {
        if(dbCurTask != null){
            // The two ids are copied, not compared, so the caller must pair dbCurTask with the
            // currentTask of the same task.
            dbCurTask!!.taskId = currentTask.taskId
        }
        if(dbCurTask != null){
            dbCurTask!!.dispatchTaskNumber = currentTask.dispatchTaskNumber
        }
        if(dbCurTask != null){
            dbCurTask!!.outsetLng = currentTask.outsetLng
        }
        if(dbCurTask != null){
            dbCurTask!!.outsetLat = currentTask.outsetLat
        }
        if(dbCurTask != null){
            dbCurTask!!.endLng = currentTask.endLng
        }
        if(dbCurTask != null){
            dbCurTask!!.endLat = currentTask.endLat
        }
        if(dbCurTask != null){
            dbCurTask!!.endAddress = currentTask.endAddress
        }
        if(dbCurTask != null){
            dbCurTask!!.outsetAddress = currentTask.outsetAddress
        }
        if(dbCurTask != null){
            dbCurTask!!.createdDate = currentTask.createdDate
        }
        if(dbCurTask != null){
            dbCurTask!!.estimatedTimeOfReceipt = currentTask.estimatedTimeOfReceipt
        }
        if(dbCurTask != null){
            dbCurTask!!.estimatedTrailerMileage = currentTask.estimatedTrailerMileage
        }
        if(dbCurTask != null){
            dbCurTask!!.estimatedArrivalMileage = currentTask.estimatedArrivalMileage
        }
        if(dbCurTask != null){
            dbCurTask!!.orderId = currentTask.orderId
        }
        if(dbCurTask != null){
            dbCurTask!!.orderNumber = currentTask.orderNumber
        }
        if(dbCurTask != null){
            dbCurTask!!.typeName = currentTask.typeName
        }
        if(dbCurTask != null){
            // Example: a row holding nodeStatus 3 from updateTaskNodeStatus and a currentTask
            // carrying nodeStatus 2 ends with 2, since every copied field takes the incoming
            // value.
            dbCurTask!!.nodeStatus = currentTask.nodeStatus
        }
        if(dbCurTask != null){
            dbCurTask!!.taskStatus = currentTask.taskStatus
        }
        if(dbCurTask != null){
            dbCurTask!!.rescueCarId = currentTask.rescueCarId
        }
        if(dbCurTask != null){
            dbCurTask!!.faultPlateNumber = currentTask.faultPlateNumber
        }
        if(dbCurTask != null){
            dbCurTask!!.caseNo = currentTask.caseNo
        }
        if(dbCurTask != null){
            dbCurTask!!.realWheelAmount = currentTask.realWheelAmount
        }
        if(dbCurTask != null){
            dbCurTask!!.bookTime = currentTask.bookTime
        }
        if(dbCurTask != null){
            dbCurTask!!.numberOfAudits = currentTask.numberOfAudits
        }
        if(dbCurTask != null){
            dbCurTask!!.rescueCosts = currentTask.rescueCosts
        }
        if(dbCurTask != null){
            dbCurTask!!.actualRescueAmount = currentTask.actualRescueAmount
        }
        if(dbCurTask != null){
            dbCurTask!!.performanceAmount = currentTask.performanceAmount
        }
        if(dbCurTask != null){
            dbCurTask!!.orderQuotation = currentTask.orderQuotation
        }
        if(dbCurTask != null){
            dbCurTask!!.estimateWheelAmount = currentTask.estimateWheelAmount
        }
        if(dbCurTask != null){
            dbCurTask!!.caseType = currentTask.caseType
        }
        if(dbCurTask != null){
            dbCurTask!!.customerName = currentTask.customerName
        }
        if(dbCurTask != null){
            dbCurTask!!.feeStandard = currentTask.feeStandard
        }
        if(dbCurTask != null){
            dbCurTask!!.terminationLock = currentTask.terminationLock
        }
        if(dbCurTask != null){
            dbCurTask!!.vipType = currentTask.vipType
        }
        if(dbCurTask != null){
            dbCurTask!!.vipMsg = currentTask.vipMsg
        }
        if(dbCurTask != null){
            dbCurTask!!.photoPushMaxTime = currentTask.photoPushMaxTime
        }
        if(dbCurTask != null){
            dbCurTask!!.desFactoryName = currentTask.desFactoryName
        }
        if(dbCurTask != null){
            dbCurTask!!.freeTrailerMileage = currentTask.freeTrailerMileage
        }
        if(dbCurTask != null){
            dbCurTask!!.superKilometerPrice = currentTask.superKilometerPrice
        }
        if(dbCurTask != null){
            dbCurTask!!.ownerBear = currentTask.ownerBear
        }
        if(dbCurTask != null){
            dbCurTask!!.isPlatForm = currentTask.isPlatForm
        }
        if(dbCurTask != null){
            dbCurTask!!.acceptTime = currentTask.acceptTime
        }
        if(dbCurTask != null){
            dbCurTask!!.haveDestination = currentTask.haveDestination
        }
        if(dbCurTask != null){
            dbCurTask!!.isOpenDialog = currentTask.isOpenDialog
        }
        // Boolean sources are read through is-prefixed accessors such as isDigitReport and stored
        // under the plain name.
        if(dbCurTask != null) {
            dbCurTask.digitReport = currentTask.isDigitReport
        }
        if(dbCurTask != null) {
            dbCurTask.reportUploaded = currentTask.isReportUploaded
        }
        if(dbCurTask != null) {
            dbCurTask.orderType = currentTask.orderType
        }
        if(dbCurTask != null) {
            dbCurTask.publicNo = currentTask.publicNo
        }
        if(dbCurTask != null) {
            dbCurTask.rescueProvince = currentTask.rescueProvince
        }
        if(dbCurTask != null)dbCurTask!!.rescueCity = currentTask.rescueCity
        if(dbCurTask != null) {
            dbCurTask.rescueDistrict = currentTask.rescueDistrict
        }
        if(dbCurTask != null) {
            dbCurTask.desProvince = currentTask.desProvince
        }
        if(dbCurTask != null) {
            dbCurTask.desCity = currentTask.desCity
        }
        if(dbCurTask != null) {
            dbCurTask.desDistrict = currentTask.desDistrict
        }
        if(dbCurTask != null) {
            dbCurTask.bridgeType = currentTask.bridgeType
        }
        if(dbCurTask != null) {
            dbCurTask.wheelType = currentTask.wheelType
        }
        if(dbCurTask != null) {
            dbCurTask.wheelStandard = currentTask.wheelStandard
        }
        if(dbCurTask != null) {
            dbCurTask.wheelLimit = currentTask.wheelLimit
        }
        if(dbCurTask != null)dbCurTask!!.writeWheelDesc = currentTask.writeWheelDesc
        if(dbCurTask != null) {
            dbCurTask.judgmentTime = currentTask.judgmentTime
        }
        if(dbCurTask != null) {
            dbCurTask.distance = currentTask.distance
        }
        if(dbCurTask != null) {
            dbCurTask.arriveAutomatically = currentTask.isArriveAutomatically
        }
        // update matches the row by its primary key, so dbCurTask must be an entity that was
        // loaded or inserted earlier; the TaskId copied above does not choose the row.
        if (dbCurTask != null) {
            MyApplication.getDaoSession().dbCurrentTaskDao.update(dbCurTask)
        }
    }

    /**
     * 使用新有传递进来的dbTask来更新数据库
     */
    @JvmStatic
    fun updateTask(currentTask: dbCurrentTask?) {
        // Saves an entity the caller has already edited, as updateTaskNodeStatus does; null is
        // ignored, so a lookup result can be passed in unchecked.
        if (currentTask != null) {
            MyApplication.getDaoSession().dbCurrentTaskDao.update(currentTask)
        }
    }

    /**
     * 按任务ID查询任务
     */
    @JvmStatic
    fun queryTaskId(taskId: Long?): dbCurrentTask? {
        // unique() returns null when no row has this TaskId and throws when more than one does, so
        // each TaskId must appear at most once in the table.
        return MyApplication.getDaoSession().dbCurrentTaskDao.queryBuilder().where(dbCurrentTaskDao.Properties.TaskId.eq(taskId)).unique()
    }

    /**
     * 查询所有任务，返回所有任务的List集合
     */
    @JvmStatic
    fun queryAllTask(): List<dbCurrentTask> {
        // Newest CreatedDate first; an empty table yields an empty list.
        return (MyApplication.getDaoSession().dbCurrentTaskDao.queryBuilder().orderDesc(dbCurrentTaskDao.Properties.CreatedDate).list())
    }


    /**
     * Runs the same TaskId query as queryTaskId and reduces it to a presence check; duplicate
     * TaskIds make it throw instead of returning true.
     */
    @JvmStatic
     fun isTaskExists(taskId: Long): Boolean {
        return MyApplication.getDaoSession().dbCurrentTaskDao.queryBuilder().where(dbCurrentTaskDao.Properties.TaskId.eq(taskId)).unique() != null
    }

    /**
     * 插入一单数据到数据库
     */
     fun insertNewTask(currentTask: CurrentOrderInfo) {
        // Builds a new row from currentTask and inserts it without checking isTaskExists, so a
        // second insert for the same TaskId would make the later unique() lookups throw. Unlike
        // updateTask, it also copies customerId and sets isEmbankment to false; currentStatus and
        // isDestination are not assigned. This method is not @JvmStatic either.
        val task = dbCurrentTask()
        task.isEmbankment = false
        task.orderId = currentTask!!.orderId
        task.createdDate = currentTask!!.createdDate
        task.dispatchTaskNumber = currentTask!!.dispatchTaskNumber
        task.customerId = currentTask!!.customerId
        task.taskId = currentTask!!.taskId
        task.endAddress = currentTask!!.endAddress
        task.endLat = currentTask!!.endLat
        task.endLng = currentTask!!.endLng
        task.estimatedTimeOfReceipt = currentTask!!.estimatedTimeOfReceipt
        task.estimatedTrailerMileage = currentTask!!.estimatedTrailerMileage
        task.estimatedArrivalMileage = currentTask!!.estimatedArrivalMileage
        task.faultPlateNumber = currentTask!!.faultPlateNumber
        task.nodeStatus = currentTask!!.nodeStatus
        task.rescueCarId = currentTask!!.rescueCarId
        task.outsetAddress = currentTask!!.outsetAddress
        task.outsetLat = currentTask!!.outsetLat
        task.outsetLng = currentTask!!.outsetLng
        task.taskStatus = currentTask!!.taskStatus
        task.typeName = currentTask!!.typeName
        task.orderNumber = currentTask!!.orderNumber
        task.caseNo = currentTask!!.caseNo
        task.realWheelAmount = currentTask!!.realWheelAmount
        task.bookTime = currentTask!!.bookTime
        task.numberOfAudits = currentTask!!.numberOfAudits
        task.rescueCosts = currentTask!!.rescueCosts
        task.actualRescueAmount = currentTask!!.actualRescueAmount
        task.performanceAmount = currentTask!!.performanceAmount
        task.orderQuotation = currentTask!!.orderQuotation
        task.estimateWheelAmount = currentTask!!.estimateWheelAmount
        task.caseType = currentTask!!.caseType
        task.customerName = currentTask!!.customerName
        task.feeStandard = currentTask!!.feeStandard
        task.terminationLock = currentTask!!.terminationLock
        task.vipType = currentTask!!.vipType
        task.vipMsg = currentTask!!.vipMsg
        task.photoPushMaxTime = currentTask!!.photoPushMaxTime
        task.desFactoryName = currentTask!!.desFactoryName
        task.freeTrailerMileage = currentTask!!.freeTrailerMileage
        task.superKilometerPrice = currentTask!!.superKilometerPrice
        task.ownerBear = currentTask!!.ownerBear
        task.isPlatForm = currentTask!!.isPlatForm
        task.acceptTime = currentTask!!.acceptTime
        task.haveDestination = currentTask!!.haveDestination
        task.isOpenDialog = currentTask!!.isOpenDialog
        task.digitReport = currentTask!!.isDigitReport
        task.reportUploaded = currentTask!!.isReportUploaded
        task.orderType = currentTask!!.orderType
        task.publicNo = currentTask!!.publicNo
        task.rescueProvince = currentTask!!.rescueProvince
        task.rescueCity =  currentTask!!.rescueCity
        task.rescueDistrict = currentTask!!.rescueDistrict
        task.desProvince = currentTask!!.desProvince
        task.desCity = currentTask!!.desCity
        task.desDistrict = currentTask!!.desDistrict
        task.bridgeType = currentTask!!.bridgeType
        task.wheelType = currentTask!!.wheelType
        task.wheelStandard = currentTask!!.wheelStandard
        task.wheelLimit = currentTask!!.wheelLimit
        task.writeWheelDesc =  currentTask!!.writeWheelDesc
        task.judgmentTime = currentTask!!.judgmentTime
        task.distance = currentTask!!.distance
        task.arriveAutomatically = currentTask!!.isArriveAutomatically
        // A plain insert that never replaces an existing row; refreshing a stored task goes
        // through updateTask instead.
        MyApplication.getDaoSession().dbCurrentTaskDao.insert(task)

    }


    /**
     * 删除一单数据
     */
    @JvmStatic
    fun deleteOrder(key: Long) {
        // Deletes by primary key, whereas queryTaskId and isTaskExists filter on the TaskId
        // property.
        MyApplication.getDaoSession().dbCurrentTaskDao.deleteByKey(key)
    }

    /**
     * 删除所有数据
     */
    @JvmStatic
    fun deleteAllData() {
        // Empties the whole table, local-only fields such as currentStatus and isDestination
        // included.
        MyApplication.getDaoSession().dbCurrentTaskDao.deleteAll()
    }

    /**
     * 更新当前任务状态
     */
    @JvmStatic
    fun updateCurrentStatus(taskId: Long, currentStatus: Int) {
        // Loads the row by TaskId, sets the local-only currentStatus and writes it back; an
        // unknown taskId changes nothing and logs nothing. The two-argument updateTask never
        // copies currentStatus, so the value holds until the next call here.
        val task: dbCurrentTask? = queryTaskId(taskId)

        if (task != null) {
            task!!.currentStatus = currentStatus
            MyApplication.getDaoSession().dbCurrentTaskDao.update(task)
            LogUtil.d(TAG, "updateCurrentStatus：$currentStatus")
        }
    }

    /**
     * 查询当前任务状态
     *
     */
    @JvmStatic
    fun queryCurrentStatus(taskId: Long): Int {
        // Returns 0 both when no row matches and when the stored status is 0, so the result alone
        // cannot tell the two cases apart.
        val task: dbCurrentTask? = queryTaskId(taskId)

        if (task != null) {
            val currentStatus: Int? = task!!.currentStatus
            LogUtil.d(TAG, "updateCurrentStatus：$currentStatus")
            return currentStatus!!
        }
        return 0

    }

    /**
     * Sets nodeStatus on the loaded row and saves it; for an unknown taskId, updateTask receives
     * null and does nothing. A later call to the two-argument updateTask replaces this value with
     * the one from CurrentOrderInfo.
     */
    @JvmStatic
    fun updateTaskNodeStatus(taskId: Long?, nodeStatus: Int) {
        val task = queryTaskId(taskId)
        if (task != null) {
            task!!.nodeStatus = nodeStatus
        }
        updateTask(task)
    }
    fun updateTaskIsDestination(taskId: Long, isDestination: Boolean) {
        val task = queryTaskId(taskId)
        if (task != null) {
            task.isDestination = isDestination
            updateTask(task)
        }
    }
}

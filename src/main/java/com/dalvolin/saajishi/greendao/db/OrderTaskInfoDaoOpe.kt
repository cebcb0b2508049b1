/*
 * Copies task beans (OrderTaskInfoBean) field by field into dbOrderTaskInfo entities, then stores,
 * reads and removes them through the greenDAO dbOrderTaskInfoDao taken from the application's
 * DaoSession. The object keeps no state of its own. Every call fetches the session through
 * MyApplication.getDaoSession(), so that session must be set up before any method here runs.
 * isOrderTaskExists lets a caller choose between insertOrderTaskInfo and updateOrderInfo, which
 * build the same entity and differ only in the DAO write they issue. Lookups filter on the TaskId
 * column, while single-row deletion goes by primary key.
 */
package com.dalvolin.saajishi.greendao.db

import com.dalvolin.saajishi.core.app.MyApplication
import com.dalvolin.saajishi.greendao.bean.dbOrderTaskInfo
import com.dalvolin.saajishi.greendao.dao.dbOrderTaskInfoDao
import com.dalvolin.saajishi.modules.main.bean.OrderTaskInfoBean

/**
 * @Description: 任务信息操作类
 */
object OrderTaskInfoDaoOpe {
    /**
     * Builds a new dbOrderTaskInfo from the bean and inserts it as a new row; a null bean is
     * ignored without error. Nothing here checks whether a row for the same task is already
     * stored, so that check is left to the caller, for example through isOrderTaskExists.
     */
    fun insertOrderTaskInfo(taskInfoBean: OrderTaskInfoBean?) {
        if(taskInfoBean!=null){
            // Every column is copied straight from the bean with no conversion or defaulting, so
            // nulls in the bean are stored as they are. This field list is repeated in
            // updateOrderInfo. A field added to one must be added to the other, or updates will
            // overwrite that column with whatever a newly constructed dbOrderTaskInfo holds.
            val dbOrderTaskInfo = dbOrderTaskInfo().apply {
                this.taskId = taskInfoBean.taskId
                carBrand = taskInfoBean.carBrand
                carColor = taskInfoBean.carColor
                carModel = taskInfoBean.carModel
                carOwnerName = taskInfoBean.carOwnerName
                carOwnerPhone = taskInfoBean.carOwnerPhone
                caseNo = taskInfoBean.caseNo
                caseType = taskInfoBean.caseType
                chargeCalculation = taskInfoBean.chargeCalculation
                clientName = taskInfoBean.clientName
                clientPhone = taskInfoBean.clientPhone
                contactName = taskInfoBean.contactName
                countOffCreateDate = taskInfoBean.countOffCreateDate
                createdDate = taskInfoBean.createdDate
                customerContactPhone = taskInfoBean.customerContactPhone
                customerId = taskInfoBean.customerId
                customerName = taskInfoBean.customerName
                dispatchTaskNumber = taskInfoBean.dispatchTaskNumber
                endAddress = taskInfoBean.endAddress
                endLat = taskInfoBean.endLat
                endLng = taskInfoBean.endLng
                estimateWheelAmount = taskInfoBean.estimateWheelAmount
                estimatedTimeOfReceipt = taskInfoBean.estimatedTimeOfReceipt
                faultPlateNumber = taskInfoBean.faultPlateNumber
                haveDestination = taskInfoBean.haveDestination

                nodeStatus = taskInfoBean.nodeStatus
                orderId = taskInfoBean.orderId
                orderNumber = taskInfoBean.orderNumber
                orderQuotation = taskInfoBean.orderQuotation
                outsetAddress = taskInfoBean.outsetAddress
                outsetLat = taskInfoBean.outsetLat
                outsetLng = taskInfoBean.outsetLng
                realWheelAmount = taskInfoBean.realWheelAmount
                recipientName = taskInfoBean.recipientName
                recipientPhone = taskInfoBean.recipientPhone
                rescueCarId = taskInfoBean.rescueCarId
                runTypeInfo = taskInfoBean.runTypeInfo
                taskRemarks = taskInfoBean.taskRemarks
                taskStatus = taskInfoBean.taskStatus
                typeName = taskInfoBean.typeName
                vehicleTypeInfo = taskInfoBean.vehicleTypeInfo

                numberOfAudits = taskInfoBean.numberOfAudits
                rescueCosts = taskInfoBean.rescueCosts
                actualRescueAmount = taskInfoBean.actualRescueAmount
                reportPhone = taskInfoBean.reportPhone
                reportName = taskInfoBean.reportName
                feeStandard = taskInfoBean.feeStandard
                estimatedArrivalMileage = taskInfoBean.estimatedArrivalMileage
                estimatedTrailerMileage = taskInfoBean.estimatedTrailerMileage
                downpayment = taskInfoBean.downpayment
                vipType = taskInfoBean.vipType
                vipMsg = taskInfoBean.vipMsg
                photoPushMaxTime = taskInfoBean.photoPushMaxTime
                desFactoryName = taskInfoBean.desFactoryName
                freeTrailerMileage = taskInfoBean.freeTrailerMileage
                superKilometerPrice = taskInfoBean.superKilometerPrice
                ownerBear = taskInfoBean.ownerBear

                isPlatForm = taskInfoBean.isPlatForm
                acceptTime = taskInfoBean.acceptTime
                bookTime = taskInfoBean.bookTime
                publicNo = taskInfoBean.publicNo
                // The bean exposes this flag as isReportUploaded while the entity names it
                // reportUploaded, so the two sides do not share a name here.
                reportUploaded = taskInfoBean.isReportUploaded

                rescueProvince = taskInfoBean.rescueProvince
                rescueCity = taskInfoBean.rescueCity
                rescueDistrict = taskInfoBean.rescueDistrict
                desProvince = taskInfoBean.desProvince
                desCity = taskInfoBean.desCity
                desDistrict = taskInfoBean.desDistrict

                bridgeType = taskInfoBean.bridgeType
                wheelType = taskInfoBean.wheelType
                wheelStandard = taskInfoBean.wheelStandard
                wheelLimit = taskInfoBean.wheelLimit
                digitRemarks = taskInfoBean.digitRemarks
            }
            // The session is looked up on each call rather than kept in a field, so this write
            // always goes through whatever session MyApplication returns at that moment.
            MyApplication.getDaoSession().dbOrderTaskInfoDao.insert(dbOrderTaskInfo)
        }
    }

    /**
     * Uses the same mapping as insertOrderTaskInfo, but writes with update, which replaces the
     * stored row matching the entity's key with every copied field. No value is merged from the
     * stored row, so a field the bean leaves null overwrites what was stored. A null bean does
     * nothing.
     */
    fun updateOrderInfo(taskInfoBean: OrderTaskInfoBean?) {
        if(taskInfoBean!=null){
            val dbOrderTaskInfo = dbOrderTaskInfo().apply {
                this.taskId = taskInfoBean.taskId
                carBrand = taskInfoBean.carBrand
                carColor = taskInfoBean.carColor
                carModel = taskInfoBean.carModel
                carOwnerName = taskInfoBean.carOwnerName
                carOwnerPhone = taskInfoBean.carOwnerPhone
                caseNo = taskInfoBean.caseNo
                caseType = taskInfoBean.caseType
                chargeCalculation = taskInfoBean.chargeCalculation
                clientName = taskInfoBean.clientName
                clientPhone = taskInfoBean.clientPhone
                contactName = taskInfoBean.contactName
                countOffCreateDate = taskInfoBean.countOffCreateDate
                createdDate = taskInfoBean.createdDate
                customerContactPhone = taskInfoBean.customerContactPhone
                customerId = taskInfoBean.customerId
                customerName = taskInfoBean.customerName
                dispatchTaskNumber = taskInfoBean.dispatchTaskNumber
                endAddress = taskInfoBean.endAddress
                endLat = taskInfoBean.endLat
                endLng = taskInfoBean.endLng
                estimateWheelAmount = taskInfoBean.estimateWheelAmount
                estimatedTimeOfReceipt = taskInfoBean.estimatedTimeOfReceipt
                faultPlateNumber = taskInfoBean.faultPlateNumber
                haveDestination = taskInfoBean.haveDestination

                nodeStatus = taskInfoBean.nodeStatus
                orderId = taskInfoBean.orderId
                orderNumber = taskInfoBean.orderNumber
                orderQuotation = taskInfoBean.orderQuotation
                outsetAddress = taskInfoBean.outsetAddress
                outsetLat = taskInfoBean.outsetLat
                outsetLng = taskInfoBean.outsetLng
                realWheelAmount = taskInfoBean.realWheelAmount
                recipientName = taskInfoBean.recipientName
                recipientPhone = taskInfoBean.recipientPhone
                rescueCarId = taskInfoBean.rescueCarId
                runTypeInfo = taskInfoBean.runTypeInfo
                taskRemarks = taskInfoBean.taskRemarks
                taskStatus = taskInfoBean.taskStatus
                typeName = taskInfoBean.typeName
                vehicleTypeInfo = taskInfoBean.vehicleTypeInfo

                numberOfAudits = taskInfoBean.numberOfAudits
                rescueCosts = taskInfoBean.rescueCosts
                actualRescueAmount = taskInfoBean.actualRescueAmount
                reportPhone = taskInfoBean.reportPhone
                reportName = taskInfoBean.reportName
                feeStandard = taskInfoBean.feeStandard
                estimatedArrivalMileage = taskInfoBean.estimatedArrivalMileage
                estimatedTrailerMileage = taskInfoBean.estimatedTrailerMileage
                downpayment = taskInfoBean.downpayment
                vipType = taskInfoBean.vipType
                vipMsg = taskInfoBean.vipMsg
                photoPushMaxTime = taskInfoBean.photoPushMaxTime
                desFactoryName = taskInfoBean.desFactoryName
                freeTrailerMileage = taskInfoBean.freeTrailerMileage
                superKilometerPrice = taskInfoBean.superKilometerPrice
                ownerBear = taskInfoBean.ownerBear

                isPlatForm = taskInfoBean.isPlatForm
                acceptTime = taskInfoBean.acceptTime
                bookTime = taskInfoBean.bookTime
                publicNo = taskInfoBean.publicNo
                reportUploaded = taskInfoBean.isReportUploaded

                rescueProvince = taskInfoBean.rescueProvince
                rescueCity = taskInfoBean.rescueCity
                rescueDistrict = taskInfoBean.rescueDistrict
                desProvince = taskInfoBean.desProvince
                desCity = taskInfoBean.desCity
                desDistrict = taskInfoBean.desDistrict

                bridgeType = taskInfoBean.bridgeType
                wheelType = taskInfoBean.wheelType
                wheelStandard = taskInfoBean.wheelStandard
                wheelLimit = taskInfoBean.wheelLimit
                digitRemarks = taskInfoBean.digitRemarks
            }
            // greenDAO's update is keyed on the entity's primary key, so the bean must carry the
            // key value of an existing row for this write to change anything.
            MyApplication.getDaoSession().dbOrderTaskInfoDao.update(dbOrderTaskInfo)
        }
    }

    /**
     * Returns true when queryTaskId finds a row for this task id. Because unique() is used
     * underneath, two stored rows with the same task id make this throw rather than return true.
     */
    fun isOrderTaskExists(taskId: Long): Boolean {
        return queryTaskId(taskId) != null
    }

    /**
     * Filters on the TaskId column, which need not be the primary key. unique() returns null when
     * no row matches and throws a DaoException when more than one does, so at most one stored row
     * per task id is expected. The parameter is nullable, although isOrderTaskExists always passes
     * a value.
     */
    fun queryTaskId(taskId: Long?): dbOrderTaskInfo? {
        return MyApplication.getDaoSession().dbOrderTaskInfoDao.queryBuilder()
            .where(dbOrderTaskInfoDao.Properties.TaskId.eq(taskId)).unique()
    }

    /**
     * Removes the row whose primary key equals taskId. Unlike queryTaskId, this does not filter on
     * the TaskId column, so the two agree only when the entity's key holds the task id. A key with
     * no matching row deletes nothing.
     */
    fun deleteOrderInfo(taskId: Long){
        MyApplication.getDaoSession().dbOrderTaskInfoDao.deleteByKey(taskId)
    }

    /**
     * Writes back an entity the caller already holds, such as one read through queryTaskId and
     * then changed, so columns the caller did not touch keep their stored values. This differs
     * from updateOrderInfo, which rebuilds every field from a bean.
     */
    fun updateInfo(dbOrderInfo: dbOrderTaskInfo){
        MyApplication.getDaoSession().dbOrderTaskInfoDao.update(dbOrderInfo)
    }

    @JvmStatic
    fun deleteAllData(){
        // Clears every stored task in the table, whatever its task id, so any later queryTaskId
        // returns null until new rows are inserted.
        MyApplication.getDaoSession().dbOrderTaskInfoDao.deleteAll()
    }
}

/*
 * Declares the Retrofit description of the backend's HTTP endpoints for login, orders and tasks,
 * cars, expenses and payments. Retrofit generates the implementation, so each method only maps its
 * arguments onto a path, a query string or a body. Most methods return an RxJava Observable of a
 * BaseResponse envelope, which sends nothing until subscribed and needs an RxJava call adapter on
 * the Retrofit instance. Four methods return a plain Retrofit Call whose body is parsed straight
 * into the target type, without the envelope. Paths that begin with a slash resolve from the host
 * root, so any path segment on the base URL is dropped.
 */
package com.dalvolin.saajishi.core.http

import com.dalvolin.saajishi.core.http.bean.BaseResponse
import com.dalvolin.saajishi.modules.car.bean.CarListInfo
import com.dalvolin.saajishi.modules.car.bean.CarParkingBean
import com.dalvolin.saajishi.modules.car.bean.CarTypeBean
import com.dalvolin.saajishi.modules.details.bean.CustomerPayRecord
import com.dalvolin.saajishi.modules.details.bean.FinancialCountInfo
import com.dalvolin.saajishi.modules.details.bean.HistoryOrderBean
import com.dalvolin.saajishi.modules.details.bean.getCompleteInfo
import com.dalvolin.saajishi.modules.login.bean.AppVersionInfo
import com.dalvolin.saajishi.modules.login.bean.UserLoginInfo
import com.dalvolin.saajishi.modules.main.bean.CurrentOrderInfo
import com.dalvolin.saajishi.modules.main.bean.ImageUploadInfo
import com.dalvolin.saajishi.modules.main.bean.LoginCarInfo
import com.dalvolin.saajishi.modules.main.bean.OrderTaskInfoBean
import com.dalvolin.saajishi.modules.main.bean.ServiceAdminOrderBean
import com.dalvolin.saajishi.modules.main.bean.ServiceConfig
import com.dalvolin.saajishi.modules.main.bean.TaskAllPicInfoBean
import com.dalvolin.saajishi.modules.main.bean.UserHeartbeatInfo
import com.dalvolin.saajishi.modules.register.bean.MonthlyAccountInfo
import com.dalvolin.saajishi.modules.task.bean.MileageStatus
import com.dalvolin.saajishi.modules.task.bean.PayObjectInfo
import com.dalvolin.saajishi.modules.task.bean.PayUrlInfo
import com.dalvolin.saajishi.modules.task.bean.RecorderInfo
import com.dalvolin.saajishi.modules.task.bean.RejectReasonEntity
import com.dalvolin.saajishi.modules.task.bean.ReturnParkingInfo
import com.dalvolin.saajishi.modules.task.bean.TechnicianListInfo
import com.dalvolin.saajishi.modules.workorder.bean.DigitCountReport
import com.dalvolin.saajishi.tools.oss.bean.OssKey

import io.reactivex.Observable

import java.util.ArrayList
import java.util.List

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface ResponseInfoAPI {

    /**
     * The caller builds the RequestBody, including its media type, and Retrofit sends it unchanged
     * without running a converter on it.
     */
    @POST("/user/login")
    fun login(
        @Body route: RequestBody
    ): Observable<BaseResponse<UserLoginInfo>>

    /**
     * Sends no parameters and an empty POST body.
     */
    @POST("/user/logout")
    fun logout(): Observable<BaseResponse<String>>

    /**
     * The phone number travels in the URL query, not in the body, even though this is a POST.
     */
    @POST("/user/send-sms")
    fun sendSms(
        @Query("phone") phone: String
    ): Observable<BaseResponse<String>>


    @FormUrlEncoded
    @POST("/user/reset-password")
    fun resetPassword(
        @Query("phone") phone: String,
        @Query("code") code: String,
        @Field("password") password: String
    ): Observable<BaseResponse<Boolean>>

    /**
     * Takes no arguments and reads the list from the envelope's data field.
     */
    @POST("/task/current-task")
    fun getAllOrder(): Observable<BaseResponse<ArrayList<CurrentOrderInfo>>>

    /**
     * The fixed version=0.1 stays in the path, and Retrofit appends the paging values after it.
     * For example, pageIndex 1 and pageSize 20 give
     * /task/history-task?version=0.1&pageIndex=1&pageSize=20.
     */
    @POST("/task/history-task?version=0.1")
    fun getHistoryOrder(
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<BaseResponse<ArrayList<HistoryOrderBean>>>

    /**
     * 我的车辆 /user/login-info
     */
    @POST("/user/login-info")
    fun getLoginCarInfo(): Observable<BaseResponse<LoginCarInfo>>

    /**
     * Returns a Call, so the caller must execute or enqueue it. The body is parsed directly into
     * ServiceConfig, with no BaseResponse wrapper.
     */
    @POST("/service-company/get-parent-config")
    fun getParentConfig(
        @Query("orderId") orderId: Long
    ): Call<ServiceConfig>

    /**
     * A Retrofit Call can be executed only once, so a repeating heartbeat needs a new call from
     * this method, or a clone, each time.
     */
    @POST("/user/heartbeat")
    fun userHeartbeat(
        @Body body: RequestBody
    ): Call<UserHeartbeatInfo>

    /**
     * orderId is sent as a decimal Long in the query string.
     */
    @POST("/service-company/get-reject-list")
    fun getRejectList(
        @Query("orderId") orderId: Long
    ): Observable<BaseResponse<ArrayList<RejectReasonEntity>>>

    @POST("/service-company/update-arrive-automatically")
    fun updateArriveAutomatically(
        @Query("taskId") taskId: Long

    ): Observable<BaseResponse<String>>

    /**
     * Uses the same endpoint as the one-argument overload below, but also sends rejectId and
     * reason. Retrofit percent-encodes a reason that contains spaces or non-ASCII text.
     */
    @POST("/service-company/reject-order")
    fun rejectOrder(
        @Query("orderId") orderId: Long,
        @Query("rejectId") rejectId: Int,
        @Query("reason") reason: String
    ): Observable<BaseResponse<Boolean>>

    /**
     * This overload sends only orderId, so the request carries no rejectId or reason parameter at
     * all.
     */
    @POST("/service-company/reject-order")
    fun rejectOrder(
        @Query("orderId") orderId: Long
    ): Observable<BaseResponse<Boolean>>

    /**
     * The server's Boolean result arrives in the envelope's data field.
     */
    @POST("/service-company/accept-order")
    fun acceptOrder(
        @Query("orderId") orderId: Long

    ): Observable<BaseResponse<Boolean>>

    /**
     * Has no parameters; the request is an empty POST.
     */
    @POST("/service-company/new-technician-list")
    fun getTechnicianList(
    ): Observable<BaseResponse<ArrayList<TechnicianListInfo>>>

    /**
     * Both IDs are non-null Longs, so neither can be left out of the query.
     */
    @POST("/service-company/dispatch-order")
    fun dispatchOrder(
        @Query("orderId") orderId: Long,
        @Query("technicianId") technicianId: Long
    ): Observable<BaseResponse<Boolean>>

    /**
     * Pages with the same two parameters as getHistoryOrder and parses into the same
     * HistoryOrderBean type, but calls the service-company path.
     */
    @POST("/service-company/admin-history-order")
    fun adminHistoryOrder(
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<BaseResponse<ArrayList<HistoryOrderBean>>>

    @POST("/service-company/admin-current-order")
    fun adminCurrentOrder(
    ): Observable<BaseResponse<ArrayList<ServiceAdminOrderBean>>>

    /**
     * Returns the same OrderTaskInfoBean shape as getCurrentTaskInfo, read from the admin path.
     */
    @POST("/service-company/admin-task-info")
    fun getAdminTaskInfo(
        @Query("taskId") taskId: Long
    ): Observable<BaseResponse<OrderTaskInfoBean>>

    /**
     * List here is java.util.List from the import, not Kotlin's List, so Retrofit sees a Java list
     * type.
     */
    @POST("/car/get-car-type")
    fun carTypeList(
    ): Observable<BaseResponse<List<CarTypeBean>>>

    /**
     * The server receives the query key catTypeId, whatever the parameter is called. The result
     * type nests one BaseResponse inside another, so the converter expects the data field itself
     * to be an envelope.
     */
    @POST("/car/car-type-update")
    fun carTypeUpdate(
        @Query("catTypeId") carTypeId: String,
    ): Observable<BaseResponse<BaseResponse<String>>>

    /**
     * Has no parameters and returns the parking list in the envelope.
     */
    @POST("/car/get-car-parking")
    fun getCarParking(
    ): Observable<BaseResponse<List<CarParkingBean>>>


    /**
     * parkingId is an Int, while the car and car-type IDs in this group are Strings. Like
     * carTypeUpdate, it expects a nested envelope.
     */
    @POST("/car/car-parking-update")
    fun parkingUpdate(
        @Query("parkingId") parkingId: Int,
    ): Observable<BaseResponse<BaseResponse<String>>>


    /**
     * carId is a String here, as in the other /car endpoints that take it.
     */
    @POST("/car/get-parking-by-carId")
    fun getParkingCarId(
        @Query("carId") carId: String

    ): Observable<BaseResponse<ReturnParkingInfo>>


    /**
     * Has no parameters and returns an ArrayList of CarListInfo.
     */
    @POST("/car/car-list")
    fun getCarList(
    ): Observable<BaseResponse<ArrayList<CarListInfo>>>

    /**
     * Sends only orderId and reads a String result.
     */
    @POST("/service-company/admin-confirm-order")
    fun serviceCompanyAdminConfirmOrder(
        @Query("orderId") orderId: Long

    ): Observable<BaseResponse<String>>

    /**
     * Float coordinates are written with toString, so 121.5f becomes 121.5 in the query. A Float
     * keeps only about seven significant digits.
     */
    @POST("/service-company/dispatch-self")
    fun dispatchSelf(
        @Query("orderId") orderId: Long,
        @Query("longitude") longitude: Float,
        @Query("latitude") latitude: Float
    ): Observable<BaseResponse<String>>

    /**
     * All data for this call is in the caller-built body; there is no query parameter.
     */
    @POST("/service-company/return-order")
    fun returnOrder(
        @Body route: RequestBody

    ): Observable<BaseResponse<String>>

    /**
     * The envelope holds a list of payment records for a single taskId.
     */
    @POST("/expense/customer-pay-info")
    fun getExpenseCustomerPayInfo(
        @Query("taskId") taskId: Long
    ): Observable<BaseResponse<ArrayList<CustomerPayRecord>>>

    /**
     * Reads a single OrderTaskInfoBean keyed by taskId.
     */
    @POST("/task/task-info")
    fun getCurrentTaskInfo(
        @Query("taskId") taskId: Long
    ): Observable<BaseResponse<OrderTaskInfoBean>>


    /**
     * The path segment update-warningAl is sent exactly as written, mixed case included.
     */
    @POST("/task/update-warningAl")
    fun updateWarningAl(
        @Query("taskId") taskId: Long
    ): Observable<BaseResponse<String>>

    /**
     * The query key auto-agree contains a hyphen, so it can't be a Kotlin name and lives only in
     * the annotation. The Boolean is sent as true or false.
     */
    @POST("/task/update-address")
    fun updateAddress(
        @Query("auto-agree") autoAgree: Boolean,
        @Body route: RequestBody
    ): Observable<BaseResponse<String>>

    @POST("/task/batch-update")
    fun batchUpdate(
        @Query("taskId") taskId: Long,
        @Body route: RequestBody
    ): Observable<BaseResponse<String>>

    /**
     * Returns every picture entry for the task as an ArrayList.
     */
    @POST("/task/get-all-pic")
    fun getTaskAllPicList(
        @Query("taskId") taskId: Long
    ): Observable<BaseResponse<ArrayList<TaskAllPicInfoBean>>>

    /**
     * Sends both taskId and orderId in the query, as well as a body.
     */
    @POST("/task/reject-task")
    fun rejectTask(
        @Query("taskId") taskId: Long,
        @Query("orderId") orderId: Long,
        @Body route: RequestBody
    ): Observable<BaseResponse<String>>


    /**
     * Unlike the other paths, this one has no leading slash, so it resolves relative to the base
     * URL's path rather than the host root. With a base URL ending in /api/ it keeps /api/, which
     * the other paths drop.
     */
    @POST("task/update-plate-number")
    fun updateCarNo(
        @Query("taskId") taskId: Long,
        @Query("plateNo") plateNo: String
    ): Observable<BaseResponse<String>>
    /**
     * 上传图片模板 index /img-template/get-by-order
     */

    @POST("/img-template/get-by-order")
    fun picUploadTemplate(
        @Query("orderId") orderId: Long,
        @Query("taskId") taskId: Long

    ): Observable<BaseResponse<ArrayList<ImageUploadInfo>>>
    /**
     * 想服务器通知当期任务进度 no-return
     */

    @POST("/task/no-return")
    fun taskComplete(
        @Query("taskId") taskId: Long
    ): Observable<BaseResponse<String>>

    /**
     * Records are listed by taskId, but the delete and remarks calls below address them by uuid.
     */
    @POST("/node-record/list")
    fun getRecorderList(
        @Query("taskId") taskId: Long
    ): Observable<BaseResponse<ArrayList<RecorderInfo>>>

    /**
     * The envelope carries an Int rather than a String or Boolean.
     */
    @POST("/node-record/delete")
    fun deleteRecorderInfo(
        @Query("uuid") uuid: String

    ): Observable<BaseResponse<Int>>


    /**
     * remarks goes in the URL, so the text is percent-encoded and its length is bounded by URL
     * limits.
     */
    @POST("/node-record/update-remarks")
    fun updateRemarks(
        @Query("uuid") uuid: String,
        @Query("remarks") remarks: String

    ): Observable<BaseResponse<Int>>


    /**
     * nodeStatus is a Long, and the position goes with each state change as two Floats.
     */
    @POST("/task/update-rescue")
    fun updateTaskState(
        @Query("taskId") taskId: Long,
        @Query("nodeStatus") nodeStatus: Long,
        @Query("longitude") longitude: Float,
        @Query("latitude") latitude: Float
    ): Observable<BaseResponse<String>>

    /**
     * 删除图片接口 /task/delete-pic
     */
    @POST("/task/delete-pic")
    fun deletePic(
        @Body route: RequestBody

    ): Observable<BaseResponse<String>>

    /**
     * /task/update-return-complete
     */
    @POST("/task/update-return-complete")
    fun taskUpdateReturnComplete(
        @Query("taskId") taskId: Long,
        @Body route: RequestBody

    ): Observable<BaseResponse<String>>

    /**
     * /task/update-complete
     */
    @POST("/task/update-complete")
    fun taskUpdateComplete(
        @Query("taskId") taskId: Long,
        @Body route: RequestBody

    ): Observable<BaseResponse<String>>

    /**
     * 获取司机已领现金 index /task/driver-collected
     */
    @POST("/task/driver-collected")
    fun getDriverCollected(
        @Query("taskId") taskId: Long
    ): Observable<BaseResponse<Float>>

    /**
     * 单笔收款 /task/update-driver-cash
     */
    @POST("/task/update-driver-cash")
    fun getCashPay(
        @Query("taskId") taskId: Long,
        @Query("receivedCount") receivedCount: String,
        @Query("payObjectId") payObjectId: Long
    ): Observable<BaseResponse<PayObjectInfo>>

    /**
     * 获取垫付对象 /task/get-payer
     */
    @POST("/task/get-payer")
    fun getPayObject(

        @Query("orderId") orderId: Long,

        ): Observable<BaseResponse<ArrayList<PayObjectInfo>>>

    /**
     * The oil record is sent entirely in the caller-built body.
     */
    @POST("/expense/add-oil-record")
    fun addOilRecord(
        @Body route: RequestBody

    ): Observable<BaseResponse<String>>

    /**
     * 代录保存请求 /task/operate-digit-report
     */
    @POST("/task/operate-digit-report")
    fun operateDigitReport(
        @Body route: RequestBody

    ): Observable<BaseResponse<String>>

    /**
     * 租借月记录 /car/add-month-mileage
     */
    @POST("/car/add-month-mileage")
    fun addMonthMileage(
        @Body route: RequestBody

    ): Observable<BaseResponse<String>>

    /**
     * Shares its path with bomMileageStatus but returns a Call parsed directly into MileageStatus.
     * The two differ only in how the same response is read.
     */
    @POST("/car/registered-odograph-status")
    fun monthMileageStatus(
        @Query("carId") carId: String

    ): Call<MileageStatus>

    /**
     * Reads the same endpoint through the envelope and expects data to be a Boolean.
     */
    @POST("/car/registered-odograph-status")
    fun bomMileageStatus(
        @Query("carId") carId: String
    ): Observable<BaseResponse<Boolean>>


    /**
     * Returns one DigitCountReport for the task inside the envelope.
     */
    @POST("/task/get-digit-report")
    fun getDigitReportInfo(
        @Query("taskId") taskId: Long

    ): Observable<BaseResponse<DigitCountReport>>

    /**
     * 绑定车辆 /car/binding-car
     */
    @POST("/car/binding-car")
    fun bindingCar(
        @Query("carId") carId: String

    ): Observable<BaseResponse<String>>


    /**
     * The data type getCompleteInfo is used as it stands, as an imported bean class.
     */
    @POST("/task/get-complete-info")
    fun getCompleteInfo(
        @Query("taskId") taskId: Long

    ): Observable<BaseResponse<getCompleteInfo>>

    /**
     * 完成任务 /service-financial/update-complete
     */
    @POST("/service-financial/update-complete")
    fun updateComplete(
        @Body route: RequestBody,
        @Query("taskId") taskId: Long,
        @Query("orderId") orderId: Long

    ): Observable<BaseResponse<String>>

    /**
     * 获取金额 /service-financial/financial-count-info
     */
    @POST("/service-financial/financial-count-info")
    fun financialCountInfo(
        @Query("taskId") taskId: Long,
        @Query("orderId") orderId: Long
    ): Observable<BaseResponse<FinancialCountInfo>>

    /**
     * 租借月 /expense/month-count
     */
    @POST("/expense/month-count")
    fun getMonthlyAccount(): Observable<BaseResponse<MonthlyAccountInfo>>

    /**
     * 支付 /ums/get-pay-info
     */
    @POST("/ums/get-pay-info")
    fun pay(
        @Query("orderId") orderId: Long,
        @Query("taskId") taskId: Long,
        @Query("count") count: String,
        @Query("payObjectId") payObjectId: Long
    ): Observable<BaseResponse<PayUrlInfo>>

    /**
     * type is a free-form String; this interface enforces no set of values.
     */
    @POST("/car/car-work-status")
    fun updateCarWorkStatus(
        @Query("type") type: String

    ): Observable<BaseResponse<String>>

    @POST
    fun checkVersion(
        @Url url: String,
        @Body body: RequestBody
    ): Observable<BaseResponse<AppVersionInfo>>

    /**
     * Mixes three query values with a caller-built body; taskStatus is an Int.
     */
    @POST("/task/failed-rescue")
    fun rescueFailed(
        @Query("taskId") taskId: Long,
        @Query("taskStatus") taskStatus: Int,
        @Query("reason") reason: String,
        @Body body: RequestBody
    ): Observable<BaseResponse<String>>

    /**
     * The only GET here. It returns a Call parsed straight into OssKey, with no envelope.
     */
    @GET("/utils/oss-token")
    fun ossToken(
    ): Call<OssKey>

    /**
     * Sends only orderId and reads a String result from the envelope.
     */
    @POST("/service-company/update-call-time")
    fun serviceCompanyUpdateCallTime(
        @Query("orderId") orderId: Long
    ): Observable<BaseResponse<String>>


}

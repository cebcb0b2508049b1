/*
 * Holds the app's server addresses, request paths, request codes, storage folders and preference
 * keys as interface fields, which Java makes public, static and final. SERVER_DEBUG picks between
 * the debug and release addresses. Most fields are compile-time constants inlined where they are
 * used. The folder paths are computed from the application context when the interface is first
 * loaded.
 */
package com.dalvolin.saajishi.core.constants;

import com.dalvolin.saajishi.core.app.MyApplication;
import com.dalvolin.saajishi.core.utils.AppUtil;

/**
 * 描述-存放请求+部分静态变量
 */
public interface Constant {
    /**
     * A compile-time constant, so switching it changes every selected address and each caller must
     * be recompiled to pick it up.
     */
    boolean SERVER_DEBUG = false;

    String BASE_URL = SERVER_DEBUG ? Constant.DEBUG_BASE_URL : Constant.RELEASE_BASE_URL;//主要接口
    String SSR_URL = SERVER_DEBUG ? Constant.DEBUG_SSR_URL : Constant.RELEASE_SSR_URL;//高清图片
    /**
     * Paths from here on are relative and start with "/", so they are joined to a base address.
     */
    String LOGIN_INFO = "/user/login-info";//用户登录
    String SEND_SMS = "/user/send-sms";//vcode  验证码
    String LOGIN = "/user/login";//用户登录
    String RESET_PASSWORD = "/user/reset-password";//忘记密码
    /**
     * Both variants hold the same address, so SERVER_DEBUG does not change this one.
     */
    String CHECK_VERSION = SERVER_DEBUG ? Constant.DEBUG_VERSION_UPDATES_URL : Constant.RELEASE_VERSION_UPDATES_URL;//检查是否有新版本
    /**
     * A hash-route path beginning "/#/", unlike the other request paths.
     */
    String CONTENT_USER_URL = "/#/AppMsg";//用户协议  -->公告(/#/AppNotice)
    String DISCLAIMER_URL = "/#/AppNotice";//免责声明 -->公告
    String CUSTOMER_SERVICE_HOTLINE = "01000000000";//客服电话
    /**
     * Three distinct request codes: 1111, 2222 and 3333.
     */
    int TYPE_IMAGE_PHOTO = 1111;//相机
    int TYPE_IMAGE_GALLEY = 2222;//相册
    int TYPE_CAMERA_VIDEO = 3333;//视频/相机
    String OSS_TOKEN = "/utils/oss-token";//oss——Token
    String EXPENSE_CUSTOMER_PAY_INFO = "/expense/customer-pay-info";//获取二维码图片
    String GET_MONTHLY_ACCOUNT = "/expense/month-count";//月收入账单
    String ADD_OIL_RECORD = "/expense/add-oil-record";//保存油费登记
    String FINANCIAL_COUNT_INFO = "/service-financial/financial-count-info";//文件审核
    String UPDATE_COMPLETE = "/service-financial/update-complete";//文件审核完成
    //车辆状态接口 相关api
    String JUDGE_ODOGRAPH_STATUS = "/car/registered-odograph-status";//对应车辆 相关状态
    String ADD_MONTH_MILEAGE = "/car/add-month-mileage";//车辆审核
    String BINDING_CAR = "/car/binding-car";//车辆绑定API  车辆录入
    String CAR_WORK_STATUS = "/car/car-work-status";//获取车辆状态
    String CAR_GET_CAR_TYPE = "/car/get-car-type";//获取车辆类型
    String CAR_GET_CAR_PARKING = "/car/get-car-parking";//获取车辆停车场
    String CAR_LIST = "/car/car-list";//获取车辆列表
    String CAR_PARKING_UPDATE = "/car/car-parking-update";//更新停车场状态
    String CAR_TYPE_UPDATE = "/car/car-type-update";//更新车辆类型
    String GET_PARKING_CARID = "/car/get-parking-by-carId";//根据车辆ID获取停车信息
    //ums接口
    String GET_PAY_INFO = "/ums/get-pay-info";//获取支付信息

    //云信服务接口
    String TASK_GET_DIGIT_REPORT = "/task/get-digit-report";//查询订单里程和数字化报告状态
    String TASK_OPERATE_DIGIT_REPORT = "/task/operate-digit-report";//数字化报告申请/取消申请

    //获取父级数据信息
    String GET_PARENT_CONFIG = "/service-company/get-parent-config";
    //获取创建订单信息;操作数字化报告
    String TASK_INFO = "/task/task-info";

    //获取派单列表;派单给司机
    String DISPATCH_ORDER = "/service-company/dispatch-order";

    //根据子公司请求当前员工
    String GET_TECHNICIAN_LIST = "/service-company/new-technician-list";
    //一个公司(排单)里程碑节点
    String GET_COMPLETE_INFO = "/task/get-complete-info";
    //查询是否属于自己公司排单 true ->进入排单 ,false ->提示已被禁用
    String UPDATE_ARRIVE_AUTOMATICALLY = "/service-company/update-arrive-automatically";
    //增加重试次数
    String UPDATE_REMARKS = "/node-record/update-remarks";
    //接单--URL
    String ACCEPT_ORDER = "/service-company/accept-order";
    //拒单申请：申请拒单
    String REJECT_ORDER = "/service-company/reject-order";
    //获取列表拒绝信息
    String GET_REJECT_LIST = "/service-company/get-reject-list";
    //站排单-收车
    String RETURN_ORDER = "/service-company/return-order";

    //公司里程碑相关操作url(错误信息，录音，录音上传，录音列表，录音删除,录音修改)
    String UPDATE_PLATE_NUMBER = "task/update-plate-number";//更新车牌
    String REJECT_TASK = "/task/reject-task";//错误日志
    String GET_ALL_PIC = "/task/get-all-pic";//图片上传->获取全部图片
    String GET_RECORDER_LIST = "/node-record/list";//录音删除->获取录音列表
    String DELETE_RECORDER_INFO = "/node-record/delete";//录音删除
    //站长自排单链接
    String DISPATCH_SELF = "/service-company/dispatch-self"; //路边-拖车-代办-自排单
    String COMPLETE_TASK = "/task/no-return"; //自排单完成
    String ADMIN_CURRENT_ORDER = "/service-company/admin-current-order";//主页
    String ADMIN_TASK_INFO = "/service-company/admin-task-info";// admin-confirm-order 站长确认订单 参数里边没有 Param-id
    String ADMIN_HISTORY_ORDER = "/service-company/admin-history-order"; //分站历史订单
    // 确认订单-timeType 	是 	int 	回现场时的时间类型：1-确认现场，2-确认到站（int花括号里边没有 Param）
    String SERVICE_COMPANY_ADMIN_CONFIRM_ORDER = "/service-company/admin-confirm-order";

    String CURRENT_TASK = "/task/current-task";//车服-我的任务-无状态
    String UPDATE_ADDRESS = "/task/update-address";//文件审核-修改地址
    String GET_WHEEL_INFO = "/task/get-wheel-info";//里程碑
    String DRIVER_COLLECTED = "/task/driver-collected";//文件审核-去回款
    String USER_HEARTBEAT = "/user/heartbeat";//更新在线状态

    String CASH_PAY = "/task/update-driver-cash";//修改现金抽成
    String GET_PAYER_OBJECT = "/task/get-payer";//获取回款主体

    //过程照片API
    String IMAGE_UPLOAD_TEMPLATE = "/img-template/get-by-order";//根据订单编号获取图片采集模板
    String DELETE_PIC = "/task/delete-pic";

    String TASK_UPDATE_COMPLETE = "/task/update-complete";//完成/放弃
    String UPDATE_TASK_STATE = "/task/update-rescue";//救援后拖车前
    String FAILED_RESCUE = "/task/failed-rescue";//拖车后救援失败
    String RETURN_COMPLETE_TASK_UPDATE = "/task/update-return-complete";//完成代办
    /**
     * Already carries a query string, so any extra parameter must be joined with "&", not "?".
     */
    String DRIVER_HISTORY_ORDER = "/task/history-task?version=0.1";//车服-我的任务-历史任务
    String UPDATE_WARNING_AL = "/task/update-warningAl";//任务暂停

    //oss
    String BUCKET_NAME = "jn-ssr";//oss-->bucketName
    /**
     * A full address with scheme, unlike the relative paths above.
     */
    String ENDPOINT_URL = "https://oss-cn-shanghai.aliyuncs.com";//oss-->终端节点
    String CALLBACK_URL_OSS = "/callback/oss";//oss-->回调地址

    /**
     * Not compile-time constants: computed once when the interface first loads, using
     * MyApplication.getContext(), so first use must come after MyApplication.onCreate; the values
     * then stay fixed for the process.
     */
    String APK_PATH = AppUtil.getExternalFilesDir(MyApplication.getContext(), "Download");
    String SAA_PATH = AppUtil.getExternalFilesDir(MyApplication.getContext(), "SAA");//文件夹
    /**
     * Built from SAA_PATH by adding a sub-folder, so moving SAA_PATH moves both folders.
     */
    String IMAGE_COMPRESSION_PATH = SAA_PATH + "/image";//文件夹-图片
    String VOICE_PATH = SAA_PATH + "/audio";//文件夹-录音

    /**
     * Debug and release entries below are read only through the SERVER_DEBUG choices at the top.
     */
    String DEBUG_VERSION_UPDATES_URL = "http://version.example/admin/Api/Version/checkVersion";//测试地址-检查是否有新版本
    String DEBUG_BASE_URL = "http://test-api.example";//测试地址-主接口
    String DEBUG_SSR_URL = "http://test-img.example";//测试地址-高清图片

    String RELEASE_VERSION_UPDATES_URL = "http://version.example/admin/Api/Version/checkVersion";//正式地址-检查是否有新版本
    String RELEASE_BASE_URL = "http://api.example";//正式地址-主接口
    String RELEASE_SSR_URL = "http://img.example";//正式地址-高清图片


    //GPS定位
    String GEO_FENCE_BROADCAST_ACTION = "com.location.apis.geofencedemo.broadcast";//GPS定位

    // 存放用户登录数据的key
    String USER_LOGIN_DATA = "USER_LOGIN_DATA";
    String POI_HISTORY = "POI_HISTORY_NEW";
}

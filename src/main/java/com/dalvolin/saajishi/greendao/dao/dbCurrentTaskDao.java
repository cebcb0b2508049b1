/*
 * Maps dbCurrentTask objects to rows of the SQLite table DB_CURRENT_TASK and back, supplying the
 * hooks that greenDAO's AbstractDao calls for inserts, updates, loads and key handling. The static
 * createTable and dropTable manage the schema. The two bindValues methods copy an entity's 107
 * fields into a prepared statement, and readKey and the two readEntity methods read them back from
 * a Cursor. All of these share one column order: a field's Properties ordinal is its position in
 * CREATE TABLE and its cursor offset, and its bind index is that ordinal plus one.
 */
package com.dalvolin.saajishi.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalvolin.saajishi.greendao.bean.dbCurrentTask;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DB_CURRENT_TASK".
*/
public class dbCurrentTaskDao extends AbstractDao<dbCurrentTask, Long> {

    /**
     * The table name is also written out inside the quoted SQL of createTable and dropTable, and
     * those literals are not built from this constant, so renaming the table means changing all
     * three places together.
     */
    public static final String TABLENAME = "DB_CURRENT_TASK";

    /**
     * Properties of entity dbCurrentTask.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only property whose primary-key flag is true, and the only one mapped to a column
         * ("_id") that is not an upper-case form of its own name. Its ordinal 0 is why readKey
         * reads the cursor at offset + 0 and why both bindValues methods bind it first, at index
         * 1.
         */
        public final static Property TaskId = new Property(0, long.class, "taskId", true, "_id");
        /**
         * For a primitive int property the fourth argument false marks it as a non-key column. Its
         * column is declared INTEGER NOT NULL, so a row written by this DAO never holds NULL here,
         * and readEntity reads it with getInt and no null check.
         */
        public final static Property CurrentStatus = new Property(1, int.class, "currentStatus", false, "CURRENT_STATUS");
        public final static Property UploadFailureNum = new Property(2, int.class, "uploadFailureNum", false, "UPLOAD_FAILURE_NUM");
        /**
         * String properties like this one map to TEXT columns without NOT NULL. A null value is
         * left unbound on write and turned back into null on read, so null survives a round trip
         * through the table.
         */
        public final static Property VoiceUploadPath = new Property(3, String.class, "voiceUploadPath", false, "VOICE_UPLOAD_PATH");
        public final static Property CallPhone = new Property(4, String.class, "callPhone", false, "CALL_PHONE");
        public final static Property AnswerPhone = new Property(5, String.class, "answerPhone", false, "ANSWER_PHONE");
        public final static Property CallStartTime = new Property(6, String.class, "callStartTime", false, "CALL_START_TIME");
        public final static Property CallEndTime = new Property(7, String.class, "callEndTime", false, "CALL_END_TIME");
        /**
         * Level is an int stored exactly as its value, so any range of levels the entity uses,
         * negatives included, fits the INTEGER column unchanged.
         */
        public final static Property Level = new Property(8, int.class, "level", false, "LEVEL");
        /**
         * Boolean properties are declared with boolean.class but stored in INTEGER NOT NULL
         * columns. bindValues writes 1 or 0, and the read side treats any nonzero stored value as
         * true.
         */
        public final static Property IsDestination = new Property(9, boolean.class, "isDestination", false, "IS_DESTINATION");
        public final static Property IsEmbankment = new Property(10, boolean.class, "isEmbankment", false, "IS_EMBANKMENT");
        public final static Property IsTimeOut = new Property(11, boolean.class, "isTimeOut", false, "IS_TIME_OUT");
        public final static Property CancelRescue = new Property(12, boolean.class, "cancelRescue", false, "CANCEL_RESCUE");
        public final static Property RescueFailed = new Property(13, boolean.class, "rescueFailed", false, "RESCUE_FAILED");
        public final static Property IsOrderTermination = new Property(14, boolean.class, "isOrderTermination", false, "IS_ORDER_TERMINATION");
        /**
         * Unlike its neighbours, the Java-side property name here starts with a capital letter.
         * QueryBuilder code refers to the field through this constant, while the column name
         * ORDER_TERMINATION_TYPE is what appears in SQL.
         */
        public final static Property OrderTerminationType = new Property(15, String.class, "OrderTerminationType", false, "ORDER_TERMINATION_TYPE");
        public final static Property OrderTerminationDescription = new Property(16, String.class, "OrderTerminationDescription", false, "ORDER_TERMINATION_DESCRIPTION");
        public final static Property IsDialPhone = new Property(17, boolean.class, "isDialPhone", false, "IS_DIAL_PHONE");
        public final static Property StrExpectedTimeRemind = new Property(18, String.class, "strExpectedTimeRemind", false, "STR_EXPECTED_TIME_REMIND");
        /**
         * A long property in an INTEGER NOT NULL column, bound with bindLong and read with
         * getLong, so the full 64-bit range survives the round trip.
         */
        public final static Property ExpectedTimeRemind = new Property(19, long.class, "expectedTimeRemind", false, "EXPECTED_TIME_REMIND");
        public final static Property IsPlayRemind = new Property(20, boolean.class, "isPlayRemind", false, "IS_PLAY_REMIND");
        public final static Property ImageTemplateSize = new Property(21, int.class, "imageTemplateSize", false, "IMAGE_TEMPLATE_SIZE");
        public final static Property CreatedDate = new Property(22, String.class, "createdDate", false, "CREATED_DATE");
        public final static Property CustomerId = new Property(23, long.class, "customerId", false, "CUSTOMER_ID");
        public final static Property DispatchTaskNumber = new Property(24, String.class, "dispatchTaskNumber", false, "DISPATCH_TASK_NUMBER");
        public final static Property EndAddress = new Property(25, String.class, "endAddress", false, "END_ADDRESS");
        public final static Property EndLat = new Property(26, String.class, "endLat", false, "END_LAT");
        public final static Property EndLng = new Property(27, String.class, "endLng", false, "END_LNG");
        /**
         * Float properties map to REAL NOT NULL columns. They are widened to double when bound and
         * narrowed back with getFloat when read; widening a float is exact, so a value such as
         * 12.5f or 0.1f comes back as the same float.
         */
        public final static Property EstimatedArrivalMileage = new Property(28, float.class, "estimatedArrivalMileage", false, "ESTIMATED_ARRIVAL_MILEAGE");
        /**
         * A String counterpart of the float at ordinal 28, held in a separate TEXT column. Each of
         * the two is bound and read on its own, and nothing in this DAO keeps them in step.
         */
        public final static Property LocalEstimatedArrivalMileage = new Property(29, String.class, "localEstimatedArrivalMileage", false, "LOCAL_ESTIMATED_ARRIVAL_MILEAGE");
        public final static Property EstimatedTimeOfReceipt = new Property(30, long.class, "estimatedTimeOfReceipt", false, "ESTIMATED_TIME_OF_RECEIPT");
        public final static Property EstimatedTrailerMileage = new Property(31, float.class, "estimatedTrailerMileage", false, "ESTIMATED_TRAILER_MILEAGE");
        public final static Property LocalEstimatedTrailerMileage = new Property(32, String.class, "localEstimatedTrailerMileage", false, "LOCAL_ESTIMATED_TRAILER_MILEAGE");
        public final static Property FaultPlateNumber = new Property(33, String.class, "faultPlateNumber", false, "FAULT_PLATE_NUMBER");
        public final static Property NodeStatus = new Property(34, int.class, "nodeStatus", false, "NODE_STATUS");
        public final static Property OrderId = new Property(35, long.class, "orderId", false, "ORDER_ID");
        public final static Property OrderNumber = new Property(36, String.class, "orderNumber", false, "ORDER_NUMBER");
        public final static Property OutsetAddress = new Property(37, String.class, "outsetAddress", false, "OUTSET_ADDRESS");
        public final static Property OutsetLat = new Property(38, String.class, "outsetLat", false, "OUTSET_LAT");
        public final static Property OutsetLng = new Property(39, String.class, "outsetLng", false, "OUTSET_LNG");
        public final static Property PerformanceAmount = new Property(40, float.class, "performanceAmount", false, "PERFORMANCE_AMOUNT");
        public final static Property RescueCarId = new Property(41, long.class, "rescueCarId", false, "RESCUE_CAR_ID");
        public final static Property TaskStatus = new Property(42, int.class, "taskStatus", false, "TASK_STATUS");
        public final static Property TypeName = new Property(43, String.class, "typeName", false, "TYPE_NAME");
        public final static Property ActualRescueAmount = new Property(44, float.class, "actualRescueAmount", false, "ACTUAL_RESCUE_AMOUNT");
        public final static Property RescueCosts = new Property(45, float.class, "rescueCosts", false, "RESCUE_COSTS");
        public final static Property RealWheelAmount = new Property(46, float.class, "realWheelAmount", false, "REAL_WHEEL_AMOUNT");
        public final static Property EstimateWheelAmount = new Property(47, float.class, "estimateWheelAmount", false, "ESTIMATE_WHEEL_AMOUNT");
        public final static Property OrderQuotation = new Property(48, float.class, "orderQuotation", false, "ORDER_QUOTATION");
        public final static Property BookTime = new Property(49, String.class, "bookTime", false, "BOOK_TIME");
        public final static Property CaseNo = new Property(50, String.class, "caseNo", false, "CASE_NO");
        public final static Property NumberOfAudits = new Property(51, int.class, "numberOfAudits", false, "NUMBER_OF_AUDITS");
        public final static Property CaseType = new Property(52, String.class, "caseType", false, "CASE_TYPE");
        public final static Property CustomerName = new Property(53, String.class, "customerName", false, "CUSTOMER_NAME");
        public final static Property FeeStandard = new Property(54, int.class, "feeStandard", false, "FEE_STANDARD");
        public final static Property Uuid = new Property(55, long.class, "uuid", false, "UUID");
        public final static Property RecordSize = new Property(56, String.class, "recordSize", false, "RECORD_SIZE");
        public final static Property Duration = new Property(57, String.class, "duration", false, "DURATION");
        public final static Property TerminationLock = new Property(58, boolean.class, "terminationLock", false, "TERMINATION_LOCK");
        public final static Property VipType = new Property(59, String.class, "vipType", false, "VIP_TYPE");
        public final static Property VipMsg = new Property(60, String.class, "vipMsg", false, "VIP_MSG");
        public final static Property PhotoPushMaxTime = new Property(61, int.class, "photoPushMaxTime", false, "PHOTO_PUSH_MAX_TIME");
        public final static Property DesFactoryName = new Property(62, String.class, "desFactoryName", false, "DES_FACTORY_NAME");
        public final static Property FreeTrailerMileage = new Property(63, float.class, "freeTrailerMileage", false, "FREE_TRAILER_MILEAGE");
        public final static Property SuperKilometerPrice = new Property(64, float.class, "superKilometerPrice", false, "SUPER_KILOMETER_PRICE");
        public final static Property OwnerBear = new Property(65, String.class, "ownerBear", false, "OWNER_BEAR");
        /**
         * Although typed int rather than boolean, this property is stored as its full numeric
         * value, not reduced to 1 or 0 as the boolean.class properties are.
         */
        public final static Property IsPlatForm = new Property(66, int.class, "isPlatForm", false, "IS_PLAT_FORM");
        public final static Property AcceptTime = new Property(67, String.class, "acceptTime", false, "ACCEPT_TIME");
        public final static Property HaveDestination = new Property(68, int.class, "haveDestination", false, "HAVE_DESTINATION");
        public final static Property IsOpenDialog = new Property(69, int.class, "isOpenDialog", false, "IS_OPEN_DIALOG");
        public final static Property DigitReport = new Property(70, boolean.class, "digitReport", false, "DIGIT_REPORT");
        public final static Property Offline = new Property(71, boolean.class, "offline", false, "OFFLINE");
        public final static Property OfflineDescription = new Property(72, String.class, "offlineDescription", false, "OFFLINE_DESCRIPTION");
        public final static Property CarInfo = new Property(73, String.class, "carInfo", false, "CAR_INFO");
        public final static Property Environments = new Property(74, String.class, "environments", false, "ENVIRONMENTS");
        public final static Property ErrorFlag = new Property(75, boolean.class, "errorFlag", false, "ERROR_FLAG");
        public final static Property ErrorMsg = new Property(76, String.class, "errorMsg", false, "ERROR_MSG");
        public final static Property PublicNo = new Property(77, long.class, "publicNo", false, "PUBLIC_NO");
        public final static Property RecipientSign = new Property(78, String.class, "recipientSign", false, "RECIPIENT_SIGN");
        public final static Property CustomerSign = new Property(79, String.class, "customerSign", false, "CUSTOMER_SIGN");
        public final static Property TechSign = new Property(80, String.class, "techSign", false, "TECH_SIGN");
        public final static Property LocalTechSign = new Property(81, String.class, "localTechSign", false, "LOCAL_TECH_SIGN");
        public final static Property LocalCustomerSign = new Property(82, String.class, "localCustomerSign", false, "LOCAL_CUSTOMER_SIGN");
        public final static Property LocalRecipientSign = new Property(83, String.class, "localRecipientSign", false, "LOCAL_RECIPIENT_SIGN");
        public final static Property VehicleDamage = new Property(84, String.class, "vehicleDamage", false, "VEHICLE_DAMAGE");
        public final static Property LocalVehicleDamage = new Property(85, String.class, "localVehicleDamage", false, "LOCAL_VEHICLE_DAMAGE");
        public final static Property IsSubmitData = new Property(86, boolean.class, "isSubmitData", false, "IS_SUBMIT_DATA");
        public final static Property IsSubmitFail = new Property(87, boolean.class, "isSubmitFail", false, "IS_SUBMIT_FAIL");
        public final static Property IsSubmitWorkOrder = new Property(88, boolean.class, "isSubmitWorkOrder", false, "IS_SUBMIT_WORK_ORDER");
        public final static Property ReportUploaded = new Property(89, boolean.class, "reportUploaded", false, "REPORT_UPLOADED");
        public final static Property OrderType = new Property(90, int.class, "orderType", false, "ORDER_TYPE");
        public final static Property RescueProvince = new Property(91, String.class, "rescueProvince", false, "RESCUE_PROVINCE");
        public final static Property RescueCity = new Property(92, String.class, "rescueCity", false, "RESCUE_CITY");
        public final static Property RescueDistrict = new Property(93, String.class, "rescueDistrict", false, "RESCUE_DISTRICT");
        public final static Property DesProvince = new Property(94, String.class, "desProvince", false, "DES_PROVINCE");
        public final static Property DesCity = new Property(95, String.class, "desCity", false, "DES_CITY");
        public final static Property DesDistrict = new Property(96, String.class, "desDistrict", false, "DES_DISTRICT");
        public final static Property BridgeType = new Property(97, String.class, "bridgeType", false, "BRIDGE_TYPE");
        public final static Property WheelType = new Property(98, String.class, "wheelType", false, "WHEEL_TYPE");
        public final static Property WheelStandard = new Property(99, String.class, "wheelStandard", false, "WHEEL_STANDARD");
        public final static Property WheelLimit = new Property(100, int.class, "wheelLimit", false, "WHEEL_LIMIT");
        public final static Property SmallWheelRemarks = new Property(101, String.class, "smallWheelRemarks", false, "SMALL_WHEEL_REMARKS");
        public final static Property WriteWheelDesc = new Property(102, String.class, "writeWheelDesc", false, "WRITE_WHEEL_DESC");
        /**
         * A boxed Long rather than a primitive long, because its column is declared INTEGER
         * without NOT NULL. A null judgmentTime is stored as NULL and read back as null, a state
         * the primitive long columns cannot hold.
         */
        public final static Property JudgmentTime = new Property(103, Long.class, "judgmentTime", false, "JUDGMENT_TIME");
        /**
         * A boxed Float and the only nullable REAL column. Null is stored as NULL, and a value
         * such as 1.5f is widened to 1.5 on bind and read back as 1.5f.
         */
        public final static Property Distance = new Property(104, Float.class, "distance", false, "DISTANCE");
        /**
         * A primitive boolean in an INTEGER NOT NULL column, stored as 1 or 0. It is independent
         * of the nullable Integer column that follows, and no method here derives one from the
         * other.
         */
        public final static Property AutoArrive = new Property(105, boolean.class, "autoArrive", false, "AUTO_ARRIVE");
        /**
         * The last property, ordinal 106, so the table has 107 columns and the highest bind index
         * in bindValues is 107. It is a boxed Integer in a nullable INTEGER column, so a stored
         * NULL stays distinct from a stored 0.
         */
        public final static Property ArriveAutomatically = new Property(106, Integer.class, "arriveAutomatically", false, "ARRIVE_AUTOMATICALLY");
    }


    /**
     * Builds the DAO from a DaoConfig alone. The config carries the table and column description
     * that the AbstractDao base class works from.
     */
    public dbCurrentTaskDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Like the config-only constructor, but also passes a DaoSession through to AbstractDao
     * together with the config.
     */
    public dbCurrentTaskDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement reads CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does nothing. When it is false, a second
        // call fails with an SQLite error because the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here matches the Properties ordinals one for one, and readEntity reads
        // by position. A column added, removed or moved here must therefore be changed the same
        // way in Properties, in both bindValues methods and in both readEntity methods. "_id" is
        // INTEGER PRIMARY KEY, which in SQLite makes it an alias of the rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"DB_CURRENT_TASK\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: taskId
                "\"CURRENT_STATUS\" INTEGER NOT NULL ," + // 1: currentStatus
                "\"UPLOAD_FAILURE_NUM\" INTEGER NOT NULL ," + // 2: uploadFailureNum
                "\"VOICE_UPLOAD_PATH\" TEXT," + // 3: voiceUploadPath
                "\"CALL_PHONE\" TEXT," + // 4: callPhone
                "\"ANSWER_PHONE\" TEXT," + // 5: answerPhone
                "\"CALL_START_TIME\" TEXT," + // 6: callStartTime
                "\"CALL_END_TIME\" TEXT," + // 7: callEndTime
                "\"LEVEL\" INTEGER NOT NULL ," + // 8: level
                "\"IS_DESTINATION\" INTEGER NOT NULL ," + // 9: isDestination
                "\"IS_EMBANKMENT\" INTEGER NOT NULL ," + // 10: isEmbankment
                "\"IS_TIME_OUT\" INTEGER NOT NULL ," + // 11: isTimeOut
                "\"CANCEL_RESCUE\" INTEGER NOT NULL ," + // 12: cancelRescue
                "\"RESCUE_FAILED\" INTEGER NOT NULL ," + // 13: rescueFailed
                "\"IS_ORDER_TERMINATION\" INTEGER NOT NULL ," + // 14: isOrderTermination
                "\"ORDER_TERMINATION_TYPE\" TEXT," + // 15: OrderTerminationType
                "\"ORDER_TERMINATION_DESCRIPTION\" TEXT," + // 16: OrderTerminationDescription
                "\"IS_DIAL_PHONE\" INTEGER NOT NULL ," + // 17: isDialPhone
                "\"STR_EXPECTED_TIME_REMIND\" TEXT," + // 18: strExpectedTimeRemind
                "\"EXPECTED_TIME_REMIND\" INTEGER NOT NULL ," + // 19: expectedTimeRemind
                "\"IS_PLAY_REMIND\" INTEGER NOT NULL ," + // 20: isPlayRemind
                "\"IMAGE_TEMPLATE_SIZE\" INTEGER NOT NULL ," + // 21: imageTemplateSize
                "\"CREATED_DATE\" TEXT," + // 22: createdDate
                "\"CUSTOMER_ID\" INTEGER NOT NULL ," + // 23: customerId
                "\"DISPATCH_TASK_NUMBER\" TEXT," + // 24: dispatchTaskNumber
                "\"END_ADDRESS\" TEXT," + // 25: endAddress
                "\"END_LAT\" TEXT," + // 26: endLat
                "\"END_LNG\" TEXT," + // 27: endLng
                "\"ESTIMATED_ARRIVAL_MILEAGE\" REAL NOT NULL ," + // 28: estimatedArrivalMileage
                "\"LOCAL_ESTIMATED_ARRIVAL_MILEAGE\" TEXT," + // 29: localEstimatedArrivalMileage
                "\"ESTIMATED_TIME_OF_RECEIPT\" INTEGER NOT NULL ," + // 30: estimatedTimeOfReceipt
                "\"ESTIMATED_TRAILER_MILEAGE\" REAL NOT NULL ," + // 31: estimatedTrailerMileage
                "\"LOCAL_ESTIMATED_TRAILER_MILEAGE\" TEXT," + // 32: localEstimatedTrailerMileage
                "\"FAULT_PLATE_NUMBER\" TEXT," + // 33: faultPlateNumber
                "\"NODE_STATUS\" INTEGER NOT NULL ," + // 34: nodeStatus
                "\"ORDER_ID\" INTEGER NOT NULL ," + // 35: orderId
                "\"ORDER_NUMBER\" TEXT," + // 36: orderNumber
                "\"OUTSET_ADDRESS\" TEXT," + // 37: outsetAddress
                "\"OUTSET_LAT\" TEXT," + // 38: outsetLat
                "\"OUTSET_LNG\" TEXT," + // 39: outsetLng
                "\"PERFORMANCE_AMOUNT\" REAL NOT NULL ," + // 40: performanceAmount
                "\"RESCUE_CAR_ID\" INTEGER NOT NULL ," + // 41: rescueCarId
                "\"TASK_STATUS\" INTEGER NOT NULL ," + // 42: taskStatus
                "\"TYPE_NAME\" TEXT," + // 43: typeName
                "\"ACTUAL_RESCUE_AMOUNT\" REAL NOT NULL ," + // 44: actualRescueAmount
                "\"RESCUE_COSTS\" REAL NOT NULL ," + // 45: rescueCosts
                "\"REAL_WHEEL_AMOUNT\" REAL NOT NULL ," + // 46: realWheelAmount
                "\"ESTIMATE_WHEEL_AMOUNT\" REAL NOT NULL ," + // 47: estimateWheelAmount
                "\"ORDER_QUOTATION\" REAL NOT NULL ," + // 48: orderQuotation
                "\"BOOK_TIME\" TEXT," + // 49: bookTime
                "\"CASE_NO\" TEXT," + // 50: caseNo
                "\"NUMBER_OF_AUDITS\" INTEGER NOT NULL ," + // 51: numberOfAudits
                "\"CASE_TYPE\" TEXT," + // 52: caseType
                "\"CUSTOMER_NAME\" TEXT," + // 53: customerName
                "\"FEE_STANDARD\" INTEGER NOT NULL ," + // 54: feeStandard
                "\"UUID\" INTEGER NOT NULL ," + // 55: uuid
                "\"RECORD_SIZE\" TEXT," + // 56: recordSize
                "\"DURATION\" TEXT," + // 57: duration
                "\"TERMINATION_LOCK\" INTEGER NOT NULL ," + // 58: terminationLock
                "\"VIP_TYPE\" TEXT," + // 59: vipType
                "\"VIP_MSG\" TEXT," + // 60: vipMsg
                "\"PHOTO_PUSH_MAX_TIME\" INTEGER NOT NULL ," + // 61: photoPushMaxTime
                "\"DES_FACTORY_NAME\" TEXT," + // 62: desFactoryName
                "\"FREE_TRAILER_MILEAGE\" REAL NOT NULL ," + // 63: freeTrailerMileage
                "\"SUPER_KILOMETER_PRICE\" REAL NOT NULL ," + // 64: superKilometerPrice
                "\"OWNER_BEAR\" TEXT," + // 65: ownerBear
                "\"IS_PLAT_FORM\" INTEGER NOT NULL ," + // 66: isPlatForm
                "\"ACCEPT_TIME\" TEXT," + // 67: acceptTime
                "\"HAVE_DESTINATION\" INTEGER NOT NULL ," + // 68: haveDestination
                "\"IS_OPEN_DIALOG\" INTEGER NOT NULL ," + // 69: isOpenDialog
                "\"DIGIT_REPORT\" INTEGER NOT NULL ," + // 70: digitReport
                "\"OFFLINE\" INTEGER NOT NULL ," + // 71: offline
                "\"OFFLINE_DESCRIPTION\" TEXT," + // 72: offlineDescription
                "\"CAR_INFO\" TEXT," + // 73: carInfo
                "\"ENVIRONMENTS\" TEXT," + // 74: environments
                "\"ERROR_FLAG\" INTEGER NOT NULL ," + // 75: errorFlag
                "\"ERROR_MSG\" TEXT," + // 76: errorMsg
                "\"PUBLIC_NO\" INTEGER NOT NULL ," + // 77: publicNo
                "\"RECIPIENT_SIGN\" TEXT," + // 78: recipientSign
                "\"CUSTOMER_SIGN\" TEXT," + // 79: customerSign
                "\"TECH_SIGN\" TEXT," + // 80: techSign
                "\"LOCAL_TECH_SIGN\" TEXT," + // 81: localTechSign
                "\"LOCAL_CUSTOMER_SIGN\" TEXT," + // 82: localCustomerSign
                "\"LOCAL_RECIPIENT_SIGN\" TEXT," + // 83: localRecipientSign
                "\"VEHICLE_DAMAGE\" TEXT," + // 84: vehicleDamage
                "\"LOCAL_VEHICLE_DAMAGE\" TEXT," + // 85: localVehicleDamage
                "\"IS_SUBMIT_DATA\" INTEGER NOT NULL ," + // 86: isSubmitData
                "\"IS_SUBMIT_FAIL\" INTEGER NOT NULL ," + // 87: isSubmitFail
                "\"IS_SUBMIT_WORK_ORDER\" INTEGER NOT NULL ," + // 88: isSubmitWorkOrder
                "\"REPORT_UPLOADED\" INTEGER NOT NULL ," + // 89: reportUploaded
                "\"ORDER_TYPE\" INTEGER NOT NULL ," + // 90: orderType
                "\"RESCUE_PROVINCE\" TEXT," + // 91: rescueProvince
                "\"RESCUE_CITY\" TEXT," + // 92: rescueCity
                "\"RESCUE_DISTRICT\" TEXT," + // 93: rescueDistrict
                "\"DES_PROVINCE\" TEXT," + // 94: desProvince
                "\"DES_CITY\" TEXT," + // 95: desCity
                "\"DES_DISTRICT\" TEXT," + // 96: desDistrict
                "\"BRIDGE_TYPE\" TEXT," + // 97: bridgeType
                "\"WHEEL_TYPE\" TEXT," + // 98: wheelType
                "\"WHEEL_STANDARD\" TEXT," + // 99: wheelStandard
                "\"WHEEL_LIMIT\" INTEGER NOT NULL ," + // 100: wheelLimit
                "\"SMALL_WHEEL_REMARKS\" TEXT," + // 101: smallWheelRemarks
                "\"WRITE_WHEEL_DESC\" TEXT," + // 102: writeWheelDesc
                "\"JUDGMENT_TIME\" INTEGER," + // 103: judgmentTime
                "\"DISTANCE\" REAL," + // 104: distance
                "\"AUTO_ARRIVE\" INTEGER NOT NULL ," + // 105: autoArrive
                "\"ARRIVE_AUTOMATICALLY\" INTEGER);"); // 106: arriveAutomatically
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Produces either DROP TABLE IF EXISTS "DB_CURRENT_TASK" or plain DROP TABLE
        // "DB_CURRENT_TASK". The plain form fails with an SQLite error when the table is absent,
        // while the IF EXISTS form then does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DB_CURRENT_TASK\"";
        // Dropping removes every stored row along with the table definition. Using the table again
        // needs a later call to createTable.
        db.execSQL(sql);
    }

    /**
     * Fills a prepared statement from one entity, for greenDAO's Database abstraction. Placeholder
     * indices are 1-based, so each field goes to its Properties ordinal plus one: callPhone,
     * ordinal 4, lands at index 5. The SQLiteStatement overload below must keep exactly the same
     * order and null handling.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, dbCurrentTask entity) {
        // Clearing first matters because null fields are skipped rather than bound. If this
        // statement was last filled from another entity, a skipped slot would otherwise keep that
        // entity's value instead of becoming NULL.
        stmt.clearBindings();
        // The key is a primitive long and this method binds it every time, so an insert stores
        // exactly this value in "_id" rather than letting SQLite choose one. A taskId of 0 is
        // stored as 0, and a plain INSERT of a second entity with the same taskId violates the
        // PRIMARY KEY constraint.
        stmt.bindLong(1, entity.getTaskId());
        stmt.bindLong(2, entity.getCurrentStatus());
        stmt.bindLong(3, entity.getUploadFailureNum());
 
        // This is the pattern for every String field: read the getter once into a local and bind
        // only when it is non-null. A slot left unbound after clearBindings is stored as NULL,
        // which readEntity maps back to null.
        String voiceUploadPath = entity.getVoiceUploadPath();
        if (voiceUploadPath != null) {
            stmt.bindString(4, voiceUploadPath);
        }
 
        String callPhone = entity.getCallPhone();
        if (callPhone != null) {
            stmt.bindString(5, callPhone);
        }
 
        String answerPhone = entity.getAnswerPhone();
        if (answerPhone != null) {
            stmt.bindString(6, answerPhone);
        }
 
        String callStartTime = entity.getCallStartTime();
        if (callStartTime != null) {
            stmt.bindString(7, callStartTime);
        }
 
        String callEndTime = entity.getCallEndTime();
        if (callEndTime != null) {
            stmt.bindString(8, callEndTime);
        }
        // The int is widened to long for bindLong. The widening is exact, so any int, negatives
        // included, reads back unchanged through getInt.
        stmt.bindLong(9, entity.getLevel());
        // A boolean becomes 1L for true and 0L for false to fit its INTEGER NOT NULL column.
        // readEntity reverses this with getShort(...) != 0.
        stmt.bindLong(10, entity.getIsDestination() ? 1L: 0L);
        stmt.bindLong(11, entity.getIsEmbankment() ? 1L: 0L);
        stmt.bindLong(12, entity.getIsTimeOut() ? 1L: 0L);
        stmt.bindLong(13, entity.getCancelRescue() ? 1L: 0L);
        stmt.bindLong(14, entity.getRescueFailed() ? 1L: 0L);
        stmt.bindLong(15, entity.getIsOrderTermination() ? 1L: 0L);
 
        // The local keeps the capitalised property name. Only its spelling differs from the other
        // String fields; the null check and bind index 16 follow the same rule as the rest.
        String OrderTerminationType = entity.getOrderTerminationType();
        if (OrderTerminationType != null) {
            stmt.bindString(16, OrderTerminationType);
        }
 
        String OrderTerminationDescription = entity.getOrderTerminationDescription();
        if (OrderTerminationDescription != null) {
            stmt.bindString(17, OrderTerminationDescription);
        }
        stmt.bindLong(18, entity.getIsDialPhone() ? 1L: 0L);
 
        String strExpectedTimeRemind = entity.getStrExpectedTimeRemind();
        if (strExpectedTimeRemind != null) {
            stmt.bindString(19, strExpectedTimeRemind);
        }
        // A primitive long is bound without a null check, since a primitive cannot be null.
        // Whatever the field holds, zero included, is stored.
        stmt.bindLong(20, entity.getExpectedTimeRemind());
        stmt.bindLong(21, entity.getIsPlayRemind() ? 1L: 0L);
        // imageTemplateSize, ordinal 21, is bound at index 22. Binding one index too low would not
        // fail, because SQLite accepts any type in any column; the value would silently land in a
        // neighbouring column.
        stmt.bindLong(22, entity.getImageTemplateSize());
 
        String createdDate = entity.getCreatedDate();
        if (createdDate != null) {
            stmt.bindString(23, createdDate);
        }
        // customerId is a long written with bindLong. Its column is NOT NULL, so this field has no
        // null state in the table.
        stmt.bindLong(24, entity.getCustomerId());
 
        String dispatchTaskNumber = entity.getDispatchTaskNumber();
        if (dispatchTaskNumber != null) {
            stmt.bindString(25, dispatchTaskNumber);
        }
 
        String endAddress = entity.getEndAddress();
        if (endAddress != null) {
            stmt.bindString(26, endAddress);
        }
 
        String endLat = entity.getEndLat();
        if (endLat != null) {
            stmt.bindString(27, endLat);
        }
 
        String endLng = entity.getEndLng();
        if (endLng != null) {
            stmt.bindString(28, endLng);
        }
        // The float from getEstimatedArrivalMileage is widened to double for bindDouble. The REAL
        // column stores that double, and getFloat later narrows it back to the same float.
        stmt.bindDouble(29, entity.getEstimatedArrivalMileage());
 
        String localEstimatedArrivalMileage = entity.getLocalEstimatedArrivalMileage();
        if (localEstimatedArrivalMileage != null) {
            stmt.bindString(30, localEstimatedArrivalMileage);
        }
        // A long field bound at index 31 for ordinal 30. Keep this pairing in mind when reordering
        // fields, since a shifted index writes the value into a neighbouring column without any
        // error.
        stmt.bindLong(31, entity.getEstimatedTimeOfReceipt());
        stmt.bindDouble(32, entity.getEstimatedTrailerMileage());
 
        String localEstimatedTrailerMileage = entity.getLocalEstimatedTrailerMileage();
        if (localEstimatedTrailerMileage != null) {
            stmt.bindString(33, localEstimatedTrailerMileage);
        }
 
        String faultPlateNumber = entity.getFaultPlateNumber();
        if (faultPlateNumber != null) {
            stmt.bindString(34, faultPlateNumber);
        }
        stmt.bindLong(35, entity.getNodeStatus());
        stmt.bindLong(36, entity.getOrderId());
 
        String orderNumber = entity.getOrderNumber();
        if (orderNumber != null) {
            stmt.bindString(37, orderNumber);
        }
 
        String outsetAddress = entity.getOutsetAddress();
        if (outsetAddress != null) {
            stmt.bindString(38, outsetAddress);
        }
 
        String outsetLat = entity.getOutsetLat();
        if (outsetLat != null) {
            stmt.bindString(39, outsetLat);
        }
 
        String outsetLng = entity.getOutsetLng();
        if (outsetLng != null) {
            stmt.bindString(40, outsetLng);
        }
        // Float fields such as this one are stored as REAL. The float-to-double widening adds no
        // error, but the stored value is only as precise as the float held in the entity.
        stmt.bindDouble(41, entity.getPerformanceAmount());
        stmt.bindLong(42, entity.getRescueCarId());
        stmt.bindLong(43, entity.getTaskStatus());
 
        String typeName = entity.getTypeName();
        if (typeName != null) {
            stmt.bindString(44, typeName);
        }
        stmt.bindDouble(45, entity.getActualRescueAmount());
        stmt.bindDouble(46, entity.getRescueCosts());
        stmt.bindDouble(47, entity.getRealWheelAmount());
        stmt.bindDouble(48, entity.getEstimateWheelAmount());
        stmt.bindDouble(49, entity.getOrderQuotation());
 
        String bookTime = entity.getBookTime();
        if (bookTime != null) {
            stmt.bindString(50, bookTime);
        }
 
        String caseNo = entity.getCaseNo();
        if (caseNo != null) {
            stmt.bindString(51, caseNo);
        }
        stmt.bindLong(52, entity.getNumberOfAudits());
 
        String caseType = entity.getCaseType();
        if (caseType != null) {
            stmt.bindString(53, caseType);
        }
 
        String customerName = entity.getCustomerName();
        if (customerName != null) {
            stmt.bindString(54, customerName);
        }
        stmt.bindLong(55, entity.getFeeStandard());
        stmt.bindLong(56, entity.getUuid());
 
        String recordSize = entity.getRecordSize();
        if (recordSize != null) {
            stmt.bindString(57, recordSize);
        }
 
        String duration = entity.getDuration();
        if (duration != null) {
            stmt.bindString(58, duration);
        }
        stmt.bindLong(59, entity.getTerminationLock() ? 1L: 0L);
 
        String vipType = entity.getVipType();
        if (vipType != null) {
            stmt.bindString(60, vipType);
        }
 
        String vipMsg = entity.getVipMsg();
        if (vipMsg != null) {
            stmt.bindString(61, vipMsg);
        }
        stmt.bindLong(62, entity.getPhotoPushMaxTime());
 
        String desFactoryName = entity.getDesFactoryName();
        if (desFactoryName != null) {
            stmt.bindString(63, desFactoryName);
        }
        stmt.bindDouble(64, entity.getFreeTrailerMileage());
        stmt.bindDouble(65, entity.getSuperKilometerPrice());
 
        String ownerBear = entity.getOwnerBear();
        if (ownerBear != null) {
            stmt.bindString(66, ownerBear);
        }
        // isPlatForm is an int, not a boolean, so it is bound as its numeric value rather than
        // folded into 1 or 0; a value of 2 is stored as 2.
        stmt.bindLong(67, entity.getIsPlatForm());
 
        String acceptTime = entity.getAcceptTime();
        if (acceptTime != null) {
            stmt.bindString(68, acceptTime);
        }
        // haveDestination and isOpenDialog are ints as well and are stored as their exact values,
        // whereas the boolean isDestination at index 10 is reduced to 1 or 0.
        stmt.bindLong(69, entity.getHaveDestination());
        stmt.bindLong(70, entity.getIsOpenDialog());
        // digitReport and offline are primitive booleans, so both are bound on every call as 1 or
        // 0 and never left NULL.
        stmt.bindLong(71, entity.getDigitReport() ? 1L: 0L);
        stmt.bindLong(72, entity.getOffline() ? 1L: 0L);
 
        String offlineDescription = entity.getOfflineDescription();
        if (offlineDescription != null) {
            stmt.bindString(73, offlineDescription);
        }
 
        String carInfo = entity.getCarInfo();
        if (carInfo != null) {
            stmt.bindString(74, carInfo);
        }
 
        String environments = entity.getEnvironments();
        if (environments != null) {
            stmt.bindString(75, environments);
        }
        stmt.bindLong(76, entity.getErrorFlag() ? 1L: 0L);
 
        String errorMsg = entity.getErrorMsg();
        if (errorMsg != null) {
            stmt.bindString(77, errorMsg);
        }
        stmt.bindLong(78, entity.getPublicNo());
 
        String recipientSign = entity.getRecipientSign();
        if (recipientSign != null) {
            stmt.bindString(79, recipientSign);
        }
 
        String customerSign = entity.getCustomerSign();
        if (customerSign != null) {
            stmt.bindString(80, customerSign);
        }
 
        String techSign = entity.getTechSign();
        if (techSign != null) {
            stmt.bindString(81, techSign);
        }
 
        String localTechSign = entity.getLocalTechSign();
        if (localTechSign != null) {
            stmt.bindString(82, localTechSign);
        }
 
        String localCustomerSign = entity.getLocalCustomerSign();
        if (localCustomerSign != null) {
            stmt.bindString(83, localCustomerSign);
        }
 
        String localRecipientSign = entity.getLocalRecipientSign();
        if (localRecipientSign != null) {
            stmt.bindString(84, localRecipientSign);
        }
 
        String vehicleDamage = entity.getVehicleDamage();
        if (vehicleDamage != null) {
            stmt.bindString(85, vehicleDamage);
        }
 
        String localVehicleDamage = entity.getLocalVehicleDamage();
        if (localVehicleDamage != null) {
            stmt.bindString(86, localVehicleDamage);
        }
        // Four boolean flags are bound back to back at indices 87 to 90, for ordinals 86 to 89,
        // each as 1 or 0.
        stmt.bindLong(87, entity.getIsSubmitData() ? 1L: 0L);
        stmt.bindLong(88, entity.getIsSubmitFail() ? 1L: 0L);
        stmt.bindLong(89, entity.getIsSubmitWorkOrder() ? 1L: 0L);
        stmt.bindLong(90, entity.getReportUploaded() ? 1L: 0L);
        // orderType, ordinal 90, is an int bound at index 91. It is the last primitive before a
        // run of seven nullable String columns.
        stmt.bindLong(91, entity.getOrderType());
 
        String rescueProvince = entity.getRescueProvince();
        if (rescueProvince != null) {
            stmt.bindString(92, rescueProvince);
        }
 
        String rescueCity = entity.getRescueCity();
        if (rescueCity != null) {
            stmt.bindString(93, rescueCity);
        }
 
        String rescueDistrict = entity.getRescueDistrict();
        if (rescueDistrict != null) {
            stmt.bindString(94, rescueDistrict);
        }
 
        String desProvince = entity.getDesProvince();
        if (desProvince != null) {
            stmt.bindString(95, desProvince);
        }
 
        String desCity = entity.getDesCity();
        if (desCity != null) {
            stmt.bindString(96, desCity);
        }
 
        String desDistrict = entity.getDesDistrict();
        if (desDistrict != null) {
            stmt.bindString(97, desDistrict);
        }
 
        String bridgeType = entity.getBridgeType();
        if (bridgeType != null) {
            stmt.bindString(98, bridgeType);
        }
 
        String wheelType = entity.getWheelType();
        if (wheelType != null) {
            stmt.bindString(99, wheelType);
        }
 
        String wheelStandard = entity.getWheelStandard();
        if (wheelStandard != null) {
            stmt.bindString(100, wheelStandard);
        }
        // wheelLimit is an int at index 101 for ordinal 100, bound unconditionally because its
        // column is NOT NULL.
        stmt.bindLong(101, entity.getWheelLimit());
 
        String smallWheelRemarks = entity.getSmallWheelRemarks();
        if (smallWheelRemarks != null) {
            stmt.bindString(102, smallWheelRemarks);
        }
 
        String writeWheelDesc = entity.getWriteWheelDesc();
        if (writeWheelDesc != null) {
            stmt.bindString(103, writeWheelDesc);
        }
 
        // A boxed Long: the null check skips the slot so that NULL is stored, and a non-null value
        // is unboxed by the call to bindLong. Without the check, unboxing a null would throw
        // NullPointerException.
        Long judgmentTime = entity.getJudgmentTime();
        if (judgmentTime != null) {
            stmt.bindLong(104, judgmentTime);
        }
 
        // The Float is unboxed and widened to double for bindDouble, so 1.5f is bound as 1.5. A
        // null leaves the REAL slot NULL.
        Float distance = entity.getDistance();
        if (distance != null) {
            stmt.bindDouble(105, distance);
        }
        // autoArrive is a primitive boolean and is bound unconditionally as 1 or 0, unlike the
        // nullable Integer after it.
        stmt.bindLong(106, entity.getAutoArrive() ? 1L: 0L);
 
        // The last bind, at index 107 for ordinal 106. A null leaves the slot NULL, so readEntity
        // can hand back null rather than a number.
        Integer arriveAutomatically = entity.getArriveAutomatically();
        if (arriveAutomatically != null) {
            stmt.bindLong(107, arriveAutomatically);
        }
    }

    /**
     * The same field-to-index mapping as the DatabaseStatement overload above, written against
     * Android's SQLiteStatement. The two bodies are alike line for line; changing one without the
     * other makes rows written through the two paths disagree.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, dbCurrentTask entity) {
        // Needed for the same reason as in the other overload: skipped null fields must become
        // NULL, not keep an earlier binding.
        stmt.clearBindings();
        // Index 1 takes the primary key, matching "_id" as the first column of the table.
        stmt.bindLong(1, entity.getTaskId());
        stmt.bindLong(2, entity.getCurrentStatus());
        stmt.bindLong(3, entity.getUploadFailureNum());
 
        // The same null-skip rule as above: voiceUploadPath goes to index 4 only when non-null,
        // otherwise the cleared slot stores NULL.
        String voiceUploadPath = entity.getVoiceUploadPath();
        if (voiceUploadPath != null) {
            stmt.bindString(4, voiceUploadPath);
        }
 
        String callPhone = entity.getCallPhone();
        if (callPhone != null) {
            stmt.bindString(5, callPhone);
        }
 
        String answerPhone = entity.getAnswerPhone();
        if (answerPhone != null) {
            stmt.bindString(6, answerPhone);
        }
 
        String callStartTime = entity.getCallStartTime();
        if (callStartTime != null) {
            stmt.bindString(7, callStartTime);
        }
 
        String callEndTime = entity.getCallEndTime();
        if (callEndTime != null) {
            stmt.bindString(8, callEndTime);
        }
        stmt.bindLong(9, entity.getLevel());
        // The same 1L and 0L encoding as the other overload; both must agree, or a flag written
        // through one path would read differently from one written through the other.
        stmt.bindLong(10, entity.getIsDestination() ? 1L: 0L);
        stmt.bindLong(11, entity.getIsEmbankment() ? 1L: 0L);
        stmt.bindLong(12, entity.getIsTimeOut() ? 1L: 0L);
        stmt.bindLong(13, entity.getCancelRescue() ? 1L: 0L);
        stmt.bindLong(14, entity.getRescueFailed() ? 1L: 0L);
        stmt.bindLong(15, entity.getIsOrderTermination() ? 1L: 0L);
 
        String OrderTerminationType = entity.getOrderTerminationType();
        if (OrderTerminationType != null) {
            stmt.bindString(16, OrderTerminationType);
        }
 
        String OrderTerminationDescription = entity.getOrderTerminationDescription();
        if (OrderTerminationDescription != null) {
            stmt.bindString(17, OrderTerminationDescription);
        }
        stmt.bindLong(18, entity.getIsDialPhone() ? 1L: 0L);
 
        String strExpectedTimeRemind = entity.getStrExpectedTimeRemind();
        if (strExpectedTimeRemind != null) {
            stmt.bindString(19, strExpectedTimeRemind);
        }
        stmt.bindLong(20, entity.getExpectedTimeRemind());
        stmt.bindLong(21, entity.getIsPlayRemind() ? 1L: 0L);
        stmt.bindLong(22, entity.getImageTemplateSize());
 
        String createdDate = entity.getCreatedDate();
        if (createdDate != null) {
            stmt.bindString(23, createdDate);
        }
        stmt.bindLong(24, entity.getCustomerId());
 
        String dispatchTaskNumber = entity.getDispatchTaskNumber();
        if (dispatchTaskNumber != null) {
            stmt.bindString(25, dispatchTaskNumber);
        }
 
        String endAddress = entity.getEndAddress();
        if (endAddress != null) {
            stmt.bindString(26, endAddress);
        }
 
        String endLat = entity.getEndLat();
        if (endLat != null) {
            stmt.bindString(27, endLat);
        }
 
        String endLng = entity.getEndLng();
        if (endLng != null) {
            stmt.bindString(28, endLng);
        }
        // The same float-to-double widening as in the other overload, read back exactly by
        // getFloat.
        stmt.bindDouble(29, entity.getEstimatedArrivalMileage());
 
        String localEstimatedArrivalMileage = entity.getLocalEstimatedArrivalMileage();
        if (localEstimatedArrivalMileage != null) {
            stmt.bindString(30, localEstimatedArrivalMileage);
        }
        stmt.bindLong(31, entity.getEstimatedTimeOfReceipt());
        stmt.bindDouble(32, entity.getEstimatedTrailerMileage());
 
        String localEstimatedTrailerMileage = entity.getLocalEstimatedTrailerMileage();
        if (localEstimatedTrailerMileage != null) {
            stmt.bindString(33, localEstimatedTrailerMileage);
        }
 
        String faultPlateNumber = entity.getFaultPlateNumber();
        if (faultPlateNumber != null) {
            stmt.bindString(34, faultPlateNumber);
        }
        stmt.bindLong(35, entity.getNodeStatus());
        stmt.bindLong(36, entity.getOrderId());
 
        String orderNumber = entity.getOrderNumber();
        if (orderNumber != null) {
            stmt.bindString(37, orderNumber);
        }
 
        String outsetAddress = entity.getOutsetAddress();
        if (outsetAddress != null) {
            stmt.bindString(38, outsetAddress);
        }
 
        String outsetLat = entity.getOutsetLat();
        if (outsetLat != null) {
            stmt.bindString(39, outsetLat);
        }
 
        String outsetLng = entity.getOutsetLng();
        if (outsetLng != null) {
            stmt.bindString(40, outsetLng);
        }
        stmt.bindDouble(41, entity.getPerformanceAmount());
        stmt.bindLong(42, entity.getRescueCarId());
        stmt.bindLong(43, entity.getTaskStatus());
 
        String typeName = entity.getTypeName();
        if (typeName != null) {
            stmt.bindString(44, typeName);
        }
        stmt.bindDouble(45, entity.getActualRescueAmount());
        stmt.bindDouble(46, entity.getRescueCosts());
        stmt.bindDouble(47, entity.getRealWheelAmount());
        stmt.bindDouble(48, entity.getEstimateWheelAmount());
        stmt.bindDouble(49, entity.getOrderQuotation());
 
        String bookTime = entity.getBookTime();
        if (bookTime != null) {
            stmt.bindString(50, bookTime);
        }
 
        String caseNo = entity.getCaseNo();
        if (caseNo != null) {
            stmt.bindString(51, caseNo);
        }
        stmt.bindLong(52, entity.getNumberOfAudits());
 
        String caseType = entity.getCaseType();
        if (caseType != null) {
            stmt.bindString(53, caseType);
        }
 
        String customerName = entity.getCustomerName();
        if (customerName != null) {
            stmt.bindString(54, customerName);
        }
        stmt.bindLong(55, entity.getFeeStandard());
        // uuid is a primitive long and is bound without a null check, so its column always
        // receives a number from this path.
        stmt.bindLong(56, entity.getUuid());
 
        String recordSize = entity.getRecordSize();
        if (recordSize != null) {
            stmt.bindString(57, recordSize);
        }
 
        String duration = entity.getDuration();
        if (duration != null) {
            stmt.bindString(58, duration);
        }
        stmt.bindLong(59, entity.getTerminationLock() ? 1L: 0L);
 
        String vipType = entity.getVipType();
        if (vipType != null) {
            stmt.bindString(60, vipType);
        }
 
        String vipMsg = entity.getVipMsg();
        if (vipMsg != null) {
            stmt.bindString(61, vipMsg);
        }
        stmt.bindLong(62, entity.getPhotoPushMaxTime());
 
        String desFactoryName = entity.getDesFactoryName();
        if (desFactoryName != null) {
            stmt.bindString(63, desFactoryName);
        }
        stmt.bindDouble(64, entity.getFreeTrailerMileage());
        stmt.bindDouble(65, entity.getSuperKilometerPrice());
 
        String ownerBear = entity.getOwnerBear();
        if (ownerBear != null) {
            stmt.bindString(66, ownerBear);
        }
        stmt.bindLong(67, entity.getIsPlatForm());
 
        String acceptTime = entity.getAcceptTime();
        if (acceptTime != null) {
            stmt.bindString(68, acceptTime);
        }
        stmt.bindLong(69, entity.getHaveDestination());
        stmt.bindLong(70, entity.getIsOpenDialog());
        stmt.bindLong(71, entity.getDigitReport() ? 1L: 0L);
        stmt.bindLong(72, entity.getOffline() ? 1L: 0L);
 
        String offlineDescription = entity.getOfflineDescription();
        if (offlineDescription != null) {
            stmt.bindString(73, offlineDescription);
        }
 
        String carInfo = entity.getCarInfo();
        if (carInfo != null) {
            stmt.bindString(74, carInfo);
        }
 
        String environments = entity.getEnvironments();
        if (environments != null) {
            stmt.bindString(75, environments);
        }
        stmt.bindLong(76, entity.getErrorFlag() ? 1L: 0L);
 
        String errorMsg = entity.getErrorMsg();
        if (errorMsg != null) {
            stmt.bindString(77, errorMsg);
        }
        stmt.bindLong(78, entity.getPublicNo());
 
        String recipientSign = entity.getRecipientSign();
        if (recipientSign != null) {
            stmt.bindString(79, recipientSign);
        }
 
        String customerSign = entity.getCustomerSign();
        if (customerSign != null) {
            stmt.bindString(80, customerSign);
        }
 
        String techSign = entity.getTechSign();
        if (techSign != null) {
            stmt.bindString(81, techSign);
        }
 
        String localTechSign = entity.getLocalTechSign();
        if (localTechSign != null) {
            stmt.bindString(82, localTechSign);
        }
 
        String localCustomerSign = entity.getLocalCustomerSign();
        if (localCustomerSign != null) {
            stmt.bindString(83, localCustomerSign);
        }
 
        String localRecipientSign = entity.getLocalRecipientSign();
        if (localRecipientSign != null) {
            stmt.bindString(84, localRecipientSign);
        }
 
        String vehicleDamage = entity.getVehicleDamage();
        if (vehicleDamage != null) {
            stmt.bindString(85, vehicleDamage);
        }
 
        String localVehicleDamage = entity.getLocalVehicleDamage();
        if (localVehicleDamage != null) {
            stmt.bindString(86, localVehicleDamage);
        }
        stmt.bindLong(87, entity.getIsSubmitData() ? 1L: 0L);
        stmt.bindLong(88, entity.getIsSubmitFail() ? 1L: 0L);
        stmt.bindLong(89, entity.getIsSubmitWorkOrder() ? 1L: 0L);
        stmt.bindLong(90, entity.getReportUploaded() ? 1L: 0L);
        // orderType is an int and is bound as its own value, not reduced to 1 or 0.
        stmt.bindLong(91, entity.getOrderType());
 
        String rescueProvince = entity.getRescueProvince();
        if (rescueProvince != null) {
            stmt.bindString(92, rescueProvince);
        }
 
        String rescueCity = entity.getRescueCity();
        if (rescueCity != null) {
            stmt.bindString(93, rescueCity);
        }
 
        String rescueDistrict = entity.getRescueDistrict();
        if (rescueDistrict != null) {
            stmt.bindString(94, rescueDistrict);
        }
 
        String desProvince = entity.getDesProvince();
        if (desProvince != null) {
            stmt.bindString(95, desProvince);
        }
 
        String desCity = entity.getDesCity();
        if (desCity != null) {
            stmt.bindString(96, desCity);
        }
 
        String desDistrict = entity.getDesDistrict();
        if (desDistrict != null) {
            stmt.bindString(97, desDistrict);
        }
 
        String bridgeType = entity.getBridgeType();
        if (bridgeType != null) {
            stmt.bindString(98, bridgeType);
        }
 
        String wheelType = entity.getWheelType();
        if (wheelType != null) {
            stmt.bindString(99, wheelType);
        }
 
        String wheelStandard = entity.getWheelStandard();
        if (wheelStandard != null) {
            stmt.bindString(100, wheelStandard);
        }
        stmt.bindLong(101, entity.getWheelLimit());
 
        String smallWheelRemarks = entity.getSmallWheelRemarks();
        if (smallWheelRemarks != null) {
            stmt.bindString(102, smallWheelRemarks);
        }
 
        String writeWheelDesc = entity.getWriteWheelDesc();
        if (writeWheelDesc != null) {
            stmt.bindString(103, writeWheelDesc);
        }
 
        // As in the other overload, the boxed Long is checked before unboxing, so a null
        // judgmentTime leaves index 104 NULL instead of throwing.
        Long judgmentTime = entity.getJudgmentTime();
        if (judgmentTime != null) {
            stmt.bindLong(104, judgmentTime);
        }
 
        // A null distance leaves index 105 NULL; otherwise the float is widened to double.
        Float distance = entity.getDistance();
        if (distance != null) {
            stmt.bindDouble(105, distance);
        }
        // autoArrive is bound on every call, as 1 or 0.
        stmt.bindLong(106, entity.getAutoArrive() ? 1L: 0L);
 
        // A null value leaves index 107 NULL, preserving the difference between null and 0 that
        // readEntity restores.
        Integer arriveAutomatically = entity.getArriveAutomatically();
        if (arriveAutomatically != null) {
            stmt.bindLong(107, arriveAutomatically);
        }
    }

    /**
     * Returns only the key of the row at the cursor's current position. offset is where this
     * table's columns start in that row: 0 for a plain query on this table, larger when the row
     * carries other columns ahead of these.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // "_id" is column 0 of this table, so the key sits at offset + 0; with offset 3,
        // getLong(3) is read. The primitive result is boxed into a Long.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public dbCurrentTask readEntity(Cursor cursor, int offset) {
        // Builds a new entity through its all-fields constructor. The arguments follow Properties
        // order and the constructor receives them by position, so its parameter list must match
        // that order. Column i is read at offset + i, so with offset 0 callPhone comes from cursor
        // column 4.
        dbCurrentTask entity = new dbCurrentTask(
            cursor.getLong(offset + 0), // taskId
            cursor.getInt(offset + 1), // currentStatus
            cursor.getInt(offset + 2), // uploadFailureNum
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // voiceUploadPath
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // callPhone
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // answerPhone
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // callStartTime
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // callEndTime
            cursor.getInt(offset + 8), // level
            cursor.getShort(offset + 9) != 0, // isDestination
            cursor.getShort(offset + 10) != 0, // isEmbankment
            cursor.getShort(offset + 11) != 0, // isTimeOut
            cursor.getShort(offset + 12) != 0, // cancelRescue
            cursor.getShort(offset + 13) != 0, // rescueFailed
            cursor.getShort(offset + 14) != 0, // isOrderTermination
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // OrderTerminationType
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // OrderTerminationDescription
            cursor.getShort(offset + 17) != 0, // isDialPhone
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // strExpectedTimeRemind
            cursor.getLong(offset + 19), // expectedTimeRemind
            cursor.getShort(offset + 20) != 0, // isPlayRemind
            cursor.getInt(offset + 21), // imageTemplateSize
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // createdDate
            cursor.getLong(offset + 23), // customerId
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // dispatchTaskNumber
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // endAddress
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // endLat
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // endLng
            cursor.getFloat(offset + 28), // estimatedArrivalMileage
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // localEstimatedArrivalMileage
            cursor.getLong(offset + 30), // estimatedTimeOfReceipt
            cursor.getFloat(offset + 31), // estimatedTrailerMileage
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // localEstimatedTrailerMileage
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // faultPlateNumber
            cursor.getInt(offset + 34), // nodeStatus
            cursor.getLong(offset + 35), // orderId
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // orderNumber
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // outsetAddress
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // outsetLat
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // outsetLng
            cursor.getFloat(offset + 40), // performanceAmount
            cursor.getLong(offset + 41), // rescueCarId
            cursor.getInt(offset + 42), // taskStatus
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // typeName
            cursor.getFloat(offset + 44), // actualRescueAmount
            cursor.getFloat(offset + 45), // rescueCosts
            cursor.getFloat(offset + 46), // realWheelAmount
            cursor.getFloat(offset + 47), // estimateWheelAmount
            cursor.getFloat(offset + 48), // orderQuotation
            cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49), // bookTime
            cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50), // caseNo
            cursor.getInt(offset + 51), // numberOfAudits
            cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52), // caseType
            cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53), // customerName
            cursor.getInt(offset + 54), // feeStandard
            cursor.getLong(offset + 55), // uuid
            cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56), // recordSize
            cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57), // duration
            cursor.getShort(offset + 58) != 0, // terminationLock
            cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59), // vipType
            cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60), // vipMsg
            cursor.getInt(offset + 61), // photoPushMaxTime
            cursor.isNull(offset + 62) ? null : cursor.getString(offset + 62), // desFactoryName
            cursor.getFloat(offset + 63), // freeTrailerMileage
            cursor.getFloat(offset + 64), // superKilometerPrice
            cursor.isNull(offset + 65) ? null : cursor.getString(offset + 65), // ownerBear
            cursor.getInt(offset + 66), // isPlatForm
            cursor.isNull(offset + 67) ? null : cursor.getString(offset + 67), // acceptTime
            cursor.getInt(offset + 68), // haveDestination
            cursor.getInt(offset + 69), // isOpenDialog
            cursor.getShort(offset + 70) != 0, // digitReport
            cursor.getShort(offset + 71) != 0, // offline
            cursor.isNull(offset + 72) ? null : cursor.getString(offset + 72), // offlineDescription
            cursor.isNull(offset + 73) ? null : cursor.getString(offset + 73), // carInfo
            cursor.isNull(offset + 74) ? null : cursor.getString(offset + 74), // environments
            cursor.getShort(offset + 75) != 0, // errorFlag
            cursor.isNull(offset + 76) ? null : cursor.getString(offset + 76), // errorMsg
            cursor.getLong(offset + 77), // publicNo
            cursor.isNull(offset + 78) ? null : cursor.getString(offset + 78), // recipientSign
            cursor.isNull(offset + 79) ? null : cursor.getString(offset + 79), // customerSign
            cursor.isNull(offset + 80) ? null : cursor.getString(offset + 80), // techSign
            cursor.isNull(offset + 81) ? null : cursor.getString(offset + 81), // localTechSign
            cursor.isNull(offset + 82) ? null : cursor.getString(offset + 82), // localCustomerSign
            cursor.isNull(offset + 83) ? null : cursor.getString(offset + 83), // localRecipientSign
            cursor.isNull(offset + 84) ? null : cursor.getString(offset + 84), // vehicleDamage
            cursor.isNull(offset + 85) ? null : cursor.getString(offset + 85), // localVehicleDamage
            cursor.getShort(offset + 86) != 0, // isSubmitData
            cursor.getShort(offset + 87) != 0, // isSubmitFail
            cursor.getShort(offset + 88) != 0, // isSubmitWorkOrder
            cursor.getShort(offset + 89) != 0, // reportUploaded
            cursor.getInt(offset + 90), // orderType
            cursor.isNull(offset + 91) ? null : cursor.getString(offset + 91), // rescueProvince
            cursor.isNull(offset + 92) ? null : cursor.getString(offset + 92), // rescueCity
            cursor.isNull(offset + 93) ? null : cursor.getString(offset + 93), // rescueDistrict
            cursor.isNull(offset + 94) ? null : cursor.getString(offset + 94), // desProvince
            cursor.isNull(offset + 95) ? null : cursor.getString(offset + 95), // desCity
            cursor.isNull(offset + 96) ? null : cursor.getString(offset + 96), // desDistrict
            cursor.isNull(offset + 97) ? null : cursor.getString(offset + 97), // bridgeType
            cursor.isNull(offset + 98) ? null : cursor.getString(offset + 98), // wheelType
            cursor.isNull(offset + 99) ? null : cursor.getString(offset + 99), // wheelStandard
            cursor.getInt(offset + 100), // wheelLimit
            cursor.isNull(offset + 101) ? null : cursor.getString(offset + 101), // smallWheelRemarks
            cursor.isNull(offset + 102) ? null : cursor.getString(offset + 102), // writeWheelDesc
            cursor.isNull(offset + 103) ? null : cursor.getLong(offset + 103), // judgmentTime
            cursor.isNull(offset + 104) ? null : cursor.getFloat(offset + 104), // distance
            cursor.getShort(offset + 105) != 0, // autoArrive
            cursor.isNull(offset + 106) ? null : cursor.getInt(offset + 106) // arriveAutomatically
        );
        // Nullable columns arrive as null and boolean columns as true for any nonzero value, so a
        // stored 2 in a flag column reads as true.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, dbCurrentTask entity, int offset) {
        // Overwrites every field of an existing entity from the row, in the same order and with
        // the same null rules as the constructor form. This lets a caller refresh an object it
        // already holds, and because every setter runs, no field keeps its old value.
        entity.setTaskId(cursor.getLong(offset + 0));
        entity.setCurrentStatus(cursor.getInt(offset + 1));
        entity.setUploadFailureNum(cursor.getInt(offset + 2));
        // A NULL TEXT column, as left by a skipped bind, becomes null here; otherwise the stored
        // text is set.
        entity.setVoiceUploadPath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCallPhone(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAnswerPhone(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCallStartTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCallEndTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLevel(cursor.getInt(offset + 8));
        // getShort(...) != 0 turns the stored 1 or 0 back into a boolean. Any nonzero value, such
        // as a 2 written by other SQL, also reads as true.
        entity.setIsDestination(cursor.getShort(offset + 9) != 0);
        entity.setIsEmbankment(cursor.getShort(offset + 10) != 0);
        entity.setIsTimeOut(cursor.getShort(offset + 11) != 0);
        entity.setCancelRescue(cursor.getShort(offset + 12) != 0);
        entity.setRescueFailed(cursor.getShort(offset + 13) != 0);
        entity.setIsOrderTermination(cursor.getShort(offset + 14) != 0);
        entity.setOrderTerminationType(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setOrderTerminationDescription(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setIsDialPhone(cursor.getShort(offset + 17) != 0);
        entity.setStrExpectedTimeRemind(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        // A long read at offset + 19 for ordinal 19. Read offsets equal ordinals, while bind
        // indices are one higher.
        entity.setExpectedTimeRemind(cursor.getLong(offset + 19));
        entity.setIsPlayRemind(cursor.getShort(offset + 20) != 0);
        entity.setImageTemplateSize(cursor.getInt(offset + 21));
        entity.setCreatedDate(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setCustomerId(cursor.getLong(offset + 23));
        entity.setDispatchTaskNumber(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setEndAddress(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setEndLat(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setEndLng(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        // The REAL column is read with getFloat, narrowing the stored double. A value that was
        // bound from a float narrows back to exactly that float.
        entity.setEstimatedArrivalMileage(cursor.getFloat(offset + 28));
        entity.setLocalEstimatedArrivalMileage(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setEstimatedTimeOfReceipt(cursor.getLong(offset + 30));
        entity.setEstimatedTrailerMileage(cursor.getFloat(offset + 31));
        entity.setLocalEstimatedTrailerMileage(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setFaultPlateNumber(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setNodeStatus(cursor.getInt(offset + 34));
        entity.setOrderId(cursor.getLong(offset + 35));
        entity.setOrderNumber(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setOutsetAddress(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setOutsetLat(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setOutsetLng(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setPerformanceAmount(cursor.getFloat(offset + 40));
        entity.setRescueCarId(cursor.getLong(offset + 41));
        entity.setTaskStatus(cursor.getInt(offset + 42));
        entity.setTypeName(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setActualRescueAmount(cursor.getFloat(offset + 44));
        entity.setRescueCosts(cursor.getFloat(offset + 45));
        entity.setRealWheelAmount(cursor.getFloat(offset + 46));
        entity.setEstimateWheelAmount(cursor.getFloat(offset + 47));
        entity.setOrderQuotation(cursor.getFloat(offset + 48));
        entity.setBookTime(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        entity.setCaseNo(cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50));
        entity.setNumberOfAudits(cursor.getInt(offset + 51));
        entity.setCaseType(cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52));
        entity.setCustomerName(cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53));
        entity.setFeeStandard(cursor.getInt(offset + 54));
        entity.setUuid(cursor.getLong(offset + 55));
        entity.setRecordSize(cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56));
        entity.setDuration(cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57));
        entity.setTerminationLock(cursor.getShort(offset + 58) != 0);
        entity.setVipType(cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59));
        entity.setVipMsg(cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60));
        entity.setPhotoPushMaxTime(cursor.getInt(offset + 61));
        entity.setDesFactoryName(cursor.isNull(offset + 62) ? null : cursor.getString(offset + 62));
        entity.setFreeTrailerMileage(cursor.getFloat(offset + 63));
        entity.setSuperKilometerPrice(cursor.getFloat(offset + 64));
        entity.setOwnerBear(cursor.isNull(offset + 65) ? null : cursor.getString(offset + 65));
        // isPlatForm is read with getInt, so any stored int comes back as it was, unlike the
        // boolean columns, which read through getShort(...) != 0.
        entity.setIsPlatForm(cursor.getInt(offset + 66));
        entity.setAcceptTime(cursor.isNull(offset + 67) ? null : cursor.getString(offset + 67));
        entity.setHaveDestination(cursor.getInt(offset + 68));
        entity.setIsOpenDialog(cursor.getInt(offset + 69));
        entity.setDigitReport(cursor.getShort(offset + 70) != 0);
        entity.setOffline(cursor.getShort(offset + 71) != 0);
        entity.setOfflineDescription(cursor.isNull(offset + 72) ? null : cursor.getString(offset + 72));
        entity.setCarInfo(cursor.isNull(offset + 73) ? null : cursor.getString(offset + 73));
        entity.setEnvironments(cursor.isNull(offset + 74) ? null : cursor.getString(offset + 74));
        entity.setErrorFlag(cursor.getShort(offset + 75) != 0);
        entity.setErrorMsg(cursor.isNull(offset + 76) ? null : cursor.getString(offset + 76));
        entity.setPublicNo(cursor.getLong(offset + 77));
        entity.setRecipientSign(cursor.isNull(offset + 78) ? null : cursor.getString(offset + 78));
        entity.setCustomerSign(cursor.isNull(offset + 79) ? null : cursor.getString(offset + 79));
        entity.setTechSign(cursor.isNull(offset + 80) ? null : cursor.getString(offset + 80));
        entity.setLocalTechSign(cursor.isNull(offset + 81) ? null : cursor.getString(offset + 81));
        entity.setLocalCustomerSign(cursor.isNull(offset + 82) ? null : cursor.getString(offset + 82));
        entity.setLocalRecipientSign(cursor.isNull(offset + 83) ? null : cursor.getString(offset + 83));
        entity.setVehicleDamage(cursor.isNull(offset + 84) ? null : cursor.getString(offset + 84));
        entity.setLocalVehicleDamage(cursor.isNull(offset + 85) ? null : cursor.getString(offset + 85));
        entity.setIsSubmitData(cursor.getShort(offset + 86) != 0);
        entity.setIsSubmitFail(cursor.getShort(offset + 87) != 0);
        entity.setIsSubmitWorkOrder(cursor.getShort(offset + 88) != 0);
        entity.setReportUploaded(cursor.getShort(offset + 89) != 0);
        entity.setOrderType(cursor.getInt(offset + 90));
        entity.setRescueProvince(cursor.isNull(offset + 91) ? null : cursor.getString(offset + 91));
        entity.setRescueCity(cursor.isNull(offset + 92) ? null : cursor.getString(offset + 92));
        entity.setRescueDistrict(cursor.isNull(offset + 93) ? null : cursor.getString(offset + 93));
        entity.setDesProvince(cursor.isNull(offset + 94) ? null : cursor.getString(offset + 94));
        entity.setDesCity(cursor.isNull(offset + 95) ? null : cursor.getString(offset + 95));
        entity.setDesDistrict(cursor.isNull(offset + 96) ? null : cursor.getString(offset + 96));
        entity.setBridgeType(cursor.isNull(offset + 97) ? null : cursor.getString(offset + 97));
        entity.setWheelType(cursor.isNull(offset + 98) ? null : cursor.getString(offset + 98));
        entity.setWheelStandard(cursor.isNull(offset + 99) ? null : cursor.getString(offset + 99));
        entity.setWheelLimit(cursor.getInt(offset + 100));
        entity.setSmallWheelRemarks(cursor.isNull(offset + 101) ? null : cursor.getString(offset + 101));
        entity.setWriteWheelDesc(cursor.isNull(offset + 102) ? null : cursor.getString(offset + 102));
        // The ternary mixes null with a primitive long, so its result is autoboxed to Long. A NULL
        // column gives null, which stays distinct from a stored 0.
        entity.setJudgmentTime(cursor.isNull(offset + 103) ? null : cursor.getLong(offset + 103));
        // Likewise for distance: NULL becomes null, otherwise the getFloat value is boxed into a
        // Float.
        entity.setDistance(cursor.isNull(offset + 104) ? null : cursor.getFloat(offset + 104));
        entity.setAutoArrive(cursor.getShort(offset + 105) != 0);
        // The last column, at offset + 106. The boxed Integer keeps NULL distinct from 0, matching
        // the null-skip in bindValues.
        entity.setArriveAutomatically(cursor.isNull(offset + 106) ? null : cursor.getInt(offset + 106));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(dbCurrentTask entity, long rowId) {
        // Receives the rowid SQLite reports after an insert. Because "_id" is INTEGER PRIMARY KEY
        // it is the rowid, and the key was bound from taskId, so for an entity with taskId 42 the
        // rowId is 42 and this set leaves the value unchanged.
        entity.setTaskId(rowId);
        // The rowId is boxed and returned as the entity's key.
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(dbCurrentTask entity) {
        // A null entity yields null. Otherwise the primitive taskId is boxed, so a real entity
        // never yields a null key, and a taskId of 0 gives 0L.
        if(entity != null) {
            return entity.getTaskId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(dbCurrentTask entity) {
        // Any call throws UnsupportedOperationException with the message shown. Since taskId is a
        // primitive long, an entity never lacks a key value, and this DAO does not answer the
        // question.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that entities of this table may be updated in place, so
        // its update operations are allowed for dbCurrentTask.
        return true;
    }
    
}

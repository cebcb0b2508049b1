/*
 * Maps each dbOrderTaskInfo object to one row of the SQLite table DB_ORDER_TASK_INFO, through the
 * greenDAO AbstractDao base class. The table is a flat record of 77 columns keyed by the long
 * taskId. Properties gives every column an ordinal, and that ordinal is the one index scheme the
 * whole class shares: the SQL parameter position in bindValues is ordinal plus one, and the cursor
 * position in readKey and both readEntity forms is offset plus ordinal. createTable must run
 * before any read or write. After that, the base class calls bindValues for writes, readEntity and
 * readKey for queries, and updateKeyAfterInsert once a row is stored. Text columns accept NULL,
 * while every numeric and boolean column is declared NOT NULL and is always bound.
 */
package com.dalvolin.saajishi.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalvolin.saajishi.greendao.bean.dbOrderTaskInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The Long key type boxes the entity's long taskId. The generic parameters tie every overridden
 * method below to dbOrderTaskInfo rows keyed by that value.
 */
public class dbOrderTaskInfoDao extends AbstractDao<dbOrderTaskInfo, Long> {

    /**
     * The same table name is also written out as a literal in createTable and dropTable, so
     * renaming the table means changing all three places together.
     */
    public static final String TABLENAME = "DB_ORDER_TASK_INFO";

    /**
     * Properties of entity dbOrderTaskInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, field name, primary-key flag and column name.
         * Only this property passes true, and its column is named _id. Its ordinal 0 is the cursor
         * position readEntity uses, and bindValues binds it at parameter 1.
         */
        public final static Property TaskId = new Property(0, long.class, "taskId", true, "_id");
        /**
         * This shows the shared index rule: CarColor has ordinal 1, so bindValues binds it at
         * parameter 2 and readEntity reads it at offset plus 1. A new column would take the next
         * free ordinal, 77, and need matching positions in createTable, both bindValues bodies and
         * both readEntity forms.
         */
        public final static Property CarColor = new Property(1, String.class, "carColor", false, "CAR_COLOR");
        public final static Property CarOwnerName = new Property(2, String.class, "carOwnerName", false, "CAR_OWNER_NAME");
        public final static Property CarOwnerPhone = new Property(3, String.class, "carOwnerPhone", false, "CAR_OWNER_PHONE");
        public final static Property CaseType = new Property(4, String.class, "caseType", false, "CASE_TYPE");
        public final static Property ChargeCalculation = new Property(5, String.class, "chargeCalculation", false, "CHARGE_CALCULATION");
        public final static Property ChargeMode = new Property(6, String.class, "chargeMode", false, "CHARGE_MODE");
        public final static Property ClientName = new Property(7, String.class, "clientName", false, "CLIENT_NAME");
        public final static Property ClientPhone = new Property(8, String.class, "clientPhone", false, "CLIENT_PHONE");
        public final static Property ContactName = new Property(9, String.class, "contactName", false, "CONTACT_NAME");
        public final static Property CreatedDate = new Property(10, String.class, "createdDate", false, "CREATED_DATE");
        public final static Property CustomerContactPhone = new Property(11, String.class, "customerContactPhone", false, "CUSTOMER_CONTACT_PHONE");
        public final static Property CustomerName = new Property(12, String.class, "customerName", false, "CUSTOMER_NAME");
        public final static Property DispatchTaskNumber = new Property(13, String.class, "dispatchTaskNumber", false, "DISPATCH_TASK_NUMBER");
        public final static Property EndAddress = new Property(14, String.class, "endAddress", false, "END_ADDRESS");
        public final static Property EndLat = new Property(15, String.class, "endLat", false, "END_LAT");
        public final static Property EndLng = new Property(16, String.class, "endLng", false, "END_LNG");
        /**
         * float properties map to REAL NOT NULL columns. They are written with bindDouble, which
         * widens the float, and read back with getFloat, so a value such as 12.5f comes back
         * unchanged.
         */
        public final static Property EstimatedTimeOfReceipt = new Property(17, float.class, "estimatedTimeOfReceipt", false, "ESTIMATED_TIME_OF_RECEIPT");
        public final static Property ExpectedToReachMileage = new Property(18, float.class, "expectedToReachMileage", false, "EXPECTED_TO_REACH_MILEAGE");
        public final static Property ExpectedTrailerMileage = new Property(19, float.class, "expectedTrailerMileage", false, "EXPECTED_TRAILER_MILEAGE");
        /**
         * int properties are stored as INTEGER NOT NULL, bound with bindLong, which widens the int
         * without loss, and read back with getInt.
         */
        public final static Property HaveDestination = new Property(20, int.class, "haveDestination", false, "HAVE_DESTINATION");
        public final static Property NodeStatus = new Property(21, int.class, "nodeStatus", false, "NODE_STATUS");
        /**
         * long properties other than the key, like this one, are plain INTEGER NOT NULL columns
         * read with getLong; nothing in this class ties them to another table.
         */
        public final static Property OrderId = new Property(22, long.class, "orderId", false, "ORDER_ID");
        public final static Property OrderNumber = new Property(23, String.class, "orderNumber", false, "ORDER_NUMBER");
        public final static Property OutsetAddress = new Property(24, String.class, "outsetAddress", false, "OUTSET_ADDRESS");
        public final static Property OutsetLat = new Property(25, String.class, "outsetLat", false, "OUTSET_LAT");
        public final static Property OutsetLng = new Property(26, String.class, "outsetLng", false, "OUTSET_LNG");
        public final static Property RecipientName = new Property(27, String.class, "recipientName", false, "RECIPIENT_NAME");
        public final static Property RecipientPhone = new Property(28, String.class, "recipientPhone", false, "RECIPIENT_PHONE");
        /**
         * rescueCarId is ordinal 29, so it is bound at parameter 30 and read at offset plus 29,
         * between two runs of text columns.
         */
        public final static Property RescueCarId = new Property(29, long.class, "rescueCarId", false, "RESCUE_CAR_ID");
        public final static Property RunTypeInfo = new Property(30, String.class, "runTypeInfo", false, "RUN_TYPE_INFO");
        public final static Property TaskRemarks = new Property(31, String.class, "taskRemarks", false, "TASK_REMARKS");
        public final static Property TaskStatus = new Property(32, int.class, "taskStatus", false, "TASK_STATUS");
        public final static Property TypeName = new Property(33, String.class, "typeName", false, "TYPE_NAME");
        public final static Property VehicleBrand = new Property(34, String.class, "vehicleBrand", false, "VEHICLE_BRAND");
        public final static Property VehicleTypeInfo = new Property(35, String.class, "vehicleTypeInfo", false, "VEHICLE_TYPE_INFO");
        public final static Property FaultPlateNumber = new Property(36, String.class, "faultPlateNumber", false, "FAULT_PLATE_NUMBER");
        public final static Property CarBrand = new Property(37, String.class, "carBrand", false, "CAR_BRAND");
        /**
         * customerId is another long column, ordinal 38, bound at parameter 39 and read with
         * getLong so the full long range survives the round trip.
         */
        public final static Property CustomerId = new Property(38, long.class, "customerId", false, "CUSTOMER_ID");
        /**
         * From ordinal 39 onward the same sequence continues. The property, its column definition,
         * both bind bodies and both read methods must all agree on each of these positions.
         */
        public final static Property OrderQuotation = new Property(39,float.class,"orderQuotation",false,"ORDER_QUOTATION");
        public final static Property CountOffCreateDate = new Property(40,String.class,"countOffCreateDate",false,"COUNT_OFF_CREATE_DATE");
        public final static Property CarModel = new Property(41,String.class,"carModel",false,"CAR_MODEL");
        public final static Property CaseNo = new Property(42,String.class,"caseNo",false,"CASE_NO");
        public final static Property RealWheelAmount = new Property(43,float.class,"realWheelAmount",false,"REAL_WHEEL_AMOUNT");
        public final static Property EstimateWheelAmount = new Property(44,float.class,"estimateWheelAmount",false,"ESTIMATE_WHEEL_AMOUNT");
        public final static Property NumberOfAudits = new Property(45,int.class,"numberOfAudits",false,"NUMBER_OF_AUDITS");
        public final static Property RescueCosts = new Property(46,float.class,"rescueCosts",false,"RESCUE_COSTS");
        public final static Property ActualRescueAmount = new Property(47,float.class,"actualRescueAmount",false,"ACTUAL_RESCUE_AMOUNT");
        public final static Property ReportName = new Property(48,String.class,"reportName",false,"REPORT_NAME");
        public final static Property ReportPhone = new Property(49,String.class,"reportPhone",false,"REPORT_PHONE");
        /**
         * feeStandard is an int column at ordinal 50, so its parameter index is 51.
         */
        public final static Property FeeStandard = new Property(50,int.class,"feeStandard",false,"FEE_STANDARD");
        public final static Property EstimatedArrivalMileage = new Property(51,float.class,"estimatedArrivalMileage",false,"ESTIMATED_ARRIVAL_MILEAGE");
        /**
         * This is a separate column from ExpectedTrailerMileage at ordinal 19, with its own getter
         * and setter. The two are bound at parameters 20 and 53, and nothing here copies one into
         * the other.
         */
        public final static Property EstimatedTrailerMileage = new Property(52,float.class,"estimatedTrailerMileage",false,"ESTIMATED_TRAILER_MILEAGE");
        public final static Property Downpayment = new Property(53,float.class,"downpayment",false,"DOWNPAYMENT");
        public final static Property VipType = new Property(54,String.class,"vipType",false,"VIP_TYPE");
        public final static Property VipMsg = new Property(55,String.class,"vipMsg",false,"VIP_MSG");
        /**
         * photoPushMaxTime is an int at ordinal 56, bound at parameter 57 with bindLong.
         */
        public final static Property PhotoPushMaxTime = new Property(56,int.class,"photoPushMaxTime",false,"PHOTO_PUSH_MAX_TIME");
        public final static Property DesFactoryName = new Property(57,String.class,"desFactoryName",false,"DES_FACTORY_NAME");
        public final static Property FreeTrailerMileage = new Property(58,float.class,"freeTrailerMileage",false,"FREE_TRAILER_MILEAGE");
        public final static Property SuperKilometerPrice = new Property(59,float.class,"superKilometerPrice",false,"SUPER_KILOMETER_PRICE");
        public final static Property OwnerBear = new Property(60,String.class,"ownerBear",false,"OWNER_BEAR");
        /**
         * isPlatForm is stored as an int column like the other int properties, not as a boolean,
         * so any integer value written through the setter is kept as is.
         */
        public final static Property IsPlatForm = new Property(61,int.class,"isPlatForm",false,"IS_PLAT_FORM");
        public final static Property AcceptTime = new Property(62,String.class,"acceptTime",false,"ACCEPT_TIME");
        public final static Property BookTime = new Property(63,String.class,"bookTime",false,"BOOK_TIME");
        /**
         * publicNo is a long at ordinal 64, so it is read with getLong, not getInt, to keep values
         * above the int range.
         */
        public final static Property PublicNo = new Property(64,long.class,"publicNo",false,"PUBLIC_NO");
        /**
         * This is the only boolean property. It is stored as INTEGER NOT NULL holding 1 for true
         * and 0 for false, and it reads back as true for any non-zero value.
         */
        public final static Property ReportUploaded = new Property(65,boolean.class,"reportUploaded",false,"REPORT_UPLOADED");
        public final static Property RescueProvince = new Property(66,String.class,"rescueProvince",false,"RESCUE_PROVINCE");
        public final static Property RescueCity = new Property(67,String.class,"rescueCity",false,"RESCUE_CITY");
        public final static Property RescueDistrict = new Property(68,String.class,"rescueDistrict",false,"RESCUE_DISTRICT");
        public final static Property DesProvince = new Property(69,String.class,"desProvince",false,"DES_PROVINCE");
        public final static Property DesCity = new Property(70,String.class,"desCity",false,"DES_CITY");
        public final static Property DesDistrict = new Property(71,String.class,"desDistrict",false,"DES_DISTRICT");
        public final static Property BridgeType = new Property(72,String.class,"bridgeType",false,"BRIDGE_TYPE");
        public final static Property WheelType = new Property(73,String.class,"wheelType",false,"WHEEL_TYPE");
        public final static Property WheelStandard = new Property(74,String.class,"wheelStandard",false,"WHEEL_STANDARD");
        /**
         * wheelLimit is the last numeric property, ordinal 75, bound at parameter 76.
         */
        public final static Property WheelLimit = new Property(75,int.class,"wheelLimit",false,"WHEEL_LIMIT");
        /**
         * This is the highest ordinal, 76, so the table has 77 columns and the highest bind
         * parameter is 77.
         */
        public final static Property DigitRemarks = new Property(76,String.class,"digitRemarks",false,"DIGIT_REMARKS");
    }


    /**
     * Passes only the table configuration to the greenDAO base class.
     */
    public dbOrderTaskInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the session to the greenDAO base class along with the configuration.
     */
    public dbOrderTaskInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the SQL starts CREATE TABLE IF NOT EXISTS "DB_ORDER_TASK_INFO",
        // so running it when the table already exists does nothing. With false, the same call
        // raises an SQLite error because the table exists. The trailing space keeps the keywords
        // apart from the quoted name.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order in this statement follows the Properties ordinals. Only _id is a primary
        // key, and an INTEGER PRIMARY KEY column is SQLite's row id, which updateKeyAfterInsert
        // relies on. Every REAL and INTEGER column is NOT NULL, while every TEXT column may hold
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"DB_ORDER_TASK_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: taskId
                "\"CAR_COLOR\" TEXT," + // 1: carColor
                "\"CAR_OWNER_NAME\" TEXT," + // 2: carOwnerName
                "\"CAR_OWNER_PHONE\" TEXT," + // 3: carOwnerPhone
                "\"CASE_TYPE\" TEXT," + // 4: caseType
                "\"CHARGE_CALCULATION\" TEXT," + // 5: chargeCalculation
                "\"CHARGE_MODE\" TEXT," + // 6: chargeMode
                "\"CLIENT_NAME\" TEXT," + // 7: clientName
                "\"CLIENT_PHONE\" TEXT," + // 8: clientPhone
                "\"CONTACT_NAME\" TEXT," + // 9: contactName
                "\"CREATED_DATE\" TEXT," + // 10: createdDate
                "\"CUSTOMER_CONTACT_PHONE\" TEXT," + // 11: customerContactPhone
                "\"CUSTOMER_NAME\" TEXT," + // 12: customerName
                "\"DISPATCH_TASK_NUMBER\" TEXT," + // 13: dispatchTaskNumber
                "\"END_ADDRESS\" TEXT," + // 14: endAddress
                "\"END_LAT\" TEXT," + // 15: endLat
                "\"END_LNG\" TEXT," + // 16: endLng
                "\"ESTIMATED_TIME_OF_RECEIPT\" REAL NOT NULL ," + // 17: estimatedTimeOfReceipt
                "\"EXPECTED_TO_REACH_MILEAGE\" REAL NOT NULL ," + // 18: expectedToReachMileage
                "\"EXPECTED_TRAILER_MILEAGE\" REAL NOT NULL ," + // 19: expectedTrailerMileage
                "\"HAVE_DESTINATION\" INTEGER NOT NULL ," + // 20: haveDestination
                "\"NODE_STATUS\" INTEGER NOT NULL ," + // 21: nodeStatus
                "\"ORDER_ID\" INTEGER NOT NULL ," + // 22: orderId
                "\"ORDER_NUMBER\" TEXT," + // 23: orderNumber
                "\"OUTSET_ADDRESS\" TEXT," + // 24: outsetAddress
                "\"OUTSET_LAT\" TEXT," + // 25: outsetLat
                "\"OUTSET_LNG\" TEXT," + // 26: outsetLng
                "\"RECIPIENT_NAME\" TEXT," + // 27: recipientName
                "\"RECIPIENT_PHONE\" TEXT," + // 28: recipientPhone
                "\"RESCUE_CAR_ID\" INTEGER NOT NULL ," + // 29: rescueCarId
                "\"RUN_TYPE_INFO\" TEXT," + // 30: runTypeInfo
                "\"TASK_REMARKS\" TEXT," + // 31: taskRemarks
                "\"TASK_STATUS\" INTEGER NOT NULL ," + // 32: taskStatus
                "\"TYPE_NAME\" TEXT," + // 33: typeName
                "\"VEHICLE_BRAND\" TEXT," + // 34: vehicleBrand
                "\"VEHICLE_TYPE_INFO\" TEXT," + // 35: vehicleTypeInfo
                "\"FAULT_PLATE_NUMBER\" TEXT," + // 36: faultPlateNumber
                "\"CAR_BRAND\" TEXT," + // 37: carBrand
                "\"CUSTOMER_ID\" INTEGER NOT NULL ," + // 38: customerId
                "\"ORDER_QUOTATION\" REAL NOT NULL ,"+ // 39: orderQuotation
                "\"COUNT_OFF_CREATE_DATE\" TEXT,"+ //countOffCreateDate
                "\"CAR_MODEL\" TEXT,"+  //carModel
                "\"CASE_NO\" TEXT,"+ //caseNo
                "\"REAL_WHEEL_AMOUNT\" REAL NOT NULL ,"+ //realWheelAmount
                "\"ESTIMATE_WHEEL_AMOUNT\" REAL NOT NULL ,"+ //estimateWheelAmount
                "\"NUMBER_OF_AUDITS\" INTEGER NOT NULL ,"+ //numberOfAudits
                "\"RESCUE_COSTS\" REAL NOT NULL ,"+ //rescueCosts
                "\"ACTUAL_RESCUE_AMOUNT\" REAL NOT NULL ,"+ //actualRescueAmount
                "\"REPORT_NAME\" TEXT,"+                    //reportName
                "\"REPORT_PHONE\" TEXT,"+                         //reportPhone
                "\"FEE_STANDARD\" INTEGER NOT NULL ,"+            //feeStandard
                "\"ESTIMATED_ARRIVAL_MILEAGE\" REAL NOT NULL ,"+   //estimatedArrivalMileage
                "\"ESTIMATED_TRAILER_MILEAGE\" REAL NOT NULL ,"+  //estimatedTrailerMileage
                "\"DOWNPAYMENT\" REAL NOT NULL ,"+  //downpayment
                "\"VIP_TYPE\" TEXT,"+   //vipType
                "\"VIP_MSG\" TEXT,"+      //vipMsg
                "\"PHOTO_PUSH_MAX_TIME\" INTEGER NOT NULL ,"+ //photoPushMaxTime
                "\"DES_FACTORY_NAME\" TEXT,"+ //desFactoryName
                "\"FREE_TRAILER_MILEAGE\" REAL NOT NULL ,"+    //freeTrailerMileage
                "\"SUPER_KILOMETER_PRICE\" REAL NOT NULL ,"+   //superKilometerPrice
                "\"OWNER_BEAR\" TEXT,"+   //ownerBear
                "\"IS_PLAT_FORM\" INTEGER NOT NULL ,"+      //isPlatForm
                "\"ACCEPT_TIME\" TEXT,"+               //acceptTime
                "\"BOOK_TIME\" TEXT,"+                    //bookTime
                "\"PUBLIC_NO\" INTEGER NOT NULL ,"+    //publicNo
                "\"REPORT_UPLOADED\" INTEGER NOT NULL ,"+  //reportUploaded
                "\"RESCUE_PROVINCE\" TEXT,"+              //rescueProvince
                "\"RESCUE_CITY\" TEXT,"+                        //rescueCity
                "\"RESCUE_DISTRICT\" TEXT,"+              //rescueDistrict
                "\"DES_PROVINCE\" TEXT,"+                 //desProvince
                "\"DES_CITY\" TEXT,"+                           //desCity
                "\"DES_DISTRICT\" TEXT,"+                       //desDistrict
                "\"BRIDGE_TYPE\" TEXT,"+                       //bridgeType
                "\"WHEEL_TYPE\" TEXT,"+                  //wheelType
                "\"WHEEL_STANDARD\" TEXT,"+            //wheelStandard
                "\"WHEEL_LIMIT\" INTEGER NOT NULL ,"+       //wheelLimit
                "\"DIGIT_REMARKS\" TEXT);");          //digitRemarks
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL raise an SQLite
        // error; with true, that case is a no-op. A successful drop removes every stored row along
        // with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DB_ORDER_TASK_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Fills a greenDAO statement whose parameters are the 77 columns in ordinal order, with the
     * parameter index being ordinal plus one. Its body must stay in step with the SQLiteStatement
     * overload, which writes the same values through Android's own statement type.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, dbOrderTaskInfo entity) {
        // A statement may be reused across rows, so every parameter is first reset to NULL.
        // Without this, a null string field skipped below would keep the previous row's text in
        // its parameter.
        stmt.clearBindings();
        // The key is always bound, so the insert stores the entity's own taskId rather than
        // letting SQLite choose one.
        stmt.bindLong(1, entity.getTaskId());
 
        // Each String field follows this pattern: it is bound only when non-null, and otherwise
        // stays the NULL set by clearBindings, which the nullable TEXT column accepts.
        String carColor = entity.getCarColor();
        if (carColor != null) {
            stmt.bindString(2, carColor);
        }
 
        String carOwnerName = entity.getCarOwnerName();
        if (carOwnerName != null) {
            stmt.bindString(3, carOwnerName);
        }
 
        String carOwnerPhone = entity.getCarOwnerPhone();
        if (carOwnerPhone != null) {
            stmt.bindString(4, carOwnerPhone);
        }
 
        String caseType = entity.getCaseType();
        if (caseType != null) {
            stmt.bindString(5, caseType);
        }
 
        String chargeCalculation = entity.getChargeCalculation();
        if (chargeCalculation != null) {
            stmt.bindString(6, chargeCalculation);
        }
 
        String chargeMode = entity.getChargeMode();
        if (chargeMode != null) {
            stmt.bindString(7, chargeMode);
        }
 
        String clientName = entity.getClientName();
        if (clientName != null) {
            stmt.bindString(8, clientName);
        }
 
        String clientPhone = entity.getClientPhone();
        if (clientPhone != null) {
            stmt.bindString(9, clientPhone);
        }
 
        String contactName = entity.getContactName();
        if (contactName != null) {
            stmt.bindString(10, contactName);
        }
 
        String createdDate = entity.getCreatedDate();
        if (createdDate != null) {
            stmt.bindString(11, createdDate);
        }
 
        String customerContactPhone = entity.getCustomerContactPhone();
        if (customerContactPhone != null) {
            stmt.bindString(12, customerContactPhone);
        }
 
        String customerName = entity.getCustomerName();
        if (customerName != null) {
            stmt.bindString(13, customerName);
        }
 
        String dispatchTaskNumber = entity.getDispatchTaskNumber();
        if (dispatchTaskNumber != null) {
            stmt.bindString(14, dispatchTaskNumber);
        }
 
        String endAddress = entity.getEndAddress();
        if (endAddress != null) {
            stmt.bindString(15, endAddress);
        }
 
        String endLat = entity.getEndLat();
        if (endLat != null) {
            stmt.bindString(16, endLat);
        }
 
        String endLng = entity.getEndLng();
        if (endLng != null) {
            stmt.bindString(17, endLng);
        }
        // Numeric fields have no null check. They are bound every time, matching the NOT NULL
        // constraint on their columns. Parameters 18 to 20 carry the float values of ordinals 17
        // to 19.
        stmt.bindDouble(18, entity.getEstimatedTimeOfReceipt());
        stmt.bindDouble(19, entity.getExpectedToReachMileage());
        stmt.bindDouble(20, entity.getExpectedTrailerMileage());
        // Ints and the long orderId go through bindLong. For example, a nodeStatus of 3 lands as
        // the integer 3 at parameter 22, the NODE_STATUS column.
        stmt.bindLong(21, entity.getHaveDestination());
        stmt.bindLong(22, entity.getNodeStatus());
        stmt.bindLong(23, entity.getOrderId());
 
        String orderNumber = entity.getOrderNumber();
        if (orderNumber != null) {
            stmt.bindString(24, orderNumber);
        }
 
        String outsetAddress = entity.getOutsetAddress();
        if (outsetAddress != null) {
            stmt.bindString(25, outsetAddress);
        }
 
        String outsetLat = entity.getOutsetLat();
        if (outsetLat != null) {
            stmt.bindString(26, outsetLat);
        }
 
        String outsetLng = entity.getOutsetLng();
        if (outsetLng != null) {
            stmt.bindString(27, outsetLng);
        }
 
        String recipientName = entity.getRecipientName();
        if (recipientName != null) {
            stmt.bindString(28, recipientName);
        }
 
        String recipientPhone = entity.getRecipientPhone();
        if (recipientPhone != null) {
            stmt.bindString(29, recipientPhone);
        }
        // Indexes are literals, so the order of these statements does not change which column a
        // value lands in. Each literal must equal the column's ordinal plus one; here ordinal 29
        // gives 30.
        stmt.bindLong(30, entity.getRescueCarId());
 
        String runTypeInfo = entity.getRunTypeInfo();
        if (runTypeInfo != null) {
            stmt.bindString(31, runTypeInfo);
        }
 
        String taskRemarks = entity.getTaskRemarks();
        if (taskRemarks != null) {
            stmt.bindString(32, taskRemarks);
        }
        // taskStatus is ordinal 32, so its parameter index is 33.
        stmt.bindLong(33, entity.getTaskStatus());
 
        String typeName = entity.getTypeName();
        if (typeName != null) {
            stmt.bindString(34, typeName);
        }
 
        String vehicleBrand = entity.getVehicleBrand();
        if (vehicleBrand != null) {
            stmt.bindString(35, vehicleBrand);
        }
 
        String vehicleTypeInfo = entity.getVehicleTypeInfo();
        if (vehicleTypeInfo != null) {
            stmt.bindString(36, vehicleTypeInfo);
        }
 
        String faultPlateNumber = entity.getFaultPlateNumber();
        if (faultPlateNumber != null) {
            stmt.bindString(37, faultPlateNumber);
        }
 
        String carBrand = entity.getCarBrand();
        if (carBrand != null) {
            stmt.bindString(38, carBrand);
        }
        // customerId at parameter 39 is followed by the float orderQuotation at 40, the last
        // column before the countOffCreateDate text column.
        stmt.bindLong(39, entity.getCustomerId());
        stmt.bindDouble(40, entity.getOrderQuotation());

        // Ordinal 40, parameter 41: a nullable text column handled with the same null check as the
        // earlier strings.
        String countOffCreateDate = entity.getCountOffCreateDate();
        if(countOffCreateDate != null){
            stmt.bindString(41,countOffCreateDate);
        }

        String carModel = entity.getCarModel();
        if(carModel != null){
            stmt.bindString(42,carModel);
        }

        String caseNo = entity.getCaseNo();
        if(caseNo != null){
            stmt.bindString(43,caseNo);
        }
        // Two float amounts, ordinals 43 and 44, are bound as doubles at parameters 44 and 45. The
        // int count that follows uses bindLong.
        stmt.bindDouble(44,entity.getRealWheelAmount());
        stmt.bindDouble(45,entity.getEstimateWheelAmount());
        stmt.bindLong(46,entity.getNumberOfAudits());
        stmt.bindDouble(47,entity.getRescueCosts());
        stmt.bindDouble(48,entity.getActualRescueAmount());
        String reportName = entity.getReportName();
        if(reportName != null){
            stmt.bindString(49,reportName);
        }
        String reportPhone = entity.getReportPhone();
        if(reportPhone != null){
            stmt.bindString(50,reportPhone);
        }
        // Parameter 51 carries the int feeStandard, and parameters 52 to 54 carry three floats.
        stmt.bindLong(51,entity.getFeeStandard());
        stmt.bindDouble(52,entity.getEstimatedArrivalMileage());
        stmt.bindDouble(53,entity.getEstimatedTrailerMileage());
        stmt.bindDouble(54,entity.getDownpayment());
        String vipType = entity.getVipType();
        if(vipType != null){
            stmt.bindString(55,vipType);
        }
        String vipMsg = entity.getVipMsg();
        if(vipMsg != null){
            stmt.bindString(56,vipMsg);
        }
        stmt.bindLong(57,entity.getPhotoPushMaxTime());
        // The local name differs from the getter's, but the value goes to parameter 58, the
        // DES_FACTORY_NAME column at ordinal 57.
        String desFacytoryName = entity.getDesFactoryName();
        if(desFacytoryName != null){
            stmt.bindString(58,desFacytoryName);
        }
        stmt.bindDouble(59,entity.getFreeTrailerMileage());
        stmt.bindDouble(60,entity.getSuperKilometerPrice());
        String ownerBear = entity.getOwnerBear();
        if(ownerBear != null){
            stmt.bindString(61,ownerBear);
        }
        // isPlatForm, an int, is bound at parameter 62 without conversion, unlike the boolean
        // reportUploaded below.
        stmt.bindLong(62,entity.getIsPlatForm());
        String acceptTime = entity.getAcceptTime();
        if(acceptTime != null){
            stmt.bindString(63,acceptTime);
        }
        String bookTime = entity.getBookTime();
        if(bookTime != null){
            stmt.bindString(64,bookTime);
        }
        // publicNo is a long and goes straight to bindLong at parameter 65, so no narrowing
        // happens.
        stmt.bindLong(65,entity.getPublicNo());
        // The boolean becomes 1L or 0L because SQLite has no boolean type. readEntity turns it
        // back with a non-zero test.
        stmt.bindLong(66,entity.getReportUploaded() ? 1L : 0L);
        String rescueProvince = entity.getRescueProvince();
        if(rescueProvince != null){
            stmt.bindString(67,rescueProvince);
        }
        String rescueCity = entity.getRescueCity();
        if(rescueCity != null){
            stmt.bindString(68,rescueCity);
        }
        String rescueDistrict = entity.getRescueDistrict();
        if(rescueDistrict != null){
            stmt.bindString(69,rescueDistrict);
        }
        String desProvince = entity.getDesProvince();
        if(desProvince != null){
            stmt.bindString(70,desProvince);
        }
        String desCity = entity.getDesCity();
        if(desCity != null){
            stmt.bindString(71,desCity);
        }
        String desDistrict = entity.getDesDistrict();
        if(desDistrict != null){
            stmt.bindString(72,desDistrict);
        }
        String bridgeType = entity.getBridgeType();
        if(bridgeType != null){
            stmt.bindString(73,bridgeType);
        }
        String wheelType = entity.getWheelType();
        if(wheelType != null){
            stmt.bindString(74,wheelType);
        }
        String wheelStandard = entity.getWheelStandard();
        if(wheelStandard != null){
            stmt.bindString(75,wheelStandard);
        }
        // wheelLimit, ordinal 75, is the last numeric column and is bound at parameter 76.
        stmt.bindLong(76,entity.getWheelLimit());
        // This is the last parameter, 77, for ordinal 76. Every one of the 77 parameters is now
        // either bound here or left at NULL by clearBindings.
        String digitRemarks = entity.getDigitRemarks();
        if(digitRemarks != null){
            stmt.bindString(77,digitRemarks);
        }
    }

    /**
     * Does the same binding as the DatabaseStatement overload, for Android's SQLiteStatement. Any
     * change to a column's index, type or null handling has to be made in both bodies, or rows
     * written through one statement type will differ from rows written through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, dbOrderTaskInfo entity) {
        // Resets every parameter to NULL, for the same reason as in the other overload: skipped
        // null strings must not carry over the previous row's values.
        stmt.clearBindings();
        // The key is bound unconditionally at parameter 1, as in the other overload.
        stmt.bindLong(1, entity.getTaskId());
 
        // Same null rule as before: a null string leaves its parameter NULL.
        String carColor = entity.getCarColor();
        if (carColor != null) {
            stmt.bindString(2, carColor);
        }
 
        String carOwnerName = entity.getCarOwnerName();
        if (carOwnerName != null) {
            stmt.bindString(3, carOwnerName);
        }
 
        String carOwnerPhone = entity.getCarOwnerPhone();
        if (carOwnerPhone != null) {
            stmt.bindString(4, carOwnerPhone);
        }
 
        String caseType = entity.getCaseType();
        if (caseType != null) {
            stmt.bindString(5, caseType);
        }
 
        String chargeCalculation = entity.getChargeCalculation();
        if (chargeCalculation != null) {
            stmt.bindString(6, chargeCalculation);
        }
 
        String chargeMode = entity.getChargeMode();
        if (chargeMode != null) {
            stmt.bindString(7, chargeMode);
        }
 
        String clientName = entity.getClientName();
        if (clientName != null) {
            stmt.bindString(8, clientName);
        }
 
        String clientPhone = entity.getClientPhone();
        if (clientPhone != null) {
            stmt.bindString(9, clientPhone);
        }
 
        String contactName = entity.getContactName();
        if (contactName != null) {
            stmt.bindString(10, contactName);
        }
 
        String createdDate = entity.getCreatedDate();
        if (createdDate != null) {
            stmt.bindString(11, createdDate);
        }
 
        String customerContactPhone = entity.getCustomerContactPhone();
        if (customerContactPhone != null) {
            stmt.bindString(12, customerContactPhone);
        }
 
        String customerName = entity.getCustomerName();
        if (customerName != null) {
            stmt.bindString(13, customerName);
        }
 
        String dispatchTaskNumber = entity.getDispatchTaskNumber();
        if (dispatchTaskNumber != null) {
            stmt.bindString(14, dispatchTaskNumber);
        }
 
        String endAddress = entity.getEndAddress();
        if (endAddress != null) {
            stmt.bindString(15, endAddress);
        }
 
        String endLat = entity.getEndLat();
        if (endLat != null) {
            stmt.bindString(16, endLat);
        }
 
        String endLng = entity.getEndLng();
        if (endLng != null) {
            stmt.bindString(17, endLng);
        }
        // Float fields go to parameters 18 to 20, widened to double, for ordinals 17 to 19.
        stmt.bindDouble(18, entity.getEstimatedTimeOfReceipt());
        stmt.bindDouble(19, entity.getExpectedToReachMileage());
        stmt.bindDouble(20, entity.getExpectedTrailerMileage());
        // The three int fields and the long orderId go to parameters 21 to 23 through bindLong.
        stmt.bindLong(21, entity.getHaveDestination());
        stmt.bindLong(22, entity.getNodeStatus());
        stmt.bindLong(23, entity.getOrderId());
 
        String orderNumber = entity.getOrderNumber();
        if (orderNumber != null) {
            stmt.bindString(24, orderNumber);
        }
 
        String outsetAddress = entity.getOutsetAddress();
        if (outsetAddress != null) {
            stmt.bindString(25, outsetAddress);
        }
 
        String outsetLat = entity.getOutsetLat();
        if (outsetLat != null) {
            stmt.bindString(26, outsetLat);
        }
 
        String outsetLng = entity.getOutsetLng();
        if (outsetLng != null) {
            stmt.bindString(27, outsetLng);
        }
 
        String recipientName = entity.getRecipientName();
        if (recipientName != null) {
            stmt.bindString(28, recipientName);
        }
 
        String recipientPhone = entity.getRecipientPhone();
        if (recipientPhone != null) {
            stmt.bindString(29, recipientPhone);
        }
        // rescueCarId, a long, is bound at parameter 30 every time.
        stmt.bindLong(30, entity.getRescueCarId());
 
        String runTypeInfo = entity.getRunTypeInfo();
        if (runTypeInfo != null) {
            stmt.bindString(31, runTypeInfo);
        }
 
        String taskRemarks = entity.getTaskRemarks();
        if (taskRemarks != null) {
            stmt.bindString(32, taskRemarks);
        }
        // taskStatus is bound at parameter 33, matching its ordinal 32.
        stmt.bindLong(33, entity.getTaskStatus());
 
        String typeName = entity.getTypeName();
        if (typeName != null) {
            stmt.bindString(34, typeName);
        }
 
        String vehicleBrand = entity.getVehicleBrand();
        if (vehicleBrand != null) {
            stmt.bindString(35, vehicleBrand);
        }
 
        String vehicleTypeInfo = entity.getVehicleTypeInfo();
        if (vehicleTypeInfo != null) {
            stmt.bindString(36, vehicleTypeInfo);
        }
 
        String faultPlateNumber = entity.getFaultPlateNumber();
        if (faultPlateNumber != null) {
            stmt.bindString(37, faultPlateNumber);
        }
 
        String carBrand = entity.getCarBrand();
        if (carBrand != null) {
            stmt.bindString(38, carBrand);
        }
        // customerId is bound at parameter 39, matching ordinal 38.
        stmt.bindLong(39, entity.getCustomerId());

        // Ordinal 39 goes to parameter 40. Everything after it follows the same ordinal-plus-one
        // rule up to parameter 77.
        stmt.bindDouble(40, entity.getOrderQuotation());
        
        String countOffCreateDate = entity.getCountOffCreateDate();
        if(countOffCreateDate != null){
            stmt.bindString(41,countOffCreateDate);
        }

        String carModel = entity.getCarModel();
        if(carModel != null){
            stmt.bindString(42,carModel);
        }

        String caseNo = entity.getCaseNo();
        if(caseNo != null){
            stmt.bindString(43,caseNo);
        }
        stmt.bindDouble(44,entity.getRealWheelAmount());
        stmt.bindDouble(45,entity.getEstimateWheelAmount());
        // numberOfAudits is an int bound at parameter 46, between two pairs of float amounts.
        stmt.bindLong(46,entity.getNumberOfAudits());
        stmt.bindDouble(47,entity.getRescueCosts());
        stmt.bindDouble(48,entity.getActualRescueAmount());
        String reportName = entity.getReportName();
        if(reportName != null){
            stmt.bindString(49,reportName);
        }
        String reportPhone = entity.getReportPhone();
        if(reportPhone != null){
            stmt.bindString(50,reportPhone);
        }
        // feeStandard is at parameter 51, followed by three floats at 52 to 54, exactly as in the
        // other overload.
        stmt.bindLong(51,entity.getFeeStandard());
        stmt.bindDouble(52,entity.getEstimatedArrivalMileage());
        stmt.bindDouble(53,entity.getEstimatedTrailerMileage());
        stmt.bindDouble(54,entity.getDownpayment());
        String vipType = entity.getVipType();
        if(vipType != null){
            stmt.bindString(55,vipType);
        }
        String vipMsg = entity.getVipMsg();
        if(vipMsg != null){
            stmt.bindString(56,vipMsg);
        }
        // photoPushMaxTime is at parameter 57, and the text column for ordinal 57 follows at 58.
        stmt.bindLong(57,entity.getPhotoPushMaxTime());
        String desFacytoryName = entity.getDesFactoryName();
        if(desFacytoryName != null){
            stmt.bindString(58,desFacytoryName);
        }
        stmt.bindDouble(59,entity.getFreeTrailerMileage());
        stmt.bindDouble(60,entity.getSuperKilometerPrice());
        String ownerBear = entity.getOwnerBear();
        if(ownerBear != null){
            stmt.bindString(61,ownerBear);
        }
        // isPlatForm is bound at parameter 62 as a plain int.
        stmt.bindLong(62,entity.getIsPlatForm());
        String acceptTime = entity.getAcceptTime();
        if(acceptTime != null){
            stmt.bindString(63,acceptTime);
        }
        String bookTime = entity.getBookTime();
        if(bookTime != null){
            stmt.bindString(64,bookTime);
        }
        // publicNo, a long, is at parameter 65.
        stmt.bindLong(65,entity.getPublicNo());
        // The boolean is stored as 1 or 0, matching the other overload and the non-zero test in
        // readEntity.
        stmt.bindLong(66,entity.getReportUploaded() ? 1L : 0L);
        String rescueProvince = entity.getRescueProvince();
        if(rescueProvince != null){
            stmt.bindString(67,rescueProvince);
        }
        String rescueCity = entity.getRescueCity();
        if(rescueCity != null){
            stmt.bindString(68,rescueCity);
        }
        String rescueDistrict = entity.getRescueDistrict();
        if(rescueDistrict != null){
            stmt.bindString(69,rescueDistrict);
        }
        String desProvince = entity.getDesProvince();
        if(desProvince != null){
            stmt.bindString(70,desProvince);
        }
        String desCity = entity.getDesCity();
        if(desCity != null){
            stmt.bindString(71,desCity);
        }
        String desDistrict = entity.getDesDistrict();
        if(desDistrict != null){
            stmt.bindString(72,desDistrict);
        }
        String bridgeType = entity.getBridgeType();
        if(bridgeType != null){
            stmt.bindString(73,bridgeType);
        }
        String wheelType = entity.getWheelType();
        if(wheelType != null){
            stmt.bindString(74,wheelType);
        }
        String wheelStandard = entity.getWheelStandard();
        if(wheelStandard != null){
            stmt.bindString(75,wheelStandard);
        }
        // wheelLimit is bound at parameter 76 as in the other overload.
        stmt.bindLong(76,entity.getWheelLimit());
        // The final text column is at parameter 77, the highest index the statement uses.
        String digitRemarks = entity.getDigitRemarks();
        if(digitRemarks != null){
            stmt.bindString(77,digitRemarks);
        }
    }

    /**
     * Reads the primary key from the row's first mapped column, offset plus 0, and boxes it; _id
     * is NOT NULL, so a stored key is always there. The offset lets the base class read from a
     * cursor whose mapped columns start later; for example, offset 5 reads the key from cursor
     * column 5.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public dbOrderTaskInfo readEntity(Cursor cursor, int offset) {
        // Builds a new entity by passing all 77 column values to the dbOrderTaskInfo constructor
        // in ordinal order, so that constructor's parameters must come in this order and with
        // these types. Text columns are checked with isNull first, so SQL NULL becomes a Java
        // null; numeric columns are read directly because they are NOT NULL. With offset 0, a row
        // whose CAR_COLOR is NULL yields carColor null, and reportUploaded is true for any
        // non-zero stored value.
        dbOrderTaskInfo entity = new dbOrderTaskInfo( //
            cursor.getLong(offset + 0), // taskId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // carColor
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // carOwnerName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // carOwnerPhone
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // caseType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // chargeCalculation
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // chargeMode
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // clientName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // clientPhone
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // contactName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // createdDate
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // customerContactPhone
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // customerName
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // dispatchTaskNumber
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // endAddress
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // endLat
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // endLng
            cursor.getFloat(offset + 17), // estimatedTimeOfReceipt
            cursor.getFloat(offset + 18), // expectedToReachMileage
            cursor.getFloat(offset + 19), // expectedTrailerMileage
            cursor.getInt(offset + 20), // haveDestination
            cursor.getInt(offset + 21), // nodeStatus
            cursor.getLong(offset + 22), // orderId
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // orderNumber
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // outsetAddress
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // outsetLat
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // outsetLng
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // recipientName
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // recipientPhone
            cursor.getLong(offset + 29), // rescueCarId
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // runTypeInfo
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // taskRemarks
            cursor.getInt(offset + 32), // taskStatus
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // typeName
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // vehicleBrand
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // vehicleTypeInfo
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // faultPlateNumber
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // carBrand
            cursor.getLong(offset + 38), // customerId
            cursor.getFloat(offset + 39), // orderQuotation
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), //countOffCreateDate
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41),  //carModel
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42),  //caseNo
            cursor.getFloat(offset + 43),  //realWheelAmount
            cursor.getFloat(offset + 44),  //estimateWheelAmount
            cursor.getInt(offset + 45),    //numberOfAudits
            cursor.getFloat(offset + 46),  //rescueCosts
            cursor.getFloat(offset + 47),  //actualRescueAmount
            cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48),  //reportName
            cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49),  //reportPhone
            cursor.getInt(offset + 50),   //feeStandard
            cursor.getFloat(offset + 51),    //estimatedArrivalMileage
            cursor.getFloat(offset + 52),    //estimatedTrailerMileage
            cursor.getFloat(offset + 53),    //downpayment
            cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54),  //vipType
            cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55),  //vipMsg
            cursor.getInt(offset + 56),           //photoPushMaxTime
            cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57),  //desFactoryName
            cursor.getFloat(offset + 58),         //freeTrailerMileage
            cursor.getFloat(offset + 59),         //superKilometerPrice
            cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60),         //ownerBear
            cursor.getInt(offset + 61),       //isPlatForm
            cursor.isNull(offset + 62) ? null : cursor.getString(offset + 62),         //acceptTime
            cursor.isNull(offset + 63) ? null : cursor.getString(offset + 63),            //bookTime
            cursor.getLong(offset + 64),        //publicNo
            cursor.getShort(offset + 65) != 0,  //reportUploaded
            cursor.isNull(offset + 66) ? null : cursor.getString(offset + 66),         //rescueProvince
            cursor.isNull(offset + 67) ? null : cursor.getString(offset + 67),         //rescueCity
            cursor.isNull(offset + 68) ? null : cursor.getString(offset + 68),         //rescueDistrict
            cursor.isNull(offset + 69) ? null : cursor.getString(offset + 69),         //desProvince
            cursor.isNull(offset + 70) ? null : cursor.getString(offset + 70),         //desCity
            cursor.isNull(offset + 71) ? null : cursor.getString(offset + 71),         //desDistrict
            cursor.isNull(offset + 72) ? null : cursor.getString(offset + 72),         //bridgeType
            cursor.isNull(offset + 73) ? null : cursor.getString(offset + 73),         //wheelType
            cursor.isNull(offset + 74) ? null : cursor.getString(offset + 74),         //wheelStandard
            cursor.getInt(offset + 75),         //wheelLimit
            cursor.isNull(offset + 76) ? null : cursor.getString(offset + 76)           //digitRemarks
        );
        // Returns a fresh object on every call, whereas the other readEntity overload overwrites
        // the fields of an existing entity.
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, dbOrderTaskInfo entity, int offset) {
        // Refreshes an existing entity in place from the cursor row, using the same positions and
        // null handling as the constructor form. Every field is overwritten, the key included, so
        // after the call the object matches the row.
        entity.setTaskId(cursor.getLong(offset + 0));
        // A NULL text column sets the field to null instead of keeping its old value.
        entity.setCarColor(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCarOwnerName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCarOwnerPhone(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCaseType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setChargeCalculation(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setChargeMode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setClientName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setClientPhone(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setContactName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCreatedDate(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCustomerContactPhone(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCustomerName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setDispatchTaskNumber(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setEndAddress(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setEndLat(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setEndLng(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        // Float columns are read directly, since their NOT NULL constraint guarantees a stored
        // value.
        entity.setEstimatedTimeOfReceipt(cursor.getFloat(offset + 17));
        entity.setExpectedToReachMileage(cursor.getFloat(offset + 18));
        entity.setExpectedTrailerMileage(cursor.getFloat(offset + 19));
        // Int columns are read with getInt at the same offsets the constructor form uses, so
        // offset plus 20 is haveDestination in both.
        entity.setHaveDestination(cursor.getInt(offset + 20));
        entity.setNodeStatus(cursor.getInt(offset + 21));
        // orderId is read with getLong at offset plus 22, matching its long property type. Reading
        // it with getInt would cut off values beyond the int range.
        entity.setOrderId(cursor.getLong(offset + 22));
        entity.setOrderNumber(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setOutsetAddress(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setOutsetLat(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setOutsetLng(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setRecipientName(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setRecipientPhone(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        // rescueCarId is read as a long at offset plus 29, like the constructor form.
        entity.setRescueCarId(cursor.getLong(offset + 29));
        entity.setRunTypeInfo(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setTaskRemarks(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        // taskStatus comes from offset plus 32, the same position bindValues writes at parameter
        // 33.
        entity.setTaskStatus(cursor.getInt(offset + 32));
        entity.setTypeName(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setVehicleBrand(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setVehicleTypeInfo(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setFaultPlateNumber(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setCarBrand(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        // customerId, and publicNo later on, are longs and use getLong for the same range reason.
        entity.setCustomerId(cursor.getLong(offset + 38));
        entity.setOrderQuotation(cursor.getFloat(offset + 39));
        // From ordinal 40 on, the same rule holds: the cursor offset equals the property ordinal,
        // and countOffCreateDate at offset 40 is the value bindValues wrote at parameter 41.
        entity.setCountOffCreateDate(cursor.isNull(offset + 40)? null : cursor.getString(offset + 40)); //countOffCreateDate
        entity.setCarModel(cursor.isNull(offset + 41)? null : cursor.getString(offset + 41));  //carModel
        entity.setCaseNo(cursor.isNull(offset + 42)?null:cursor.getString(offset + 42));      //caseNo

        // Two float amounts are read from offsets 43 and 44, written at parameters 44 and 45.
        entity.setRealWheelAmount(cursor.getFloat(offset + 43));  //realWheelAmount
        entity.setEstimateWheelAmount(cursor.getFloat(offset + 44));  //estimateWheelAmount
        // numberOfAudits is an int read at offset 45, between the two float pairs.
        entity.setNumberOfAudits(cursor.getInt(offset + 45));    //numberOfAudits
        entity.setRescueCosts(cursor.getFloat(offset + 46));  //rescueCosts
        entity.setActualRescueAmount(cursor.getFloat(offset + 47));  //actualRescueAmount
        entity.setReportName(cursor.isNull(offset + 48)? null : cursor.getString(offset + 48));  //reportName
        entity.setReportPhone(cursor.isNull(offset + 49)? null : cursor.getString(offset + 49));  //reportPhone
        // feeStandard comes from offset 50, and the three floats after it come from offsets 51 to
        // 53.
        entity.setFeeStandard(cursor.getInt(offset + 50));   //feeStandard
        entity.setEstimatedArrivalMileage(cursor.getFloat(offset + 51));    //estimatedArrivalMileage
        entity.setEstimatedTrailerMileage(cursor.getFloat(offset + 52));    //estimatedTrailerMileage
        entity.setDownpayment(cursor.getFloat(offset + 53));    //downpayment
        entity.setVipType(cursor.isNull(offset + 54)? null : cursor.getString(offset + 54));  //vipType
        entity.setVipMsg(cursor.isNull(offset + 55)? null : cursor.getString(offset + 55));  //vipMsg
        // photoPushMaxTime is an int at offset 56.
        entity.setPhotoPushMaxTime(cursor.getInt(offset + 56));           //photoPushMaxTime
        entity.setDesFactoryName(cursor.isNull(offset + 57)? null : cursor.getString(offset + 57));  //desFactoryName
        entity.setFreeTrailerMileage(cursor.getFloat(offset + 58));         //freeTrailerMileage
        entity.setSuperKilometerPrice(cursor.getFloat(offset + 59));         //superKilometerPrice
        entity.setOwnerBear(cursor.isNull(offset + 60)? null : cursor.getString(offset + 60));         //ownerBear
        // isPlatForm is read as an int, not tested against zero, so the stored integer is kept as
        // is.
        entity.setIsPlatForm(cursor.getInt(offset + 61));       //isPlatForm
        entity.setAcceptTime(cursor.isNull(offset + 62)? null : cursor.getString(offset + 62));         //acceptTime
        entity.setBookTime(cursor.isNull(offset + 63)? null : cursor.getString(offset + 63));            //bookTime
        // publicNo is read with getLong at offset 64 to keep its full range.
        entity.setPublicNo(cursor.getLong(offset + 64));        //publicNo
        // Any non-zero integer reads as true. bindValues only writes 1 or 0, so a row written by
        // this class round-trips exactly.
        entity.setReportUploaded(cursor.getShort(offset + 65) != 0);  //reportUploaded
        entity.setRescueProvince(cursor.isNull(offset + 66)? null : cursor.getString(offset + 66));         //rescueProvince
        entity.setRescueCity(cursor.isNull(offset + 67)? null : cursor.getString(offset + 67));         //rescueCity
        entity.setRescueDistrict(cursor.isNull(offset + 68)? null : cursor.getString(offset + 68));         //rescueDistrict
        entity.setDesProvince(cursor.isNull(offset + 69)? null : cursor.getString(offset + 69));         //desProvince
        entity.setDesCity(cursor.isNull(offset + 70)? null : cursor.getString(offset + 70));         //desCity
        entity.setDesDistrict(cursor.isNull(offset + 71)? null : cursor.getString(offset + 71));         //desDistrict
        entity.setBridgeType(cursor.isNull(offset +72)? null : cursor.getString(offset + 72));         //bridgeType
        entity.setWheelType(cursor.isNull(offset + 73)? null : cursor.getString(offset + 73));         //wheelType
        entity.setWheelStandard(cursor.isNull(offset + 74)? null : cursor.getString(offset + 74));         //wheelStandard
        // wheelLimit is the last numeric read, at offset plus 75.
        entity.setWheelLimit(cursor.getInt(offset + 75));         //wheelLimit
        // This is the last column, offset plus 76, so the cursor must supply at least offset plus
        // 77 columns for this read.
        entity.setDigitRemarks(cursor.isNull(offset + 76)? null : cursor.getString(offset + 76));           //digitRemarks
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(dbOrderTaskInfo entity, long rowId) {
        // For a table whose key is INTEGER PRIMARY KEY, SQLite's row id is the key itself, so
        // writing it into taskId keeps the object and the row in step. Because bindValues always
        // binds taskId, the stored id is that bound value; for example, inserting with taskId 42
        // gives rowId 42.
        entity.setTaskId(rowId);
        // Returns the same number boxed, which the base class takes as this entity's key.
        return rowId;
    }
    
    /**
     * Returns the key as a boxed Long, and a null entity gives null rather than an exception.
     */
    @Override
    public Long getKey(dbOrderTaskInfo entity) {
        if(entity != null) {
            return entity.getTaskId();
        } else {
            return null;
        }
    }

    /**
     * Every call throws. The key is a long that always holds a value, so this method cannot report
     * whether one is set, and callers must not rely on it.
     */
    @Override    
    public boolean hasKey(dbOrderTaskInfo entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /**
     * Returning true tells the base class that entities of this type may go through operations
     * that change stored rows, such as update.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}

/*
 * Maps dbImageTemplate objects to and from rows of the DB_IMAGE_TEMPLATE SQLite table through
 * greenDAO's AbstractDao, keyed by a nullable Long held in the "_id" column. createTable and
 * dropTable manage the schema, and the Properties constants give each column's ordinal, Java type,
 * field name and column name. That ordinal is the cursor position used by readEntity and one less
 * than the parameter index used by bindValues. On insert, bindValues fills the statement and
 * updateKeyAfterInsert then writes the generated row id back into the entity. The column order in
 * createTable, Properties, both bindValues overloads and both readEntity methods has to stay
 * identical, because each one addresses columns by position alone.
 */
package com.dalvolin.saajishi.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalvolin.saajishi.greendao.bean.dbImageTemplate;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DB_IMAGE_TEMPLATE".
*/
public class dbImageTemplateDao extends AbstractDao<dbImageTemplate, Long> {

    /**
     * createTable and dropTable spell this same table name out inside their SQL strings instead of
     * using this constant, so a rename has to change all three places.
     */
    public static final String TABLENAME = "DB_IMAGE_TEMPLATE";

    /**
     * Properties of entity dbImageTemplate.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only primary-key property (the fourth argument is true) and the only boxed type
         * here, so a null id can mean the entity has no row yet. It maps to the "_id" column and
         * is read at cursor offset 0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinals run from 0 to 29 with no gaps, and readEntity reads each column at offset plus
         * this ordinal. Inserting a new property in the middle would shift every later column.
         */
        public final static Property Uuid = new Property(1, long.class, "uuid", false, "UUID");
        public final static Property TaskId = new Property(2, long.class, "taskId", false, "TASK_ID");
        public final static Property NodeStatus = new Property(3, int.class, "nodeStatus", false, "NODE_STATUS");
        public final static Property ImgUrl = new Property(4, String.class, "imgUrl", false, "IMG_URL");
        public final static Property VideoUrl = new Property(5, String.class, "videoUrl", false, "VIDEO_URL");
        public final static Property Name = new Property(6, String.class, "name", false, "NAME");
        public final static Property TemplateItemId = new Property(7, long.class, "templateItemId", false, "TEMPLATE_ITEM_ID");
        public final static Property UploadedImg = new Property(8, String.class, "uploadedImg", false, "UPLOADED_IMG");
        public final static Property LocalImg = new Property(9, String.class, "localImg", false, "LOCAL_IMG");
        /**
         * Boolean properties are stored as INTEGER columns holding 1 or 0, and they are decoded
         * with a test for non-zero.
         */
        public final static Property AllowAlbum = new Property(10, boolean.class, "allowAlbum", false, "ALLOW_ALBUM");
        public final static Property IsDeletePic = new Property(11, boolean.class, "isDeletePic", false, "IS_DELETE_PIC");
        public final static Property OrderId = new Property(12, long.class, "orderId", false, "ORDER_ID");
        public final static Property FileName = new Property(13, String.class, "fileName", false, "FILE_NAME");
        public final static Property FileType = new Property(14, String.class, "fileType", false, "FILE_TYPE");
        /**
         * Longitude and latitude are primitive doubles, so they are stored in REAL NOT NULL
         * columns and can never be null in the table.
         */
        public final static Property Longitude = new Property(15, double.class, "longitude", false, "LONGITUDE");
        public final static Property Latitude = new Property(16, double.class, "latitude", false, "LATITUDE");
        public final static Property Remarks = new Property(17, String.class, "remarks", false, "REMARKS");
        public final static Property UploadId = new Property(18, String.class, "uploadId", false, "UPLOAD_ID");
        public final static Property UploadTime = new Property(19, String.class, "uploadTime", false, "UPLOAD_TIME");
        public final static Property Content = new Property(20, String.class, "content", false, "CONTENT");
        public final static Property CurrentNodeTime = new Property(21, long.class, "currentNodeTime", false, "CURRENT_NODE_TIME");
        public final static Property OfflineNodeCreatedDate = new Property(22, String.class, "offlineNodeCreatedDate", false, "OFFLINE_NODE_CREATED_DATE");
        public final static Property OfflineNodeType = new Property(23, int.class, "offlineNodeType", false, "OFFLINE_NODE_TYPE");
        public final static Property OfflinePlateNumber = new Property(24, String.class, "offlinePlateNumber", false, "OFFLINE_PLATE_NUMBER");
        /**
         * The column name is I_SREPORT_NODE exactly as written here and in createTable, so any raw
         * SQL or query has to use that spelling.
         */
        public final static Property ISReportNode = new Property(25, boolean.class, "iSReportNode", false, "I_SREPORT_NODE");
        public final static Property IsPerformedNodeStatus = new Property(26, boolean.class, "isPerformedNodeStatus", false, "IS_PERFORMED_NODE_STATUS");
        public final static Property UploadStatus = new Property(27, int.class, "uploadStatus", false, "UPLOAD_STATUS");
        public final static Property PicSource = new Property(28, int.class, "picSource", false, "PIC_SOURCE");
        public final static Property Optional = new Property(29, boolean.class, "optional", false, "OPTIONAL");
    }


    /**
     * Builds the DAO from its configuration alone, without a DaoSession.
     */
    public dbImageTemplateDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Hands both the configuration and the owning DaoSession to AbstractDao.
     */
    public dbImageTemplateDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the statement becomes CREATE TABLE IF NOT EXISTS, so calling
        // it on a database that already has the table leaves the table as it is. When it is false,
        // a second call fails inside SQLite.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive fields get NOT NULL columns and String fields get nullable TEXT columns, which
        // matches the null checks in bindValues and readEntity. In SQLite, AUTOINCREMENT on "_id"
        // means the ids of deleted rows are not handed out again.
        db.execSQL("CREATE TABLE " + constraint + "\"DB_IMAGE_TEMPLATE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"UUID\" INTEGER NOT NULL ," + // 1: uuid
                "\"TASK_ID\" INTEGER NOT NULL ," + // 2: taskId
                "\"NODE_STATUS\" INTEGER NOT NULL ," + // 3: nodeStatus
                "\"IMG_URL\" TEXT," + // 4: imgUrl
                "\"VIDEO_URL\" TEXT," + // 5: videoUrl
                "\"NAME\" TEXT," + // 6: name
                "\"TEMPLATE_ITEM_ID\" INTEGER NOT NULL ," + // 7: templateItemId
                "\"UPLOADED_IMG\" TEXT," + // 8: uploadedImg
                "\"LOCAL_IMG\" TEXT," + // 9: localImg
                "\"ALLOW_ALBUM\" INTEGER NOT NULL ," + // 10: allowAlbum
                "\"IS_DELETE_PIC\" INTEGER NOT NULL ," + // 11: isDeletePic
                "\"ORDER_ID\" INTEGER NOT NULL ," + // 12: orderId
                "\"FILE_NAME\" TEXT," + // 13: fileName
                "\"FILE_TYPE\" TEXT," + // 14: fileType
                "\"LONGITUDE\" REAL NOT NULL ," + // 15: longitude
                "\"LATITUDE\" REAL NOT NULL ," + // 16: latitude
                "\"REMARKS\" TEXT," + // 17: remarks
                "\"UPLOAD_ID\" TEXT," + // 18: uploadId
                "\"UPLOAD_TIME\" TEXT," + // 19: uploadTime
                "\"CONTENT\" TEXT," + // 20: content
                "\"CURRENT_NODE_TIME\" INTEGER NOT NULL ," + // 21: currentNodeTime
                "\"OFFLINE_NODE_CREATED_DATE\" TEXT," + // 22: offlineNodeCreatedDate
                "\"OFFLINE_NODE_TYPE\" INTEGER NOT NULL ," + // 23: offlineNodeType
                "\"OFFLINE_PLATE_NUMBER\" TEXT," + // 24: offlinePlateNumber
                "\"I_SREPORT_NODE\" INTEGER NOT NULL ," + // 25: iSReportNode
                "\"IS_PERFORMED_NODE_STATUS\" INTEGER NOT NULL ," + // 26: isPerformedNodeStatus
                "\"UPLOAD_STATUS\" INTEGER NOT NULL ," + // 27: uploadStatus
                "\"PIC_SOURCE\" INTEGER NOT NULL ," + // 28: picSource
                "\"OPTIONAL\" INTEGER NOT NULL );"); // 29: optional
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists set to false, dropping a table that does not exist makes execSQL fail.
        // With it set to true, that call does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DB_IMAGE_TEMPLATE\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity. Each bind index is the Property ordinal
     * plus 1, because statement parameters are 1-based. For example, uuid has ordinal 1 and is
     * bound at index 2.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, dbImageTemplate entity) {
        // The statement is reused from one entity to the next. Clearing first resets every
        // parameter to NULL, so a null field does not keep the value bound for the previous
        // entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound and therefore stays NULL. SQLite then assigns a new row id for
        // the "_id" INTEGER PRIMARY KEY on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive fields are bound every time, with no null check, which matches their NOT NULL
        // columns.
        stmt.bindLong(2, entity.getUuid());
        stmt.bindLong(3, entity.getTaskId());
        stmt.bindLong(4, entity.getNodeStatus());
 
        String imgUrl = entity.getImgUrl();
        // Each nullable String is bound only when it is non-null. Otherwise it keeps the NULL set
        // by clearBindings, and readEntity turns that back into null.
        if (imgUrl != null) {
            stmt.bindString(5, imgUrl);
        }
 
        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) {
            stmt.bindString(6, videoUrl);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(7, name);
        }
        stmt.bindLong(8, entity.getTemplateItemId());
 
        String uploadedImg = entity.getUploadedImg();
        if (uploadedImg != null) {
            stmt.bindString(9, uploadedImg);
        }
 
        String localImg = entity.getLocalImg();
        if (localImg != null) {
            stmt.bindString(10, localImg);
        }
        // Booleans are bound as 1L or 0L. For example, allowAlbum set to true is stored as 1 at
        // index 11 and read back as true because 1 is not 0.
        stmt.bindLong(11, entity.getAllowAlbum() ? 1L: 0L);
        stmt.bindLong(12, entity.getIsDeletePic() ? 1L: 0L);
        stmt.bindLong(13, entity.getOrderId());
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(14, fileName);
        }
 
        String fileType = entity.getFileType();
        if (fileType != null) {
            stmt.bindString(15, fileType);
        }
        // Doubles are bound as REAL values at indexes 16 and 17, one more than their ordinals of
        // 15 and 16.
        stmt.bindDouble(16, entity.getLongitude());
        stmt.bindDouble(17, entity.getLatitude());
 
        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(18, remarks);
        }
 
        String uploadId = entity.getUploadId();
        if (uploadId != null) {
            stmt.bindString(19, uploadId);
        }
 
        String uploadTime = entity.getUploadTime();
        if (uploadTime != null) {
            stmt.bindString(20, uploadTime);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(21, content);
        }
        // currentNodeTime is a long and is bound through bindLong at index 22, one more than its
        // ordinal of 21.
        stmt.bindLong(22, entity.getCurrentNodeTime());
 
        String offlineNodeCreatedDate = entity.getOfflineNodeCreatedDate();
        if (offlineNodeCreatedDate != null) {
            stmt.bindString(23, offlineNodeCreatedDate);
        }
        stmt.bindLong(24, entity.getOfflineNodeType());
 
        String offlinePlateNumber = entity.getOfflinePlateNumber();
        if (offlinePlateNumber != null) {
            stmt.bindString(25, offlinePlateNumber);
        }
        // Index 26 is ordinal 25, the I_SREPORT_NODE column. Like the other booleans, it is bound
        // as 1 or 0.
        stmt.bindLong(26, entity.getISReportNode() ? 1L: 0L);
        stmt.bindLong(27, entity.getIsPerformedNodeStatus() ? 1L: 0L);
        stmt.bindLong(28, entity.getUploadStatus());
        stmt.bindLong(29, entity.getPicSource());
        // Index 30 is the last parameter and matches ordinal 29, the final column in createTable.
        // All 30 columns are bound on every call, either with a value or left as NULL.
        stmt.bindLong(30, entity.getOptional() ? 1L: 0L);
    }

    /**
     * Binds the same values in the same order as the DatabaseStatement overload, but onto
     * Android's SQLiteStatement. Any change to the column layout has to be made in both overloads.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, dbImageTemplate entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUuid());
        stmt.bindLong(3, entity.getTaskId());
        stmt.bindLong(4, entity.getNodeStatus());
 
        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(5, imgUrl);
        }
 
        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) {
            stmt.bindString(6, videoUrl);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(7, name);
        }
        stmt.bindLong(8, entity.getTemplateItemId());
 
        String uploadedImg = entity.getUploadedImg();
        if (uploadedImg != null) {
            stmt.bindString(9, uploadedImg);
        }
 
        String localImg = entity.getLocalImg();
        if (localImg != null) {
            stmt.bindString(10, localImg);
        }
        // The same 1L or 0L encoding is used for allowAlbum and isDeletePic at indexes 11 and 12.
        stmt.bindLong(11, entity.getAllowAlbum() ? 1L: 0L);
        stmt.bindLong(12, entity.getIsDeletePic() ? 1L: 0L);
        stmt.bindLong(13, entity.getOrderId());
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(14, fileName);
        }
 
        String fileType = entity.getFileType();
        if (fileType != null) {
            stmt.bindString(15, fileType);
        }
        stmt.bindDouble(16, entity.getLongitude());
        stmt.bindDouble(17, entity.getLatitude());
 
        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(18, remarks);
        }
 
        String uploadId = entity.getUploadId();
        if (uploadId != null) {
            stmt.bindString(19, uploadId);
        }
 
        String uploadTime = entity.getUploadTime();
        if (uploadTime != null) {
            stmt.bindString(20, uploadTime);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(21, content);
        }
        stmt.bindLong(22, entity.getCurrentNodeTime());
 
        String offlineNodeCreatedDate = entity.getOfflineNodeCreatedDate();
        if (offlineNodeCreatedDate != null) {
            stmt.bindString(23, offlineNodeCreatedDate);
        }
        stmt.bindLong(24, entity.getOfflineNodeType());
 
        String offlinePlateNumber = entity.getOfflinePlateNumber();
        if (offlinePlateNumber != null) {
            stmt.bindString(25, offlinePlateNumber);
        }
        stmt.bindLong(26, entity.getISReportNode() ? 1L: 0L);
        stmt.bindLong(27, entity.getIsPerformedNodeStatus() ? 1L: 0L);
        stmt.bindLong(28, entity.getUploadStatus());
        stmt.bindLong(29, entity.getPicSource());
        // The optional flag closes the binding at index 30, so the parameter count matches the 30
        // columns.
        stmt.bindLong(30, entity.getOptional() ? 1L: 0L);
    }

    /**
     * offset is the cursor position where this entity's columns begin, so the key is read at
     * offset plus 0. A NULL "_id" comes back as null rather than 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public dbImageTemplate readEntity(Cursor cursor, int offset) {
        // Builds a new entity by passing the constructor one argument per column in ordinal order.
        // Each column is read at offset plus its ordinal, so with offset 3, uuid is read from
        // cursor column 4. Nullable columns are checked with isNull first, primitive columns are
        // read directly, and boolean columns are read as a short and compared with 0.
        dbImageTemplate entity = new dbImageTemplate(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // uuid
            cursor.getLong(offset + 2), // taskId
            cursor.getInt(offset + 3), // nodeStatus
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // imgUrl
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // videoUrl
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // name
            cursor.getLong(offset + 7), // templateItemId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // uploadedImg
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // localImg
            cursor.getShort(offset + 10) != 0, // allowAlbum
            cursor.getShort(offset + 11) != 0, // isDeletePic
            cursor.getLong(offset + 12), // orderId
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // fileName
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // fileType
            cursor.getDouble(offset + 15), // longitude
            cursor.getDouble(offset + 16), // latitude
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // remarks
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // uploadId
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // uploadTime
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // content
            cursor.getLong(offset + 21), // currentNodeTime
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // offlineNodeCreatedDate
            cursor.getInt(offset + 23), // offlineNodeType
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // offlinePlateNumber
            cursor.getShort(offset + 25) != 0, // iSReportNode
            cursor.getShort(offset + 26) != 0, // isPerformedNodeStatus
            cursor.getInt(offset + 27), // uploadStatus
            cursor.getInt(offset + 28), // picSource
            cursor.getShort(offset + 29) != 0 // optional
        );
        // Returns a new object on every call. The other readEntity overload fills an existing
        // object instead.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, dbImageTemplate entity, int offset) {
        // Overwrites every field of an existing entity with the row at the given offset, using the
        // same offsets and conversions as the constructor-based readEntity. No field keeps its
        // earlier value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUuid(cursor.getLong(offset + 1));
        entity.setTaskId(cursor.getLong(offset + 2));
        entity.setNodeStatus(cursor.getInt(offset + 3));
        entity.setImgUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setVideoUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTemplateItemId(cursor.getLong(offset + 7));
        entity.setUploadedImg(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setLocalImg(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // Any non-zero stored value becomes true, so a row holding 1 sets allowAlbum to true.
        entity.setAllowAlbum(cursor.getShort(offset + 10) != 0);
        entity.setIsDeletePic(cursor.getShort(offset + 11) != 0);
        entity.setOrderId(cursor.getLong(offset + 12));
        entity.setFileName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setFileType(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setLongitude(cursor.getDouble(offset + 15));
        entity.setLatitude(cursor.getDouble(offset + 16));
        entity.setRemarks(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setUploadId(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setUploadTime(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setContent(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setCurrentNodeTime(cursor.getLong(offset + 21));
        entity.setOfflineNodeCreatedDate(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setOfflineNodeType(cursor.getInt(offset + 23));
        entity.setOfflinePlateNumber(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setISReportNode(cursor.getShort(offset + 25) != 0);
        entity.setIsPerformedNodeStatus(cursor.getShort(offset + 26) != 0);
        entity.setUploadStatus(cursor.getInt(offset + 27));
        entity.setPicSource(cursor.getInt(offset + 28));
        // The last column, at offset plus 29, sets the optional flag, so all 30 columns are read.
        entity.setOptional(cursor.getShort(offset + 29) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(dbImageTemplate entity, long rowId) {
        // Writes the row id from the insert back into the entity and returns it as the key. For
        // example, if the insert yields row 42, the entity's getId() returns 42 from then on.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(dbImageTemplate entity) {
        // A null entity gives a null key here instead of throwing an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(dbImageTemplate entity) {
        // Unlike getKey, this dereferences the entity directly, so it needs a non-null argument.
        // It returns true once an id has been set, either by the caller or by
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that rows of this entity may be updated in place after
        // they are inserted.
        return true;
    }
    
}

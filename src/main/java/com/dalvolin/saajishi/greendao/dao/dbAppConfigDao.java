/*
 * Maps dbAppConfig objects to rows of DB_APP_CONFIG for greenDAO: it creates and drops the table,
 * binds an entity's four values into insert and update statements, and reads rows back from
 * cursors. The column order is fixed as configType, keyName, configValue, configKey, and the
 * Property ordinals, bind indexes and cursor offsets all follow it. The key is the entity's own
 * configType, not a generated id.
 */
package com.dalvolin.saajishi.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalvolin.saajishi.greendao.bean.dbAppConfig;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DB_APP_CONFIG".
*/
public class dbAppConfigDao extends AbstractDao<dbAppConfig, Long> {

    public static final String TABLENAME = "DB_APP_CONFIG";

    /**
     * Properties of entity dbAppConfig.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * dbAppConfig has no id field; configType (the item's index in the server's list) is the
         * key and maps to "_id", so a reload with insertOrReplace overwrites by position.
         */
        public final static Property ConfigType = new Property(0, long.class, "configType", true, "_id");
        /**
         * Ordinals are the cursor offsets read below and are one less than the bind index, because
         * SQLite bind positions start at 1.
         */
        public final static Property KeyName = new Property(1, String.class, "keyName", false, "KEY_NAME");
        public final static Property ConfigValue = new Property(2, String.class, "configValue", false, "CONFIG_VALUE");
        public final static Property ConfigKey = new Property(3, String.class, "configKey", false, "CONFIG_KEY");
    }


    public dbAppConfigDao(DaoConfig config) {
        super(config);
    }
    
    public dbAppConfigDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so SQLite uses it as the rowid: inserting configType 5
        // stores rowid 5, and a second plain insert with 5 fails unless insertOrReplace is used.
        db.execSQL("CREATE TABLE " + constraint + "\"DB_APP_CONFIG\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: configType
                "\"KEY_NAME\" TEXT," + // 1: keyName
                "\"CONFIG_VALUE\" TEXT," + // 2: configValue
                "\"CONFIG_KEY\" TEXT);"); // 3: configKey
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DB_APP_CONFIG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, dbAppConfig entity) {
        // Clearing first matters because greenDAO reuses statements: a null string is simply not
        // bound, and without the clear it would keep the previous entity's value instead of NULL.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getConfigType());
 
        String keyName = entity.getKeyName();
        if (keyName != null) {
            stmt.bindString(2, keyName);
        }
 
        String configValue = entity.getConfigValue();
        if (configValue != null) {
            stmt.bindString(3, configValue);
        }
 
        String configKey = entity.getConfigKey();
        if (configKey != null) {
            stmt.bindString(4, configKey);
        }
    }

    /**
     * Same binding for a raw Android SQLiteStatement; the two overrides must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, dbAppConfig entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getConfigType());
 
        String keyName = entity.getKeyName();
        if (keyName != null) {
            stmt.bindString(2, keyName);
        }
 
        String configValue = entity.getConfigValue();
        if (configValue != null) {
            stmt.bindString(3, configValue);
        }
 
        String configKey = entity.getConfigKey();
        if (configKey != null) {
            stmt.bindString(4, configKey);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor; it is nonzero when they
        // follow other columns.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public dbAppConfig readEntity(Cursor cursor, int offset) {
        // The isNull checks keep a NULL text column as a null field; configType is read as a plain
        // long, which suits the NOT NULL key.
        dbAppConfig entity = new dbAppConfig( //
            cursor.getLong(offset + 0), // configType
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // keyName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // configValue
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // configKey
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, dbAppConfig entity, int offset) {
        // Refills an existing object in place instead of allocating a new one.
        entity.setConfigType(cursor.getLong(offset + 0));
        entity.setKeyName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setConfigValue(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setConfigKey(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(dbAppConfig entity, long rowId) {
        // Writes the row id back as the key; since _id is the rowid, an insert with configType 7
        // returns 7 and the field keeps its value.
        entity.setConfigType(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(dbAppConfig entity) {
        // configType is a primitive, so any non-null entity yields a key, 0 included.
        if(entity != null) {
            return entity.getConfigType();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(dbAppConfig entity) {
        // Every entity already carries a key, so this question is not supported; greenDAO's save()
        // asks it and throws here, so use insert, insertOrReplace or update.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets update and refresh write into existing objects.
        return true;
    }
    
}

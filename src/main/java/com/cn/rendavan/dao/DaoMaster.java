/*
 * Ties the greenDAO schema together at SCHEMA_VERSION 85. The constructor registers the three DAO
 * classes so their configs fill daoConfigMap, and that map is handed to each new DaoSession.
 * createAllTables and dropAllTables call each DAO's static table method. OpenHelper creates the
 * tables in a new database, and DevOpenHelper, on a version change, drops every table and
 * recreates it, discarding stored rows. newDevSession chains these steps: open through
 * DevOpenHelper, wrap the database in a DaoMaster and return a Session-scoped DaoSession.
 */
package com.cn.rendavan.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 85): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helper. Raising it makes existing databases run onUpgrade, which with
     * DevOpenHelper empties all three tables.
     */
    public static final int SCHEMA_VERSION = 85;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists false, as onCreate passes, CREATE fails if a table already exists.
        CountryDao.createTable(db, ifNotExists);
        OralLanguageBeanDao.createTable(db, ifNotExists);
        FileDownloadEntityDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        CountryDao.dropTable(db, ifExists);
        OralLanguageBeanDao.dropTable(db, ifExists);
        FileDownloadEntityDao.dropTable(db, ifExists);
    }
    
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the database file named name, running onCreate or
        // onUpgrade first when needed.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the platform database in greenDAO's Database interface.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Registration must happen before newSession, because DaoSession looks up each DAO class
        // in daoConfigMap. A DAO left out here makes that lookup return null.
        registerDaoClass(CountryDao.class);
        registerDaoClass(OralLanguageBeanDao.class);
        registerDaoClass(FileDownloadEntityDao.class);
    }

    @Override
    public DaoSession newSession() {
        // With Session scope, a row loaded twice within one session comes back as the same object
        // instance.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passes false because onCreate runs only on a fresh database, which has no existing
            // tables.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all tables on upgrade! */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists true lets the drop succeed even when a table is absent from the older
            // schema.
            dropAllTables(db, true);
            // Recreates the tables in the current schema. Every row stored before the upgrade is
            // gone.
            onCreate(db);
        }
    }

}

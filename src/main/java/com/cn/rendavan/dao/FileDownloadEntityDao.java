/*
 * Maps FileDownloadEntity objects to rows of the FILE_DOWNLOAD_ENTITY table for greenDAO's
 * AbstractDao, keyed by the long fileId stored in _id. createTable and dropTable manage the
 * schema. The two bindValues overloads write an entity into an insert or update statement, and
 * readKey and the readEntity overloads read it back from a cursor. All of them share one column
 * order: the Property ordinals, the column list in createTable, the 1-based bind indexes and the
 * cursor offsets must stay aligned, so a new column means editing each of these in step.
 */
package com.cn.rendavan.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cn.rendavan.entity.FileDownloadEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FILE_DOWNLOAD_ENTITY".
*/
public class FileDownloadEntityDao extends AbstractDao<FileDownloadEntity, Long> {

    public static final String TABLENAME = "FILE_DOWNLOAD_ENTITY";

    /**
     * Properties of entity FileDownloadEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * fileId is the primary key, stored in the "_id" column; insertOrReplace matches on it.
         */
        public final static Property FileId = new Property(0, long.class, "fileId", true, "_id");
        /**
         * Ordinals 1 to 11 give each column's position after _id; a column's bind index is its
         * ordinal plus one, and its cursor offset is offset plus its ordinal.
         */
        public final static Property Albumid = new Property(1, String.class, "albumid", false, "ALBUMID");
        public final static Property FileUrl = new Property(2, String.class, "fileUrl", false, "FILE_URL");
        public final static Property FileType = new Property(3, int.class, "fileType", false, "FILE_TYPE");
        public final static Property FileName = new Property(4, String.class, "fileName", false, "FILE_NAME");
        public final static Property CourseName = new Property(5, String.class, "courseName", false, "COURSE_NAME");
        public final static Property ClassFlag = new Property(6, String.class, "classFlag", false, "CLASS_FLAG");
        public final static Property Description = new Property(7, String.class, "description", false, "DESCRIPTION");
        public final static Property LocalPath = new Property(8, String.class, "localPath", false, "LOCAL_PATH");
        public final static Property DownloadState = new Property(9, int.class, "downloadState", false, "DOWNLOAD_STATE");
        public final static Property MimeType = new Property(10, String.class, "mimeType", false, "MIME_TYPE");
        public final static Property Filesize = new Property(11, long.class, "filesize", false, "FILESIZE");
    }


    /**
     * Constructor without a session; the second form also passes the DaoSession to the base class.
     */
    public FileDownloadEntityDao(DaoConfig config) {
        super(config);
    }

    public FileDownloadEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Example: ifNotExists true yields CREATE TABLE IF NOT EXISTS "FILE_DOWNLOAD_ENTITY"
        // (...), which does nothing when the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FILE_DOWNLOAD_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: fileId
                "\"ALBUMID\" TEXT," + // 1: albumid
                "\"FILE_URL\" TEXT," + // 2: fileUrl
                "\"FILE_TYPE\" INTEGER NOT NULL ," + // 3: fileType
                "\"FILE_NAME\" TEXT," + // 4: fileName
                "\"COURSE_NAME\" TEXT," + // 5: courseName
                "\"CLASS_FLAG\" TEXT," + // 6: classFlag
                "\"DESCRIPTION\" TEXT," + // 7: description
                "\"LOCAL_PATH\" TEXT," + // 8: localPath
                "\"DOWNLOAD_STATE\" INTEGER NOT NULL ," + // 9: downloadState
                "\"MIME_TYPE\" TEXT," + // 10: mimeType
                "\"FILESIZE\" INTEGER NOT NULL );"); // 11: filesize
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there is an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FILE_DOWNLOAD_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FileDownloadEntity entity) {
        // The statement can be reused across entities, so bindings are cleared first; the string
        // helper skips null values, and a cleared parameter binds as NULL. Example: an entity with
        // albumid null leaves parameter 2 unbound, so ALBUMID is stored as NULL and readEntity
        // returns null for it.
        stmt.clearBindings();
        // Parameters are 1-based, running from _id at 1 to FILESIZE at 12; the int and long
        // columns are always bound, matching their NOT NULL declarations.
        stmt.bindLong(1, entity.getFileId());
        bindString(stmt, 2, entity.getAlbumid());
        bindString(stmt, 3, entity.getFileUrl());
        stmt.bindLong(4, entity.getFileType());
        bindString(stmt, 5, entity.getFileName());
        bindString(stmt, 6, entity.getCourseName());
        bindString(stmt, 7, entity.getClassFlag());
        bindString(stmt, 8, entity.getDescription());
        bindString(stmt, 9, entity.getLocalPath());
        stmt.bindLong(10, entity.getDownloadState());
        bindString(stmt, 11, entity.getMimeType());
        stmt.bindLong(12, entity.getFilesize());
    }

    /**
     * Leaving the parameter unbound is how a null string is stored, which depends on the
     * clearBindings call made before binding.
     */
    private static void bindString(DatabaseStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FileDownloadEntity entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getFileId());
        bindString(stmt, 2, entity.getAlbumid());
        bindString(stmt, 3, entity.getFileUrl());
        stmt.bindLong(4, entity.getFileType());
        bindString(stmt, 5, entity.getFileName());
        bindString(stmt, 6, entity.getCourseName());
        bindString(stmt, 7, entity.getClassFlag());
        bindString(stmt, 8, entity.getDescription());
        bindString(stmt, 9, entity.getLocalPath());
        stmt.bindLong(10, entity.getDownloadState());
        bindString(stmt, 11, entity.getMimeType());
        stmt.bindLong(12, entity.getFilesize());
    }

    private static void bindString(SQLiteStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor row, and the key is that
        // first column.
        return cursor.getLong(offset + 0);
    }

    @Override
    public FileDownloadEntity readEntity(Cursor cursor, int offset) {
        // Text columns are tested with isNull so SQL NULL comes back as Java null; the integer
        // columns are read directly, matching their NOT NULL declarations.
        FileDownloadEntity entity = new FileDownloadEntity( //
            cursor.getLong(offset + 0), // fileId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // albumid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // fileUrl
            cursor.getInt(offset + 3), // fileType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // fileName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // courseName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // classFlag
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // description
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // localPath
            cursor.getInt(offset + 9), // downloadState
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // mimeType
            cursor.getLong(offset + 11) // filesize
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FileDownloadEntity entity, int offset) {
        // Fills an existing entity instead of building a new one, overwriting every field
        // including the key.
        entity.setFileId(cursor.getLong(offset + 0));
        entity.setAlbumid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFileUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFileType(cursor.getInt(offset + 3));
        entity.setFileName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCourseName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setClassFlag(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDescription(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLocalPath(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDownloadState(cursor.getInt(offset + 9));
        entity.setMimeType(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setFilesize(cursor.getLong(offset + 11));
    }

    @Override
    protected final Long updateKeyAfterInsert(FileDownloadEntity entity, long rowId) {
        // _id is INTEGER PRIMARY KEY, which SQLite makes an alias of the rowid, so the returned
        // rowId is the stored key and is written back into the entity.
        entity.setFileId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FileDownloadEntity entity) {
        // A null entity gives a null key; otherwise the primitive fileId is boxed, so a non-null
        // entity never yields a null key.
        if(entity != null) {
            return entity.getFileId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FileDownloadEntity entity) {
        // Any call throws UnsupportedOperationException instead of answering.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run update operations for this entity type.
        return true;
    }

}

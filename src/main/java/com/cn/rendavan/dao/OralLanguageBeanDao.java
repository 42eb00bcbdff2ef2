/*
 * Maps OralLanguageBean objects to rows of the ORAL_LANGUAGE_BEAN SQLite table for greenDAO's
 * AbstractDao, keyed by a nullable Long id. Properties describes 18 columns by ordinal, and
 * createTable lays them out in the same order. bindValues writes entity fields into statement
 * parameters 1 to 18, and readKey and both readEntity methods read them back from cursor columns
 * starting at a caller-given offset. Every one of these must agree on column order: property
 * ordinal n is cursor column offset+n and bind parameter n+1. After an insert, the generated row
 * id is written back into the entity through updateKeyAfterInsert.
 */
package com.cn.rendavan.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cn.rendavan.adapters.oraladapter.OralLanguageBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ORAL_LANGUAGE_BEAN".
*/
public class OralLanguageBeanDao extends AbstractDao<OralLanguageBean, Long> {

    /**
     * Table name constant; it must match the quoted literal used in createTable and dropTable,
     * which repeat it rather than reading this field.
     */
    public static final String TABLENAME = "ORAL_LANGUAGE_BEAN";

    /**
     * Properties of entity OralLanguageBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal and must match the column's position in
         * createTable, bindValues and readEntity. For example, Create_time has ordinal 3, so it is
         * bound as parameter 4 and read from cursor column offset+3. The true flag marks Id alone
         * as the primary key, stored in column "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Ai_id = new Property(1, String.class, "ai_id", false, "AI_ID");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        /**
         * Properties typed long.class or int.class map to NOT NULL columns in createTable, while
         * Long and String ones may hold NULL.
         */
        public final static Property Create_time = new Property(3, long.class, "create_time", false, "CREATE_TIME");
        public final static Property Translate = new Property(4, String.class, "translate", false, "TRANSLATE");
        public final static Property ItemType = new Property(5, int.class, "itemType", false, "ITEM_TYPE");
        public final static Property IsSpeech = new Property(6, int.class, "isSpeech", false, "IS_SPEECH");
        public final static Property Pronunciation = new Property(7, int.class, "pronunciation", false, "PRONUNCIATION");
        public final static Property Microsoft_audio_url = new Property(8, String.class, "microsoft_audio_url", false, "MICROSOFT_AUDIO_URL");
        public final static Property User_audio_url = new Property(9, String.class, "user_audio_url", false, "USER_AUDIO_URL");
        public final static Property Grammar = new Property(10, String.class, "grammar", false, "GRAMMAR");
        public final static Property Sku_result = new Property(11, String.class, "sku_result", false, "SKU_RESULT");
        public final static Property Grammar_content = new Property(12, String.class, "grammar_content", false, "GRAMMAR_CONTENT");
        public final static Property Optimize_content = new Property(13, String.class, "optimize_content", false, "OPTIMIZE_CONTENT");
        public final static Property Is_collection = new Property(14, int.class, "is_collection", false, "IS_COLLECTION");
        public final static Property Is_down_up = new Property(15, int.class, "is_down_up", false, "IS_DOWN_UP");
        public final static Property Is_input = new Property(16, int.class, "is_input", false, "IS_INPUT");
        public final static Property Speech_num = new Property(17, int.class, "speech_num", false, "SPEECH_NUM");
    }


    /**
     * Builds the DAO from configuration only, with no session attached.
     */
    public OralLanguageBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO with a session, which AbstractDao keeps so entities loaded through it can be
     * tied to that session.
     */
    public OralLanguageBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing when the table already exists instead
        // of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here defines cursor positions; _id as INTEGER PRIMARY KEY AUTOINCREMENT
        // lets SQLite assign the id when none is bound.
        db.execSQL("CREATE TABLE " + constraint + "\"ORAL_LANGUAGE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"AI_ID\" TEXT," + // 1: ai_id
                "\"CONTENT\" TEXT," + // 2: content
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 3: create_time
                "\"TRANSLATE\" TEXT," + // 4: translate
                "\"ITEM_TYPE\" INTEGER NOT NULL ," + // 5: itemType
                "\"IS_SPEECH\" INTEGER NOT NULL ," + // 6: isSpeech
                "\"PRONUNCIATION\" INTEGER NOT NULL ," + // 7: pronunciation
                "\"MICROSOFT_AUDIO_URL\" TEXT," + // 8: microsoft_audio_url
                "\"USER_AUDIO_URL\" TEXT," + // 9: user_audio_url
                "\"GRAMMAR\" TEXT," + // 10: grammar
                "\"SKU_RESULT\" TEXT," + // 11: sku_result
                "\"GRAMMAR_CONTENT\" TEXT," + // 12: grammar_content
                "\"OPTIMIZE_CONTENT\" TEXT," + // 13: optimize_content
                "\"IS_COLLECTION\" INTEGER NOT NULL ," + // 14: is_collection
                "\"IS_DOWN_UP\" INTEGER NOT NULL ," + // 15: is_down_up
                "\"IS_INPUT\" INTEGER NOT NULL ," + // 16: is_input
                "\"SPEECH_NUM\" INTEGER NOT NULL );"); // 17: speech_num
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORAL_LANGUAGE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OralLanguageBean entity) {
        // Null fields are skipped rather than bound, so clearing first resets every parameter to
        // NULL; otherwise a reused statement would keep the previous entity's value in a skipped
        // slot.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so on insert SQLite picks a fresh _id, which
        // updateKeyAfterInsert then copies into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String ai_id = entity.getAi_id();
        if (ai_id != null) {
            stmt.bindString(2, ai_id);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
        // Primitive fields are bound unconditionally, matching their NOT NULL columns.
        stmt.bindLong(4, entity.getCreate_time());
 
        String translate = entity.getTranslate();
        if (translate != null) {
            stmt.bindString(5, translate);
        }
        // The int fields are widened and bound with bindLong, since the statement only has a long
        // binder for integers.
        stmt.bindLong(6, entity.getItemType());
        stmt.bindLong(7, entity.getIsSpeech());
        stmt.bindLong(8, entity.getPronunciation());
 
        String microsoft_audio_url = entity.getMicrosoft_audio_url();
        if (microsoft_audio_url != null) {
            stmt.bindString(9, microsoft_audio_url);
        }
 
        String user_audio_url = entity.getUser_audio_url();
        if (user_audio_url != null) {
            stmt.bindString(10, user_audio_url);
        }
 
        String grammar = entity.getGrammar();
        if (grammar != null) {
            stmt.bindString(11, grammar);
        }
 
        String sku_result = entity.getSku_result();
        if (sku_result != null) {
            stmt.bindString(12, sku_result);
        }
 
        String grammar_content = entity.getGrammar_content();
        if (grammar_content != null) {
            stmt.bindString(13, grammar_content);
        }
 
        String optimize_content = entity.getOptimize_content();
        if (optimize_content != null) {
            stmt.bindString(14, optimize_content);
        }
        // Parameters 15 to 18 take the last four int fields, ending at speech_num, which is
        // ordinal 17.
        stmt.bindLong(15, entity.getIs_collection());
        stmt.bindLong(16, entity.getIs_down_up());
        stmt.bindLong(17, entity.getIs_input());
        stmt.bindLong(18, entity.getSpeech_num());
    }

    /**
     * Same binding as the DatabaseStatement overload, but for Android's SQLiteStatement; both must
     * bind the same fields to the same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OralLanguageBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String ai_id = entity.getAi_id();
        if (ai_id != null) {
            stmt.bindString(2, ai_id);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
        stmt.bindLong(4, entity.getCreate_time());
 
        String translate = entity.getTranslate();
        if (translate != null) {
            stmt.bindString(5, translate);
        }
        stmt.bindLong(6, entity.getItemType());
        stmt.bindLong(7, entity.getIsSpeech());
        stmt.bindLong(8, entity.getPronunciation());
 
        String microsoft_audio_url = entity.getMicrosoft_audio_url();
        if (microsoft_audio_url != null) {
            stmt.bindString(9, microsoft_audio_url);
        }
 
        String user_audio_url = entity.getUser_audio_url();
        if (user_audio_url != null) {
            stmt.bindString(10, user_audio_url);
        }
 
        String grammar = entity.getGrammar();
        if (grammar != null) {
            stmt.bindString(11, grammar);
        }
 
        String sku_result = entity.getSku_result();
        if (sku_result != null) {
            stmt.bindString(12, sku_result);
        }
 
        String grammar_content = entity.getGrammar_content();
        if (grammar_content != null) {
            stmt.bindString(13, grammar_content);
        }
 
        String optimize_content = entity.getOptimize_content();
        if (optimize_content != null) {
            stmt.bindString(14, optimize_content);
        }
        stmt.bindLong(15, entity.getIs_collection());
        stmt.bindLong(16, entity.getIs_down_up());
        stmt.bindLong(17, entity.getIs_input());
        stmt.bindLong(18, entity.getSpeech_num());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset+0, returning null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public OralLanguageBean readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the column ordinals exactly. Nullable columns are checked
        // with isNull first, while NOT NULL columns are read directly. With offset 2, for example,
        // create_time comes from cursor column 5.
        OralLanguageBean entity = new OralLanguageBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ai_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content
            cursor.getLong(offset + 3), // create_time
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // translate
            cursor.getInt(offset + 5), // itemType
            cursor.getInt(offset + 6), // isSpeech
            cursor.getInt(offset + 7), // pronunciation
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // microsoft_audio_url
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // user_audio_url
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // grammar
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // sku_result
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // grammar_content
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // optimize_content
            cursor.getInt(offset + 14), // is_collection
            cursor.getInt(offset + 15), // is_down_up
            cursor.getInt(offset + 16), // is_input
            cursor.getInt(offset + 17) // speech_num
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OralLanguageBean entity, int offset) {
        // Overwrites every field of an existing entity in place, using the same column positions
        // and null handling as the constructing readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAi_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCreate_time(cursor.getLong(offset + 3));
        entity.setTranslate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setItemType(cursor.getInt(offset + 5));
        entity.setIsSpeech(cursor.getInt(offset + 6));
        entity.setPronunciation(cursor.getInt(offset + 7));
        entity.setMicrosoft_audio_url(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUser_audio_url(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setGrammar(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSku_result(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setGrammar_content(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setOptimize_content(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setIs_collection(cursor.getInt(offset + 14));
        entity.setIs_down_up(cursor.getInt(offset + 15));
        entity.setIs_input(cursor.getInt(offset + 16));
        entity.setSpeech_num(cursor.getInt(offset + 17));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(OralLanguageBean entity, long rowId) {
        // For an INTEGER PRIMARY KEY table, the rowId returned by the insert is the _id value, so
        // the entity gets its assigned key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(OralLanguageBean entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(OralLanguageBean entity) {
        // Unlike getKey, this calls getId directly, so the entity must be non-null; an entity with
        // a null id counts as not yet inserted.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run UPDATE statements for entities of this type.
        return true;
    }
    
}

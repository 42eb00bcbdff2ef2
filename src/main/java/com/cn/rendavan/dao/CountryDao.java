/*
 * Maps Country entities to the COUNTRY SQLite table for greenDAO. The static createTable and
 * dropTable build and remove the schema, the two bindValues overloads copy an entity's five fields
 * into statement slots, and readKey and the readEntity methods rebuild data from a cursor row
 * starting at a caller-given offset. The column order in Properties, in the CREATE TABLE string,
 * in the 1-based bind slots and in the 0-based cursor offsets must all agree. Code is the row key
 * and is stored in the "_id" column.
 */
package com.cn.rendavan.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cn.rendavan.activitys.Ui.easybar.Country;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "COUNTRY".
*/
public class CountryDao extends AbstractDao<Country, Long> {

	/**
	 * Must match the quoted table name used in createTable and dropTable.
	 */
	public static final String TABLENAME = "COUNTRY";

	/**
	 * Properties of entity Country.<br/> Can be used for QueryBuilder and for referencing column names.
	 */
	public static class Properties {
		/**
		 * The fourth argument marks Code as the primary key, stored in "_id". Ordinal 0 means
		 * cursor column offset+0 and statement slot 1.
		 */
		public final static Property Code = new Property(0, long.class, "code", true, "_id");
		/**
		 * Ordinals 1 to 4 give each text column's position after the key, and each of these
		 * columns may hold NULL.
		 */
		public final static Property Name_en = new Property(1, String.class, "name_en", false, "NAME_EN");
		public final static Property Locale = new Property(2, String.class, "locale", false, "LOCALE");
		public final static Property Name_zh = new Property(3, String.class, "name_zh", false, "NAME_ZH");
		public final static Property Name_in = new Property(4, String.class, "name_in", false, "NAME_IN");
	}


	public CountryDao(DaoConfig config) {
		super(config);
	}
	public CountryDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	/** Creates the underlying database table. */
	public static void createTable(Database db, boolean ifNotExists) {
		// With ifNotExists true, creation is a no-op when the table already exists.
		// DaoMaster.OpenHelper passes false.
		String constraint = ifNotExists? "IF NOT EXISTS ": "";
		// "_id" is INTEGER PRIMARY KEY, so SQLite uses it as the rowid. The text columns have no
		// NOT NULL, so null strings are stored as SQL NULL.
		db.execSQL("CREATE TABLE " + constraint + "\"COUNTRY\" (" + //
				"\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: code
				"\"NAME_EN\" TEXT," + // 1: name_en
				"\"LOCALE\" TEXT," + // 2: locale
				"\"NAME_ZH\" TEXT," + // 3: name_zh
				"\"NAME_IN\" TEXT);"); // 4: name_in
	}

	/** Drops the underlying database table. */
	public static void dropTable(Database db, boolean ifExists) {
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COUNTRY\"";
		db.execSQL(sql);
	}

	/** @inheritdoc */
	@Override
	protected final void bindValues(DatabaseStatement stmt, Country entity) {
		// A null field is skipped rather than bound, so without clearing, a reused statement would
		// keep the previous entity's value in that slot.
		stmt.clearBindings();
 
		long code = entity.getCode();
		// code is a primitive long, so slot 1 is always bound.
		stmt.bindLong(1, code);
 
		// A null string is left unbound, which SQLite writes as NULL.
		String name_en = entity.getName_en();
		if (name_en != null) {
			stmt.bindString(2, name_en);
		}
 
		String locale = entity.getLocale();
		if (locale != null) {
			stmt.bindString(3, locale);
		}
 
		String name_zh = entity.getName_zh();
		if (name_zh != null) {
			stmt.bindString(4, name_zh);
		}
 
		String name_in = entity.getName_in();
		if (name_in != null) {
			stmt.bindString(5, name_in);
		}
	}

	/** @inheritdoc */
	@Override
	protected final void bindValues(SQLiteStatement stmt, Country entity) {
		// Same binding as the DatabaseStatement overload, for the platform SQLiteStatement. Both
		// must change together when columns change.
		stmt.clearBindings();
 
		long code = entity.getCode();
		stmt.bindLong(1, code);
 
		String name_en = entity.getName_en();
		if (name_en != null) {
			stmt.bindString(2, name_en);
		}
 
		String locale = entity.getLocale();
		if (locale != null) {
			stmt.bindString(3, locale);
		}
 
		String name_zh = entity.getName_zh();
		if (name_zh != null) {
			stmt.bindString(4, name_zh);
		}
 
		String name_in = entity.getName_in();
		if (name_in != null) {
			stmt.bindString(5, name_in);
		}
	}

	/** @inheritdoc */
	@Override
	public Long readKey(Cursor cursor, int offset) {
		// The key is column offset+0. The offset lets the row be read when this table's columns
		// start later in the cursor.
		return cursor.getLong(offset + 0);
	}
	    
	/** @inheritdoc */
	@Override
	public Country readEntity(Cursor cursor, int offset) {
		// Columns are passed in constructor-argument order. The isNull checks map SQL NULL to Java
		// null explicitly.
		Country entity = new Country( //
			cursor.getLong(offset + 0), // code
			cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name_en
			cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // locale
			cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name_zh
			cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // name_in
		);
		return entity;
	}
	 
	/** @inheritdoc */
	@Override
	public void readEntity(Cursor cursor, Country entity, int offset) {
		// Overwrites every field of an existing instance in place from the same column layout.
		entity.setCode(cursor.getLong(offset + 0));
		entity.setName_en(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
		entity.setLocale(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
		entity.setName_zh(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
		entity.setName_in(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
	}
	 
	/** @inheritdoc */
	@Override
	protected final Long updateKeyAfterInsert(Country entity, long rowId) {
		// Because "_id" is INTEGER PRIMARY KEY, the insert's rowId equals the stored code. If an
		// explicit code was inserted, rowId is that same value.
		entity.setCode(rowId);
		return rowId;
	}
	
	/** @inheritdoc */
	@Override
	public Long getKey(Country entity) {
		// A null entity gives a null key. Otherwise the primitive code is boxed to Long.
		if(entity != null) {
			return entity.getCode();
		} else {
			return null;
		}
	}

	/** @inheritdoc */
	@Override
	public boolean hasKey(Country entity) {
		// Since code is a primitive long, every entity carries a key, and this method throws
		// instead of answering.
		throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
	}

	/** @inheritdoc */
	@Override    
	protected final boolean isEntityUpdateable() {
		// Returning true lets greenDAO run update on Country rows.
		return true;
	}
	

}

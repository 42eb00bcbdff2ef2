// Stand-in for xUtils 2 (com.lidroid.xutils): DbUtils, which stores objects in an Android SQLite database
// (one per DaoConfig name). A class is stored in the table named by @Table (else its class name with
// '.' as '_'); its key is the @Id field (else a field named id or _id; an int/long key is given by the
// database); its columns are its other fields of plain types, named by @Column or the field name.
// Values are bound as parameters.
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DbUtils {

    private static final Map<String, DbUtils> INSTANCES = new HashMap<>();

    private final SQLiteDatabase database;
    private final Set<String> createdTables = new HashSet<>();

    private DbUtils(DaoConfig config) {
        Context context = config.context.getApplicationContext() != null
                ? config.context.getApplicationContext() : config.context;
        database = context.openOrCreateDatabase(config.dbName, Context.MODE_PRIVATE, null);
        int oldVersion = database.getVersion();
        if (oldVersion != config.dbVersion) {
            if (oldVersion != 0) {
                // 没有升级方案：版本变化时清空旧表，按新的类结构重建
                dropAllTables();
            }
            database.setVersion(config.dbVersion);
        }
    }

    public static synchronized DbUtils create(DaoConfig daoConfig) {
        DbUtils dbUtils = INSTANCES.get(daoConfig.dbName);
        if (dbUtils == null || !dbUtils.database.isOpen()) {
            dbUtils = new DbUtils(daoConfig);
            INSTANCES.put(daoConfig.dbName, dbUtils);
        }
        return dbUtils;
    }

    /** 插入一行 */
    public synchronized void save(Object entity) {
        EntityTable table = tableOf(entity.getClass());
        ContentValues values = table.values(entity, false);
        long rowId = database.insertOrThrow(table.name, null, values);
        // Unlike xUtils 2, whose save leaves the entity's key as it is and offers saveBindingId
        // for that, this stub always writes the new row id back into an int or long key here.
        table.bindAutoId(entity, rowId);
    }

    /** 有主键值时按主键替换（或更新），否则插入 */
    public synchronized void saveOrUpdate(Object entity) {
        EntityTable table = tableOf(entity.getClass());
        if (table.id == null) {
            save(entity);
            return;
        }
        if (table.autoId) {
            long id = ((Number) table.get(table.id, entity, 0L)).longValue();
            if (id == 0) {
                save(entity);
                return;
            }
            int rows = database.update(table.name, table.values(entity, false),
                    quote(table.idColumn) + " = ?", new String[]{String.valueOf(id)});
            if (rows == 0) {
                database.insertOrThrow(table.name, null, table.values(entity, true));
            }
            return;
        }
        database.insertWithOnConflict(table.name, null, table.values(entity, true),
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    private EntityTable tableOf(Class<?> type) {
        EntityTable table = new EntityTable(type);
        if (!createdTables.contains(table.name)) {
            database.execSQL(table.createSql());
            createdTables.add(table.name);
        }
        return table;
    }

    private void dropAllTables() {
        List<String> names = new ArrayList<>();
        Cursor cursor = database.rawQuery(
                "SELECT name FROM sqlite_master WHERE type = 'table' AND name <> 'android_metadata' "
                        + "AND name NOT LIKE 'sqlite_%'", null);
        try {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        for (String name : names) {
            database.execSQL("DROP TABLE IF EXISTS " + quote(name));
        }
    }

    private static String quote(String identifier) {
        return "\"" + identifier.replace("\"", "\"\"") + "\"";
    }

    /** 一个类与它的表的对应 */
    private static final class EntityTable {
        final String name;
        Field id;
        String idColumn;
        boolean autoId;
        final List<Field> fields = new ArrayList<>();
        final List<String> columns = new ArrayList<>();

        EntityTable(Class<?> type) {
            Table table = type.getAnnotation(Table.class);
            name = table != null && table.name().length() > 0 ? table.name() : type.getName().replace('.', '_');
            Field fallbackId = null;
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                            || sqlType(field.getType()) == null) {
                        continue;
                    }
                    field.setAccessible(true);
                    Id idAnnotation = field.getAnnotation(Id.class);
                    if (idAnnotation != null && id == null) {
                        id = field;
                        idColumn = idAnnotation.column().length() > 0 ? idAnnotation.column() : field.getName();
                        continue;
                    }
                    if (fallbackId == null && ("id".equals(field.getName()) || "_id".equals(field.getName()))
                            && field.getAnnotation(Column.class) == null) {
                        fallbackId = field;
                        continue;
                    }
                    Column column = field.getAnnotation(Column.class);
                    String columnName = column != null && column.column().length() > 0 ? column.column() : field.getName();
                    if (!columns.contains(columnName)) {
                        fields.add(field);
                        columns.add(columnName);
                    }
                }
            }
            if (id == null && fallbackId != null) {
                id = fallbackId;
                idColumn = fallbackId.getName();
            }
            if (id != null) {
                Class<?> t = id.getType();
                autoId = t == int.class || t == Integer.class || t == long.class || t == Long.class;
                int clash = columns.indexOf(idColumn);
                if (clash >= 0) {
                    columns.remove(clash);
                    fields.remove(clash);
                }
            }
        }

        String createSql() {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(name)).append(" (");
            boolean first = true;
            if (id != null) {
                sql.append(quote(idColumn)).append(autoId ? " INTEGER PRIMARY KEY AUTOINCREMENT"
                        : " " + sqlType(id.getType()) + " PRIMARY KEY");
                first = false;
            }
            for (int i = 0; i < fields.size(); i++) {
                if (!first) {
                    sql.append(", ");
                }
                sql.append(quote(columns.get(i))).append(' ').append(sqlType(fields.get(i).getType()));
                first = false;
            }
            if (first) {
                // 没有可存的字段：只留行号
                sql.append("\"_rowid_stub\" INTEGER");
            }
            return sql.append(')').toString();
        }

        ContentValues values(Object entity, boolean withId) {
            ContentValues values = new ContentValues();
            if (id != null) {
                Object idValue = get(id, entity, null);
                boolean unsetAutoId = autoId && (idValue == null || ((Number) idValue).longValue() == 0);
                if (!unsetAutoId && (withId || !autoId)) {
                    put(values, idColumn, idValue);
                }
            }
            for (int i = 0; i < fields.size(); i++) {
                put(values, columns.get(i), get(fields.get(i), entity, null));
            }
            return values;
        }

        void bindAutoId(Object entity, long rowId) {
            if (id == null || !autoId || rowId < 0) {
                return;
            }
            try {
                Class<?> t = id.getType();
                if (t == int.class || t == Integer.class) {
                    id.set(entity, (int) rowId);
                } else {
                    id.set(entity, rowId);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        Object get(Field field, Object entity, Object fallback) {
            try {
                Object value = field.get(entity);
                return value == null ? fallback : value;
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static void put(ContentValues values, String column, Object value) {
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof String) {
            values.put(column, (String) value);
        } else if (value instanceof Boolean) {
            values.put(column, ((Boolean) value) ? 1 : 0);
        } else if (value instanceof Character) {
            values.put(column, value.toString());
        } else if (value instanceof Date) {
            values.put(column, ((Date) value).getTime());
        } else if (value instanceof byte[]) {
            values.put(column, (byte[]) value);
        } else if (value instanceof Float || value instanceof Double) {
            values.put(column, ((Number) value).doubleValue());
        } else if (value instanceof Number) {
            values.put(column, ((Number) value).longValue());
        } else {
            values.put(column, value.toString());
        }
    }

    private static String sqlType(Class<?> type) {
        // Unlike xUtils 2, which stores a char as its INTEGER code, this stub keeps char and
        // Character fields as one-letter TEXT, so such columns differ from the library's.
        if (type == String.class || type == char.class || type == Character.class) {
            return "TEXT";
        }
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                || type == boolean.class || type == Boolean.class || type == Date.class) {
            return "INTEGER";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        if (type == byte[].class) {
            return "BLOB";
        }
        return null;
    }

    /** 数据库配置：名称与版本 */
    public static class DaoConfig {
        private final Context context;
        private String dbName = "xUtils.db";
        private int dbVersion = 1;

        public DaoConfig(Context context) {
            this.context = context;
        }

        public void setDbName(String dbName) {
            if (dbName != null && dbName.length() > 0) {
                this.dbName = dbName;
            }
        }

        public void setDbVersion(int dbVersion) {
            this.dbVersion = dbVersion;
        }
    }
}

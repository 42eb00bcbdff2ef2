// Stand-in for LitePal 1.x (org.litepal): the SQLite side of DataSupport. Each model class has a table
// named by its simple class name, with an auto "id" column and one column per field of a plain type
// (fields of the class and its superclasses below DataSupport). Values are bound as parameters.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Keeps one SQLite database and creates each model's table on its first use, with columns taken
 * from the model's fields by reflection. LitePal 1.x has no such class: it builds tables from the
 * classes listed in assets/litepal.xml. Here no mapping file is read and no database version is
 * tracked.
 */
final class LitePalStore {

    static final String DB_NAME = "litepal.db";
    static final String ID = "id";

    private static SQLiteDatabase sDatabase;
    private static final Set<String> sCreated = new HashSet<>();

    private LitePalStore() {
    }

    static synchronized SQLiteDatabase database() {
        if (sDatabase == null || !sDatabase.isOpen()) {
            // The file name is always "litepal.db" in this stub, whereas LitePal 1.x takes the
            // database name from the dbname entry of litepal.xml.
            sDatabase = LitePal.getContext().openOrCreateDatabase(DB_NAME, android.content.Context.MODE_PRIVATE, null);
            sCreated.clear();
        }
        return sDatabase;
    }

    static String tableName(Class<?> type) {
        return type.getSimpleName();
    }

    /** 建表（已建过则跳过），返回表名 */
    static synchronized String ensureTable(Class<?> type) {
        String table = tableName(type);
        SQLiteDatabase db = database();
        if (sCreated.contains(table)) {
            return table;
        }
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(table))
                .append(" (").append(quote(ID)).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns(type)) {
            sql.append(", ").append(quote(field.getName().toLowerCase(Locale.US))).append(' ')
                    .append(sqlType(field.getType()));
        }
        db.execSQL(sql.append(')').toString());
        // 旧表缺少的列补上
        Set<String> existing = new HashSet<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(" + quote(table) + ")", null);
        try {
            int nameIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                existing.add(cursor.getString(nameIndex).toLowerCase(Locale.US));
            }
        } finally {
            cursor.close();
        }
        for (Field field : columns(type)) {
            String column = field.getName().toLowerCase(Locale.US);
            if (!existing.contains(column)) {
                // Columns a model has gained are added here with ALTER TABLE on the first
                // ensureTable call after the database is opened, and no column is ever dropped or
                // retyped. LitePal 1.x instead changes its tables only when the version number in
                // litepal.xml is raised.
                db.execSQL("ALTER TABLE " + quote(table) + " ADD COLUMN " + quote(column) + " "
                        + sqlType(field.getType()));
            }
        }
        sCreated.add(table);
        return table;
    }

    /** 可存的字段（不含对应 id 列的字段） */
    static List<Field> columns(Class<?> type) {
        List<Field> result = new ArrayList<>();
        Set<String> names = new HashSet<>();
        for (Class<?> c = type; c != null && c != DataSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                        || sqlType(field.getType()) == null || isIdField(field)) {
                    continue;
                }
                String name = field.getName().toLowerCase(Locale.US);
                // "id" 列是表自己的自增 id
                if (!ID.equals(name) && names.add(name)) {
                    field.setAccessible(true);
                    result.add(field);
                }
            }
        }
        return result;
    }

    /** 名为 id / _id 的整数字段对应自增 id 列 */
    static Field idField(Class<?> type) {
        for (Class<?> c = type; c != null && c != DataSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && isIdField(field)) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        return null;
    }

    private static boolean isIdField(Field field) {
        String name = field.getName();
        Class<?> t = field.getType();
        return ("id".equalsIgnoreCase(name) || "_id".equalsIgnoreCase(name))
                && (t == int.class || t == Integer.class || t == long.class || t == Long.class);
    }

    static ContentValues values(Object model) {
        ContentValues values = new ContentValues();
        for (Field field : columns(model.getClass())) {
            Object value;
            try {
                value = field.get(model);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            String column = field.getName().toLowerCase(Locale.US);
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
            } else {
                values.put(column, ((Number) value).longValue());
            }
        }
        return values;
    }

    /** 把查询结果的每一行读成一个 type 的对象 */
    static <T> List<T> read(Class<T> type, Cursor cursor) {
        List<T> result = new ArrayList<>();
        List<Field> fields = columns(type);
        Field idField = idField(type);
        try {
            while (cursor.moveToNext()) {
                T model = newInstance(type);
                long id = cursor.getLong(cursor.getColumnIndexOrThrow(ID));
                if (model instanceof DataSupport) {
                    ((DataSupport) model).setBaseObjId(id);
                }
                if (idField != null) {
                    setNumber(idField, model, id);
                }
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(field.getName().toLowerCase(Locale.US));
                    if (index < 0 || cursor.isNull(index)) {
                        continue;
                    }
                    setFromCursor(field, model, cursor, index);
                }
                result.add(model);
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    private static <T> T newInstance(Class<T> type) {
        try {
            java.lang.reflect.Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(type.getName() + " needs a constructor without arguments", e);
        }
    }

    static void setNumber(Field field, Object model, long value) {
        try {
            Class<?> t = field.getType();
            if (t == int.class || t == Integer.class) {
                field.set(model, (int) value);
            } else {
                field.set(model, value);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void setFromCursor(Field field, Object model, Cursor cursor, int index) {
        Class<?> t = field.getType();
        Object value;
        if (t == String.class) {
            value = cursor.getString(index);
        } else if (t == char.class || t == Character.class) {
            String s = cursor.getString(index);
            value = s == null || s.isEmpty() ? null : s.charAt(0);
        } else if (t == int.class || t == Integer.class) {
            value = cursor.getInt(index);
        } else if (t == long.class || t == Long.class) {
            value = cursor.getLong(index);
        } else if (t == short.class || t == Short.class) {
            value = cursor.getShort(index);
        } else if (t == byte.class || t == Byte.class) {
            value = (byte) cursor.getInt(index);
        } else if (t == boolean.class || t == Boolean.class) {
            value = cursor.getInt(index) != 0;
        } else if (t == float.class || t == Float.class) {
            value = cursor.getFloat(index);
        } else if (t == double.class || t == Double.class) {
            value = cursor.getDouble(index);
        } else if (t == Date.class) {
            value = new Date(cursor.getLong(index));
        } else {
            value = cursor.getBlob(index);
        }
        if (value == null && t.isPrimitive()) {
            return;
        }
        try {
            field.set(model, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static String quote(String identifier) {
        return "\"" + identifier.replace("\"", "\"\"") + "\"";
    }

    private static String sqlType(Class<?> type) {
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
}

// Stand-in for LitePal 1.x (org.litepal): DataSupport, the base of the app's stored models. save() inserts
// the object (or updates its row once saved), and the static queries find, order and delete rows of a
// model's table, on Android SQLite with values bound as parameters.
package org.litepal.crud;

import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.util.List;

public class DataSupport {

    /** 这个对象在表里的 id；0 表示还没存过 */
    private long baseObjId;

    protected long getBaseObjId() {
        return baseObjId;
    }

    void setBaseObjId(long baseObjId) {
        this.baseObjId = baseObjId;
    }

    /** 存入表中：没存过则插入（并取得 id），存过则更新那一行 */
    public synchronized boolean save() {
        String table = LitePalStore.ensureTable(getClass());
        SQLiteDatabase db = LitePalStore.database();
        if (baseObjId > 0) {
            int rows = db.update(LitePalStore.quote(table), LitePalStore.values(this),
                    LitePalStore.quote(LitePalStore.ID) + " = ?", new String[]{String.valueOf(baseObjId)});
            if (rows > 0) {
                return true;
            }
        }
        long id = db.insert(LitePalStore.quote(table), null, LitePalStore.values(this));
        if (id == -1) {
            return false;
        }
        baseObjId = id;
        Field idField = LitePalStore.idField(getClass());
        if (idField != null) {
            LitePalStore.setNumber(idField, this, id);
        }
        return true;
    }

    /** 读出表中全部行（给了 ids 时只读这些 id），按 id 升序 */
    public static synchronized <T> List<T> findAll(Class<T> modelClass, long... ids) {
        String table = LitePalStore.ensureTable(modelClass);
        String where = null;
        String[] args = null;
        if (ids != null && ids.length > 0) {
            StringBuilder in = new StringBuilder(LitePalStore.quote(LitePalStore.ID)).append(" IN (");
            args = new String[ids.length];
            for (int i = 0; i < ids.length; i++) {
                in.append(i == 0 ? "?" : ", ?");
                args[i] = String.valueOf(ids[i]);
            }
            where = in.append(')').toString();
        }
        return LitePalStore.read(modelClass, LitePalStore.database().query(LitePalStore.quote(table), null,
                where, args, null, null, LitePalStore.quote(LitePalStore.ID) + " ASC"));
    }

    /**
     * 删除行。conditions 为空时删除全部；否则 conditions[0] 是 where 子句（如 "name is ?"），
     * 其余是它的参数。返回删除的行数。
     */
    public static synchronized int deleteAll(Class<?> modelClass, String... conditions) {
        String table = LitePalStore.ensureTable(modelClass);
        String where = null;
        String[] args = null;
        if (conditions != null && conditions.length > 0) {
            where = conditions[0];
            args = new String[conditions.length - 1];
            System.arraycopy(conditions, 1, args, 0, args.length);
        }
        return LitePalStore.database().delete(LitePalStore.quote(table), where, args);
    }

    /** 按 column 排序查询，如 order("id desc").find(X.class) */
    public static ClusterQuery order(String column) {
        ClusterQuery query = new ClusterQuery();
        query.mOrderBy = column;
        return query;
    }
}

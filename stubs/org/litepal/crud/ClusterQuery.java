// Stand-in for LitePal 1.x (org.litepal): ClusterQuery, the query built by DataSupport.order(..) and run by
// find(modelClass).
package org.litepal.crud;

import java.util.List;

public class ClusterQuery {

    String mOrderBy;

    ClusterQuery() {
    }

    public <T> List<T> find(Class<T> modelClass) {
        synchronized (DataSupport.class) {
            String table = LitePalStore.ensureTable(modelClass);
            return LitePalStore.read(modelClass, LitePalStore.database().query(LitePalStore.quote(table), null,
                    null, null, null, null, mOrderBy));
        }
    }
}

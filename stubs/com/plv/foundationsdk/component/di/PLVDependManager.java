/*
 * A stand-in for the Polyv foundation SDK (com.plv.foundationsdk): the dependency registry the
 * live players look their modules up in. Each owner (an activity) has its own store of modules;
 * switchStore makes the owner's store the current one.
 */
package com.plv.foundationsdk.component.di;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PLVDependManager {
    private static final PLVDependManager INSTANCE = new PLVDependManager();
    private final Map<Object, Store> stores = new HashMap<>();
    private Store current;

    public static PLVDependManager getInstance() {
        return INSTANCE;
    }

    /** Makes owner's store the current one (made on first use) and returns it. */
    public synchronized Store switchStore(Object owner) {
        Store store = stores.get(owner);
        if (store == null) {
            store = new Store();
            stores.put(owner, store);
        }
        current = store;
        return store;
    }

    public static class Store {
        private final List<Object> modules = new ArrayList<>();

        public synchronized Store addModule(Object module) {
            if (module != null && !modules.contains(module)) {
                modules.add(module);
            }
            return this;
        }

        public synchronized <T> T get(Class<T> type) {
            for (Object module : modules) {
                if (type.isInstance(module)) {
                    return type.cast(module);
                }
            }
            return null;
        }
    }
}

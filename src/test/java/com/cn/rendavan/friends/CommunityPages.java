package com.cn.rendavan.friends;

import com.cn.rendavan.start.Host;
import com.cn.rendavan.start.StandInPerTest;

/** The community profile and friends tests: each test reads what another's writes change (messages read, follows, unlocks), so each starts the stand-in afresh. */
abstract class CommunityPages extends StandInPerTest {

    /** The record of that collection with that id, as the stand-in holds it now. */
    com.google.gson.JsonObject record(String collection, String id) {
        for (com.google.gson.JsonElement r : server.records(collection)) {
            if (id.equals(r.getAsJsonObject().get("id").getAsString())) {
                return r.getAsJsonObject();
            }
        }
        return null;
    }

    /** The screen's fragment of that class, also where a page holds it (a tab inside a tab), once added and laid out. */
    static <F extends androidx.fragment.app.Fragment> F page(androidx.fragment.app.FragmentActivity screen, Class<F> cls) {
        Object[] found = new Object[1];
        Host.waitUntil(cls.getSimpleName() + " on " + screen.getClass().getSimpleName(),
                () -> (found[0] = find(screen.getSupportFragmentManager(), cls)) != null && ((F) found[0]).getView() != null);
        return cls.cast(found[0]);
    }

    private static Object find(androidx.fragment.app.FragmentManager manager, Class<?> cls) {
        for (androidx.fragment.app.Fragment f : manager.getFragments()) {
            Object inner = cls.isInstance(f) ? f : find(f.getChildFragmentManager(), cls);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The list of a page, once the page (made when first shown) has laid it out. */
    static androidx.recyclerview.widget.RecyclerView list(androidx.fragment.app.Fragment page) {
        Host.waitUntil("the list of " + page.getClass().getSimpleName(), () -> page.getView().findViewById(com.cn.rendavan.R.id.recyclerview) != null);
        return page.getView().findViewById(com.cn.rendavan.R.id.recyclerview);
    }
}

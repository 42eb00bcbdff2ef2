package com.cn.rendavan.words;

import com.cn.rendavan.start.StandInPerClass;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The words tests' frame: the stand-in started once a class, its stored records. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class WordsTest extends StandInPerClass {

    /** The stored record of that collection with that id. */
    protected static JsonObject record(String collection, String id) {
        for (JsonElement r : server.records(collection)) {
            if (id.equals(r.getAsJsonObject().get("id").getAsString())) {
                return r.getAsJsonObject();
            }
        }
        throw new AssertionError("no " + collection + " record " + id);
    }
}

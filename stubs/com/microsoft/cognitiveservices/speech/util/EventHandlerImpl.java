/*
 * A stand-in for the Microsoft Cognitive Services Speech SDK (com.microsoft.cognitiveservices.speech):
 * an event of a recognizer, to which the app adds handlers.
 */
package com.microsoft.cognitiveservices.speech.util;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventHandlerImpl<T> {
    private final List<EventHandler<T>> handlers = new CopyOnWriteArrayList<>();

    public void addEventListener(EventHandler<T> handler) {
        if (handler != null) {
            handlers.add(handler);
        }
    }

    /** Calls every handler with the event, on the calling thread. */
    public void fireEvent(Object sender, T e) {
        for (EventHandler<T> handler : handlers) {
            handler.onEvent(sender, e);
        }
    }
}

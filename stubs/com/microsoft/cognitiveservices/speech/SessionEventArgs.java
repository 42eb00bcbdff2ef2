/*
 * A stand-in for the Microsoft Cognitive Services Speech SDK (com.microsoft.cognitiveservices.speech):
 * the arguments of a session event.
 */
package com.microsoft.cognitiveservices.speech;

public class SessionEventArgs {
    private final String sessionId;

    public SessionEventArgs(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }
}

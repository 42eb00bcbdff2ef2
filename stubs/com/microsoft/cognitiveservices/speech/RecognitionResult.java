/*
 * A stand-in for the Microsoft Cognitive Services Speech SDK (com.microsoft.cognitiveservices.speech):
 * the result of a recognition: its kind and text.
 */
package com.microsoft.cognitiveservices.speech;

public class RecognitionResult {
    private final ResultReason reason;
    private final String text;

    public RecognitionResult(ResultReason reason, String text) {
        this.reason = reason;
        this.text = text;
    }

    public ResultReason getReason() {
        return reason;
    }

    public String getText() {
        return text;
    }
}

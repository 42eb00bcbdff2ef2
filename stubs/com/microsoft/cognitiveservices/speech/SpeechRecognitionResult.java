/*
 * A stand-in for the Microsoft Cognitive Services Speech SDK (com.microsoft.cognitiveservices.speech):
 * the result of a speech recognition.
 */
package com.microsoft.cognitiveservices.speech;

public class SpeechRecognitionResult extends RecognitionResult {

    public SpeechRecognitionResult(ResultReason reason, String text) {
        super(reason, text);
    }
}

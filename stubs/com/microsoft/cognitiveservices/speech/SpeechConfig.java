/*
 * A stand-in for the Microsoft Cognitive Services Speech SDK (com.microsoft.cognitiveservices.speech):
 * the speech resource (subscription key and region) and the voice and language to use.
 */
package com.microsoft.cognitiveservices.speech;

public class SpeechConfig {
    private final String subscriptionKey;
    private final String region;
    private String speechSynthesisVoiceName;
    private String speechRecognitionLanguage;

    private SpeechConfig(String subscriptionKey, String region) {
        this.subscriptionKey = subscriptionKey;
        this.region = region;
    }

    public static SpeechConfig fromSubscription(String subscriptionKey, String region) {
        return new SpeechConfig(subscriptionKey, region);
    }

    public void setSpeechSynthesisVoiceName(String voiceName) {
        speechSynthesisVoiceName = voiceName;
    }

    public void setSpeechRecognitionLanguage(String language) {
        speechRecognitionLanguage = language;
    }

    /** The service address this configuration points at. */
    String getEndpoint() {
        return "wss://" + region + ".stt.speech.microsoft.com";
    }

    public void close() {
        // holds no native resources
    }
}

/*
 * A stand-in for the Microsoft Cognitive Services Speech SDK (com.microsoft.cognitiveservices.speech):
 * the result of a synthesis.
 */
package com.microsoft.cognitiveservices.speech;

public class SpeechSynthesisResult implements AutoCloseable {
    private final ResultReason reason;
    private final byte[] audioData;
    final SpeechSynthesisCancellationDetails cancellationDetails;

    SpeechSynthesisResult(ResultReason reason, byte[] audioData, SpeechSynthesisCancellationDetails cancellationDetails) {
        this.reason = reason;
        this.audioData = audioData != null ? audioData : new byte[0];
        this.cancellationDetails = cancellationDetails;
    }

    public ResultReason getReason() {
        return reason;
    }

    /** The synthesized audio (PCM), empty when canceled. */
    public byte[] getAudioData() {
        return audioData;
    }

    @Override
    public void close() {
        // holds no native resources
    }
}

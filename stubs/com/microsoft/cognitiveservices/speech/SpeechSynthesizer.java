/*
 * A stand-in for the Microsoft Cognitive Services Speech SDK (com.microsoft.cognitiveservices.speech):
 * text-to-speech. The synthesis runs in Microsoft's speech service, which is not reachable
 * here, so SpeakText ends as it does without a network: a result with reason Canceled (error
 * ConnectionFailure), and no audio written.
 */
package com.microsoft.cognitiveservices.speech;

import com.microsoft.cognitiveservices.speech.audio.AudioConfig;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

public class SpeechSynthesizer implements AutoCloseable {
    private final SpeechConfig config;

    /** Speaks through the default speaker. */
    public SpeechSynthesizer(SpeechConfig config) {
        this(config, null);
    }

    public SpeechSynthesizer(SpeechConfig config, AudioConfig audioConfig) {
        if (config == null) {
            throw new NullPointerException("config");
        }
        this.config = config;
    }

    /** Synthesizes text and returns when done. */
    public SpeechSynthesisResult SpeakText(String text) {
        SpeechSynthesisCancellationDetails details = new SpeechSynthesisCancellationDetails(
                CancellationReason.Error, CancellationErrorCode.ConnectionFailure,
                "Connection failed (no connection to the remote host). " + config.getEndpoint());
        return new SpeechSynthesisResult(ResultReason.Canceled, null, details);
    }

    public Future<Void> StopSpeakingAsync() {
        return CompletableFuture.completedFuture(null);
    }

    @Override
    public void close() {
        // holds no native resources
    }
}

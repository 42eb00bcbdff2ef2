/*
 * A stand-in for the Microsoft Cognitive Services Speech SDK (com.microsoft.cognitiveservices.speech):
 * speech-to-text. The recognition runs in Microsoft's speech service, which is not reachable
 * here, so continuous recognition ends as it does without a network: on an SDK thread, a canceled
 * event with reason Error and error code ConnectionFailure, then session stopped; no recognizing or
 * recognized event comes.
 */
package com.microsoft.cognitiveservices.speech;

import com.microsoft.cognitiveservices.speech.audio.AudioConfig;
import com.microsoft.cognitiveservices.speech.util.EventHandlerImpl;

import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

public class SpeechRecognizer extends Recognizer {
    public final EventHandlerImpl<SpeechRecognitionEventArgs> recognizing = new EventHandlerImpl<>();
    public final EventHandlerImpl<SpeechRecognitionEventArgs> recognized = new EventHandlerImpl<>();
    public final EventHandlerImpl<SpeechRecognitionCanceledEventArgs> canceled = new EventHandlerImpl<>();
    private final SpeechConfig config;

    /** Recognizes from the default microphone. */
    public SpeechRecognizer(SpeechConfig config) {
        this(config, null);
    }

    public SpeechRecognizer(SpeechConfig config, AudioConfig audioConfig) {
        if (config == null) {
            throw new NullPointerException("config");
        }
        this.config = config;
    }

    /** Starts recognizing; the returned future is done once it has started. */
    public Future<Void> startContinuousRecognitionAsync() {
        final String sessionId = UUID.randomUUID().toString().replace("-", "");
        Thread session = new Thread(new Runnable() {
            @Override
            public void run() {
                if (isClosed()) {
                    return;
                }
                canceled.fireEvent(SpeechRecognizer.this, new SpeechRecognitionCanceledEventArgs(sessionId,
                        CancellationReason.Error, CancellationErrorCode.ConnectionFailure,
                        "Connection failed (no connection to the remote host). " + config.getEndpoint()));
                sessionStopped.fireEvent(SpeechRecognizer.this, new SessionEventArgs(sessionId));
            }
        }, "speech-recognizer-session");
        session.start();
        return CompletableFuture.completedFuture(null);
    }

    public Future<Void> stopContinuousRecognitionAsync() {
        return CompletableFuture.completedFuture(null);
    }

    public Future<Void> stopKeywordRecognitionAsync() {
        return CompletableFuture.completedFuture(null);
    }
}

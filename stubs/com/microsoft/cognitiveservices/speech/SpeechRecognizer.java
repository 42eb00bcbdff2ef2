/*
 * A stand-in for the Microsoft Cognitive Services Speech SDK (com.microsoft.cognitiveservices.speech):
 * speech-to-text. The recognition runs in Microsoft's speech service, which is not reachable
 * here, so continuous recognition of a WAV file answers, on an SDK thread, with a plain text made
 * from the recording (its length): recognized (NoMatch for a file with no sound data), canceled
 * with reason EndOfStream, then session stopped. From the microphone (no file) there is no
 * recording: canceled with reason Error, then session stopped.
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
    private final AudioConfig audioConfig;

    /** Recognizes from the default microphone. */
    public SpeechRecognizer(SpeechConfig config) {
        this(config, null);
    }

    public SpeechRecognizer(SpeechConfig config, AudioConfig audioConfig) {
        if (config == null) {
            throw new NullPointerException("config");
        }
        this.config = config;
        this.audioConfig = audioConfig;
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
                if (audioConfig == null || audioConfig.isOutput()) {
                    canceled.fireEvent(SpeechRecognizer.this, new SpeechRecognitionCanceledEventArgs(sessionId,
                            CancellationReason.Error, CancellationErrorCode.BadRequest, "no audio input"));
                } else {
                    long sound = Math.max(0, new java.io.File(audioConfig.getWavFile()).length() - 44);
                    recognized.fireEvent(SpeechRecognizer.this, new SpeechRecognitionEventArgs(sessionId, sound == 0
                            ? new SpeechRecognitionResult(ResultReason.NoMatch, "")
                            : new SpeechRecognitionResult(ResultReason.RecognizedSpeech, "I said " + sound + " bytes")));
                    canceled.fireEvent(SpeechRecognizer.this, new SpeechRecognitionCanceledEventArgs(sessionId,
                            CancellationReason.EndOfStream, CancellationErrorCode.NoError, ""));
                }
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

/*
 * A stand-in for the Microsoft Cognitive Services Speech SDK (com.microsoft.cognitiveservices.speech):
 * text-to-speech. The synthesis runs in Microsoft's speech service, which is not reachable
 * here, so SpeakText makes a short placeholder sound for the text (16 kHz 16-bit mono silence,
 * 60 ms a character, at most 3 s), written to the output WAV file when one is given; a result
 * with reason Canceled when there is no text.
 */
package com.microsoft.cognitiveservices.speech;

import com.microsoft.cognitiveservices.speech.audio.AudioConfig;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

public class SpeechSynthesizer implements AutoCloseable {
    private final SpeechConfig config;
    private final AudioConfig audioConfig;

    /** Speaks through the default speaker. */
    public SpeechSynthesizer(SpeechConfig config) {
        this(config, null);
    }

    public SpeechSynthesizer(SpeechConfig config, AudioConfig audioConfig) {
        if (config == null) {
            throw new NullPointerException("config");
        }
        this.config = config;
        this.audioConfig = audioConfig;
    }

    /** Synthesizes text and returns when done. */
    public SpeechSynthesisResult SpeakText(String text) {
        if (text == null || text.trim().isEmpty()) {
            SpeechSynthesisCancellationDetails details = new SpeechSynthesisCancellationDetails(
                    CancellationReason.Error, CancellationErrorCode.BadRequest, "no text to synthesize");
            return new SpeechSynthesisResult(ResultReason.Canceled, null, details);
        }
        byte[] pcm = new byte[Math.min(text.length() * 1920, 96000)];
        if (audioConfig != null && audioConfig.isOutput()) {
            try (FileOutputStream out = new FileOutputStream(audioConfig.getWavFile())) {
                out.write(wavHeader(pcm.length));
                out.write(pcm);
            } catch (IOException e) {
                return new SpeechSynthesisResult(ResultReason.Canceled, null, new SpeechSynthesisCancellationDetails(
                        CancellationReason.Error, CancellationErrorCode.BadRequest, e.toString()));
            }
        }
        return new SpeechSynthesisResult(ResultReason.SynthesizingAudioCompleted, pcm, null);
    }

    /** The 44-byte header of a 16 kHz 16-bit mono PCM WAV file of that many data bytes. */
    static byte[] wavHeader(int dataBytes) {
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + dataBytes).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(16000).putInt(32000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(dataBytes);
        return b.array();
    }

    public Future<Void> StopSpeakingAsync() {
        return CompletableFuture.completedFuture(null);
    }

    @Override
    public void close() {
        // holds no native resources
    }
}

/*
 * A stand-in for the Microsoft Cognitive Services Speech SDK (com.microsoft.cognitiveservices.speech):
 * the audio of a synthesis result, to save as a WAV file.
 */
package com.microsoft.cognitiveservices.speech;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class AudioDataStream {
    /** The service's default output: 16 kHz, 16-bit, mono PCM. */
    static final int SAMPLE_RATE = 16000;
    static final short BITS = 16;
    static final short CHANNELS = 1;

    private final byte[] pcm;

    private AudioDataStream(byte[] pcm) {
        this.pcm = pcm;
    }

    public static AudioDataStream fromResult(SpeechSynthesisResult result) {
        return new AudioDataStream(result.getAudioData());
    }

    /** Writes the audio as a WAV file. */
    public void saveToWavFile(String fileName) {
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put(new byte[]{'R', 'I', 'F', 'F'}).putInt(36 + pcm.length).put(new byte[]{'W', 'A', 'V', 'E'});
        header.put(new byte[]{'f', 'm', 't', ' '}).putInt(16).putShort((short) 1).putShort(CHANNELS)
                .putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * CHANNELS * BITS / 8)
                .putShort((short) (CHANNELS * BITS / 8)).putShort(BITS);
        header.put(new byte[]{'d', 'a', 't', 'a'}).putInt(pcm.length);
        try (FileOutputStream out = new FileOutputStream(fileName)) {
            out.write(header.array());
            out.write(pcm);
        } catch (IOException e) {
            throw new RuntimeException("cannot write " + fileName, e);
        }
    }

    public void close() {
        // holds no native resources
    }
}

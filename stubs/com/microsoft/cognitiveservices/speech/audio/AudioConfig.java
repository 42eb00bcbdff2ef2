/*
 * A stand-in for the Microsoft Cognitive Services Speech SDK (com.microsoft.cognitiveservices.speech):
 * the audio input (a WAV file) or output (a WAV file) of a recognizer or synthesizer.
 */
package com.microsoft.cognitiveservices.speech.audio;

import java.io.File;

public class AudioConfig {
    private final String wavFile;
    private final boolean output;

    private AudioConfig(String wavFile, boolean output) {
        this.wavFile = wavFile;
        this.output = output;
    }

    /** Synthesized audio is written to this WAV file. */
    public static AudioConfig fromWavFileOutput(String fileName) {
        return new AudioConfig(fileName, true);
    }

    /** Recognition reads this WAV file; it must exist. */
    public static AudioConfig fromWavFileInput(String fileName) {
        if (fileName == null || !new File(fileName).isFile()) {
            throw new IllegalArgumentException("cannot open the audio input file: " + fileName);
        }
        return new AudioConfig(fileName, false);
    }

    public String getWavFile() {
        return wavFile;
    }

    public boolean isOutput() {
        return output;
    }

    public void close() {
        // holds no native resources
    }
}

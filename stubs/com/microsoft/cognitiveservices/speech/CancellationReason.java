/*
 * A stand-in for the Microsoft Cognitive Services Speech SDK (com.microsoft.cognitiveservices.speech):
 * why a synthesis or recognition was canceled.
 */
package com.microsoft.cognitiveservices.speech;

public enum CancellationReason {
    /** An error stopped it; see the error code and details. */
    Error,
    /** The end of the audio input was reached. */
    EndOfStream
}

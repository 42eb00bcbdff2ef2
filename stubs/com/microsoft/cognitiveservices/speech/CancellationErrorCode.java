/*
 * A stand-in for the Microsoft Cognitive Services Speech SDK (com.microsoft.cognitiveservices.speech):
 * the error behind a cancellation.
 */
package com.microsoft.cognitiveservices.speech;

public enum CancellationErrorCode {
    NoError,
    /** The speech service could not be reached. */
    ConnectionFailure,
    /** The request lacked what the service needs (no text, no audio). */
    BadRequest
}

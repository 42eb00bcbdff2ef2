/*
 * A stand-in for the Microsoft Cognitive Services Speech SDK (com.microsoft.cognitiveservices.speech):
 * the arguments of a canceled event: why, and the error.
 */
package com.microsoft.cognitiveservices.speech;

public class SpeechRecognitionCanceledEventArgs extends SpeechRecognitionEventArgs {
    private final CancellationReason reason;
    private final CancellationErrorCode errorCode;
    private final String errorDetails;

    public SpeechRecognitionCanceledEventArgs(String sessionId, CancellationReason reason,
            CancellationErrorCode errorCode, String errorDetails) {
        super(sessionId, new SpeechRecognitionResult(ResultReason.Canceled, ""));
        this.reason = reason;
        this.errorCode = errorCode;
        this.errorDetails = errorDetails;
    }

    public CancellationReason getReason() {
        return reason;
    }

    public CancellationErrorCode getErrorCode() {
        return errorCode;
    }

    public String getErrorDetails() {
        return errorDetails;
    }
}

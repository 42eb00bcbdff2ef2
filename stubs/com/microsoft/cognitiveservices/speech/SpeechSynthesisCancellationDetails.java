/*
 * A stand-in for the Microsoft Cognitive Services Speech SDK (com.microsoft.cognitiveservices.speech):
 * why a synthesis was canceled.
 */
package com.microsoft.cognitiveservices.speech;

public class SpeechSynthesisCancellationDetails {
    private final CancellationReason reason;
    private final CancellationErrorCode errorCode;
    private final String errorDetails;

    SpeechSynthesisCancellationDetails(CancellationReason reason, CancellationErrorCode errorCode, String errorDetails) {
        this.reason = reason;
        this.errorCode = errorCode;
        this.errorDetails = errorDetails;
    }

    /** The details of a canceled result, or details saying NoError for any other. */
    public static SpeechSynthesisCancellationDetails fromResult(SpeechSynthesisResult result) {
        if (result != null && result.cancellationDetails != null) {
            return result.cancellationDetails;
        }
        return new SpeechSynthesisCancellationDetails(null, CancellationErrorCode.NoError, "");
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

    @Override
    public String toString() {
        return "CancellationReason:" + reason + " ErrorCode: " + errorCode + " ErrorDetails:" + errorDetails;
    }
}

/*
 * A stand-in for the SkEgn speech-scoring SDK (com.stkouyu): what to score (core type such as
 * "sent.eval", reference text) and how, for one recording or existing audio file.
 */
package com.stkouyu.setting;

public class RecordSetting {
    private final String coreType;
    private final String refText;
    private String coreProvideType;
    private boolean vadEnabled;
    private boolean needWordScoreInParagraph;
    private double slack = 2.0;
    private String audioType = "wav";
    private String recordFilePath;
    private String recordName;

    public RecordSetting(String coreType, String refText) {
        this.coreType = coreType;
        this.refText = refText;
    }

    public String getCoreType() {
        return coreType;
    }

    public String getRefText() {
        return refText;
    }

    /** "native": scored on the device; otherwise in the cloud. */
    public void setCoreProvideType(String coreProvideType) {
        this.coreProvideType = coreProvideType;
    }

    public String getCoreProvideType() {
        return coreProvideType;
    }

    public void setVADEnabled(boolean vadEnabled) {
        this.vadEnabled = vadEnabled;
    }

    public void setNeedWordScoreInParagraph(boolean needWordScoreInParagraph) {
        this.needWordScoreInParagraph = needWordScoreInParagraph;
    }

    /** How lenient the scoring is, 1.0 (strict) .. 2.0 (lenient). */
    public void setSlack(double slack) {
        this.slack = slack;
    }

    public void setAudioType(String audioType) {
        this.audioType = audioType;
    }

    /** Directory of an existing recording to score (existsAudioTrans). */
    public void setRecordFilePath(String recordFilePath) {
        this.recordFilePath = recordFilePath;
    }

    public String getRecordFilePath() {
        return recordFilePath;
    }

    /** File name of an existing recording to score (existsAudioTrans). */
    public void setRecordName(String recordName) {
        this.recordName = recordName;
    }

    public String getRecordName() {
        return recordName;
    }
}

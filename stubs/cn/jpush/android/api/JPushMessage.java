/*
 * A stand-in for the JPush SDK (cn.jpush.android): the result of a tag, alias or mobile-number
 * operation, handed to JPushMessageReceiver. Error code 0 means success.
 */
package cn.jpush.android.api;

public class JPushMessage {
    private final int sequence;
    private final int errorCode;
    private final String alias;

    public JPushMessage(int sequence, int errorCode, String alias) {
        this.sequence = sequence;
        this.errorCode = errorCode;
        this.alias = alias;
    }

    public int getSequence() {
        return sequence;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getAlias() {
        return alias;
    }

    @Override
    public String toString() {
        return "JPushMessage{sequence=" + sequence + ", errorCode=" + errorCode + ", alias='" + alias + "'}";
    }
}

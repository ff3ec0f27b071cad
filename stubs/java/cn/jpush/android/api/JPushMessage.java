/*
 * Stand-in for JPush's JPushMessage (the push SDK is not served): the result of an alias or tag
 * operation, as JPushMessageReceiver hands it to the app.
 */
package cn.jpush.android.api;

import java.util.Set;

public class JPushMessage {

    /**
     * No getters for sequence and tags here, unlike JPush's JPushMessage.
     */
    private final int sequence;
    private final int errorCode;
    private final String alias;
    private final Set<String> tags;

    public JPushMessage(int sequence, int errorCode, String alias, Set<String> tags) {
        this.sequence = sequence;
        this.errorCode = errorCode;
        this.alias = alias;
        this.tags = tags;
    }

    /** 0 when the operation succeeded. */
    public int getErrorCode() {
        return errorCode;
    }

    /** The alias set, or null when it was deleted. */
    public String getAlias() {
        return alias;
    }

    @Override
    public String toString() {
        return "JPushMessage{sequence=" + sequence + ", errorCode=" + errorCode + ", alias=" + alias + ", tags=" + tags + "}";
    }
}

// Stand-in for JPush's JPushMessage: the result of an alias/tag operation.
package cn.jpush.android.api;

import java.util.Set;

public class JPushMessage {
    private final int sequence, errorCode;
    private final String alias;
    private Set<String> tags;

    public JPushMessage(int sequence, String alias, int errorCode) {
        this.sequence = sequence;
        this.alias = alias;
        this.errorCode = errorCode;
    }

    public int getSequence() {
        return sequence;
    }

    public String getAlias() {
        return alias;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /**
     * This is always null in this stub, while JPush's carries the tags of a tag operation.
     */
    public Set<String> getTags() {
        return tags;
    }

    @Override
    public String toString() {
        return "JPushMessage{sequence=" + sequence + ", alias=" + alias + ", errorCode=" + errorCode + "}";
    }
}

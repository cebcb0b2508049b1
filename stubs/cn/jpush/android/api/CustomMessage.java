// Stand-in for JPush's CustomMessage: a custom (in-app) push message; extra is the JSON the sender attached.
package cn.jpush.android.api;

public class CustomMessage {
    public String messageId, title, message, extra;

    @Override
    public String toString() {
        return "CustomMessage{messageId=" + messageId + ", title=" + title + ", message=" + message + ", extra=" + extra + "}";
    }
}

// Stand-in for JPush's JPushLocalNotification: a notification the app posts itself.
package cn.jpush.android.data;

public class JPushLocalNotification {
    private String title, content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

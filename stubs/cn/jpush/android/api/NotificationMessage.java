// Stand-in for JiGuang JPush's NotificationMessage: the notification the user opened, with its custom extras.
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationTitle = "";
    public String notificationContent = "";
    /** The custom key/value pairs sent with the notification, as a JSON object. */
    public String notificationExtras = "{}";

    public NotificationMessage() {
    }

    public NotificationMessage(String title, String content, String extras) {
        notificationTitle = title;
        notificationContent = content;
        notificationExtras = extras;
    }
}

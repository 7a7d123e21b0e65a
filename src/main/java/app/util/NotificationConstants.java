package app.util;

/**
 * Interface fields are implicitly public static final. createTitle runs once, when the interface
 * is initialized.
 */
public interface NotificationConstants {
    CharSequence notificationTitle = createTitle();
    Integer notificationId = 0;

    static CharSequence createTitle() {
        return "Northwind Counting Notification";
    }
}

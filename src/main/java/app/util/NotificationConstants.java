/*
 * Shared notification title and id; interface fields are implicitly static final constants.
 */
package app.util;

public interface NotificationConstants {
    CharSequence notificationTitle = createTitle();
    Integer notificationId = 0;

    static CharSequence createTitle() {
        return "Northwind Counting Notification";
    }
}

/*
 * Sends Logger output to Android logcat, joining location and message with " - ".
 */
package app.log;

import android.util.Log;

/**
 * Logcat output implementation for Logger events.
 */
public class LogcatLogger implements Logger.Printer {
  /**
   * Every entry is tagged with the simple name of SpeechManager, not this class's own name.
   */
  public static final String TAG = SpeechManager.class.getSimpleName();

  @Override
  public void debug(String location, String message) {
    Log.d(TAG, location + " - " + message);
  }

  @Override
  public void error(String location, String message) {
    Log.e(TAG, location + " - " + message);
  }

  @Override
  public void errorWithCause(String location, String message, Throwable cause) {
    // Passes the cause on to Log.e so that its stack trace is written too.
    Log.e(TAG, location + " - " + message, cause);
  }

  @Override
  public void info(String location, String message) {
    Log.i(TAG, location + " - " + message);
  }
}

/*
 * Static entry points read the shared instance's level and forward each message to its printer,
 * which is logcat by default. Levels are ordered DEBUG, INFO, ERROR, OFF, and a call prints only
 * when the current level is at or before its own. The level starts at OFF, so nothing prints until
 * setLevel lowers it.
 */
package app.log;

/**
 * Generic access point for logging debug events.
 */
public class Logger {
  /**
   * Contract for all logging.
   */
  public interface Printer {
    void debug(String location, String message);

    void error(String location, String message);

    void errorWithCause(String location, String message, Throwable cause);

    void info(String location, String message);
  }

  public enum LogLevel {
    DEBUG,
    INFO,
    ERROR,
    OFF
  }

  /**
   * Holds the single instance, created when this holder class is first loaded.
   */
  public static class LoggerHolder {
    public static final Logger INSTANCE = new Logger();

    public static Logger getInstance() {
      return INSTANCE;
    }
  }

  public static void debug(String location, String message) {
    // compareTo follows declaration order: with level INFO, debug calls are skipped while info and
    // error calls print.
    if (LoggerHolder.getInstance().level.compareTo(LogLevel.DEBUG) <= 0) {
      LoggerHolder.getInstance().printer.debug(location, message);
    }
  }

  public static void error(String location, String message) {
    if (LoggerHolder.getInstance().level.compareTo(LogLevel.ERROR) <= 0) {
      LoggerHolder.getInstance().printer.error(location, message);
    }
  }

  public static void errorWithCause(String location, String message, Throwable cause) {
    if (LoggerHolder.getInstance().level.compareTo(LogLevel.ERROR) <= 0) {
      LoggerHolder.getInstance().printer.errorWithCause(location, message, cause);
    }
  }

  public static void info(String location, String message) {
    if (LoggerHolder.getInstance().level.compareTo(LogLevel.INFO) <= 0) {
      LoggerHolder.getInstance().printer.info(location, message);
    }
  }

  /**
   * Only this write takes the class lock; the logging methods read level without it.
   */
  public static void setLevel(LogLevel level) {
    synchronized (Logger.class) {
      LoggerHolder.getInstance().level = level;
    }
  }

  /**
   * Public and mutable, so code can also set level or replace printer directly on the holder's
   * instance.
   */
  public LogLevel level = LogLevel.OFF;
  public Printer printer = new LogcatLogger();

  public Logger() { }
}

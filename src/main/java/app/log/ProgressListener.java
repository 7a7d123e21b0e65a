package app.log;

import java.util.List;

/**
 * Callbacks for text messages, progress values and item lists.
 */
public interface ProgressListener {
  void onMessage(String message);

  void onProgress(float progress);

  void onItems(List<String> items);
}

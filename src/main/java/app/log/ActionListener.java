/*
 * Callback interface with one method each for start, stop and reset events.
 */
package app.log;

public interface ActionListener {
  void onStart();

  void onStop();

  void onReset();
}

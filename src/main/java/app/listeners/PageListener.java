/*
 * Callback that receives the index of the page that became selected.
 */
package app.listeners;

public interface PageListener {
    void onPageSelected(int currentIndex);
}

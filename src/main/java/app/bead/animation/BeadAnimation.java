/*
 * Common start, stop and per-frame update contract for every bead animation.
 */
package app.bead.animation;

public interface BeadAnimation {
    void start();
    void stop();
    void update();
}

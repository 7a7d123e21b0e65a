/*
 * Runs one bounce animation per bead, created at construction, and forwards start, stop, update
 * and bounce requests to each in list order.
 */
package app.bead.animation;

import app.bead.Bead;

import java.util.ArrayList;
import java.util.List;

public class BeadGroupAnimation implements BeadAnimation {
    public final List<BeadBounceAnimation> animations = new ArrayList<>();

    public BeadGroupAnimation(List<Bead> beads) {
        for (Bead bead : beads) {
            animations.add(new BeadBounceAnimation(bead));
        }
    }

    @Override
    public void update() {
        for (BeadBounceAnimation anim : animations) {
            anim.update();
        }
    }

    /**
     * Every bead gets the same strength, but each draws its own random target ratio, so peak
     * heights differ.
     */
    public void bounceAll(float sv) {
        for (BeadBounceAnimation anim : animations) {
            anim.startBounce(sv);
        }
    }

    @Override
    public void start() {
        for (BeadBounceAnimation anim : animations) {
            anim.start();
        }
    }

    @Override
    public void stop() {
        for (BeadBounceAnimation anim : animations) {
            anim.stop();
        }
    }
}

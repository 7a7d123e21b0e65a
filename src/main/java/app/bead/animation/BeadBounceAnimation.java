/*
 * Bounces one bead's height. startBounce picks a target ratio from a strength value, then step
 * first grows the height up to that target and then shrinks it back to the rest size of two radii.
 * The settling flag selects the phase, and startTime is reset when growth ends, so each phase
 * measures time from its own start. update steps only while running, and finish ends the bounce.
 */
package app.bead.animation;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import app.bead.Bead;

import java.util.Random;

public class BeadBounceAnimation implements BeadAnimation {
    public final Bead bead;
    public boolean running = false;
    public long startTime;
    public boolean settling = false;

    public float startRatio;
    public float targetRatio;

    public BeadBounceAnimation(Bead bead) {
        this.bead = bead;
    }

    @Override
    public void start() {
        running = true;
    }

    @Override
    public void stop() {
        running = false;
    }

    @Override
    public void update() {
        if (!running) return;
        step();
    }

    /**
     * Shrinks from the peak to 2*radius over 500 ms with deceleration. With maxHeight 200, radius
     * 10, targetRatio 0.5 and elapsed 250: maxSize 100, eased 0.75, newSize 20 + 80*0.25 = 40.
     */
    public final void shrink(long elapsed) {
        int restHeight = bead.getRadius() * 2;
        int maxSize = (int) (bead.getMaxHeight() * targetRatio);
        DecelerateInterpolator interpolator = new DecelerateInterpolator();
        float factor = Math.min(1f, elapsed / 500f);
        float eased = interpolator.getInterpolation(factor);
        int newSize = restHeight + (int)((maxSize - restHeight) * (1 - eased));

        if (newSize > bead.getHeight()) return;

        // Stop animation when about to collapse
        if (newSize <= restHeight) {
            finish();
            return;
        }

        bead.setHeight(newSize);
        bead.updateBounds();
    }

    public final void grow(long elapsed) {
        int initialSize = (int) (startRatio * bead.getMaxHeight());
        int targetSize = (int)(bead.getMaxHeight() * targetRatio);
        AccelerateInterpolator interpolator = new AccelerateInterpolator();
        // Growth over 130 ms is not clamped, so newSize overshoots and done snaps it to
        // targetSize. From ratio 0.1 to 0.5 of 200, elapsed 65 gives 20 + 80*0.25 = 40.
        float factor = elapsed / 130f;
        float accel = interpolator.getInterpolation(factor);
        int newSize = initialSize + (int)((targetSize - initialSize) * accel);
        boolean done = newSize >= targetSize;

        if (newSize < bead.getHeight()) return;

        bead.setHeight(done ? targetSize : newSize);
        bead.updateBounds();

        if (done) {
            settling = false;
            startTime = System.currentTimeMillis();
        }
    }

    public final void step() {
        long elapsed = System.currentTimeMillis() - startTime;
        if (settling) {
            grow(elapsed);
        } else {
            shrink(elapsed);
        }
    }

    public final void finish() {
        bead.setHeight(bead.getRadius() * 2);
        bead.updateBounds();
        running = false;
    }

    public final boolean isAboveRatio(float ratio) {
        return (float) bead.getHeight() / bead.getMaxHeight() > ratio;
    }

    public void startBounce(float sv) {
        // Strength below 2 gives 0.2, 2 to 5.5 gives 0.3 plus a random fraction capped at 0.6, and
        // higher gives 0.7 plus a random fraction capped at 1.
        float targetRatio = sv < 2 ? 0.2f
                : sv >= 2 && sv <= 5.5f ? 0.3f + new Random().nextFloat()
                : 0.7f + new Random().nextFloat();

        if (sv >= 2 && sv <= 5.5f)
            targetRatio = Math.min(0.6f, targetRatio);
        else if (!(sv < 2))
            targetRatio = Math.min(1f, targetRatio);

        // A bead already taller than the new target keeps its current bounce.
        if (isAboveRatio(targetRatio)) return;

        this.startRatio = bead.getHeight() / (float) bead.getMaxHeight();
        this.targetRatio = targetRatio;
        this.startTime = System.currentTimeMillis();
        this.settling = true;
        this.running = true;
    }

}

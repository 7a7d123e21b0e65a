/*
 * Bobs beads vertically around their origin Y in a 1500 ms sine cycle, leaving X untouched. Each
 * bead is 120 degrees ahead of the previous one, so every third bead moves in step.
 */
package app.bead.animation;

import app.bead.Bead;

import java.util.List;

public class BeadWaveAnimation implements BeadAnimation {
    public final List<Bead> beads;
    public final int amplitude;
    public boolean running = false;
    public long startTime;

    public BeadWaveAnimation(List<Bead> beads, int amplitude) {
        this.amplitude = amplitude;
        this.beads = beads;
    }

    @Override
    public void start() {
        running = true;
        startTime = System.currentTimeMillis();
    }

    @Override
    public void stop() {
        running = false;
    }

    @Override
    public void update() {
        if (!running) return;
        moveBeads(beads);
    }


    /** Moves the beads in a sine wave animation for visual effect. */
    public void moveBeads(List<Bead> beads) {
        long now = System.currentTimeMillis();
        long duration = 1500;

        if ((now - startTime) > duration) {
            startTime += duration;
        }

        long elapsed = now - startTime;

        int beadIndex = 0;
        for (Bead bead : beads) {
            moveBead(bead, elapsed, beadIndex);
            beadIndex++;
        }
    }

    public final void moveBead(Bead bead, long elapsed, int beadIndex) {
        // This must match the 1500 in moveBeads, or the wave jumps at each cycle wrap.
        long duration = 1500;
        float progress = (float) elapsed / duration;
        double angle = 360 * progress + beadIndex * 120;
        double radians = Math.toRadians(angle);

        // With amplitude 20 and elapsed 375, progress is 0.25: bead 0 at 90 degrees moves by 20,
        // and bead 1 at 210 degrees moves by -10.
        int offsetY = (int) (Math.sin(radians) * amplitude);
        int newY = bead.getOriginY() + offsetY;
        bead.setY(newY);
        bead.updateBounds();
    }

}

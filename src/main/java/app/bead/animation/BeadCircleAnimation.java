/*
 * Rotates beads around a fixed center in repeating 2000 ms cycles, computing each position from
 * the start point captured at construction so rounding never accumulates. Every bead turns 720
 * degrees per cycle. Beads after the first also get an extra lead that rises during the first
 * second and falls back to zero by the second, so all beads return to their start points at each
 * cycle boundary.
 */
package app.bead.animation;

import android.graphics.Point;
import android.view.animation.AccelerateDecelerateInterpolator;

import app.bead.Bead;

import java.util.ArrayList;
import java.util.List;

public class BeadCircleAnimation implements BeadAnimation {
    public final List<Bead> beads;
    public final List<Point> startPoints;
    public final int centerX;
    public final int centerY;
    public boolean running = false;
    public long startTime;


    public BeadCircleAnimation(List<Bead> beads, int centerX, int centerY) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.beads = beads;
        startPoints = new ArrayList<>();

        // startPoints is index-aligned with beads, so the list must not grow after construction.
        for (Bead bead : beads) {
            startPoints.add(new Point(bead.getX(), bead.getY()));
        }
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

        long now = System.currentTimeMillis();
        long duration = 2000;

        // Moves startTime forward one cycle so elapsed restarts near zero.
        if ((now - startTime) > duration) {
            startTime += duration;
        }
        long elapsed = now - startTime;

        int index = 0;
        float offset = elapsed / (float) duration * 720;
        for (Bead bead : beads) {
            float angle;

            if (index > 0 && elapsed > 1000) {
                // step shrinks toward the end of the list: with four beads, index 1 gets step 3
                // and a peak lead of 120 degrees at 1000 ms.
                int step = beads.size() - index;
                angle = settleAngle(elapsed, step) + offset;
            } else if (index > 0) {
                int step = beads.size() - index;
                angle = rampAngle(elapsed, step) + offset;
            } else {
                angle = offset;
            }

            rotateBead(bead, angle, startPoints.get(index));
            index++;
        }
    }

    public final float rampAngle(long elapsed, int step) {
        AccelerateDecelerateInterpolator interp = new AccelerateDecelerateInterpolator();
        return step * 40f * interp.getInterpolation(elapsed / 1000f);
    }

    public final float settleAngle(long elapsed, int step) {
        float progress = (elapsed - 1000) / 1000f;
        float factor = new AccelerateDecelerateInterpolator().getInterpolation(progress);
        return step * 40f + (-factor * (step * 40f));
    }

    /**
     * Standard 2D rotation about the center; with screen y pointing down, a positive angle turns
     * clockwise on screen.
     */
    public final void rotateBead(Bead bead, double angle, Point point) {
        double rad = Math.toRadians(angle);
        int x = centerX + (int) ((point.x - centerX) * Math.cos(rad)
                - (point.y - centerY) * Math.sin(rad));
        int y = centerY + (int) ((point.x - centerX) * Math.sin(rad)
                + (point.y - centerY) * Math.cos(rad));
        bead.setX(x);
        bead.setY(y);
        bead.updateBounds();
    }

}

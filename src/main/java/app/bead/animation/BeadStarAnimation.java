/*
 * Moves up to five beads from their origins to points spaced evenly on a circle around a center.
 * start computes the points, then each update interpolates linearly over 300 ms and, on the final
 * frame, calls stop, which notifies the listener.
 */
package app.bead.animation;

import android.graphics.Point;

import app.bead.Bead;

import java.util.ArrayList;
import java.util.List;

public class BeadStarAnimation implements BeadAnimation {
    public final List<Bead> beads;
    public final List<Point> starPoints = new ArrayList<>();
    public final int centerX;
    public final int centerY;
    public final int radius;
    public boolean running = false;
    public long startTime;
    public OnStopListener listener;

    public BeadStarAnimation(List<Bead> beads, int centerX, int centerY, int radius) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.beads = beads;
        this.radius = radius;
    }

    @Override
    public void start() {
        running = true;
        startTime = System.currentTimeMillis();
        computeStarPoints();
    }

    @Override
    public void stop() {
        // The listener fires on every stop, including a manual one before the move completes.
        running = false;
        if (listener != null) listener.onStop();
    }

    @Override
    public void update() {
        if (!running) return;

        long now = System.currentTimeMillis();
        long duration = 300;

        // Clamps time so the last frame lands exactly on the star point and elapsed equals
        // duration, which triggers stop.
        if ((now - startTime) > duration) {
            now = startTime + duration;
        }

        long elapsed = now - startTime;
        for (int i = 0; i < beads.size(); i++) {
            Bead bead = beads.get(i);
            int startX = bead.getOriginX();
            int startY = bead.getOriginY();
            // Bead i uses star point i, so a sixth bead throws IndexOutOfBoundsException.
            int deltaX = starPoints.get(i).x - startX;
            int deltaY = starPoints.get(i).y - startY;

            float progress = elapsed / (float) duration;
            int x = startX + (int) (deltaX * progress);
            int y = startY + (int) (deltaY * progress);

            bead.setX(x);
            bead.setY(y);
            bead.updateBounds();
        }

        if (elapsed == duration) stop();
    }

    public final void computeStarPoints() {
        starPoints.clear();
        Point point = new Point();
        point.x = centerX;
        // The first point sits radius above the center and the rest follow in 72 degree steps;
        // center (200,200) and radius 100 give (200,100), then (295,170) after truncation.
        point.y = centerY - radius;

        for (int i = 0; i < 5; i++) {
            Point rotated = new Point(point);
            rotatePoint(i * 360.0 / 5, rotated);
            starPoints.add(rotated);
        }
    }

    public final void rotatePoint(double angle, Point point) {
        double rad = Math.toRadians(angle);
        int x = centerX + (int) ((point.x - centerX) * Math.cos(rad)
                - (point.y - centerY) * Math.sin(rad));
        int y = centerY + (int) ((point.x - centerX) * Math.sin(rad)
                + (point.y - centerY) * Math.cos(rad));
        point.x = x;
        point.y = y;
    }

    public void setListener(OnStopListener listener) {
        this.listener = listener;
    }

    public interface OnStopListener {
        void onStop();
    }
}

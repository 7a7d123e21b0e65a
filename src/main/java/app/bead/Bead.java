/*
 * Holds one bead's position, size and drawing rectangle, which the animation classes move and
 * resize through the setters. Setters change only their field, so callers must call updateBounds
 * afterwards or bounds keeps the old rectangle.
 */
package app.bead;

import android.graphics.RectF;

public class Bead {
    public final RectF bounds;
    public int posX;
    public int posY;
    public int height;
    public final int maxHeight;
    public int radius;
    /**
     * The origin is fixed at construction; the wave and star animations measure their movement
     * from it.
     */
    public final int originX;
    public final int originY;

    public Bead(int x, int y, int height, int maxHeight, int radius) {
        posX = x;
        posY = y;
        this.radius = radius;
        originX = posX;
        originY = posY;
        this.height = height;
        this.maxHeight = maxHeight;

        // Bounds are 2*radius wide and height tall, halved with integer division, so height 7
        // spans posY-3 to posY+3.
        bounds = new RectF(posX - radius, posY - height/2,posX + radius, posY + height/2);
    }

    public int getHeight() {
        return height;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public int getRadius() {
        return radius;
    }

    public RectF getBounds() {
        return bounds;
    }

    public int getOriginX() {
        return originX;
    }

    public int getOriginY() {
        return originY;
    }

    public int getX() {
        return posX;
    }

    public int getY() {
        return posY;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setX(int posX) {
        this.posX = posX;
    }

    public void setY(int posY) {
        this.posY = posY;
    }

    public void updateBounds() {
        bounds.set(
                posX - radius,
                posY - height/2,
                posX + radius,
                posY + height/2
        );
    }


}

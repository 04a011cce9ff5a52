/*
 * Draws ellipses and rounded rectangles by resizing a few static shape instances in place and
 * passing them to the Painter, so no shape is allocated per call. Each call overwrites the bounds
 * left by the previous one on the same instance, so calls must not overlap across threads.
 */
package com.elvovex.lib.shape;

import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.math.MathUtil;

/**
 * Draws circles and rounded rectangles using shared, reused shape instances.
 */
public final class ShapeRenderer {

	/**
	 * One circle per size band, created lazily on first use with 16, 32, 48 or 64 vertices.
	 */
	private static final Circle[] circleCache = new Circle[4];
	
	// picks a cached circle whose vertex count fits the size
	private static Circle circleForSize(float width, float height) {
        float sum = MathUtil.abs(width) + MathUtil.abs(height);

        int cacheSlot;
        // Bands use |width| + |height|: 100 by 50 sums to 150, giving slot 1 and a 32-vertex
        // circle, while 300 by 300 sums to 600, giving slot 3 and 64 vertices.
        if (sum < 128) {
            cacheSlot = 0;
        } else if (sum < 256) {
            cacheSlot = 1;
        } else if (sum < 512) {
            cacheSlot = 2;
        } else {
            cacheSlot = 3;
        }

        Circle result = circleCache[cacheSlot];
        if (result == null) {
            int vc = 16 * (cacheSlot + 1);
            result = Circle.create(vc, 0, 0, 1, 1);
            circleCache[cacheSlot] = result;
        }

        return result;
    }

    private static final RoundedRectangle roundedRect = RoundedRectangle.createWithSegments(10, 0, 0, 1, 1, 1);
	private static final RoundedRectangle rect = RoundedRectangle.create(0, 0, 1, 1, 1);
    private static RoundedRectangle getRoundedRect() {
        return roundedRect;
    }

    public static void drawCircle(final Painter g, float x, float y, float width, float height, int color) {
        Circle c = circleForSize(width, height);
        // Vertices are recomputed only when this box differs from the last box set on this cached
        // circle.
        c.setBounds2(x, y, width, height);
        g.strokePath(c, color);
    }

    public static void fillCircle(final Painter g, float x, float y, float width, float height, int color) {
        Circle c = circleForSize(width, height);
        c.setBounds2(x, y, width, height);
        g.fillPath(c, color);
    }

    public static void drawRoundedRect(final Painter g, float x, float y, float width, float height, float arc, int color) {
        RoundedRectangle r = getRoundedRect();
        r.setBounds(x, y, width, height, arc);
        g.strokePath(r, color);
    }

    public static void fillRoundedRect(final Painter g, float x, float y, float width, float height, float arc, int color) {
        RoundedRectangle r = getRoundedRect();
        r.setBounds(x, y, width, height, arc);
        g.fillPath(r, color);
    }
}

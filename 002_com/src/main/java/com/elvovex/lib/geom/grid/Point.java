/*
 * Mutable integer grid coordinate compared by value, with int and short codecs for serialization.
 * Unlike Dimension2, it can change after creation through set or copyFrom, so a Point used as a
 * hash key must not be modified while stored. The codecs assign the package-private x and y
 * directly, so their names and order must stay in step.
 */
package com.elvovex.lib.geom.grid;

import com.elvovex.lib.codec.ObjectCodec;
import com.elvovex.lib.math.Hash;

public final class Point implements PointLike {
    
    // int-based object codec
    public static final ObjectCodec intCodec = new PointCodec();
    
    // short-based object codec
    public static final ObjectCodec shortCodec = new ShortPointCodec();
    
    // values (ordered and named absolutely the same as in point codec!)
    int x;
    int y;
    
    Point() {
    }
    
    /**
     * Returns a new (0, 0) on every call, so callers may mutate the result.
     */
    public static Point origin() {
        return Point.of(0, 0);
    }

    public static Point of(int x, int y) {
        Point point = new Point();
        point.x = x;
        point.y = y;
        return point;
    }

    public int getX() {
        return this.x;
    }

    public int getY() {
        return this.y;
    }
    
    public void copyFrom(Point point) {
        this.set(point.getX(), point.getY());
    }
    
    public void set(int x, int y) {
        this.x = x;
        this.y = y;
    }
    
    public long distanceSquared(Point point) {
        return this.distanceSquaredTo(point.x, point.y);
    }
    
    /**
     * The squares are summed as long, so dx = 100000 gives 10^10, beyond int range. From (3, 4) to
     * the origin this gives 25.
     */
    public long distanceSquaredTo(int mx, int my) {
        long dx = this.x - mx;
        long dy = this.y - my;
        return dx*dx + dy*dy;
    }
    
    @Override
    public int hashCode() {
        return Hash.hashPair(this.x, this.y);
    }
    
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        
        if (obj instanceof Point) {
            Point point = (Point) obj;
            return this.equalsAt(point.x, point.y);
        }
        else {
            return false;
        }
    }
    
    public boolean equalsAt(int mx, int my) {
        return mx == this.x && my == this.y;
    }
    
    @Override
    public String toString() {
        return "(" + this.x + ", " + this.y + ")";
    }
    
    public Point copy() {
        return Point.of(this.x, this.y);
    }
    
    @Override
    public Object copyObject() {
        return this.copy();
    }

}

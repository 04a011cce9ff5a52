/*
 * Mutable 2D float vector whose public x and y can also be set directly. transform treats it as a
 * point with an implicit third coordinate of 1 and applies only the top two rows of a Matrix3.
 * Equality compares components with ==.
 */
package com.elvovex.lib.geom.math;

import com.elvovex.lib.math.MathUtil;

public final class Vector2 implements VectorLike {

    public float x;
    public float y;

    public Vector2() {
        this(0, 0);
    }
    
    public Vector2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return this.x;
    }

    public float getY() {
        return this.y;
    }

    public void set(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Takes the other vector's components directly, so (1, 2) dot (3, 4) is 11.
     */
    public float dot(float mx, float my) {
        return this.x*mx + this.y*my;
    }

    /**
     * Root, via MathUtil, of lengthSquared; for (3, 4) that is the root of 25.
     */
    public float length() {
        return MathUtil.sqrt(this.lengthSquared());
    }

    public float lengthSquared() {
        return this.x*this.x + this.y*this.y;
    }

    public void transform(Matrix3 m) {
        // mind the order of the matrix and the way we compute it
        // [m00 m01 m02]   [x]   [ox] 
        // [m10 m11 m12] x [y] = [oy] 
        // [m20 m21 m22]   [1]   [_ ]
        float xx = this.x*m.m00 + this.y*m.m01 + m.m02;
        float yy = this.x*m.m10 + this.y*m.m11 + m.m12;
        this.x = xx;
        this.y = yy;
    }
    
    @Override
    public int hashCode() {
        return Float.valueOf(this.x).hashCode() * Float.valueOf(this.y).hashCode();
    }
    
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        
        if (obj instanceof Vector2) {
            Vector2 vector = (Vector2) obj;
            return this.equalsXY(vector.getX(), vector.getY());
        }
        else {
            return false;
        }
    }
    
    public boolean equalsXY(float mx, float my) {
        return this.x == mx && this.y == my; 
    }

    @Override
    public String toString() {
        return "(" + x + ", " + y + ")";
    }
    
    public Vector2 copy() {
        return new Vector2(this.x, this.y);
    }
    
    @Override
    public Object copyObject() {
        return this.copy();
    }

}

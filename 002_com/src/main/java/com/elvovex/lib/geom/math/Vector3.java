/*
 * Mutable 3D float vector whose components change only through set, add and addScaled, each
 * updating all three in place. The two-argument and no-argument constructors chain to the full
 * one, with missing components set to 0. Equality compares components with ==, and hashCode
 * multiplies the three Float hash codes.
 */
package com.elvovex.lib.geom.math;

import com.elvovex.lib.math.MathUtil;

public final class Vector3 implements VectorLike {

    private float x;
    private float y;
    private float z;

    public Vector3() {
        this(0, 0);
    }
    
    public Vector3(float x, float y) {
        this(x, y, 0);
    }

    public Vector3(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Takes the root of the squared sum directly, so (2, 3, 6) gives the root of 49.
     */
    public float length() {
        return MathUtil.sqrt(this.x*this.x + this.y*this.y + this.z*this.z);
    }

    public float getX() {
        return this.x;
    }

    public float getY() {
        return this.y;
    }

    public float getZ() {
        return this.z;
    }

    /**
     * All three getters are read before set assigns, so set(this) leaves the vector unchanged.
     */
    public void set(Vector3 vector) {
        this.set(vector.getX(), vector.getY(), vector.getZ());
    }

    public void set(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void add(Vector3 vector) {
        this.add(vector.getX(), vector.getY(), vector.getZ());
    }

    public void add(float x, float y, float z) {
        this.x += x;
        this.y += y;
        this.z += z;
    }

    public void addScaled(Vector3 vector, float scale) {
        this.addScaled(vector.getX(), vector.getY(), vector.getZ(), scale);
    }

    /**
     * Adds scale times each component, so (1, 1, 1) plus (2, 0, -1) at 0.5 becomes (2, 1, 0.5).
     */
    public void addScaled(float x, float y, float z, float scale) {
        this.x += scale * x;
        this.y += scale * y;
        this.z += scale * z;
    }
    
    @Override
    public int hashCode() {
        return Float.valueOf(this.x).hashCode() * Float.valueOf(this.y).hashCode() * Float.valueOf(this.z).hashCode();
    }
    
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        
        if (obj instanceof Vector3) {
            Vector3 vector = (Vector3) obj;
            return this.equalsXYZ(vector.getX(), vector.getY(), vector.getZ());
        }
        else {
            return false;
        }
    }
    
    public boolean equalsXYZ(float mx, float my, float mz) {
        return this.x == mx && this.y == my && this.z == mz; 
    }

    @Override
    public String toString() {
        return "(" + x + ", " + y + ", " + z + ")";
    }
    
    /**
     * Returns an independent vector; changing the copy leaves this one alone.
     */
    public Vector3 copy() {
        return new Vector3(this.x, this.y, this.z);
    }
    
    @Override
    public Object copyObject() {
        return this.copy();
    }

}

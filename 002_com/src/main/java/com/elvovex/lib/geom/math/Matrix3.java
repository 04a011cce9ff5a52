/*
 * Holds a 3x3 float matrix for 2D affine transforms and updates it in place. rotate, translate,
 * rotateAround, scale and skew each multiply the current matrix on the right by the matching
 * elementary matrix. So when Vector2.transform applies the result, the operation added last acts
 * on the point first. Each operation computes all nine new values into locals before storing any.
 * A bottom row of 0, 0, 1, as the identity has, stays that way under every operation.
 */
package com.elvovex.lib.geom.math;

import com.elvovex.lib.math.MathUtil;

public final class Matrix3 implements MatrixLike {

    /*
        [m00 m01 m02]
        [m10 m11 m12]
        [m20 m21 m22] 
     */
    float m00;
    float m10;
    float m20;
    
    float m01;
    float m11;
    float m21;
    
    float m02;
    float m12;
    float m22;
    
    public Matrix3() {
        // identity (1 at diagonal)
        this.setIdentity();
    }
    
    /**
     * The first three arguments are the left column m00, m10, m20, not the top row.
     */
    public Matrix3(float m00, float m10, float m20, float m01, float m11, float m21, float m02, float m12, float m22) {
        this.m00 = m00;
        this.m10 = m10;
        this.m20 = m20;
        this.m01 = m01;
        this.m11 = m11;
        this.m21 = m21;
        this.m02 = m02;
        this.m12 = m12;
        this.m22 = m22;
    }
    
    public void setIdentity() {
        this.m00 = 1;
        this.m10 = 0;
        this.m20 = 0;
        this.m01 = 0;
        this.m11 = 1;
        this.m21 = 0;
        this.m02 = 0;
        this.m12 = 0;
        this.m22 = 1;
    }
    
    public void copyFrom(Matrix3 m) {
        this.m00 = m.m00;
        this.m10 = m.m10;
        this.m20 = m.m20;
        this.m01 = m.m01;
        this.m11 = m.m11;
        this.m21 = m.m21;
        this.m02 = m.m02;
        this.m12 = m.m12;
        this.m22 = m.m22;
    }
    
    public void rotate(float a) {
        if (a == 0) {
            return;
        }

        // manual multiplication (so we don't need the matrix3 objects)
        final float COS = MathUtil.cos(a);
        final float SIN = MathUtil.sin(a);
        
        // Results go into locals first because each new entry reads old ones; writing m00 in place
        // would corrupt the n01 computed right after.
        float n00, n10, n20, n01, n11, n21, n02, n12, n22;

        // Right-multiplies by the rotation [COS -SIN; SIN COS]. With COS 0 and SIN 1, the identity
        // becomes m00 0, m10 1, m01 -1, m11 0, which maps (1, 0) to (0, 1).
        n00 = this.m00*COS + this.m01*SIN;
        n10 = this.m10*COS + this.m11*SIN;
        n20 = this.m20*COS + this.m21*SIN;
        
        n01 = this.m00*-SIN + this.m01*COS;
        n11 = this.m10*-SIN + this.m11*COS;
        n21 = this.m20*-SIN + this.m21*COS;

        n02 = this.m02;
        n12 = this.m12;
        n22 = this.m22;

        this.m00 = n00;
        this.m10 = n10;
        this.m20 = n20;
        
        this.m01 = n01;
        this.m11 = n11;
        this.m21 = n21;
        
        this.m02 = n02;
        this.m12 = n12;
        this.m22 = n22;
    }
    
    public void translate(float x, float y) {
        // manual multiplication (so we don't need the matrix3 objects)
        float n00, n10, n20, n01, n11, n21, n02, n12, n22;
        
        n00 = this.m00;
        n10 = this.m10;
        n20 = this.m20;
        
        n01 = this.m01;
        n11 = this.m11;
        n21 = this.m21;

        // Only the translation column changes: it gains x times the first column plus y times the
        // second, so translate(5, 0) on the identity sets m02 to 5.
        n02 = this.m00*x + this.m01*y + this.m02;
        n12 = this.m10*x + this.m11*y + this.m12;
        n22 = this.m20*x + this.m21*y + this.m22;

        this.m00 = n00;
        this.m10 = n10;
        this.m20 = n20;
        
        this.m01 = n01;
        this.m11 = n11;
        this.m21 = n21;
        
        this.m02 = n02;
        this.m12 = n12;
        this.m22 = n22;
    }
    
    public void rotateAround(float a, float px, float py) {
        if (a == 0) {
            return;
        }
        
        // manual multiplication (so we don't need the matrix3 objects)
        // actually a set of translation/rotation/translation operations:
        final float COS = MathUtil.cos(a);
        final float SIN = MathUtil.sin(a);
        
        float n00, n10, n20, n01, n11, n21, n02, n12, n22;
        
        // Columns 0 and 1 change exactly as in rotate; only the translation column differs.
        n00 = this.m00*COS + this.m01*SIN;
        n10 = this.m10*COS + this.m11*SIN;
        n20 = this.m20*COS + this.m21*SIN;
        
        n01 = this.m00*-SIN + this.m01*COS;
        n11 = this.m10*-SIN + this.m11*COS;
        n21 = this.m20*-SIN + this.m21*COS;

        // Equals translating by (px, py), rotating, then translating back, which adds the offset p
        // minus p rotated. With COS 0, SIN 1 and pivot (1, 0) the offset is (1, -1), so the pivot
        // maps onto itself.
        n02 = this.m00*(px - COS*px + SIN*py) + this.m01*(py - SIN*px - COS*py) + this.m02;
        n12 = this.m10*(px - COS*px + SIN*py) + this.m11*(py - SIN*px - COS*py) + this.m12;
        n22 = this.m20*(px - COS*px + SIN*py) + this.m21*(py - SIN*px - COS*py) + this.m22;

        this.m00 = n00;
        this.m10 = n10;
        this.m20 = n20;
        
        this.m01 = n01;
        this.m11 = n11;
        this.m21 = n21;
        
        this.m02 = n02;
        this.m12 = n12;
        this.m22 = n22;
    }
    
    public void scale(float sx, float sy) {
        // manual multiplication (so we don't need the matrix3 objects)
        float n00, n10, n20, n01, n11, n21, n02, n12, n22;

        // Scales the first column by sx and the second by sy, so input x and y are scaled before
        // the earlier transforms apply.
        n00 = this.m00*sx;
        n10 = this.m10*sx;
        n20 = this.m20*sx;
        
        n01 = this.m01*sy;
        n11 = this.m11*sy;
        n21 = this.m21*sy;

        n02 = this.m02;
        n12 = this.m12;
        n22 = this.m22;

        this.m00 = n00;
        this.m10 = n10;
        this.m20 = n20;
        
        this.m01 = n01;
        this.m11 = n11;
        this.m21 = n21;
        
        this.m02 = n02;
        this.m12 = n12;
        this.m22 = n22;
    }
    
    public void skew(float x, float y) {
        // manual multiplication (so we don't need the matrix3 objects)
        float n00, n10, n20, n01, n11, n21, n02, n12, n22;

        // Right-multiplies by [1 x; y 1], using only old values: the new first column adds y times
        // the second, and the new second adds x times the first.
        n00 = this.m00*1 + this.m01*y;
        n10 = this.m10*1 + this.m11*y;
        n20 = this.m20*1 + this.m21*y;
        
        n01 = this.m00*x + this.m01*1;
        n11 = this.m10*x + this.m11*1;
        n21 = this.m20*x + this.m21*1;

        n02 = this.m02;
        n12 = this.m12;
        n22 = this.m22;

        this.m00 = n00;
        this.m10 = n10;
        this.m20 = n20;
        
        this.m01 = n01;
        this.m11 = n11;
        this.m21 = n21;
        
        this.m02 = n02;
        this.m12 = n12;
        this.m22 = n22;
    }
    
    @Override
    public String toString() {
        // Prints row by row, unlike the column order the constructor takes.
        return "[" + m00 + ", " + m01 + ", " + m02 + "]\n" + 
               "[" + m10 + ", " + m11 + ", " + m12 + "]\n" + 
               "[" + m20 + ", " + m21 + ", " + m22 + "]";
    }
    
    public Matrix3 copy() {
        return new Matrix3(this.m00, this.m10, this.m20, this.m01, this.m11, this.m21, this.m02, this.m12, this.m22); 
    }
    
    @Override
    public Object copyObject() {
        return this.copy();
    }
    
}

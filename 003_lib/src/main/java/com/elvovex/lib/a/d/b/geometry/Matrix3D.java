/*
 * A 3x3 float matrix acting on 2D points in homogeneous coordinates, stored row by row in
 * m00..m22, with the bottom row as the projective row. Every operation post-multiplies, computing
 * this = this * op, so the operation applied last acts on a point first. The affine flag records
 * that the bottom row is still 0, 0, 1, which lets translate, scale and transformPoint take short
 * paths. setQuad builds a projective map from the unit square. prependTransform combines one such
 * map with the inverse of another to map one quad onto another, and appendTransform does the same
 * through the lazily created scratch matrix.
 */
package com.elvovex.lib.a.d.b.geometry;

import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.logging.Log;

/**
 * A 3x3 matrix, as used in two-dimensional graphics for translations, rotations and more.
 */
public final class Matrix3D implements Transform {

	/**
	 * True after reset; setQuad sets it to false, and multiply keeps it only if both operands are
	 * affine. rotate and invert leave it unchanged.
	 */
	private boolean affine;
	float m00, m01, m02;
	float m10, m11, m12;
	float m20, m21, m22;
	/**
	 * A helper matrix reused by appendTransform and prependTransform. Concurrent calls on one
	 * instance would overwrite each other's scratch.
	 */
	private Matrix3D scratch;

	public Matrix3D() {
		// Starts as the identity.
		reset();
	}

	private Matrix3D(boolean affine, float m00, float m01, float m02, float m10, float m11, float m12, float m20, float m21, float m22) {
		this.affine = affine;
		this.m00 = m00;
		this.m01 = m01;
		this.m02 = m02;
		this.m10 = m10;
		this.m11 = m11;
		this.m12 = m12;
		this.m20 = m20;
		this.m21 = m21;
		this.m22 = m22;
	}

	/**
	 * Resets all the changes to the matrix.
	 */
	public void reset() {
		affine = true;
		m00 = 1; m01 = 0; m02 = 0;
		m10 = 0; m11 = 1; m12 = 0;
		m20 = 0; m21 = 0; m22 = 1;
	}

	/**
	 * Determines the current determinant. This is used for matrix inversion.
	 */
	public float determinant() {
		// Expansion along the first row (Sarrus' rule). The identity gives 1, and the identity
		// after scale(2, 3) gives 6.
		return m00*m11*m22 + m01*m12*m20 + m02*m10*m21
				- m00*m12*m21 - m01*m10*m22 - m02*m11*m20;
	}
	
	/**
	 * Replaces the matrix by its adjugate (the inverse up to the determinant as factor).
	 */
	public void invert() {
		// Each cofactor reads the original entries, so all nine are computed into temporaries
		// before any field is overwritten. For an affine input the new bottom row is 0, 0, m00*m11
		// - m10*m01.
		float m00_ = m11*m22 - m21*m12;
		float m01_ = m21*m02 - m01*m22;
		float m02_ = m01*m12 - m11*m02;
		float m10_ = m20*m12 - m10*m22;
		float m11_ = m00*m22 - m20*m02;
		float m12_ = m10*m02 - m00*m12;
		float m20_ = m10*m21 - m20*m11;
		float m21_ = m20*m01 - m00*m21;
		float m22_ = m00*m11 - m10*m01;
		
		m00 = m00_; m01 = m01_; m02 = m02_;
		m10 = m10_; m11 = m11_; m12 = m12_;
		m20 = m20_; m21 = m21_; m22 = m22_;
	}
	
	public boolean isAffine() {
		return affine;
	}
	
	public void set(Matrix3D source) {
		this.affine = source.affine;
		this.m00 = source.m00;
		this.m01 = source.m01;
		this.m02 = source.m02;
		this.m10 = source.m10;
		this.m11 = source.m11;
		this.m12 = source.m12;
		this.m20 = source.m20;
		this.m21 = source.m21;
		this.m22 = source.m22;
	}

	public void multiply(Matrix3D right) {
		// Computes this * right, so points are transformed by right first and then by the old
		// this.
		affine = affine && right.affine;
		
		// Temporaries keep the old values of this available until every entry of the product is
		// known.
		float m00_ = m00 * right.m00 + m01 * right.m10 + m02 * right.m20;
		float m01_ = m00 * right.m01 + m01 * right.m11 + m02 * right.m21;
		float m02_ = m00 * right.m02 + m01 * right.m12 + m02 * right.m22;

		float m10_ = m10 * right.m00 + m11 * right.m10 + m12 * right.m20;
		float m11_ = m10 * right.m01 + m11 * right.m11 + m12 * right.m21;
		float m12_ = m10 * right.m02 + m11 * right.m12 + m12 * right.m22;

		float m20_ = m20 * right.m00 + m21 * right.m10 + m22 * right.m20;
		float m21_ = m20 * right.m01 + m21 * right.m11 + m22 * right.m21;
		float m22_ = m20 * right.m02 + m21 * right.m12 + m22 * right.m22;

		m00 = m00_; m01 = m01_; m02 = m02_;
		m10 = m10_; m11 = m11_; m12 = m12_;
		m20 = m20_; m21 = m21_; m22 = m22_;
	}

	public void translate(float x, float y) {
		if (affine) {
			// With a bottom row of 0, 0, 1, multiplying by a translation changes only the third
			// column. Example: after scale(2, 2), translate(3, 0) sets m02 to 6.
			m02 += m00*x + m01*y;
			m12 += m10*x + m11*y;
		} else {
			// multiply with a translation matrix
			float o00 = 1, o01 = 0, o02 = x;
			float o10 = 0, o11 = 1, o12 = y;
			float o20 = 0, o21 = 0, o22 = 1;
			
			float m00_ = m00 * o00 + m01 * o10 + m02 * o20;
			float m01_ = m00 * o01 + m01 * o11 + m02 * o21;
			float m02_ = m00 * o02 + m01 * o12 + m02 * o22;
			float m10_ = m10 * o00 + m11 * o10 + m12 * o20;
			float m11_ = m10 * o01 + m11 * o11 + m12 * o21;
			float m12_ = m10 * o02 + m11 * o12 + m12 * o22;
			float m20_ = m20 * o00 + m21 * o10 + m22 * o20;
			float m21_ = m20 * o01 + m21 * o11 + m22 * o21;
			float m22_ = m20 * o02 + m21 * o12 + m22 * o22;
			
			m00 = m00_; m01 = m01_; m02 = m02_;
			m10 = m10_; m11 = m11_; m12 = m12_;
			m20 = m20_; m21 = m21_; m22 = m22_;
		}
	}

	public void scale(float x, float y) {
		if (affine) {
			// The affine shortcut scales the first two columns only; the translation column stays
			// as it is.
			m00 = m00*x; m01 = m01*y;
			m10 = m10*x; m11 = m11*y;
		} else {
			// multiply with a scaling matrix
			float o00 = x, o01 = 0, o02 = 0;
			float o10 = 0, o11 = y, o12 = 0;
			float o20 = 0, o21 = 0, o22 = 1;
			
			float m00_ = m00 * o00 + m01 * o10 + m02 * o20;
			float m01_ = m00 * o01 + m01 * o11 + m02 * o21;
			float m02_ = m00 * o02 + m01 * o12 + m02 * o22;
			float m10_ = m10 * o00 + m11 * o10 + m12 * o20;
			float m11_ = m10 * o01 + m11 * o11 + m12 * o21;
			float m12_ = m10 * o02 + m11 * o12 + m12 * o22;
			float m20_ = m20 * o00 + m21 * o10 + m22 * o20;
			float m21_ = m20 * o01 + m21 * o11 + m22 * o21;
			float m22_ = m20 * o02 + m21 * o12 + m22 * o22;
			
			m00 = m00_; m01 = m01_; m02 = m02_;
			m10 = m10_; m11 = m11_; m12 = m12_;
			m20 = m20_; m21 = m21_; m22 = m22_;
		}
	}
	
	public void rotate(float angle) {
		// quick test before some calculations are done
		if (angle == 0) return;
		
		// do some trigonometry
		float cos = MathUtil.cos(angle);
		float sin = MathUtil.sin(angle);
		
		// multiply with a rotation matrix
		float o00 = cos, o01 = -sin, o02 = 0;
		float o10 = sin, o11 =  cos, o12 = 0;
		float o20 = 0,   o21 = 0,    o22 = 1;
		
		// The rotation's bottom row is 0, 0, 1, so an affine matrix stays affine.
		float m00_ = m00 * o00 + m01 * o10 + m02 * o20;
		float m01_ = m00 * o01 + m01 * o11 + m02 * o21;
		float m02_ = m00 * o02 + m01 * o12 + m02 * o22;
		float m10_ = m10 * o00 + m11 * o10 + m12 * o20;
		float m11_ = m10 * o01 + m11 * o11 + m12 * o21;
		float m12_ = m10 * o02 + m11 * o12 + m12 * o22;
		float m20_ = m20 * o00 + m21 * o10 + m22 * o20;
		float m21_ = m20 * o01 + m21 * o11 + m22 * o21;
		float m22_ = m20 * o02 + m21 * o12 + m22 * o22;
		
		m00 = m00_; m01 = m01_; m02 = m02_;
		m10 = m10_; m11 = m11_; m12 = m12_;
		m20 = m20_; m21 = m21_; m22 = m22_;
	}
	
	public void rotateAround(float angle, float x, float y) {
		// quick test before some calculations are done
		if (angle == 0) return;
		
		// do some trigonometry
		float cos = MathUtil.cos(angle);
		float sin = MathUtil.sin(angle);
		
		// multiply with a rotation matrix around (x, y)
		float o00 = cos, o01 = -sin, o02 = x-x*cos+y*sin;
		// This folds translate(x, y), rotate and translate(-x, -y) into one matrix. Applied to (x,
		// y), the x term gives cos*x - sin*y + x - x*cos + y*sin = x, so the pivot stays fixed.
		float o10 = sin, o11 =  cos, o12 = y-x*sin-y*cos;
		float o20 = 0,   o21 = 0,    o22 = 1;
		
		float m00_ = m00 * o00 + m01 * o10 + m02 * o20;
		float m01_ = m00 * o01 + m01 * o11 + m02 * o21;
		float m02_ = m00 * o02 + m01 * o12 + m02 * o22;
		float m10_ = m10 * o00 + m11 * o10 + m12 * o20;
		float m11_ = m10 * o01 + m11 * o11 + m12 * o21;
		float m12_ = m10 * o02 + m11 * o12 + m12 * o22;
		float m20_ = m20 * o00 + m21 * o10 + m22 * o20;
		float m21_ = m20 * o01 + m21 * o11 + m22 * o21;
		float m22_ = m20 * o02 + m21 * o12 + m22 * o22;
		
		m00 = m00_; m01 = m01_; m02 = m02_;
		m10 = m10_; m11 = m11_; m12 = m12_;
		m20 = m20_; m21 = m21_; m22 = m22_;
	}
	
	/**
	 * Sets this matrix to map the unit square corners (0,0), (1,0), (1,1) and (0,1) onto the given quad.
	 */
	public void setQuad(float x0, float y0,
			float x1, float y1,
			float x2, float y2,
			float x3, float y3) {
		// This is set to false even when the quad is a parallelogram, so transformPoint always
		// divides by w afterwards.
		this.affine = false;
		
		float dx = x0 - x1 + x2 - x3;
		float dy = y0 - y1 + y2 - y3;

		// dx and dy are both zero exactly when x0 + x2 == x1 + x3 and the same holds for y,
		// meaning a parallelogram. The unit square itself gives the identity.
		if (dx == 0 && dy == 0) {
			m00 = x1 - x0;  m01 = x2 - x1;  m02 = x0;
			m10 = y1 - y0;  m11 = y2 - y1;  m12 = y0;
			m20 = 0;        m21 = 0;        // retain m22 = 1
		} else {
			float dx1 = x1 - x2;
			float dy1 = y1 - y2;
			float dx2 = x3 - x2;
			float dy2 = y3 - y2;
			// If the quad is degenerate the denominator is 0, and float division yields infinity
			// or NaN instead of throwing.
			float invDenom = 1 / (dx1*dy2 - dx2*dy1);
			float u = (dx*dy2 - dx2*dy) * invDenom;
			float v = (dx1*dy - dx*dy1) * invDenom;
			m20 = u;
			m21 = v;
			m00 = x1 - x0 + u * x1;
			m01 = x3 - x0 + v * x3;
			m02 = x0;
			m10 = y1 - y0 + u * y1;
			m11 = y3 - y0 + v * y3;
			m12 = y0;
		}
		m22 = 1;
	}
	
	public void setQuadInverse(float x0, float y0,
			float x1, float y1,
			float x2, float y2,
			float x3, float y3) {
		// The adjugate left by invert is enough here: transformPoint divides by w, so the missing
		// 1/determinant factor cancels.
		this.setQuad(x0, y0, x1, y1, x2, y2, x3, y3);
		this.invert();
	}
	
	/**
	 * Multiplies this matrix with the transform that maps the quad (x0, y0)..(x3, y3) onto the quad
	 * (tx0, ty0)..(tx3, ty3).
	 */
	public void appendTransform(
			float x0, float y0,
			float x1, float y1,
			float x2, float y2,
			float x3, float y3,
			
			float tx0, float ty0,
			float tx1, float ty1,
			float tx2, float ty2,
			float tx3, float ty3) {
		
		// Within scratch.prependTransform, scratch uses its own scratch matrix, so the two
		// calculations never share storage.
		if (scratch == null) scratch = new Matrix3D();

		scratch.prependTransform(
				x0, y0,
				x1, y1,
				x2, y2,
				x3, y3,
				
				tx0, ty0,
				tx1, ty1,
				tx2, ty2,
				tx3, ty3);
				
		multiply(scratch);
	}

	/**
	 * Sets this matrix to the transform that maps the quad (x0, y0)..(x3, y3) onto the quad
	 * (tx0, ty0)..(tx3, ty3).
	 */
	public void prependTransform(
			float x0, float y0,
			float x1, float y1,
			float x2, float y2,
			float x3, float y3,
			
			float tx0, float ty0,
			float tx1, float ty1,
			float tx2, float ty2,
			float tx3, float ty3) {
		
		// The target map must be set first, because the multiply below overwrites this with target
		// * inverse(source). A source point goes to the unit square and then to the target quad.
		this.setQuad(tx0, ty0, tx1, ty1, tx2, ty2, tx3, ty3);

		if (scratch == null) scratch = new Matrix3D();
		scratch.setQuadInverse(x0, y0,
				x1, y1,
				x2, y2,
				x3, y3);
		
		this.multiply(scratch);
	}

	public void transformPoint(Point2D position) {
		if (affine) {
			// The affine path ignores the bottom row and divides by nothing.
			float nx = position.x * m00 + position.y * m01 + m02;
			float ny = position.x * m10 + position.y * m11 + m12;
			position.x = nx;
			position.y = ny;
		} else {
			float nx = position.x * m00 + position.y * m01 + m02;
			float ny = position.x * m10 + position.y * m11 + m12;
			float nw = position.x * m20 + position.y * m21 + m22;
			// If nw is 0 the coordinates become infinite or NaN.
			position.x = nx/nw;
			position.y = ny/nw;
		}
	}

	public void inverseTransformPoint(Point2D position) {
		// note: very simplified implementation of inverting the matrix
		float det = determinant();
		// A singular matrix logs an error and leaves the point unchanged.
		if (det == 0) {
			Log.error(new RuntimeBootException("Inversion Error."), "Matrix3D: matrix cannot be inverted.");
			return;
		}
		float invDet = 1/det;
		
		// top two rows of the inverse only, the matrix itself stays unchanged
		float m00_ = m11*m22 - m21*m12;
		float m01_ = m21*m02 - m01*m22;
		float m02_ = m01*m12 - m11*m02;
		float m10_ = m20*m12 - m10*m22;
		float m11_ = m00*m22 - m20*m02;
		float m12_ = m10*m02 - m00*m12;
		
		// ... and normalize
		float i00 = invDet * m00_;
		float i01 = invDet * m01_;
		float i02 = invDet * m02_;
		float i10 = invDet * m10_;
		float i11 = invDet * m11_;
		float i12 = invDet * m12_;
		
		// Only the top two rows of the true inverse are used, without dividing by w. Example:
		// after translate(3, 4), det is 1 and i02 is -3, so (5, 5) maps back to (2, 1).
		float nx = position.x * i00 + position.y * i01 + i02;
		float ny = position.x * i10 + position.y * i11 + i12;
		position.x = nx;
		position.y = ny;
	}
	
	@Override
	public String toString() {
		return "[" + m00 + ", " + m01 + ", " + m02 + "]\n" +
				"[" + m10 + ", " + m11 + ", " + m12 + "]\n" + 
				"[" + m20 + ", " + m21 + ", " + m22 + "]";
	}

	public Matrix3D copy() {
		// The copy carries the affine flag but not the scratch matrix.
		return new Matrix3D(affine, m00, m01, m02, m10, m11, m12, m20, m21, m22);
	}

	@Override
	public Object get() {
		// Supplier callers receive an independent copy, so changes they make do not reach this
		// matrix.
		return this.copy();
	}
	
}

/*
 * Maps local drawing coordinates into device space with a matrix stack and hands the results, as
 * quads and triangles, to abstract primitives that a subclass implements. Each push method
 * (translate, rotate, scale, skew, rotateAround, shear) raises stackDepth, copies the current
 * Matrix3 into a pooled slot and applies one operation to it. Each pop lowers stackDepth by one.
 * Separate stacks keep the blend effect and the clip bounds, which reach the subclass at push and
 * pop time through applyEffect, drawQuad and resetBounds. All corner math goes through the single
 * scratchPoint field, so one instance must not draw from two threads at once.
 */
package com.elvovex.lib.boot.draw;

import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.geom.math.Matrix3;
import com.elvovex.lib.a.d.b.geometry.Point2D;
import com.elvovex.lib.base.math.geom.plane.mesh.Triangle;
import com.elvovex.lib.base.pict.util.Curves;

import java.util.ArrayList;

/**
 * Default transform (via matrices) implementation for canvas.
 */
public abstract class TransformCanvas extends BaseCanvas {

	/** Canvas's transform stack. */
	private Matrix3 currentTransform;
	/**
	 * Pool of matrices indexed by stackDepth, with the root at index 0. Slots above stackDepth are
	 * kept after a pop and overwritten by the next push, so the list only grows.
	 */
	private ArrayList transformStack;
	/**
	 * Index of currentTransform in transformStack; it is 0 when no transform push is outstanding.
	 */
	private int stackDepth;
	
	/** Scratch vector. */
	private Point2D scratchPoint = new Point2D();
 
	/** Blend mode stack. */
	private BlendMode currentEffect = null;
	/**
	 * Holds the previous effect for each outstanding pushEffect; a null entry means no effect.
	 */
	private ArrayList effectStack;
	
	/** Bounds stack. */
	private Rect currentBounds = null;
	/**
	 * Index 0 stays null and stands for no bounds; the Rect slots above it are reused like the
	 * matrix pool.
	 */
	private ArrayList boundsStack;
	private int boundsDepth;
	
	protected TransformCanvas() {
		// default transformation/translation
		currentTransform = new Matrix3();
		
		// prepare transform matrix stack
		transformStack = new ArrayList(128);  // grows if we exceed this initial size
		// The root matrix goes in at index 0, so a pop that brings stackDepth back to 0 restores
		// it.
		transformStack.add(currentTransform);
		stackDepth = 0;
		
		// prepare effect stack
		effectStack = new ArrayList(16);  // grows if we exceed this initial size
		
		// prepare bound stack
		boundsStack = new ArrayList(16);  // grows if we exceed this initial size
		// This null is the marker popBounds checks for, calling resetBounds instead of drawing a
		// quad.
		boundsStack.add(null);
		boundsDepth = 0;
	}

	/** Returns true while the transform stack is less than 4 levels deep. */
	public final boolean hasRoom() {
		// Only reports the depth and does not limit pushes. After three pushes stackDepth is 3 and
		// this returns true; after a fourth it is 4 and this returns false.
		return stackDepth < 4;
	}
	
	/** Pops the transform stack back down to depth 2. */
	public final void resetStack() {
		// Only lowers the depth. From depth 5 it steps down to 2 and takes entry 2 as
		// currentTransform; at depth 2 or less it does nothing. The effect and bounds stacks are
		// left untouched.
		while (stackDepth > 2) {
			stackDepth--;
			currentTransform = (Matrix3) transformStack.get(stackDepth);
		}
	}
	
	@Override
	public final void translate(float x, float y) {
		// copy top matrix
		stackDepth++;
		// Grows the pool only when the new depth reaches its size; for example, size 1 and depth 1
		// adds one Matrix3. Copying the parent before applying the translation makes each level
		// build on the one below it.
		if (stackDepth >= transformStack.size()) {
			transformStack.add(new Matrix3());
		}
		((Matrix3) transformStack.get(stackDepth)).copyFrom(currentTransform);
		currentTransform = (Matrix3) transformStack.get(stackDepth);

		// apply translation
		currentTransform.translate(x, y);
	}
	
	@Override
	public final void popTranslate() {
		// apply to target
		stackDepth--;
		// Every pop just lowers the depth, so any pop method undoes any single push. Popping at
		// depth 0 reads index -1 and throws IndexOutOfBoundsException.
		currentTransform = (Matrix3) transformStack.get(stackDepth);
	}
	
	@Override
	public final void rotate(float angle) {
		// copy top matrix
		stackDepth++;
		// Same push pattern as translate; the rotation is then applied to the new level only.
		if (stackDepth >= transformStack.size()) {
			transformStack.add(new Matrix3());
		}
		((Matrix3) transformStack.get(stackDepth)).copyFrom(currentTransform);
		currentTransform = (Matrix3) transformStack.get(stackDepth);

		// apply rotation
		currentTransform.rotate(angle);
	}
	
	/**
	 * Pushes one level and applies Matrix3.rotateAround to the copy with the three arguments; one
	 * pop removes it.
	 */
	@Override
	public final void scale(float angle, float centerX, float centerY) {
		// copy top matrix
		stackDepth++;
		if (stackDepth >= transformStack.size()) {
			transformStack.add(new Matrix3());
		}
		((Matrix3) transformStack.get(stackDepth)).copyFrom(currentTransform);
		currentTransform = (Matrix3) transformStack.get(stackDepth);

		// apply rotation around center point
		currentTransform.rotateAround(angle, centerX, centerY);
	}
	
	@Override
	public final void popRotate() {
		// rotate from target
		stackDepth--;
		currentTransform = (Matrix3) transformStack.get(stackDepth);
	}

	/**
	 * Pushes one level and applies Matrix3.scale(x, y) to the copy.
	 */
	@Override
	public final void skew(float x, float y) {
		// copy top matrix
		stackDepth++;
		if (stackDepth >= transformStack.size()) {
			transformStack.add(new Matrix3());
		}
		((Matrix3) transformStack.get(stackDepth)).copyFrom(currentTransform);
		currentTransform = (Matrix3) transformStack.get(stackDepth);

		// apply scale
		currentTransform.scale(x, y);
	}
	
	/**
	 * Pushes a single level, then applies translate to the pivot, scale, and translate back, in
	 * that order. All three steps share that level, so one pop removes them together.
	 */
	@Override
	public final void rotateAround(float scaleX, float scaleY, float pivotX, float pivotY) {
		// copy top matrix
		stackDepth++;
		if (stackDepth >= transformStack.size()) {
			transformStack.add(new Matrix3());
		}
		((Matrix3) transformStack.get(stackDepth)).copyFrom(currentTransform);
		currentTransform = (Matrix3) transformStack.get(stackDepth);

		// apply scale around pivot point
		currentTransform.translate(pivotX, pivotY);
		currentTransform.scale(scaleX, scaleY);
		currentTransform.translate(-pivotX, -pivotY);
	}
	
	@Override
	public final void popScale() {
		// scale from target
		stackDepth--;
		currentTransform = (Matrix3) transformStack.get(stackDepth);
	}
	
	/**
	 * Not final, unlike the other pushes. It applies Matrix3.skew to the copied matrix, and an
	 * override must still push exactly one level so that a later pop balances it.
	 */
	@Override
	public void shear(float x, float y) {
		// copy top matrix
		stackDepth++;
		if (stackDepth >= transformStack.size()) {
			transformStack.add(new Matrix3());
		}
		((Matrix3) transformStack.get(stackDepth)).copyFrom(currentTransform);
		currentTransform = (Matrix3) transformStack.get(stackDepth);
		
		// apply skew
		currentTransform.skew(x, y);
	}
	
	@Override
	public void popSkew() {
		// skew from target
		stackDepth--;
		currentTransform = (Matrix3) transformStack.get(stackDepth);
	}
	
	/**
	 * The outgoing effect is saved, even when it is null, before the new one is set, so popEffect
	 * can restore it. applyEffect runs at once, not at draw time.
	 */
	@Override
	public final void pushEffect(BlendMode effect) {		
		// add new one (even if this means effect = null -> no effect)
		effectStack.add(currentEffect);
		currentEffect = effect;
		applyEffect(currentEffect);
	}

	/**
	 * On an empty effect stack, remove(-1) throws IndexOutOfBoundsException. Otherwise the
	 * restored effect, possibly null, is applied again.
	 */
	@Override
	public final void popEffect() {		
		// reset to previous
		currentEffect = (BlendMode) effectStack.remove(effectStack.size() - 1);
		applyEffect(currentEffect);
	}
	
	/**
	 * Called on every push and pop with the effect now in force; null means none.
	 */
	protected abstract void applyEffect(BlendMode effect);
	
	@Override
	public final void pushBounds(float x1, float x2, float y1, float y2) {
		// add new one
		boundsDepth++;
		// Reuses the Rect slot at the new depth or adds one, so the values stored here are
		// overwritten by the next push at this depth.
		if (boundsDepth >= boundsStack.size()) {
			boundsStack.add(new Rect());
		}

		Rect bounds = (Rect) boundsStack.get(boundsDepth);
		bounds.x1 = x1;
		bounds.y1 = y1;
		bounds.x2 = x2;
		bounds.y2 = y2;
		currentBounds = bounds;
		
		// transform corners
		float naX, naY, nbX, nbY, ncX, ncY, ndX, ndY;
		
		// Corners go round the rectangle as (x1,y1), (x2,y1), (x2,y2), (x1,y2), mapped with the
		// transform in force now. Each transform overwrites scratchPoint, so its result is copied
		// out before the next corner.
		scratchPoint.x = currentBounds.x1;
		scratchPoint.y = currentBounds.y1;
		scratchPoint.transform(currentTransform);
		naX = scratchPoint.x;
		naY = scratchPoint.y;
		
		scratchPoint.x = currentBounds.x2;
		scratchPoint.y = currentBounds.y1;
		scratchPoint.transform(currentTransform);
		nbX = scratchPoint.x;
		nbY = scratchPoint.y;
		
		scratchPoint.x = currentBounds.x2;
		scratchPoint.y = currentBounds.y2;
		scratchPoint.transform(currentTransform);
		ncX = scratchPoint.x;
		ncY = scratchPoint.y;
		
		scratchPoint.x = currentBounds.x1;
		scratchPoint.y = currentBounds.y2;
		scratchPoint.transform(currentTransform);
		ndX = scratchPoint.x;
		ndY = scratchPoint.y;
		
		// update bounds
		drawQuad(naX, naY, nbX, nbY, ncX, ncY, ndX, ndY);
	}
	
	@Override
	public final void popBounds() {
		// reset to previous
		boundsDepth--;
		// Dropping back to index 0 reads the null marker, and bounds are cleared instead of
		// redrawn.
		currentBounds = (Rect) boundsStack.get(boundsDepth);
		if (currentBounds == null) {
			resetBounds();
			
		} else {
			// restore bounds
			float naX, naY, nbX, nbY, ncX, ncY, ndX, ndY;
			
			// The restored Rect is mapped with the transform current at pop time, not the one in
			// force at its push. Transform pushes and pops made in between therefore change the
			// restored region.
			scratchPoint.x = currentBounds.x1;
			scratchPoint.y = currentBounds.y1;
			scratchPoint.transform(currentTransform);
			naX = scratchPoint.x;
			naY = scratchPoint.y;
			
			scratchPoint.x = currentBounds.x2;
			scratchPoint.y = currentBounds.y1;
			scratchPoint.transform(currentTransform);
			nbX = scratchPoint.x;
			nbY = scratchPoint.y;
			
			scratchPoint.x = currentBounds.x2;
			scratchPoint.y = currentBounds.y2;
			scratchPoint.transform(currentTransform);
			ncX = scratchPoint.x;
			ncY = scratchPoint.y;
			
			scratchPoint.x = currentBounds.x1;
			scratchPoint.y = currentBounds.y2;
			scratchPoint.transform(currentTransform);
			ndX = scratchPoint.x;
			ndY = scratchPoint.y;
			
			// update bounds
			drawQuad(naX, naY, nbX, nbY, ncX, ncY, ndX, ndY);
		}
	}

	/**
	 * Receives the four bounds corners in device space, in the order taken above.
	 */
	protected abstract void drawQuad(float naX, float naY, float nbX, float nbY, float ncX, float ncY, float ndX, float ndY);
	
	protected abstract void resetBounds();
	
	/*
	 * Real drawing methods.
	 */

	@Override
	public final void drawLine(float x1, float y1, float x2, float y2, boolean thick, int color) {
		if (thick) {
			// A thick line is drawn as four thin lines by recursing with thick false. They are
			// offset by 0.25 in x and y, in each sign combination.
			int segments = Curves.segmentCount(color, 1, 0.25f);
			float offset = 0.25f;

			for (int i = 0; i < 2; i++) {
				float firstOffsetY = (i == 0 ? -offset : offset);
				for (int t = 0; t < 2; t++) {
					float firstOffsetX = (t == 0 ? -offset : offset);

					drawLine(x1 + firstOffsetX, y1 + firstOffsetY, x2 + firstOffsetX, y2 + firstOffsetY, false, segments);
				}
			}

		} else {
			// calculate 4 corners of the line (with coordinates), at 5/4, 7/4, 1/4 and 3/4 pi around the end points
			float angle = MathUtil.atan2(y2 - y1, x2 - x1);
			// Thin-line quad: each end point is shifted by half a pixel, and the corners are
			// placed 0.7071 away from it, which is 0.5 along each axis of the line. Worked
			// example: (0,0) to (10,0) gives angle 0 and end points (0.5,0.5) and (10.5,0.5). The
			// corners are a (0,0), b (11,0), c (11,1) and d (0,1), a quad covering pixels 0
			// through 10, one pixel high.
			float naX, naY, nbX, nbY, ncX, ncY, ndX, ndY;
			float rx1, ry1, rx2, ry2;
			rx1 = x1 + 0.5f;
			ry1 = y1 + 0.5f;
			rx2 = x2 + 0.5f;
			ry2 = y2 + 0.5f;
	
			scratchPoint.x = rx1 + 0.7071f * MathUtil.cos(angle + 3.9269907f);
			scratchPoint.y = ry1 + 0.7071f * MathUtil.sin(angle + 3.9269907f);
			scratchPoint.transform(currentTransform);
			naX = scratchPoint.x;
			naY = scratchPoint.y;

			scratchPoint.x = rx2 + 0.7071f * MathUtil.cos(angle + 5.497787f);
			scratchPoint.y = ry2 + 0.7071f * MathUtil.sin(angle + 5.497787f);
			scratchPoint.transform(currentTransform);
			nbX = scratchPoint.x;
			nbY = scratchPoint.y;

			scratchPoint.x = rx2 + 0.7071f * MathUtil.cos(angle + 0.7853982f);
			scratchPoint.y = ry2 + 0.7071f * MathUtil.sin(angle + 0.7853982f);
			scratchPoint.transform(currentTransform);
			ncX = scratchPoint.x;
			ncY = scratchPoint.y;

			scratchPoint.x = rx1 + 0.7071f * MathUtil.cos(angle + 2.3561945f);
			scratchPoint.y = ry1 + 0.7071f * MathUtil.sin(angle + 2.3561945f);
			scratchPoint.transform(currentTransform);
			ndX = scratchPoint.x;
			ndY = scratchPoint.y;
			
			drawQuadColored(naX, naY, nbX, nbY, ncX, ncY, ndX, ndY, color);
		}
	}
	
	@Override
	public final void drawShape(float x1, float y1, float x2, float y2, Renderable renderable, int color) {
		// renderTexture reads the third and fourth values as the destination width and height, and
		// reads the same values as the source end corner.
		renderTexture(renderable, x1, y1, x2, y2, x1, y1, x2, y2, color);
	}
	
	@Override
	public final void renderRect(float x, float y, float w, float h, boolean thick, int color) {
		// Edges run to x+w-1 and y+h-1 because each thin-line quad reaches one unit past its end
		// point. With x 0 and w 10, the right edge sits at 9 and its quad ends at 10.
		drawLine(x, y, x + w - 1, y, thick, color);
		drawLine(x + w - 1, y, x + w - 1, y + h - 1, thick, color);
		drawLine(x + w - 1, y + h - 1, x, y + h - 1, thick, color);
		drawLine(x, y + h - 1, x, y, thick, color);
	}
	
	@Override
	public final void renderFillRect(float x, float y, float w, float h, int color) {
		float naX, naY, nbX, nbY, ncX, ncY, ndX, ndY;

		// No half-pixel shift here: the quad spans x to x+w exactly, e.g. 0 to 10 for w 10, the
		// same span the outline from renderRect covers.
		scratchPoint.x = x;
		scratchPoint.y = y;
		scratchPoint.transform(currentTransform);
		naX = scratchPoint.x;
		naY = scratchPoint.y;

		scratchPoint.x = x + w;
		scratchPoint.y = y;
		scratchPoint.transform(currentTransform);
		nbX = scratchPoint.x;
		nbY = scratchPoint.y;

		scratchPoint.x = x + w;
		scratchPoint.y = y + h;
		scratchPoint.transform(currentTransform);
		ncX = scratchPoint.x;
		ncY = scratchPoint.y;

		scratchPoint.x = x;
		scratchPoint.y = y + h;
		scratchPoint.transform(currentTransform);
		ndX = scratchPoint.x;
		ndY = scratchPoint.y;

		drawQuadColored(naX, naY, nbX, nbY, ncX, ncY, ndX, ndY, color);
	}
	
	@Override
	public final void renderFillRectStyled(float x, float y, float w, float h, Paintable paint) {
		float naX, naY, nbX, nbY, ncX, ncY, ndX, ndY;

		scratchPoint.x = x;
		scratchPoint.y = y;
		scratchPoint.transform(currentTransform);
		naX = scratchPoint.x;
		naY = scratchPoint.y;

		scratchPoint.x = x + w;
		scratchPoint.y = y;
		scratchPoint.transform(currentTransform);
		nbX = scratchPoint.x;
		nbY = scratchPoint.y;

		scratchPoint.x = x + w;
		scratchPoint.y = y + h;
		scratchPoint.transform(currentTransform);
		ncX = scratchPoint.x;
		ncY = scratchPoint.y;

		scratchPoint.x = x;
		scratchPoint.y = y + h;
		scratchPoint.transform(currentTransform);
		ndX = scratchPoint.x;
		ndY = scratchPoint.y;

		// Receives both the device corners and the untransformed x, y, w, h, so the paint can be
		// worked out in local coordinates.
		fillBoundsStyled(naX, naY, nbX, nbY, ncX, ncY, ndX, ndY, x, y, w, h, paint);
	}
	
	protected abstract void drawQuadColored(float naX, float naY, float nbX, float nbY, float ncX, float ncY, float ndX, float ndY, int color);
	
	protected abstract void fillBoundsStyled(float naX, float naY, float nbX, float nbY, float ncX, float ncY, float ndX, float ndY, float x, float y, float width, float height, Paintable paint);
	
	@Override
	public final void drawPath(Toggleable path, boolean thick, int color) {
		// With fewer than two points, no segment is drawn.
		int count = path.getCount();

		// draw (solid) lines
		for (int i = 0; i < count - 1; i++) {
			// Points are cast to Point2D, so the path must hold Point2D objects.
			Point2D a = (Point2D) path.getPoint(i);
			Point2D b = (Point2D) path.getPoint(i + 1);
			drawLine(a.x, a.y, b.x, b.y, thick, color);
		}
		
		// draw joining line
		if ((count >= 3) && (path.isEnabled())) {
			// The closing segment from the last point back to the first is drawn only when there
			// are three or more points and path.isEnabled() is true.
			Point2D a = (Point2D) path.getPoint(count - 1);
			Point2D b = (Point2D) path.getPoint(0);
			drawLine(a.x, a.y, b.x, b.y, thick, color);
		}
	}
	
	@Override
	public final void renderTriangles(TileSet tiles, int color) {
		// Each tile's three vertices are mapped through currentTransform and drawn as one
		// triangle; an empty TileSet draws nothing.
		for (int i = 0; i < tiles.getTileCount(); i++) {
			// plain color
			float x1, x2, x3, y1, y2, y3;
			Triangle t = tiles.getTile(i);

			Point2D v = t.v1;
			scratchPoint.x = v.x;
			scratchPoint.y = v.y;
			scratchPoint.transform(currentTransform);
			x1 = scratchPoint.x;
			y1 = scratchPoint.y;
			
			v = t.v2;
			scratchPoint.x = v.x;
			scratchPoint.y = v.y;
			scratchPoint.transform(currentTransform);
			x2 = scratchPoint.x;
			y2 = scratchPoint.y;
			
			v = t.v3;
			scratchPoint.x = v.x;
			scratchPoint.y = v.y;
			scratchPoint.transform(currentTransform);
			x3 = scratchPoint.x;
			y3 = scratchPoint.y;
			
			drawTriangle(x1, y1, x2, y2, x3, y3, color);
		}
	}
	
	protected abstract void drawTriangle(float x1, float y1, float x2, float y2, float x3, float y3, int color);
	
	@Override
	public final void renderTrianglesStyled(TileSet tiles, Paintable paint) {
		for (int i = 0; i < tiles.getTileCount(); i++) {
			float x1, x2, x3, y1, y2, y3;
			float u1, v1, u2, v2, u3, v3;
			Triangle t = tiles.getTile(i);

			Point2D v = t.v1;
			scratchPoint.x = v.x;
			scratchPoint.y = v.y;
			scratchPoint.transform(currentTransform);
			x1 = scratchPoint.x;
			y1 = scratchPoint.y;
			// Paint coordinates are the untransformed vertex positions, so the paint stays fixed
			// to local space while the geometry moves with the transform.
			u1 = v.x;
			v1 = v.y;
			
			v = t.v2;
			scratchPoint.x = v.x;
			scratchPoint.y = v.y;
			scratchPoint.transform(currentTransform);
			x2 = scratchPoint.x;
			y2 = scratchPoint.y;
			u2 = v.x;
			v2 = v.y;
			
			v = t.v3;
			scratchPoint.x = v.x;
			scratchPoint.y = v.y;
			u3 = v.x;
			v3 = v.y;
			scratchPoint.transform(currentTransform);
			x3 = scratchPoint.x;
			y3 = scratchPoint.y;
			
			drawTriangleStyled(x1, y1, x2, y2, x3, y3, u1, v1, u2, v2, u3, v3, paint);
		}
	}
	
	protected abstract void drawTriangleStyled(float x1, float y1, float x2, float y2, float x3, float y3, float u1, float v1, float u2, float v2, float u3, float v3, Paintable paint);
	
	@Override
	public final void renderTrianglesTextured(TileSet tiles, Renderable renderable, int color) {
		for (int i = 0; i < tiles.getTileCount(); i++) {
			float x1, x2, x3, y1, y2, y3;
			float u1, v1, u2, v2, u3, v3;
			Triangle t = tiles.getTile(i);

			Point2D v = t.v1;
			scratchPoint.x = v.x;
			scratchPoint.y = v.y;
			scratchPoint.transform(currentTransform);
			x1 = scratchPoint.x;
			y1 = scratchPoint.y;
			// Texture coordinates likewise come from the vertex positions before transformation.
			u1 = v.x;
			v1 = v.y;
			
			v = t.v2;
			scratchPoint.x = v.x;
			scratchPoint.y = v.y;
			scratchPoint.transform(currentTransform);
			x2 = scratchPoint.x;
			y2 = scratchPoint.y;
			u2 = v.x;
			v2 = v.y;
			
			v = t.v3;
			scratchPoint.x = v.x;
			scratchPoint.y = v.y;
			u3 = v.x;
			v3 = v.y;
			scratchPoint.transform(currentTransform);
			x3 = scratchPoint.x;
			y3 = scratchPoint.y;
			
			drawTextureTriangle(renderable, x1, y1, x2, y2, x3, y3, u1, v1, u2, v2, u3, v3, color);
		}
	}
	
	protected abstract void drawTextureTriangle(ScaleSettings image, float x1, float y1, float x2, float y2, float x3, float y3, float u1, float v1, float u2, float v2, float u3, float v3, int color);
	
	/*
	 * Further Extensions and Defaults.
	 */

	@Override
	public final void drawLineStyled(float x1, float y1, float x2, float y2, Paintable paint) {
		float naX, naY, nbX, nbY, ncX, ncY, ndX, ndY;
	
		// calculate 4 corners of the line (with coordinates), at 5/4, 7/4, 1/4 and 3/4 pi around the end points
		float angle = MathUtil.atan2(y2 - y1, x2 - x1);
		float rx1 = x1 + 0.5f;
		float ry1 = y1 + 0.5f;
		float rx2 = x2 + 0.5f;
		float ry2 = y2 + 0.5f;

		// Same quad as a thin drawLine, but with 0.71 as the corner distance.
		scratchPoint.x = rx1 + 0.71f * MathUtil.cos(angle + 3.9269907f);
		scratchPoint.y = ry1 + 0.71f * MathUtil.sin(angle + 3.9269907f);
		scratchPoint.transform(currentTransform);
		naX = scratchPoint.x;
		naY = scratchPoint.y;

		scratchPoint.x = rx2 + 0.71f * MathUtil.cos(angle + 5.497787f);
		scratchPoint.y = ry2 + 0.71f * MathUtil.sin(angle + 5.497787f);
		scratchPoint.transform(currentTransform);
		nbX = scratchPoint.x;
		nbY = scratchPoint.y;

		scratchPoint.x = rx2 + 0.71f * MathUtil.cos(angle + 0.7853982f);
		scratchPoint.y = ry2 + 0.71f * MathUtil.sin(angle + 0.7853982f);
		scratchPoint.transform(currentTransform);
		ncX = scratchPoint.x;
		ncY = scratchPoint.y;

		scratchPoint.x = rx1 + 0.71f * MathUtil.cos(angle + 2.3561945f);
		scratchPoint.y = ry1 + 0.71f * MathUtil.sin(angle + 2.3561945f);
		scratchPoint.transform(currentTransform);
		ndX = scratchPoint.x;
		ndY = scratchPoint.y;
		
		// The local box passed to the paint is the span of the shifted end points. For (0,0) to
		// (10,0) it is x 0.5, y 0.5, width 10, height 0.
		fillBoundsStyled(naX, naY, nbX, nbY, ncX, ncY, ndX, ndY, rx1, ry1, rx2 - rx1, ry2 - ry1, paint);
	}
	
	@Override
	public final void renderTexture(ScaleSettings image, float dstX, float dstY, float dstWidth, float dstHeight, float srcX1, float srcY1, float srcX2, float srcY2, int color) {
		float naX, naY, nbX, nbY, ncX, ncY, ndX, ndY;

		// Only the destination rectangle is transformed; the source coordinates go to
		// drawTextureQuad as given.
		scratchPoint.x = dstX;
		scratchPoint.y = dstY;
		scratchPoint.transform(currentTransform);
		naX = scratchPoint.x;
		naY = scratchPoint.y;

		scratchPoint.x = dstX + dstWidth;
		scratchPoint.y = dstY;
		scratchPoint.transform(currentTransform);
		nbX = scratchPoint.x;
		nbY = scratchPoint.y;

		scratchPoint.x = dstX + dstWidth;
		scratchPoint.y = dstY + dstHeight;
		scratchPoint.transform(currentTransform);
		ncX = scratchPoint.x;
		ncY = scratchPoint.y;

		scratchPoint.x = dstX;
		scratchPoint.y = dstY + dstHeight;
		scratchPoint.transform(currentTransform);
		ndX = scratchPoint.x;
		ndY = scratchPoint.y;

		drawTextureQuad(image, naX, naY, nbX, nbY, ncX, ncY, ndX, ndY, srcX1, srcY1, srcX2, srcY2, color);
	}

	protected abstract void drawTextureQuad(ScaleSettings image, float naX, float naY, float nbX, float nbY, float ncX, float ncY, float ndX, float ndY, float srcX1, float srcY1, float srcX2, float srcY2, int color);
	
}

/*
 * Static helpers that draw text and filled shapes on a Canvas by reusing lazily created shared
 * outlines. The shape methods pick or fetch a cached instance, reposition it in place, and hand it
 * or its mesh to the canvas, so each call overwrites the geometry left by the previous one.
 */
package com.elvovex.lib.text.shape;

import com.elvovex.lib.shape.Circle;
import com.elvovex.lib.boot.base.draw.Canvas;
import com.elvovex.lib.boot.draw.Paintable;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.core.draw.render.TextPainter;

/**
 * Renderer for text and shapes.
 */
public final class ShapeRenderer {
	
	private static Circle[] polyPool = new Circle[4];
	
	private static Polygon circleShape;
	private static Box squareShape;
	
	/**
	 * Buckets by w + h: below 128 uses slot 0, below 256 slot 1, below 512 slot 2, otherwise slot
	 * 3; a 100 by 100 shape sums to 200, slot 1, created on first use with ofSides(32).
	 */
	private static Circle pickPool(float w, float h) {
		// larger shapes get more sides
		int poly = (w+h<128) ? 0 : 
			((w+h<256) ? 1 : 
				((w+h<512) ? 2 :3));
		
		Circle result = polyPool[poly];
		if (result == null) {
			result = Circle.ofSides((poly+1)*16);
			polyPool[poly] = result;
		}
		return result;
	}

	private static Polygon getCircle() {
		if (circleShape == null) {
			circleShape = Polygon.ofSides(10);
		}
		return circleShape;
	}
	
	private static Box getSquare() {
		if (squareShape == null) {
			squareShape = Box.unit();
		}
		return squareShape;
	}

	public static void drawText(Canvas canvas, CharSequence text, int color, int x, int y) {
		drawText(canvas, text, color, x, y, 4);
	}
	
	public static void drawText(Canvas canvas, CharSequence text, int color, int x, int y, int mode) {
		// The canvas is translated to (x, y) so the painter draws at its own origin 0, 0.
		canvas.translate(x, y);
		canvas.setMode(mode);
		TextPainter.getInstance().draw(canvas, text, color, KerningMode.POPULAR, KerningMode.POPULAR, 0, 0, Integer.MAX_VALUE, Integer.MAX_VALUE);
		canvas.flush();
		canvas.reset();
	}
	
	public static void drawShape(Canvas canvas, float x, float y, float w, float h, int color) {
		Circle circle = pickPool(w, h);
		circle.resize(x, y, w, h);
		// drawShape with a color passes the outline itself, while drawMesh and the Paintable
		// variant pass the circle's triangle mesh to drawTiles.
		canvas.drawShape(circle, color);
	}

	public static void drawMesh(Canvas canvas, float x, float y, float w, float h, int color) {
		Circle circle = pickPool(w, h);
		circle.resize(x, y, w, h);
		canvas.drawTiles(circle.getMesh(), color);
	}

	public static void drawShape(Canvas canvas, float x, float y, float w, float h, Paintable paint) {
		Circle circle = pickPool(w, h);
		circle.resize(x, y, w, h);
		canvas.drawTiles(circle.getMesh(), paint);
	}

	/**
	 * Draws the shared polygon with 10 sides.
	 */
	public static void drawCircle(Canvas canvas, float scale, float x, float y, float width, float height, int color) {
		Polygon circle = getCircle();
		circle.update(scale, x, y, width, height);
		canvas.drawTiles(circle.getMesh(), color);
	}

	/**
	 * Draws the shared unit square.
	 */
	public static void drawSquare(Canvas canvas, float scale, float x, float y, float width, float height, int color) {
		Box square = getSquare();
		square.update(scale, x, y, width, height);
		canvas.drawTiles(square.getMesh(), color);
	}

}

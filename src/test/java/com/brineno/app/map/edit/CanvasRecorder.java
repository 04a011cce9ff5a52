package com.brineno.app.map.edit;

import java.util.ArrayList;
import java.util.List;

import com.elvovex.lib.boot.graphics.bitmap.render.Blend;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.boot.graphics.bitmap.render.Shader;
import com.elvovex.lib.boot.plaf.impl.canvas.AbstractCanvas;
import com.elvovex.lib.boot.tile.ScaleSettings;

/**
 * The screen canvas (the framework's AbstractCanvas, as the game window draws) keeping what reaches
 * the screen: a filled path comes as triangles, strokes and rectangles as quads; each is kept with
 * its corners (after the canvas's transform) and colour.
 */
public final class CanvasRecorder extends AbstractCanvas implements Renderer {

	public record Shape(float[] corners, int color) { }

	final List<Shape> triangles = new ArrayList<>();
	public final List<Shape> quads = new ArrayList<>();
	/** The time the canvas gives its drawing. */
	public long millis;

	public CanvasRecorder() {
		super(null);
	}

	/** The colours of the recorded shapes, in drawing order. */
	static List<Integer> colors(List<Shape> shapes) {
		List<Integer> colors = new ArrayList<>();
		for (Shape s : shapes) {
			colors.add(s.color());
		}
		return colors;
	}

	@Override protected void drawTriangleColored(ScaleSettings image, float x0, float y0, float x1, float y1, float x2, float y2, float u0, float v0, float u1, float v1, float u2, float v2, int argb0, int argb1, int argb2) {
		triangles.add(new Shape(new float[] { x0, y0, x1, y1, x2, y2 }, argb0));
	}
	@Override protected void drawQuadColored(ScaleSettings image, float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3, float u, float v, float uWidth, float vHeight, int color0, int color1, int color2, int color3) {
		quads.add(new Shape(new float[] { x0, y0, x1, y1, x2, y2, x3, y3 }, color0));
	}
	@Override protected void paintContent() { }
	@Override protected void applyMask(boolean r, boolean g, boolean b, boolean a) { }
	@Override protected void applyBrush(Blend paint) { }
	@Override protected void applyFont(Shader font, float spacing) { }
	@Override protected void applyMatrix(float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3) { }
	@Override protected void flush3() { }
	@Override protected int getWidth() { return 1024; }
	@Override protected int getHeight() { return 640; }
	@Override public long getMillis() { return millis; }
	@Override public double getSeconds() { return millis / 1000d; }
}

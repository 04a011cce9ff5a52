package com.elvovex.lib.boot.plaf.impl.canvas;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.elvovex.lib.boot.graphics.bitmap.render.Blend;
import com.elvovex.lib.boot.graphics.bitmap.render.Shader;
import com.elvovex.lib.boot.tile.ScaleSettings;

/** The canvas's colour stack: each tint multiplies into the outer one and each pop restores one level. */
class AbstractCanvasTest {

	static final class Recorder extends AbstractCanvas {
		int lastColor;
		Recorder() { super(null); }
		@Override protected void paintContent() { }
		@Override protected void applyMask(boolean r, boolean g, boolean b, boolean a) { }
		@Override protected void applyBrush(Blend paint) { }
		@Override protected void applyFont(Shader font, float spacing) { }
		@Override protected void applyMatrix(float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3) { }
		@Override protected void flush3() { }
		@Override protected int getWidth() { return 100; }
		@Override protected int getHeight() { return 100; }
		@Override protected void drawTriangleColored(ScaleSettings image, float x0, float y0, float x1, float y1, float x2, float y2, float u0, float v0, float u1, float v1, float u2, float v2, int argb0, int argb1, int argb2) {
			lastColor = argb0;
		}
		@Override protected void drawQuadColored(ScaleSettings image, float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3, float u, float v, float uWidth, float vHeight, int color0, int color1, int color2, int color3) {
			lastColor = color0;
		}
		int fill() {
			lastColor = 0;
			fillRect(0, 0, 10, 10, 0xFFFFFFFF);
			return lastColor >>> 24;
		}
	}

	@Test
	void nestedTintsRestoreOneLevelPerPop() {
		Recorder canvas = new Recorder();
		int full = canvas.fill();
		canvas.setSpacing(0.5f);
		int half = canvas.fill();
		canvas.setSpacing(0.5f);
		int quarter = canvas.fill();
		canvas.popState();
		assertEquals(half, canvas.fill());
		canvas.popState();
		assertEquals(full, canvas.fill());
		assertEquals(0xFF, full);
		assertEquals(true, quarter < half && half < full);
	}
}

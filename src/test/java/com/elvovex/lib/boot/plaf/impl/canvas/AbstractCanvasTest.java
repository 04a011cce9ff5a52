package com.elvovex.lib.boot.plaf.impl.canvas;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.elvovex.lib.boot.graphics.bitmap.render.Blend;
import com.elvovex.lib.boot.graphics.bitmap.render.Shader;
import com.elvovex.lib.boot.tile.ScaleSettings;

/** The canvas's colour stack, and what its coloured rectangle and line members draw. */
class AbstractCanvasTest {

	static final class Recorder extends AbstractCanvas {
		int lastColor;
		float[] lastQuad;
		float lastFontSize;
		Recorder() { super(null); }
		@Override protected void paintContent() { }
		@Override protected void applyMask(boolean r, boolean g, boolean b, boolean a) { }
		@Override protected void applyBrush(Blend paint) { }
		@Override protected void applyFont(Shader font, float spacing) { lastFontSize = spacing; }
		@Override protected void applyMatrix(float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3) { }
		@Override protected void flush3() { }
		@Override protected int getWidth() { return 100; }
		@Override protected int getHeight() { return 100; }
		@Override protected void drawTriangleColored(ScaleSettings image, float x0, float y0, float x1, float y1, float x2, float y2, float u0, float v0, float u1, float v1, float u2, float v2, int argb0, int argb1, int argb2) {
			lastColor = argb0;
		}
		@Override protected void drawQuadColored(ScaleSettings image, float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3, float u, float v, float uWidth, float vHeight, int color0, int color1, int color2, int color3) {
			lastColor = color0;
			lastQuad = new float[] { x0, y0, x1, y1, x2, y2, x3, y3 };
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
		canvas.pushAlpha(0.5f);
		int half = canvas.fill();
		canvas.pushAlpha(0.5f);
		int quarter = canvas.fill();
		canvas.popState();
		assertEquals(half, canvas.fill());
		canvas.popState();
		assertEquals(full, canvas.fill());
		assertEquals(0xFF, full);
		assertEquals(true, quarter < half && half < full);
	}

	@Test
	void nestedFontSizesRestoreOneLevelPerPop() {
		Recorder canvas = new Recorder();
		canvas.setShaderAlpha(null, 12f);
		canvas.setShaderAlpha(null, 20f);
		canvas.unbind();
		assertEquals(12f, canvas.lastFontSize);
		canvas.unbind();
		assertEquals(0f, canvas.lastFontSize);
	}

	@Test
	void fillRectFillsTheRectangleAndDrawLineColorStrokesTheSegment() {
		// the chess board fills its squares with fillRect(x, y, width, height, argb)
		Recorder canvas = new Recorder();
		canvas.fillRect(10, 20, 30, 40, 0xFFD18B47);
		assertArrayEquals(new float[] { 10, 20, 40, 20, 40, 60, 10, 60 }, canvas.lastQuad);
		// drawLineColor(x1, y1, x2, y2, argb): the stroke's far end lies at (x2, y2)
		canvas.drawLineColor(10, 20, 30, 40, 0xFFFFFFFF);
		assertEquals(30f, (canvas.lastQuad[2] + canvas.lastQuad[4]) / 2, 1f);
		assertEquals(40f, (canvas.lastQuad[3] + canvas.lastQuad[5]) / 2, 1f);
	}
}

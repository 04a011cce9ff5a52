package com.elvovex.lib.layout.tab;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Proxy;

import org.junit.jupiter.api.Test;

import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.graphics.bitmap.render.Blend;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.boot.graphics.bitmap.render.Shader;
import com.elvovex.lib.boot.plaf.impl.canvas.AbstractCanvas;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.scroll.TextItem;
import com.elvovex.lib.ui.layout3.Insets;

/** The window's fading message (AppWindow's root layer draws it after its content). */
class FadingTextTest {

	/** The screen canvas, keeping the colour and corners of the last rectangle it drew. */
	static final class Recorder extends AbstractCanvas implements Renderer {
		long millis;
		int lastColor;
		float[] lastQuad;
		Recorder() { super(null); }
		@Override protected void paintContent() { }
		@Override protected void applyMask(boolean r, boolean g, boolean b, boolean a) { }
		@Override protected void applyBrush(Blend paint) { }
		@Override protected void applyFont(Shader font, float spacing) { }
		@Override protected void applyMatrix(float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3) { }
		@Override protected void flush3() { }
		@Override protected int getWidth() { return 200; }
		@Override protected int getHeight() { return 100; }
		@Override protected void drawTriangleColored(ScaleSettings image, float x0, float y0, float x1, float y1, float x2, float y2, float u0, float v0, float u1, float v1, float u2, float v2, int argb0, int argb1, int argb2) { }
		@Override protected void drawQuadColored(ScaleSettings image, float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3, float u, float v, float uWidth, float vHeight, int color0, int color1, int color2, int color3) {
			lastColor = color0;
			lastQuad = new float[] { x0, y0, x1, y1, x2, y2, x3, y3 };
		}
		@Override public long getMillis() { return millis; }
		@Override public double getSeconds() { return millis / 1000d; }
	}

	/** A font whose every text is 40 by 10 pixels and is drawn as a rectangle of the text colour. */
	private static TextRenderer boxFont() {
		return (TextRenderer) Proxy.newProxyInstance(TextRenderer.class.getClassLoader(), new Class<?>[] { TextRenderer.class }, (proxy, method, args) -> {
			switch (method.getName()) {
				case "widthOf": return 40;
				case "lineCount": return 10;
				case "draw":
					((Painter) args[0]).fillRect((int) args[3], (int) args[4], (int) args[5], (int) args[6], (int) args[2]);
					return null;
				default: return null;
			}
		});
	}

	private static Surface noBackground() {
		return (Surface) Proxy.newProxyInstance(Surface.class.getClassLoader(), new Class<?>[] { Surface.class }, (proxy, method, args) -> null);
	}

	@Test
	void aMessageHalfwayThroughItsFadeInIsDrawnAtHalfAlphaAndUnscaledAndLeavesTheCanvasAsItWas() {
		// fade in 1 s, show 2 s, fade out 1 s; the text sits centred, at the top (position 0)
		FadingText fading = new FadingText(new FadingTextStyle(Insets.none(), boxFont(), 0xFFFFFFFF, 0, 1, 2, noBackground()));
		TextItem layer = new TextItem(fading);
		layer.setBounds(0, 0, 200, 100);
		Recorder canvas = new Recorder();
		fading.write("Resized: 1024x640");

		canvas.millis = 1000;
		layer.renderAfter(canvas); // the message's clock starts here
		canvas.millis = 1500;
		layer.renderAfter(canvas);

		assertEquals(0x7F, canvas.lastColor >>> 24);
		assertArrayEquals(new float[] { 80, 0, 120, 0, 120, 10, 80, 10 }, canvas.lastQuad);
		canvas.fillRect(0, 0, 10, 10, 0xFFFFFFFF);
		assertEquals(0xFF, canvas.lastColor >>> 24);
		assertArrayEquals(new float[] { 0, 0, 10, 0, 10, 10, 0, 10 }, canvas.lastQuad);
	}
}

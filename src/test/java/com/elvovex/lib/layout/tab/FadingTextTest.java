package com.elvovex.lib.layout.tab;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Proxy;

import org.junit.jupiter.api.Test;

import com.brineno.app.map.edit.CanvasRecorder;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.scroll.TextItem;
import com.elvovex.lib.ui.layout3.Insets;

/** The window's fading message (AppWindow's root layer draws it after its content). */
class FadingTextTest {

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
		CanvasRecorder canvas = new CanvasRecorder();
		fading.write("Resized: 1024x640");

		canvas.millis = 1000;
		layer.renderAfter(canvas); // the message's clock starts here
		canvas.millis = 1500;
		layer.renderAfter(canvas);

		CanvasRecorder.Shape text = canvas.quads.get(canvas.quads.size() - 1);
		assertEquals(0x7F, text.color() >>> 24);
		assertArrayEquals(new float[] { 80, 0, 120, 0, 120, 10, 80, 10 }, text.corners());
		canvas.fillRect(0, 0, 10, 10, 0xFFFFFFFF);
		CanvasRecorder.Shape after = canvas.quads.get(canvas.quads.size() - 1);
		assertEquals(0xFF, after.color() >>> 24);
		assertArrayEquals(new float[] { 0, 0, 10, 0, 10, 10, 0, 10 }, after.corners());
	}
}

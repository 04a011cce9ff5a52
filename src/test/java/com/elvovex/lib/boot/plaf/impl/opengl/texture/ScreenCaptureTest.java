package com.elvovex.lib.boot.plaf.impl.opengl.texture;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;

import org.junit.jupiter.api.Test;

import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.control.tool.layout.display.ScreenCapture;
import com.elvovex.lib.boot.plaf.impl.gdx.device.DesktopDisplay;

/** Alt+F1's capture reads the drawn frame from the window's framebuffer (a stand-in GL holds the frame). */
class ScreenCaptureTest {

	static final int W = 8;
	static final int H = 4;

	/** A GL whose window shows a black frame with one red pixel at the top left (GL rows count from the bottom). */
	static GlBindings drawnFrame() {
		return (GlBindings) Proxy.newProxyInstance(GlBindings.class.getClassLoader(), new Class<?>[] {GlBindings.class},
				(proxy, method, args) -> {
					if (method.getName().equals("readPixels")) {
						int x = (Integer) args[0], y = (Integer) args[1], w = (Integer) args[2], h = (Integer) args[3];
						ByteBuffer pixels = (ByteBuffer) args[6];
						for (int row = 0; row < h; row++) {
							for (int col = 0; col < w; col++) {
								boolean red = x + col == 0 && y + row == H - 1;
								pixels.put(4 * (row * w + col), (byte) (red ? 255 : 0)).put(4 * (row * w + col) + 3, (byte) 255);
							}
						}
					}
					return method.getReturnType() == int.class ? (Object) 0 : null;
				});
	}

	@Test
	void captureReadsTheDrawnFrame() {
		GlContext.gl = drawnFrame();
		GlContext.renderer = new ScaledRenderer();
		try {
			GlContext.renderer.resize(W, H, W, H);
			Bitmap shot = ScreenCapture.capture(new DesktopDisplay(null, null, null), 0, 0, W, H);
			assertEquals(0xFFFF0000, shot.getArgb(0, 0));
			assertEquals(0xFF000000, shot.getArgb(W - 1, H - 1));
		} finally {
			GlContext.renderer = null;
			GlContext.gl = null;
		}
	}
}

package com.elvovex.lib.display.decor;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.lang.reflect.Proxy;

import org.junit.jupiter.api.Test;

import com.brineno.app.map.edit.CanvasRecorder;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;

/** A scaled icon (GuiFactory.createCentered's 1.1, CoinIcons' 0.5) on the screen canvas. */
class ScaleWrapperTest {

	/** A 10 by 5 icon drawn as a white rectangle over the area it is given. */
	private static Surface box() {
		return (Surface) Proxy.newProxyInstance(Surface.class.getClassLoader(), new Class<?>[] { Surface.class }, (proxy, method, args) -> {
			switch (method.getName()) {
				case "getWidth": return 10;
				case "getHeight": return 5;
				case "draw":
					((Painter) args[0]).fillRect((int) args[1], (int) args[2], (int) args[3], (int) args[4], 0xFFFFFFFF);
					return null;
				default: return null;
			}
		});
	}

	@Test
	void aScaledIconFillsItsOwnAreaAtItsOwnPosition() {
		ScaleWrapper icon = new ScaleWrapper(box(), 2f);
		CanvasRecorder canvas = new CanvasRecorder();

		icon.draw(canvas, 100, 40, icon.getWidth(), icon.getHeight(), 0L);

		assertArrayEquals(new float[] { 100, 40, 120, 40, 120, 50, 100, 50 }, canvas.quads.get(0).corners());
	}
}

package com.elvovex.lib.gear.panel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.elvovex.lib.a.e.layout.HorizontalPlacement;
import com.elvovex.lib.a.e.layout.VerticalPlacement;
import com.elvovex.lib.advice.ItemStyle;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.graphics.bitmap.render.Blend;
import com.elvovex.lib.boot.graphics.bitmap.render.Shader;
import com.elvovex.lib.boot.graphics.bitmap.render.TimedRenderer;
import com.elvovex.lib.boot.plaf.impl.canvas.AbstractCanvas;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.gear.ui.actor.ModelHolder2;
import com.elvovex.lib.gear.ui.actor.SpriteSet;

/** The selection list's label box draws its third sprite tinted with the title colour darkened to 65%, and leaves the canvas as it found it for its children. */
class SimpleSelectionListPaneTest {

	/** A canvas that keeps the colour and the top-left corner of the last quad it drew. */
	static final class Recorder extends AbstractCanvas {
		int color;
		float x;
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
			color = argb0;
			x = x0;
		}
		@Override protected void drawQuadColored(ScaleSettings image, float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3, float u, float v, float uWidth, float vHeight, int color0, int color1, int color2, int color3) {
			color = color0;
			x = x0;
		}
		/** Fills a square at (10, 10) in white: the colour and left edge it comes out with. */
		String fill() {
			fillRect(10, 10, 10, 10, 0xFFFFFFFF);
			return Integer.toHexString(color) + " at " + x;
		}
	}

	@Test
	void theThirdSpriteIsTintedAndTheCanvasRestored() throws Exception {
		Recorder canvas = new Recorder();
		String plain = canvas.fill();
		List<String> third = new ArrayList<>();
		Surface sprite = (Surface) Proxy.newProxyInstance(Surface.class.getClassLoader(), new Class<?>[] { Surface.class }, (proxy, method, args) -> null);
		Surface thirdSprite = (Surface) Proxy.newProxyInstance(Surface.class.getClassLoader(), new Class<?>[] { Surface.class },
				(proxy, method, args) -> method.getName().equals("draw") ? third.add(canvas.fill()) : null);

		// the view whose title colour the box takes (a grey title, 0xFF808080); made without its
		// constructor, which builds its list from the app's loaded toolkit
		Field unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
		unsafe.setAccessible(true);
		SimpleSelectionView owner = (SimpleSelectionView) unsafe.getType().getMethod("allocateInstance", Class.class).invoke(unsafe.get(null), SimpleSelectionView.class);
		owner.titleLabel = new StyledText(new StyledTextImpl(new ModelHolder2(new ItemStyle(null, null, 0, null, null))));
		owner.titleLabel.setSize(0xFF808080);

		SimpleSelectionListPane pane = new SimpleSelectionListPane(owner, HorizontalPlacement.FILL_X, VerticalPlacement.MIDDLE,
				new SpriteSet(sprite, sprite, thirdSprite, sprite, new Surface[0]));
		pane.render(new TimedRenderer() {
			{
				painter = canvas;
			}
		});

		assertEquals(List.of(plain.replace("ffffffff", "ff535353")), third); // 0x80 * 0.65 = 0x53, in place
		assertEquals(plain, canvas.fill());
	}
}

/*
 * Framed panel that paints a filled rounded rectangle over its whole bounds, then renders its
 * content on top. Its margin layout pads the content by padding on every side and gets a point of
 * twice arcWidth in both axes.
 */
package com.elvovex.lib.dialog;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.shape.ShapeRenderer;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.scroll.FramedPanel;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.layout.tab.MarginConfig;
import com.elvovex.lib.layout.tab.MarginLayout;

public class RoundedBox extends FramedPanel {

	private final int arcHeight;
	private final int arcWidth;
	
	public RoundedBox(int arcHeight, Component content) {
		// Defaults arcWidth to 5 and padding to arcWidth, so RoundedBox(h, c) equals RoundedBox(h,
		// 5, 5, c).
		this(arcHeight, 5, content);
	}

	public RoundedBox(int arcHeight, int arcWidth, Component content) {
		this(arcHeight, arcWidth, arcWidth, content);
	}

    public RoundedBox(int arcHeight, int arcWidth, int padding, Component content) {
		super(
			new MarginLayout(
				new MarginConfig(
					Insets.of(padding),
					Point2.of(2 * arcWidth, 2 * arcWidth),
					GuiFactory.createEmpty()
				)
			),
			content
		);
		this.arcHeight = arcHeight;
		this.arcWidth = arcWidth;
	}

	@Override
	public void render(Renderer renderer) {
		// The rectangle is filled first so super.render draws the content over it; the other order
		// would hide the content.
		ShapeRenderer.fillRoundedRect(
			renderer,
			0.0F, 0.0F, getWidth(), getHeight(), //rect
			arcWidth, arcHeight //arc
		);

		super.render(renderer);
	}
	
}

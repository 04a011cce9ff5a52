/*
 * Monitor screen whose only view is a RateMeterRow; the fields below are shared state that the row
 * reads and writes.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.shape.GlyphShapes;
import com.elvovex.lib.shape.Shape;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.a.e.text.ScaledTextRenderer;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.AlignedPanel;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;

/**
 * Progress meter showing the loading progress.
 */
public class RateMeterScreen extends AbstractMonitorScreen {

	private final AlignedPanel meter;

	/**
	 * Stays null until the row first polls progress; render skips drawing while it is null.
	 */
	String percentText = null;
	float lastRate = -1.0f;

	/**
	 * checking ends after the first update that finds loading inactive; active mirrors the last
	 * seen loading state.
	 */
	boolean checking = true;
	boolean active = false;
	
	public RateMeterScreen() {
		this(Environment.DEFAULT);
	}
	
	public RateMeterScreen(ViewCache environment) {
		super(environment);

		// create loading meter
		Shape pauseShape = GlyphShapes.createGlyph('⏸', 12, 15);
		ScaledTextRenderer textView = ScaledTextRenderer.ofScale(GuiFactory.getInstance(), 3);
		int backgroundColor = 0xff000000;
		int foregroundColor = 0xffff6600;

		this.meter = new RateMeterRow(
			this,
			getContext().getClipboard(),
			pauseShape,
			textView
		);
	}

	@Override
	public Component getView() {
		return this.meter;
	}
}

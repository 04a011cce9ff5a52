/*
 * Holds the two divider visuals and paddings that SplitPanel copies, built by create from four
 * config keys and filed under SplitPanel.SPLIT_KEY.
 */
package com.elvovex.lib.document.view;

import com.elvovex.lib.base.data.config.Config;
import com.elvovex.lib.base.graphics.visual.Visual;
import com.elvovex.lib.base.gui.style.CacheKey;
import com.elvovex.lib.app.cache.spi.StyleFactory;
import com.elvovex.lib.app.cache.spi.Supplier;
import com.elvovex.lib.base.gui.style.value.Insets;
import com.elvovex.lib.boot.draw.ScalableImage;

public class SplitPanelSpec implements Supplier {

	Visual horizontalView;
	Insets horizontalPadding;
	Visual verticalView;
	Insets verticalPadding;
	
	/**
	 * Parameters map in order: horizontalBox to horizontalView, lineSized to horizontalPadding and
	 * verticalBox to verticalView.
	 */
	public SplitPanelSpec(Visual horizontalBox, Insets lineSized, Visual verticalBox, Insets verticalPadding) {
		this.horizontalView = horizontalBox;
		this.horizontalPadding = lineSized;
		this.verticalView = verticalBox;
		this.verticalPadding = verticalPadding;
	}

	/**
	 * Both visuals are cut from the same drawables image, using the view_horizontal and
	 * view_vertical config values.
	 */
	public static SplitPanelSpec create(StyleFactory builder, Config config, ScalableImage drawables) {
		return new SplitPanelSpec(builder.createDrawable(drawables, config.get("view_horizontal")), builder.parseBox(config.get("view_horizontal_padding")), builder.createDrawable(drawables, config.get("view_vertical")), builder.parseBox(config.get("view_vertical_padding")));
	}

	@Override
	public final CacheKey getBundle() {
		return SplitPanel.SPLIT_KEY;
	}

}

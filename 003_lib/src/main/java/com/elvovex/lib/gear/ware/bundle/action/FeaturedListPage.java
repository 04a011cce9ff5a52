/*
 * Map-view piece holding a two-slot horizontal strip with one progress label. The label's style is
 * built from the given renderer and text color, or taken from the context's ticker when the
 * renderer is null. paint only records the download state and sets color to Integer.MIN_VALUE. The
 * label is built with a reference to this page.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.advice.ItemStyle;
import com.elvovex.lib.advice.ItemStyleDef;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.core.spi.view.Ticker;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.ware.download.DownloadState;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;

/**
 * A map-related piece from the bundle pages.
 *      
 */
public class FeaturedListPage extends MapViewBase {

	private WeightedLinearLayout container;
	
	DownloadState service;
	
	/**
	 * Starts at zero and becomes Integer.MIN_VALUE after each paint call; the constructor's text
	 * color argument is not stored here.
	 */
	int color;
	
	public FeaturedListPage() {
		this(Environment.DEFAULT);
	}
	
	public FeaturedListPage(ViewCache cache) {
		// default text color: opaque red
		this(cache, null, 0xFFFF0000);
	}
	
	public FeaturedListPage(ViewCache cache, TextRenderer renderer, int textColor) {
		super(cache);
		
		// create the page layout
		container = UiFactory.newHorizontalStripSized(2);
		
		// create style for label
		Ticker style;
		// With a null renderer, as in the one-argument constructor, the textColor argument is
		// ignored and the ticker style is used instead.
		if (renderer != null) {
			style = new ItemStyleDef(new ItemStyle(Insets.none(), renderer, textColor, KerningMode.POPULAR, KerningMode.POPULAR));
		} else {
			style = getContext().getTicker();
		}
		
		// create the label
		ProgressLabel label = new ProgressLabel(this, style);
		
		container.addChild(label);
	}

	@Override
	public Component getView() {
		return container;
	}

	/**
	 * Draws nothing itself; it replaces the stored state on every call.
	 */
	@Override
	public void paint(DownloadState state) {
		this.service = state;
		this.color = Integer.MIN_VALUE;
	}
	
}

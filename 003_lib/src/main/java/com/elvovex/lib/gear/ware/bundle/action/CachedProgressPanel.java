/*
 * Progress panel that shows the percentage of an attached DownloadManager as text. The constructor
 * puts a single ProgressUpdater into a horizontal strip, and getView returns that strip. On each
 * update tick, the updater reads this panel's package-private progress and percent fields.
 * setProgress swaps the manager and resets percent, so the text is recalculated on the next tick.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.advice.ItemStyle;
import com.elvovex.lib.advice.ItemStyleDef;
import com.elvovex.lib.core.spi.view.Ticker;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.ware.download.DownloadManager;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;

public class CachedProgressPanel extends ProgressPanelBase {

	// ---------------------------------------------------------
	
	// the actual component(s)
	private WeightedLinearLayout strip = UiFactory.newHorizontalStripSized(2);

	// attached progress
    DownloadManager progress;	
	
	/**
	 * Last percentage written by ProgressUpdater, which compares against it so the text is only
	 * reset on change.
	 */
	int percent;
    
	// ---------------------------------------------------------

	public CachedProgressPanel() {
		this(Environment.DEFAULT);
	}
	
	public CachedProgressPanel(TextRenderer large, int color) {
		this(Environment.DEFAULT, large, color);
	}
	
	public CachedProgressPanel(ViewCache cache) {
		// With a null renderer the 0xFFFF0000 colour goes unused, because the constructor falls
		// through to the context's ticker.
		this(cache, null, 0xFFFF0000);
	}
	
	public CachedProgressPanel(ViewCache cache, TextRenderer large, int color) {
		super(cache);		
		
		// build our own view
		Ticker model;
		// A given renderer gets its own style built with that colour and no insets; otherwise the
		// ticker comes from the view context.
		if (large != null) {
			 model = new ItemStyleDef(new ItemStyle(Insets.none(), large, color, KerningMode.POPULAR, KerningMode.POPULAR));
		} else {
			 model = getContext().getTicker();
		}
		
		ProgressUpdater updater = new ProgressUpdater(this, model);
		strip.addChild(updater);
	}
	
	@Override
	public Component getView() {
		return strip;
	}

	// ---------------------------------------------------------
	
	@Override
	public void setProgress(DownloadManager progress) {
		this.progress = progress;
		// Integer.MIN_VALUE cannot match a freshly computed percentage, so the next update
		// rewrites the text even if the new manager reports the same percentage as the old one.
		this.percent = Integer.MIN_VALUE;
	}
	
}

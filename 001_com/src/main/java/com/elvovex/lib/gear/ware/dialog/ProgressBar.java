/*
 * Progress view whose component is a two-slot horizontal strip holding one ProgressBarUpdater,
 * which writes the download percentage as text. The constructor builds the text ticker from the
 * given renderer and color, or takes the context's own ticker when no renderer is given. setModel
 * stores the download the updater reads.
 */
package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.core.spi.view.Ticker;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.advice.ItemStyleDef;
import com.elvovex.lib.advice.ItemStyle;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gear.ware.download.Download;

public class ProgressBar extends ProgressBase {

	private WeightedLinearLayout style = UiFactory.newHorizontalStripSized(2);
	
	Download model;
	
	int lastPercent;
	
	public ProgressBar() {
		this(Environment.DEFAULT);
	}
	
	public ProgressBar(ViewCache parent) {
		this(parent, null, -65536);
	}
	
	public ProgressBar(ViewCache parent, TextRenderer styleDrawable, int color) {
		super(parent);
		Ticker style;
		if (styleDrawable != null) {
			style = new ItemStyleDef(new ItemStyle(Insets.none(), styleDrawable, color, KerningMode.POPULAR, KerningMode.POPULAR));
		} else {
			// With no renderer, the color argument goes unused.
			style = getContext().getTicker();
		}
		this.style.addChild(new ProgressBarUpdater(this, style));
	}

	@Override
	public Component getView() {
		return style;
	}

	@Override
	public void setModel(Download model) {
		this.model = model;
		// Any percent from 0 to 100 differs from MIN_VALUE, so the updater rewrites the text for
		// the new model.
		lastPercent = Integer.MIN_VALUE;
	}
}

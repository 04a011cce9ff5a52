/*
 * Shows a clock icon and a text label that count down a Timestamped source. start builds the row
 * and sets the source. After that, CountdownLabel calls updateLabel on every clock update, and the
 * text is rewritten only when the whole-second value changes or the label is empty. Long.MAX_VALUE
 * is shown as unlimited.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.app.clipboard.icon.PlayTimeIcon;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.advice.ItemStyleDef;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.locale.clock.TimeFormat;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.view.ViewCache;

public class CountdownTimer extends CountdownBase {
	
	private final WeightedLinearLayout root;
	private TextValue label;
	private boolean showClock;
	private Timestamped source;
	/**
	 * Starts at Long.MIN_VALUE, so the first timestamp normally falls in a different second.
	 */
	private long lastSeconds;
	private final PlayTimeIcon clock;
	
	public CountdownTimer(ViewCache cache, PlayTimeIcon clock) {
		super(cache);
		this.clock = clock;
		root = UiFactory.newHorizontalStripSized(4);
	    source = null;
		lastSeconds = Long.MIN_VALUE;
	}

	final void updateLabel() {
		Timestamped source = this.source;
		if (source != null) {
			long t = source.getTimestamp();
			// Compares whole seconds. 61500 and then 61900 ms both give 61, so there is no redraw,
			// while 62000 gives 62 and triggers one.
			if ((t / 1000 != lastSeconds / 1000) || (label.getText() == null)) {
				lastSeconds = t;
				if (t != Long.MAX_VALUE) {
					// In clock format, a time under one second shows the preparing text instead of
					// zero.
					if (showClock && (t / 1000 == 0)) {
						label.setText(Messages.translate("preparing[i18n]: preparing") + "...");
					} else {
						label.setText(showClock ? TimeFormat.formatHourMinSec(t) : TimeFormat.formatMinSec(t));				
					}
				} else {
					label.setText(Messages.translate("unlimited[i18n]: unlimited"));
				}
			}
		}
	}
	
	@Override
	public Component getView() {
		return root;
	}
	
	/**
	 * Each call adds another icon, spacer and label to the same row.
	 */
	@Override
	public void start(Timestamped timestamp, boolean clock, boolean hurry) {
		// configure
		source = timestamp;
		showClock = clock;
		
		// set label icon
		root.addChild(UiFactory.newIconLabel(GuiFactory.createAlignedLeftTop(this.clock.getPlayTime())));
		root.addChild(UiFactory.newCanvasWidth(5));
		
        ItemStyleDef style = ViewFactory.getInstance().createItemStyleDef();
        if (hurry) {
        	// highlight the timer
        	style.setGravity(0xff00bff3);
        }
        
        // set label value
        label = new CountdownLabel(this, style);
        root.addChild(label);
	}
	
}

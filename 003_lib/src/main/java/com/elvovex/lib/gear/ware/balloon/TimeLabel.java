/*
 * Label that shows the editor's timeline position in seconds and rebuilds its text only when the
 * position has changed since the last update.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.core.spi.view.Ticker;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.core.math.text.number.DecimalFormatter;
import com.elvovex.lib.text.StringUtil;

class TimeLabel extends TextValue {
	
	// members >
	
	private long lastTime = Long.MIN_VALUE;
	
	// load >
	
	final TimelinePanel owner;
	
	// methods >
	
	TimeLabel(TimelinePanel owner, Ticker ticker) {
		super(ticker);
		this.owner = owner;
	}
	
	@Override
	public void update(Clock clock) {
		long position = owner.editor.getPosition();
		// lastTime starts at Long.MIN_VALUE, so the first update always sets the text. Example:
		// 1500 ms is shown as 1.5 formatted to three decimals with an "s" suffix, in colour
		// 0xFF4EFF00.
		if (position != lastTime) {
			lastTime = position;
			// set label to the actual timeline time position
			setText(StringUtil.styledColored(DecimalFormatter.format(position/1000.0, 3)+"s", 0xFF4EFF00));
		}

		super.update(clock);
	}
	
}

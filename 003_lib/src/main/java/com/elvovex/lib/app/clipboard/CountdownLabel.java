/*
 * Text label that, on every clock update, runs the normal TextValue update and then asks its
 * CountdownTimer to refresh the shown time.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.core.spi.view.Ticker;

class CountdownLabel extends TextValue {

	final CountdownTimer countdown;
	
	CountdownLabel(CountdownTimer countdown, Ticker style) {
		super(style);
		this.countdown = countdown;
	}
	
	@Override
	public void update(Clock clock) {
		super.update(clock);
		// have countdown update the label
		countdown.updateLabel();
	}

}

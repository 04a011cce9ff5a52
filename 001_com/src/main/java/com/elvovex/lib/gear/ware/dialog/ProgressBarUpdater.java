/*
 * Label that, on each update, shows the bar's download as a whole percent, or clears its text when
 * the bar has no model.
 */
package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.core.spi.view.Ticker;
import com.elvovex.lib.gear.ware.download.Download;

class ProgressBarUpdater extends TextValue {

	final ProgressBar bar;
	
	ProgressBarUpdater(ProgressBar bar, Ticker content) {
		super(content);
		this.bar = bar;
	}
	
	@Override
	public void update(Clock context) {
		super.update(context);
		Download model = bar.model;
		if (model != null) {
			long downloaded = model.getDownloaded();
			long size = model.getSize();
			if (downloaded > size) downloaded = size;
			int percent;
			// A size of 0 counts as complete, which avoids dividing by zero.
			if (size != 0) {
				// Multiplying before dividing keeps precision: 512 of 2048 gives 51200/2048 = 25.
				percent = (int) (100 * downloaded / size);
			} else {
				percent = 100;
			}
			if (percent != bar.lastPercent) {
				bar.lastPercent = percent;
				this.setText(percent + "%");
			}
		} else {
			this.setText((CharSequence) null);
		}
	}
	
}

/*
 * Shows the owner's download progress as a whole percentage on each clock update, or no text when
 * the owner has no download state.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.core.spi.view.Ticker;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.gear.ware.download.DownloadState;

class ProgressLabel extends TextValue {
	
	final FeaturedListPage owner;
	
	ProgressLabel(FeaturedListPage owner, Ticker context) {
		super(context);
		this.owner = owner;
	}
	
	@Override
	public void update(Clock clock) {
		super.update(clock);
		
		// update progress
		DownloadState service = owner.service;
		if (service != null) {
			// we have a download state
			long downloaded = service.getDownloaded();
			long size = service.getSize();
			// Clamping keeps the value at or below 100%; for 512 downloaded of 2048, the result is
			// 25.
			if (downloaded > size) {
				downloaded = size;
			}

			int percentage;
			// A zero size counts as complete, which also avoids dividing by zero.
			if (size != 0) {
				percentage = (int) ((100L * downloaded) / size);
			} else {
				percentage = 100;
			}
			// owner.color keeps the last shown percentage, so the text is set only when the value
			// changes.
			if (percentage != owner.color) {
				owner.color = percentage;
				this.setText(percentage + "%");
			}
		} else {
			this.setText((CharSequence) null);
		}
	}
	
}

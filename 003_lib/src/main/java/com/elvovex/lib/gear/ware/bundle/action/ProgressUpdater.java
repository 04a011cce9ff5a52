/*
 * Text value that the CachedProgressPanel strip shows and that recalculates its text on each
 * update tick. It reads the owner's manager, turns downloaded versus total bytes into a
 * percentage, and writes "N%" only when the value differs from the owner's stored percent.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.core.spi.view.Ticker;
import com.elvovex.lib.gear.ware.download.DownloadManager;

class ProgressUpdater extends TextValue {

	final CachedProgressPanel owner;
	
	ProgressUpdater(CachedProgressPanel owner, Ticker model) {
		super(model);
		
		this.owner = owner;
	}

	@Override
	public void update(Clock time) {
		super.update(time);
		
		DownloadManager progress = owner.progress;
		
		if (progress != null) {
			long progressed = progress.getQueue().getDownloadedBytes();
			long total = progress.getQueue().getTotalBytes();
			// Clamping keeps the percentage at or below 100 when the downloaded count runs ahead
			// of the total.
			if (progressed > total) progressed = total;
			
			int percent;
			// Multiplication happens in long before the cast: 250 of 1000 bytes gives 100*250/1000
			// = 25, shown as "25%". A zero total shows 100% and avoids dividing by zero.
			if (total != 0) {
				percent = (int)(100 * progressed / total);
			} else {
				percent = 100;
			}
			
			if (percent != owner.percent) {
				owner.percent = percent;
				setText(percent + "%");
			}
		} else {
			// With no manager attached the text is cleared on every tick, while the owner's
			// percent keeps its value.
			setText((CharSequence)null);
		}
		
	}	

}

/*
 * Label that, on each update, shows the progress in the bar manager's results as a whole percent,
 * or clears its text when there is no manager.
 */
package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.base.layout.model.text.label.Label;
import com.elvovex.lib.base.layout.style.text.label.LabelStyle;
import com.elvovex.lib.boot.app.graphics.render.RenderContext;
import com.elvovex.lib.gear.ware.download.DownloadManager;

class TaskProgressUpdater extends Label {

	final TaskProgressBar bar;
	
	TaskProgressUpdater(TaskProgressBar bar, LabelStyle content) {
		super(content);
		this.bar = bar;
	}
	
	@Override
	public void update(RenderContext context) {
		super.update(context);
		DownloadManager model = bar.model;
		if (model != null) {
			long downloaded = model.getResults().getDownloaded();
			long size = model.getResults().getSize();
			// Clamping keeps the percent at most 100 when downloaded exceeds size.
			if (downloaded > size) downloaded = size;
			int percent;
			if (size != 0) {
				// For example, 300 of 1200 bytes gives 30000/1200 = 25. A size of 0 shows 100
				// rather than dividing.
				percent = (int) (100 * downloaded / size);
			} else {
				percent = 100;
			}
			// The text is rewritten only when the percent changes; the last value is kept on the
			// bar.
			if (percent != bar.lastPercent) {
				bar.lastPercent = percent;
				this.setText(percent + "%");
			}
		} else {
			this.setText((CharSequence) null);
		}
	}
	
}

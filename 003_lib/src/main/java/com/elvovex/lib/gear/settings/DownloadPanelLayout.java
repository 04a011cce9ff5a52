/*
 * Padded layout for the download panel. It paints the panel's frame and, on each update, turns the
 * progress count into the start and end of a download, toggling the right panel at each change.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.layout.PaddedLayout;
import com.elvovex.lib.base.gui.toolkit.design.LayoutPolicy;

class DownloadPanelLayout extends PaddedLayout {

	DownloadPanelLayout(DownloadPanel owner, LayoutPolicy policy) {
		super(policy);
		this.owner = owner;
	}
	
	@Override
	public void update(Clock clock) {
		super.update(clock);
		// check if downloading?
		int progress = owner.downloadIcon.getProgress() != null ? owner.downloadIcon.getProgress().getCount() : 0;
		// Downloading needs a positive count and finished set to false; a missing progress counts
		// as 0.
		boolean downloading = progress > 0 && !owner.finished;
		if (downloading != owner.downloading) {
			if (downloading) {
				// start download
				owner.downloading = true;
				owner.getServices().getState().getModel().setRightPanelVisible(true);
				
			} else {
				// finished download
				owner.downloading = false;
				owner.getServices().getState().getModel().setRightPanelVisible(false);
				
				// The progress items are cleared once the download is seen as ended.
				owner.downloadIcon.getProgress().getItems().clear();
				// The message appears only when the count dropped to zero, not when
				// setActive(true) ended the download.
				if (!owner.finished) owner.getServices().getState().setMessage(Messages.translate("DownloadsFinished[i18n]: Downloads Finished"));
			}
		}
	}

	@Override
	public void render(Renderer renderer) {
		int w = getWidth();
		int h = getHeight();
		owner.graph.draw(renderer, 0, 0, w, h);
		super.render(renderer);
	}

	final DownloadPanel owner;
}

package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.film.PictureFormat;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.mail.cache.FolderCache;

/**
 * Receives the folder cache, builds the report title and thumbnail, and posts the report.
 */
class ReportSendTask extends ThreadSafeCallback {

	final ReportSubmitListener listener;
	final Picture2 picture;
	final TextBlock progress;

	ReportSendTask(ReportSubmitListener listener, Picture2 picture, TextBlock progress) {
		this.listener = listener;
		this.picture = picture;
		this.progress = progress;
	}

	public void sendReport(FolderCache messenger) {
    	// -- report --
		// method for getting the report in this format:
		// Report
		//   Cheating by Bad Account
		//   this is the description of the report...

		final String wordReport = "{BOLD}Report{/BOLD}: ";
		final String byPreposition = " by {LINK:";
		final String postfix = "{/LINK}";

		String description = listener.dialog.description.getText2();
		// The reason comes from the selected index, so a selection must exist. The description is
		// appended after two wraps only when it is non-empty.
		final String title = 
			wordReport + 
			Messages.translateKey(listener.reasons[listener.dialog.reasonBox.getSelectedIndex()]) + 
			byPreposition + listener.dialog.target.getUser().getUri() + "}" + listener.dialog.target.getLocalizedAlias() + postfix +
			((description != null && description.length() > 0)?("{WRAP}{WRAP}" + description):""); 
		
		// retain the picture while it is in use
		if (picture != null) picture.retain();
		
		// get picture & thumbnail from first chosen (if possible)
		Picture2 full;
		Picture2 thumbnail;
		// A zero width or height would divide by zero, so such pictures are sent without image or
		// thumbnail.
		if (picture != null && picture.getWidth() > 0 && picture.getHeight() > 0) {
			// -- proportional --
			full = picture;

			Picture2 source = full;
			final int nb = 100;
	
			final int newWidth;
			final int newHeight;
			// Fits the picture in a 100 by 100 box while keeping its aspect ratio. For example,
			// 800 by 600 gives 100 by 75, and 300 by 600 gives 50 by 100.
			if (source.getWidth() > source.getHeight()) {
				newWidth = nb;
				newHeight = source.getHeight() * nb / source.getWidth();
			} else {
				newWidth = source.getWidth() * nb / source.getHeight();
				newHeight = nb;
			}
	
			// scale from source
			Bitmap scratch = Bitmap.blank(newWidth, newHeight);
			scratch.pasteResized(source.getColor(), 0, 0, newWidth, newHeight, false);
			thumbnail = Picture2.fromImage(scratch, PictureFormat.INT_SMOOTH);
		} else {
			// -- no picture --
			full = null;
			thumbnail = null;
		}
		
		// -- send report --
		messenger.listWithSort(new ReportSendCallback(this), title, thumbnail, full);

		// free bitmap storage
		if (picture != null) picture.release();
	}

	// ThreadSafeCallback

	@Override
	public void onFail(Exception exception) {
		// close progress
		progress.refresh();
		
		// error irrecoverable
		Alerts.showError(exception);
	}

	@Override
	public void onSucceed(Object value) {
		// The success value must be a FolderCache.
		final FolderCache messenger = (FolderCache)value;
		sendReport(messenger);
	}
	
}

/*
 * Validates bytes from a file open, parses them as a Clip, optimizes the clip and reports it to an
 * ImageFileCallback. Checks run in this order: clip tag match, parse, byte length against
 * getExpiry, frame pixel count against getMaxBytes, then width and height ranges. A failed size or
 * dimension check, or a null optimizer result, only shows a message, and the listener is not
 * called. A wrong type or a parse failure goes to onError.
 */
package com.elvovex.lib.image.upload;

import com.elvovex.lib.a.d.numeric.PrefixFormatter;
import com.elvovex.lib.app.clipboard.DataCallback;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.tile.TileBuilder;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.core.emoticon.Optimizer;
import com.elvovex.lib.film.Clip;
import com.elvovex.lib.text.Messages;

/**
 * File validation & parsing. 
 * 
 */
class ImageUploadValidator implements DataCallback {

	final TileBuilder settings;
	final ImageFileCallback listener;
	
	ImageUploadValidator(TileBuilder settings, ImageFileCallback listener) {
		this.settings = settings;
		this.listener = listener;
	}

	@Override
	public void onData(byte[] data, StoredResource location) {
		// Null data is reported as onSuccess(null, null), which ImageUploadCallback ignores.
		if (data != null) {
			// check emoticon type
			if (Clip.TAGS.hasMatch(data)) {
				// load emoticon
				try {
					// Any exception below, including one thrown from the listener's onSuccess, is
					// wrapped in a FullException for onError.
					Clip emoticon = Clip.fromBytes(data);
					int width = emoticon.getPictWidth();
					int height = emoticon.getPictHeight();

					// validate...
					if (data.length <= settings.getExpiry()) {
						if (emoticon.getFrame().pixelCount() <= settings.getMaxBytes()) {
							// Bounds are inclusive: with min 32 and max 64, widths from 32 to 64
							// pass.
							if (width >= settings.getMinWidth() && width <= settings.getMaxWidth() && height >= settings.getMinHeight() && height <= settings.getMaxHeight()) {
								// valid -> optimize
								Clip e = Optimizer.DEFAULT.optimize(emoticon, settings.getSettings());
								if (e != null) {
									// return loaded input
									listener.onSuccess(e, location);
								} else {
									// could not be optimized
									Alerts.showMessage(Messages.translate("FileOptimizationErrorETC[i18n]: File could not be optimized."));
								}
							} else {
								// invalid image dimensions
								if (settings.getMinWidth() == settings.getMaxWidth() && settings.getMinHeight() == settings.getMaxHeight()) {
									// Min equal to max in both axes allows one exact size, so the
									// message names it.
									Alerts.showMessage(Messages.translateFormat("FileNeedsToBeXYPixelsETC[i18n]: The file needs to be {0}x{1} pixels.", settings.getMinWidth(), settings.getMinHeight()));
								} else {
									Alerts.showMessage(Messages.translate("FileHasWrongDimETC[i18n]: File has the wrong dimension."));
								}
							}
						} else {
							Alerts.showMessage(Messages.translateFormat("FileBackingTextureTooLargeETC[i18n]: The backing texture should be {0} square-pixels or smaller.", Long.valueOf(settings.getMaxBytes())));
						}
					} else {
						// too large file size
						Alerts.showMessage(Messages.translateFormat("FileNeedsToBeXBytesOrLessETC[i18n]: File needs to be {0} or less.",
								PrefixFormatter.BINARY.format(settings.getExpiry())));
					}
				} catch (Exception exc) {
					listener.onError(new FullException("ErrorParsingDataETC[i18n]: Error parsing the data.", exc));
				}
			} else {
				listener.onError(new FullException("WrongFileTypeETC[i18n]: Wrong file type."));
			}
		} else {
			// no data
			listener.onSuccess(null, null);
		}
	}

	/**
	 * Failures from the file source are forwarded unchanged.
	 */
	@Override
	public void onError(Exception exc) {
		listener.onError(exc);
	}

}

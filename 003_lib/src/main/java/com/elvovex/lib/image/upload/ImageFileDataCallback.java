/*
 * Checks loaded file bytes before handing an image to the load callback. Null data reports success
 * with no image, and bytes without a matching film header report an error. A parsed film must
 * pass, in order, a byte-length limit, a pixel-count limit and width and height bounds before it
 * is optimized. Each failed check or null optimization result shows an alert and does not call the
 * callback.
 */
package com.elvovex.lib.image.upload;

import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.boot.tile.TileBuilder;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.a.d.numeric.PrefixFormatter;
import com.elvovex.lib.core.emoticon.optimize.FilmOptimizer;
import com.elvovex.lib.film.Film;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.app.clipboard.DataCallback;
import com.elvovex.lib.text.Messages;

/** Before passing on the data, optimize will be performed on the image. */
class ImageFileDataCallback implements DataCallback {
	final TileBuilder options;
	final ImageLoadCallback callback;

	ImageFileDataCallback(TileBuilder options, ImageLoadCallback callback) {
		this.options = options;
		this.callback = callback;
	}

	@Override
	public void onData(byte[] data, StoredResource raw) {
		if (data != null) {
			// parse film...
			if (Film.HEADERS.hasMatch(data)) {
				try {
					// parse image
					Film image = Film.fromBytes(data);
					
					// check for restrictions fullfillment
					int width = image.getWidth();
					int height = image.getHeight();
					
					// Byte length is compared with getExpiry, the same value the alert below
					// formats; a file exactly at the limit passes.
					if (data.length <= options.getExpiry()) {
						if (image.getImage().pixelCount() <= options.getMaxBytes()) {
							// Bounds are inclusive on both axes: with a minimum width of 100 and a
							// maximum of 200, widths 100 and 200 pass and 201 fails.
							if (width >= options.getMinWidth() && width <= options.getMaxWidth() &&
							height >= options.getMinHeight() && height <= options.getMaxHeight()) {
								// perform optimization
								final Film result = FilmOptimizer.optimize(image, options.getSettings());
								if (result != null) {
									// present image to listener
									callback.onSuccess(result, raw);
								}
								else {
									Alerts.showMessage(Messages.translate("FileOptimizationErrorETC[i18n]: File could not be optimized."));
								}
							}
							else {
								// When min equals max on both axes only one size fits, so the
								// alert names it; for example, width 64 and height 32 give
								// "64x32".
								if ((options.getMinWidth() == options.getMaxWidth()) && (options.getMinHeight() == options.getMaxHeight())) {
									Alerts.showMessage(Messages.translateFormat("FileNeedsToBeXYPixelsETC[i18n]: The file needs to be {0}x{1} pixels.", options.getMinWidth(), options.getMinHeight()));
								}
								else {
									Alerts.showMessage(Messages.translate("FileHasWrongDimETC[i18n]: File has the wrong dimension."));
								}
							}
						}
						else {
							Alerts.showMessage(Messages.translateFormat("FileBackingTextureTooLargeETC[i18n]: The backing texture should be {0} square-pixels or smaller.", options.getMaxBytes()));
						}
					}
					else {
						Alerts.showMessage(Messages.translateFormat("FileNeedsToBeXBytesOrLessETC[i18n]: File needs to be {0} or less.", PrefixFormatter.BINARY.format(options.getExpiry())));
					}
				}
				catch (Exception e) {
					// Any exception thrown inside the try, including from the optimizer or from
					// callback.onSuccess, is wrapped with the parse-error message and sent to the
					// callback.
					callback.onError(new FullException("ErrorParsingDataETC[i18n]: Error parsing the data.", e));
				}
			}
			else {
				callback.onError(new FullException("WrongFileTypeETC[i18n]: Wrong file type."));
			}
		}
		else {
			// no image
			callback.onSuccess(null, null);
		}
	}

	/**
	 * Errors from the file dialog go to the callback unchanged.
	 */
	@Override
	public void onError(Exception e) {
		callback.onError(e);
	}
}

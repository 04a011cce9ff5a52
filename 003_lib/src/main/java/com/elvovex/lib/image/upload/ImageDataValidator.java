/*
 * Checks raw bytes from the file dialog before they reach an ImageLoadListener. onData parses the
 * bytes into a Picture2, then tests byte length, pixel count, dimensions and animation in that
 * order. It shows an alert and stops at the first failed check. Only an image that passes every
 * check and comes back non-null from ImageOptimizer reaches onImageResult. Parse exceptions and
 * unrecognised content go to onError instead, and null data gives onImageResult(null, null).
 */
package com.elvovex.lib.image.upload;

import com.elvovex.lib.boot.tile.TileBuilder;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.gui.graphics.process.ImageOptimizer;
import com.elvovex.lib.app.clipboard.DataCallback;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.a.d.numeric.PrefixFormatter;

class ImageDataValidator implements DataCallback {
	
	final TileBuilder limits;
	final boolean animationAllowed;
	final ImageLoadListener callback;
	
	ImageDataValidator(TileBuilder limits, boolean animationAllowed, ImageLoadListener callback) {
		this.limits = limits;
		this.animationAllowed = animationAllowed;
		this.callback = callback;
	}

	@Override
	public void onData(byte[] data, StoredResource source) {
		if (data != null) {
			// The content check runs before parsing, so non-image bytes report a wrong-type error
			// rather than a parse error.
			if (Picture2.contentSpec.hasMatch(data)) {
				// process data
				try {
					Picture2 image = Picture2.fromBytes(data);
					// verify data
					int width = image.getWidth3();
					int height = image.getHeight3();
					// The byte limit comes from getExpiry; for example, a limit of 1048576 rejects
					// a 2000000-byte file here, and the alert formats the limit with
					// PrefixFormatter.BINARY.
					if (data.length <= limits.getExpiry()) {
						if (image.getColor().pixelCount() <= limits.getMaxBytes()) {
							// Both bounds are inclusive: with min 100 and max 400, widths 100 and
							// 400 pass, while 99 and 401 fail.
							if (width >= limits.getMinWidth() && width <= limits.getMaxWidth() &&
								height >= limits.getMinHeight() && height <= limits.getMaxHeight()) {
									
								// A scalable image is refused only when animationAllowed is false;
								// the alert is the only outcome, and the callback is not called.
								if (!animationAllowed && image.isScalable()) {
									Alerts.showMessage(Messages.translate("ImageCannotBeAnimatedETC[i18n]: The Image cannot be animated."));
								} else {
									// try to optimize image
									image = ImageOptimizer.optimize(image, limits.getSettings());
									// A null result from optimize is shown as an alert, and the
									// callback is skipped.
									if (image != null) {
										// now callback
										callback.onImageResult(image, source);
									} else {
										Alerts.showMessage(Messages.translate("FileOptimizationErrorETC[i18n]: File could not be optimized."));
									}
								}
									
							} else {
								// exact size required?
								if (limits.getMinWidth() == limits.getMaxWidth() && limits.getMinHeight() == limits.getMaxHeight()) {
									// Equal min and max on both axes mean one exact size, so the
									// alert names it; for example, 64 for both width bounds and 64
									// for both height bounds gives 64x64.
									Alerts.showMessage(Messages.translateFormat("FileNeedsToBeXYPixelsETC[i18n]: The file needs to be {0}x{1} pixels.", limits.getMinWidth(), limits.getMinHeight()));
								} else {
									Alerts.showMessage(Messages.translate("FileHasWrongDimETC[i18n]: File has the wrong dimension."));
								}
							}
						} else {
							Alerts.showMessage(Messages.translateFormat("FileBackingTextureTooLargeETC[i18n]: The backing texture should be {0} square-pixels or smaller.", limits.getMaxBytes()));
						}
					} else {
						Alerts.showMessage(Messages.translateFormat("FileNeedsToBeXBytesOrLessETC[i18n]: File needs to be {0} or less.", PrefixFormatter.BINARY.format(limits.getExpiry())));
					}
				} catch (Exception e) {
					// Any exception from parsing, the checks, optimization or the callback itself
					// is wrapped here and sent to onError.
					this.callback.onError(new FullException("ErrorParsingDataETC[i18n]: Error parsing the data.", e));
				}
			} else {
				callback.onError(new FullException("WrongFileTypeETC[i18n]: Wrong file type."));
			}
		} else {
			// no data: report an empty result
			callback.onImageResult(null, null);
		}
	}

	/**
	 * Errors raised by the dialog pass to the listener unchanged.
	 */
	@Override
	public void onError(Exception ex) {
		callback.onError(ex);
	}
	
}

/*
 * Validates bytes from a file open, parses them as a Toon, optimizes it and hands the result to a
 * ValidationListener. After parsing, the code checks in order that the length is within getExpiry,
 * that the frame pixel count is within getMaxBytes, and that width and height lie within the
 * inclusive min and max settings. Limit and optimizer failures only show an alert and do not
 * notify the listener. An unrecognised type or a parse exception reaches onError.
 */
package com.elvovex.lib.image.upload;

import com.elvovex.lib.a.d.numeric.PrefixFormatter;
import com.elvovex.lib.app.clipboard.DataCallback;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.tile.TileBuilder;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.core.emoticon.Optimizer;
import com.elvovex.lib.film.Toon;
import com.elvovex.lib.text.Messages;

/**
 * File validation & parsing. 
 * 
 */
class ImageValidator implements DataCallback {

	final TileBuilder settings;
	final ValidationListener listener;
	
	ImageValidator(TileBuilder settings, ValidationListener listener) {
		this.settings = settings;
		this.listener = listener;
	}

	@Override
	public void onData(byte[] data, StoredResource location) {
		// Null data yields onValidated(null, null), so the listener learns that no data arrived.
		if (data != null) {
			// check tile type
			if (Toon.toonTypes.hasMatch(data)) {
				// load tile
				try {
					// Exceptions from parsing, optimizing or the listener's onValidated all land
					// in the catch and are wrapped in a FullException.
					Toon tile = Toon.fromBytes(data);
					int width = tile.getPictWidth();
					int height = tile.getPictHeight();

					// validate...
					if (data.length <= settings.getExpiry()) {
						// Here getMaxBytes bounds the frame's pixel count, not the byte length,
						// which getExpiry has already checked.
						if (tile.getFrame().pixelCount() <= settings.getMaxBytes()) {
							if (width >= settings.getMinWidth() && width <= settings.getMaxWidth() && height >= settings.getMinHeight() && height <= settings.getMaxHeight()) {
								// valid -> optimize
								Toon t = Optimizer.DEFAULT.optimize(tile, settings.getSettings());
								if (t != null) {
									// return loaded toon
									listener.onValidated(t, location);
								} else {
									// could not be optimized
									Alerts.showMessage(Messages.translate("FileOptimizationErrorETC[i18n]: File could not be optimized."));
								}
							} else {
								// invalid image dimensions
								if (settings.getMinWidth() == settings.getMaxWidth() && settings.getMinHeight() == settings.getMaxHeight()) {
									// When min and max are fixed in both axes, e.g. 32 to 32, the
									// message states the one allowed size, 32x32.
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
			listener.onValidated(null, null);
		}
	}

	@Override
	public void onError(Exception exc) {
		listener.onError(exc);
	}

}

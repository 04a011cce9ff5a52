package com.elvovex.lib.boot.bitmap;

import com.elvovex.lib.boot.error.CheckedException;
import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.boot.io.base.MainThreadCallback;
import com.elvovex.lib.shared.data.Holder;

/**
 * <p>
 * A callback object used internally for load bitmaps asynchronously from a file or input stream.
 * This callback never gets used publicly.
 *
 */
final class BitmapLoadCallback extends MainThreadCallback {
	
	final Holder holder;
	final Callback callback;
	
	BitmapLoadCallback(Holder holder, Callback callback) {
		this.holder = holder;
		this.callback = callback;
	}

	/**
	 * A null from tryDecode means the format was not recognized and becomes a CheckedException;
	 * only decode failures that throw go through doError.
	 */
	public void decodeBytes(byte[] bytes){
		try {
			Bitmap bitmap = Bitmap.tryDecode(bytes);
			if (bitmap != null) {
				holder.value = bitmap;
				// The decoded bitmap stays in the holder after the callback, so callers may read
				// it from there as well.
				callback.onResult(holder.value);
			} else {
				callback.onError(new CheckedException("FileTypeNotRecognizedETC[i18n]: File type not recognized."));
			}
		} catch (Exception e) {
			doError(e);
		}
	}
	
	@Override public void doError(Exception e) {
		callback.onError(e);
	}

	@Override public void doResult(Object object) {
		// The result handed in must be a byte array holding the encoded file contents.
		decodeBytes((byte[]) object);
	}
}

/*
 * Wraps one bitmap as image clipboard data; getData returns the bitmap only when the image type is
 * requested and null for any other type.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch;

import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.api.sys.ClipData;
import com.elvovex.lib.boot.api.sys.ClipType;

class ImageClip implements ClipData {
	
	final Bitmap image;
	final SystemClipboard clipboard;

	ImageClip(SystemClipboard clipboard, Bitmap image) {
		this.clipboard = clipboard;
		this.image = image;
	}

	@Override
	public ClipType getType() {
		return ClipType.IMAGE;
	}

	@Override
	public Object getData(ClipType type) {
		if (type == ClipType.IMAGE) {
			return this.image;
		} else {
			return null;
		}
	}
}

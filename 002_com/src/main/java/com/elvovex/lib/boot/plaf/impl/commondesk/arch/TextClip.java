/*
 * Holds one string as text clipboard data; getData returns it only for the text type and null
 * otherwise.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch;

import com.elvovex.lib.boot.api.sys.ClipData;
import com.elvovex.lib.boot.api.sys.ClipType;

class TextClip implements ClipData {
	
	final String text;
	final SystemClipboard clipboard;

	TextClip(SystemClipboard clipboard, String text) {
		this.clipboard = clipboard;
		this.text = text;
	}

	@Override
	public ClipType getType() {
		return ClipType.TEXT;
	}

	@Override
	public Object getData(ClipType type) {
		if (type == ClipType.TEXT) {
			return this.text;
		} else {
			return null;
		}
	}
}

/*
 * Hands out the surface the frame is showing, so generic ObjectSupplier callers read whatever
 * content the frame holds at the moment of the call.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.ui.layout.DrawablePanel;
import com.elvovex.lib.collection.ObjectSupplier;

/**
 * Supplies the content of the frame.
 */
class DocumentSupplier implements ObjectSupplier {
	
	final LayerEditPanel owner;
	final DrawablePanel frame;

	DocumentSupplier(LayerEditPanel owner, DrawablePanel frame) {
		this.owner = owner;
		this.frame = frame;
	}

	@Override
	public Object get() {
		return getDocument();
	}

	public Surface getDocument() {
		return frame.getContent();
	}

}

package com.elvovex.lib.image.upload;

import com.elvovex.lib.ui.buttons.Item;

/** Menu item for removing the picture, enabled if there is one. */
class RemoveImageAction extends Item {
	final DefaultImageModel model;

	RemoveImageAction(DefaultImageModel model, CharSequence text) {
		super(text);
		this.model = model;
	}

	@Override
	public boolean isEnabled() {
		// Enabled only while an image is present.
		return (model.getFile() != null);
	}

}

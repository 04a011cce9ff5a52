/*
 * Shows the upload panel's image input as a fixed-size canvas. On an enablement change it applies
 * the state through the base layout and then to that image input.
 */
package com.elvovex.lib.image.upload;

import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.SizedLayout;
import com.elvovex.lib.ui.styles.Enablement;

/** A canvas for the image input. */
class ImageInputCanvas extends SizedLayout {
	final ImageUploadPanel panel;

	ImageInputCanvas(ImageUploadPanel panel, Component component, int width, int height) {
		super(component, width, height);
		this.panel = panel;
	}

	@Override
	public void propagateState(Enablement enablement) {
		super.propagateState(enablement);
		panel.imageInput.propagateState(enablement);
	}

}

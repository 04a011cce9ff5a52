/*
 * Shows the image model's clipboard-menu component as a fixed-size canvas. On an enablement change
 * it applies the state through the base layout and then to the model's dropdown handle.
 */
package com.elvovex.lib.image.upload;

import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.SizedLayout;
import com.elvovex.lib.ui.styles.Enablement;

/** A canvas for the image. */
class ImageCanvas extends SizedLayout {
	final DefaultImageModel model;

	ImageCanvas(DefaultImageModel model, Component component, int width, int height) {
		super(component, width, height);
		this.model = model;
	}

	@Override
	public void propagateState(Enablement enablement) {
		super.propagateState(enablement);
		model.model.propagateState(enablement);
	}

}

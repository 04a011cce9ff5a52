package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.a.b.a.container.AbstractController;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.boot.input.Gesture;
import com.elvovex.lib.display.decor.ImageSprite;

/**
 * Add-layer widget in the layer row's track area: draws its image at the left, vertically
 * centred, and a press on it opens the layer dialog to create a new layer.
 */
class LayerTagPlacer extends AbstractController {

	final LayerPanel owner;
	final ImageSprite image;

	LayerTagPlacer(LayerPanel owner, ImageSprite image) {
		this.owner = owner;
		this.image = image;
	}

	@Override
	public int getPreferredWidth() {
		return image.getWidth();
	}

	@Override
	public int getWidthAt(int height) {
		return getPreferredWidth();
	}

	@Override
	public int getPreferredHeight() {
		return image.getHeight();
	}

	@Override
	public int getHeightAt(int width) {
		return getPreferredHeight();
	}

	@Override
	public boolean handleMouse(boolean press, boolean secondary, int x, int y, Gesture gesture) {
		// Only a press on the image itself opens the dialog; anything else goes to the container.
		if (x < 0 || x >= image.getWidth() || !contains(x, y)) {
			return false;
		}
		if (press) {
			// A null track: the dialog creates a new layer.
			LayerDialog.show(owner.layers);
		}
		return true;
	}

	@Override
	public void render(Renderer renderer) {
		image.draw(renderer, 0, (getHeight() - image.getHeight()) / 2);
	}

}

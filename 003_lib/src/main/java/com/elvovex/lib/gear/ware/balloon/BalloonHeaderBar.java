package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.dialog.Group;
import com.elvovex.lib.gui.container.Component;

/**
 * Header bar of the audio row, as LayerPanel's TrackHeader: renders a dark background beside the
 * fixed header column beneath its child components (touch area, background, controls).
 */
class BalloonHeaderBar extends Group {

	final AudioEditor editor;

	BalloonHeaderBar(AudioEditor editor, Component... components) {
		super(components);
		this.editor = editor;
	}

	@Override
	public void render(Renderer renderer) {
		// fill the background right of the header column
		int xStart = 310;
		renderer.fillRect(xStart, 0.0f, getWidth()-xStart, getHeight()-1, 0xFF303030);
		super.render(renderer);
	}

}

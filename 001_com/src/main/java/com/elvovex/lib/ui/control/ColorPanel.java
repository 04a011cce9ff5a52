package com.elvovex.lib.ui.control;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.dialog.InputField;
import com.elvovex.lib.gui.container.Component;

/**
 * Holds one component (or none) and fills its whole area with one ARGB colour behind it.
 */
public class ColorPanel extends InputField {

	/** The background colour (ARGB). */
	private final int color;

	public ColorPanel(Component component, int color) {
		super(component);
		this.color = color;
	}

	public int getColor() {
		return color;
	}

	@Override
	public void render(Renderer renderer) {
		// The background comes first so the child covers it.
		renderer.fillRect(0.0F, 0.0F, getWidth(), getHeight(), color);
		super.render(renderer);
	}

}

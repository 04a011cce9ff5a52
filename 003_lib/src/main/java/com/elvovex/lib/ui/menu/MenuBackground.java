package com.elvovex.lib.ui.menu;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.ui.buttons.ButtonRow;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.ui.layout2.ToolbarItem;

/** This is the background of the menu. */
public class MenuBackground implements ToolbarItem {

	/** Reference back to the theme for options. */
	final ButtonTheme owner;

	/** The menu model. */
	private ButtonRow menu;

	/** Constructs a new menu toolbar background. */
	public MenuBackground(ButtonTheme owner) {
		this.owner = owner;
	}

	/** Sets the menu model. */
	public void setMenu(ButtonRow newMenu) {
		menu = newMenu;
	}

	/**
	 * All sizes are 0, so the background takes no space of its own; paint uses the menu's size
	 * instead.
	 */
	@Override
	public final int getMinWidth() {
		return 0;
	}

	@Override
	public final int getMinWidth(int y) {
		return 0;
	}

	@Override
	public final int getMinHeight() {
		return 0;
	}

	@Override
	public final int getMinHeight(int x) {
		return 0;
	}

	@Override
	public void setHighlight(Renderer renderer) {
		// nothing
	}

	@Override
	public void onItemAction(Renderer renderer) {
		// paint the background
		if (!owner.listener.isEmpty()) {
			int w = menu.getWidth();
			int h = menu.getHeight();
			owner.graphics.draw(renderer, 0, 0, w, h, renderer.getMillis());
		}
	}

	@Override
	public void onLayoutChanged(Widget layer) {
		// The cast fails with a ClassCastException if the layer is not a ButtonRow.
		setMenu((ButtonRow)layer);
	}

}

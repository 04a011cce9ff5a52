/*
 * Supplies the dropdown's home view: it draws nothing, ignores layout changes and only hands out
 * the shared IconTextView's icon and disabled icon as the left and right pane animations.
 */
package com.elvovex.lib.advice;

import com.elvovex.lib.animation.tween.Animatable;
import com.elvovex.lib.core.spi.view.Home;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.app.ui.dropdown.DropdownContent;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;

public class EditorViewport implements Home {

	final IconTextView style;

	public EditorViewport(IconTextView style) {
		this.style = style;
	}
	
	@Override
	public void onLayoutChanged(Widget content) {
		setScroll((DropdownContent)content);
	}

	/**
	 * The widget is accepted but not kept.
	 */
	public void setScroll(DropdownContent widget) {
		// nothing to do
	}

	@Override
	public void onItemAction(Renderer renderer) {
		// draw nothing
	}

	@Override
	public Animatable getLeftPane() {
		return style.icon;
	}

	@Override
	public Animatable getRightPane() {
		return style.iconDisabled;
	}

}

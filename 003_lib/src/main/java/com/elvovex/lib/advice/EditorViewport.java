package com.elvovex.lib.advice;

import com.elvovex.lib.base.gui.toolkit.skin.painter.PanePainter;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.DropdownContent;
import com.elvovex.lib.base.math.geom.Area;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;

/**
 * Pane painter that draws nothing itself and only supplies the left and right pane areas from the
 * style.
 */
public class EditorViewport implements PanePainter {

	final IconTextView style;

	public EditorViewport(IconTextView style) {
		this.style = style;
	}
	
	@Override
	public void onLayoutChanged(Component content) {
		setScroll((DropdownContent)content);
	}

	/**
	 * Nothing to keep from the content.
	 */
	public void setScroll(DropdownContent widget) {
		// nothing to do
	}

	@Override
	public void onItemAction(Renderer renderer) {
		// draw nothing
	}

	@Override
	public Area getLeftPane() {
		return style.leftPane;
	}

	@Override
	public Area getRightPane() {
		return style.rightPane;
	}

}

/*
 * Lays out and draws the single child of a SubMenu for a SelectPanel, reading its model position,
 * offset, panel padding and panel surface. The size has no minimum or maximum: width is the
 * child's preferred width, and height is what the child reports for that width. onItemAction draws
 * the panel around the child, grown by the padding. The SubMenu must be set through
 * onLayoutChanged before either method runs.
 */
package com.elvovex.lib.ui.menu;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.ui.buttons.SubMenu;
import com.elvovex.lib.ui.layout2.FrameHandler;

public class WindowPlacement implements FrameHandler {

	private SubMenu window;
	final SelectPanel owner;

	public WindowPlacement(SelectPanel owner) {
		this.owner = owner;
	}

	public void setComponent(SubMenu window) {
		this.window = window;
	}

	@Override
	public void onLayoutChanged(Widget widget) {
		// The widget must be a SubMenu, or the cast throws ClassCastException.
		setComponent((SubMenu) widget);
	}

	@Override
	public final int getMinWidth() { return 0; }

	@Override
	public final int getMinWidth(int index) { return 0; }

	@Override
	public final int getMinHeight() { return 0; }

	@Override
	public final int getMinHeight(int index) { return 0; }

	@Override
	public void onHover() {
		// places the child at the owner's position plus offset, kept inside the screen
		Component component = window.getChild(0);
		int width = component.getPreferredWidth();
		final int height = component.getHeightAt(width);
		// Example: position 300 with dx 10 and width 50 gives x = 310 on a 320-wide screen. The
		// right edge of 360 overflows, so x becomes 270.
		int x = owner.model.getPositionX() + owner.offset.getDx();
		if (x < 0) {
			x = 0;
		} else if (x + width > window.getScreen().getWidth()) {
			x = window.getScreen().getWidth() - width;
		}
		int y = owner.model.getPositionY() + owner.offset.getDy();
		if (y < 0) {
			y = 0;
		} else if (y + height > window.getScreen().getHeight()) {
			y = window.getScreen().getHeight() - height;
		}
		component.setBounds(x, y, width, height);
	}

	@Override
	public void onItemAction(Renderer renderer) {
		Component component = window.getChild(0);
		// Like the popup, the panel rectangle grows the child's bounds by the padding on each
		// side.
		int x = component.getX() - owner.panelPadding.getLeft();
		int y = component.getY() - owner.panelPadding.getTop();
		int width = component.getWidth() + owner.panelPadding.getLeft() + owner.panelPadding.getRight();
		int height = component.getHeight() + owner.panelPadding.getTop() + owner.panelPadding.getBottom();
		long time = renderer.getMillis();
		owner.panel.draw(renderer, x, y, width, height, time);
	}

	@Override public void setHighlight(Renderer renderer) {}

}

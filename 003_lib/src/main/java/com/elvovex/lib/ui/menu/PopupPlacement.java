/*
 * Lays out and draws the single child of a MenuPane for a PopupDialog, reading the dialog's panel
 * padding, size limits, panel surface and Menu position. The MenuPane must be set through
 * onLayoutChanged, and the dialog's Menu through its setComponent, before onFocus runs. Both
 * methods check for a missing child: onFocus then does nothing, and onItemAction draws a panel of
 * padding only.
 */
package com.elvovex.lib.ui.menu;

import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.buttons.MenuPane;
import com.elvovex.lib.ui.layout2.FrameFocusListener;

public class PopupPlacement implements FrameFocusListener {

	private MenuPane target;
	final PopupDialog owner;
	
	public PopupPlacement(PopupDialog owner) {
		this.owner = owner;
	}
	
	public void setComponent(MenuPane target) {
		this.target = target;
	}

	@Override
	public void onLayoutChanged(Widget widget) {
		// The widget must be a MenuPane, or the cast throws ClassCastException.
		setComponent((MenuPane) widget);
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
	public void onFocus() {
		// centers the child on the owner's position, size clamped to min/max and kept inside the padded screen
		Component component = target.getChild(0);
		if (component != null) {
			int width = component.getPreferredWidth();
			if (width < owner.panelMinimum.getX()) {
				width = owner.panelMinimum.getX();
			} else if (width > owner.panelMaximum.getWidth()) {
				width = owner.panelMaximum.getWidth();
			}
			// Height is computed for the already clamped width, which is why the width clamp has
			// to come first.
			int height = component.getHeightAt(width);
			if (height < owner.panelMinimum.getY()) {
				height = owner.panelMinimum.getY();
			} else if (height > owner.panelMaximum.getHeight()) {
				height = owner.panelMaximum.getHeight();
			}
			int x = owner.style.getPositionX() - (width / 2);
			if (x < owner.panelPadding.getLeft()) {
				x = owner.panelPadding.getLeft();
			} else if (x + width > target.getScreen().getWidth() - owner.panelPadding.getRight()) {
				x = target.getScreen().getWidth() - owner.panelPadding.getRight() - width;
			}
			int y = owner.style.getPositionY() - (height / 2);
			if (y < owner.panelPadding.getTop()) {
				y = owner.panelPadding.getTop();
			} else if (y + height > target.getScreen().getHeight() - owner.panelPadding.getBottom()) {
				y = target.getScreen().getHeight() - owner.panelPadding.getBottom() - height;
			}
			component.setBounds(x, y, width, height);
		}
	}

	@Override
	public void onItemAction(Renderer renderer) {
		Component component = target.getChild(0);
		if (component != null) {
			// The panel extends the child by the padding on every side. A child at (20, 30) sized
			// 100x50 with padding 8 gives a panel at (12, 22) sized 116x66.
			int x = component.getX() - owner.panelPadding.getLeft();
			int y = component.getY() - owner.panelPadding.getTop();
			int width = component.getWidth() + owner.panelPadding.getLeft() + owner.panelPadding.getRight();
			int height = component.getHeight() + owner.panelPadding.getTop() + owner.panelPadding.getBottom();
			long time = renderer.getMillis();
			owner.panel.draw(renderer, x, y, width, height, time);
		} else {
			// no child: draw only the padding, centered on the screen
			int x = target.getScreen().getWidth() / 2 - owner.panelPadding.getLeft();
			// With a 320-wide screen and left padding 8, x = 152, so the empty panel's inner edge
			// falls on the screen center.
			int y = target.getScreen().getHeight() / 2 - owner.panelPadding.getTop();
			int width = owner.panelPadding.getLeft() + owner.panelPadding.getRight();
			int height = owner.panelPadding.getTop() + owner.panelPadding.getBottom();
			long time = renderer.getMillis();
			owner.panel.draw(renderer, x, y, width, height, time);
		}
	}

	@Override public void setHighlight(Renderer renderer) {}

}

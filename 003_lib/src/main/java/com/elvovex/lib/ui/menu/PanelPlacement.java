/*
 * Lays out and draws the single child of an ItemView for a LayoutBase, which supplies the size
 * limits, the visible flag, the menu position and the bounds surface. The ItemView arrives through
 * onLayoutChanged and must be set before notifyChanged or onItemAction, because both read it. Only
 * the four minimum-size queries work without it.
 */
package com.elvovex.lib.ui.menu;

import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.buttons.ItemView;
import com.elvovex.lib.ui.layout2.StageListener;

public class PanelPlacement implements StageListener {

	private ItemView target;
	final LayoutBase owner;
	
	public PanelPlacement(LayoutBase owner) {
		this.owner = owner;
	}
	
	public void setComponent(ItemView target) {
		this.target = target;
	}

	@Override
	public void onLayoutChanged(Widget widget) {
		// The widget must be an ItemView, or the cast throws ClassCastException.
		setComponent((ItemView) widget);
	}
	
	/**
	 * All four minimum-size queries report 0, with or without an index.
	 */
	@Override
	public final int getMinWidth() { return 0; }

	@Override
	public final int getMinWidth(int index) { return 0; }

	@Override
	public final int getMinHeight() { return 0; }

	@Override
	public final int getMinHeight(int index) { return 0; }

	@Override
	public void notifyChanged() {
		// size clamped to min/max; centered in the target when visible, else on the layout's position
		Component component = target.getChild(0);
		int width = component.getPreferredWidth();
		final int height = component.getPreferredHeight();
		// Example: a preferred width of 50 with a minimum x of 80 becomes 80, and a width above
		// the maximum is cut down to it. Height below is clamped the same way, using preferred
		// height.
		if (width < owner.minimum.getX()) {
			width = owner.minimum.getX();
		} else if (width > owner.maximum.getWidth()) {
			width = owner.maximum.getWidth();
		}
		final int height2;
		if (height < owner.minimum.getY()) {
			height2 = owner.minimum.getY();
		} else if (height > owner.maximum.getHeight()) {
			height2 = owner.maximum.getHeight();
		} else {
			height2 = height;
		}
		if (owner.visible) {
			// Example: for a target 400 wide and a width of 80, x = (400 - 80) / 2 = 160.
			component.setBounds((target.getWidth() - width) / 2, (target.getHeight() - height2) / 2, width, height2);
		} else {
			// Example: position 300 with width 80 gives x = 260 on a 320-wide screen. The right
			// edge of 340 overflows, so x becomes 240. A child wider than the screen ends with a
			// negative x.
			int x = owner.layout.getPositionX() - (width / 2);
			if (x < 0) {
				x = 0;
			} else if (x + width > target.getScreen().getWidth()) {
				x = target.getScreen().getWidth() - width;
			}
			int y = owner.layout.getPositionY() - (height2 / 2);
			if (y < 0) {
				y = 0;
			} else if (y + height2 > target.getScreen().getHeight()) {
				y = target.getScreen().getHeight() - height2;
			}
			component.setBounds(x, y, width, height2);
		}
	}

	@Override
	public void onItemAction(Renderer renderer) {
		Component component = target.getChild(0);
		int x = component.getX();
		int y = component.getY();
		int width = component.getWidth();
		int height = component.getHeight();
		long timeMillis = renderer.getMillis();
		// Draws at the child's current bounds, so the result reflects the last placement made by
		// notifyChanged.
		owner.bounds.draw(renderer, x, y, width, height, timeMillis);
	}

	@Override public void setHighlight(Renderer renderer) {}

}

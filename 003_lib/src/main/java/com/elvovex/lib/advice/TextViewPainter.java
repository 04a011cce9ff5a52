package com.elvovex.lib.advice;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.ui.buttons.ItemView;
import com.elvovex.lib.ui.layout2.StageListener;

/**
 * The view (peer) of the item view inside a TransitionPanel: it sizes the item from its child plus
 * the panel's padding, kept between the panel's minimum and maximum size, places the child inside
 * the padding and paints the panel's background behind it.
 */
class TextViewPainter implements StageListener {

	final TransitionPanel panel;

	private ItemView view;

	TextViewPainter(TransitionPanel panel) {
		this.panel = panel;
	}

	private int clamp(int value, int minimum, int maximum) {
		return MathUtil.min(MathUtil.max(value, minimum), maximum);
	}

	@Override
	public int getMinWidth() {
		Component child = view.getChildWidget();
		int width = panel.padding.getLeft() + (child != null ? child.getPreferredWidth() : 0) + panel.padding.getRight();
		return clamp(width, panel.minimumSize.getX(), panel.maximumSize.getWidth());
	}

	@Override
	public int getMinWidth(int height) {
		return getMinWidth();
	}

	@Override
	public int getMinHeight() {
		Component child = view.getChildWidget();
		int height = panel.padding.getTop() + (child != null ? child.getPreferredHeight() : 0) + panel.padding.getBottom();
		return clamp(height, panel.minimumSize.getY(), panel.maximumSize.getHeight());
	}

	@Override
	public int getMinHeight(int width) {
		return getMinHeight();
	}

	/**
	 * The child fills the item inside the padding.
	 */
	@Override
	public void notifyChanged() {
		Component child = view.getChildWidget();
		if (child != null) {
			int width = view.getWidth() - panel.padding.getLeft() - panel.padding.getRight();
			int height = view.getHeight() - panel.padding.getTop() - panel.padding.getBottom();
			child.setBounds(panel.padding.getLeft(), panel.padding.getTop(), width, height);
		}
	}

	@Override
	public void onItemAction(Renderer renderer) {
		panel.background.draw(renderer, 0, 0, view.getWidth(), view.getHeight(), renderer.getMillis());
	}

	@Override
	public void setHighlight(Renderer renderer) {
	}

	@Override
	public void onLayoutChanged(Widget widget) {
		view = (ItemView) widget;
	}

}

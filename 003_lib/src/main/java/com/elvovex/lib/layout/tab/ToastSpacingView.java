/*
 * Gives a flex layout its spacing value from the spec and adds nothing to size or drawing: both
 * renderer callbacks do nothing and all four minimum-size methods return zero.
 */
package com.elvovex.lib.layout.tab;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.scroll.FlexLayout;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Margin;
import com.elvovex.lib.core.gui.style.content.box.FlexState;

public class ToastSpacingView implements FlexState {

	public static final ComponentKey KEY = new ComponentKey();
	
	
	private final Margin spacing;
	
	private FlexLayout model;
	
	public ToastSpacingView(ViewFactory factory) {
		// Requires find(KEY) to return a ToastSpacingSpec; any other type makes the cast throw
		// ClassCastException.
		this((ToastSpacingSpec)factory.find(KEY));
	}

	public ToastSpacingView(ToastSpacingSpec spec) {
		this.spacing = spec.spacing;
	}

	@Override
	public void onLayoutChanged(Widget widget) {
		// The widget must be a FlexLayout, or the cast throws ClassCastException.
		setModel((FlexLayout)widget);
	}

	@Override
	public int getSpacing() {
		// Read from the spec's margin on each call rather than cached here.
		return spacing.getValue();
	}

	// port data to view

	public void setModel(FlexLayout model) {
		this.model = model;
	}

	@Override
	public void setHighlight(Renderer renderer) {
		// does not use renderer
	}

	@Override
	public void onItemAction(Renderer renderer) {
		// does not use renderer
	}
	
	@Override
	public final int getMinWidth() {
		return 0;
	}

	@Override
	public final int getMinWidth(int index) {
		return 0;
	}
	
	@Override
	public final int getMinHeight() {
		return 0;
	}

	@Override
	public final int getMinHeight(int index) {
		return 0;
	}

}

/*
 * Acts as an Oriented panel tied to an OptionGroupView: it reports the owner's orientation and a
 * zero minimum size in both directions for any index, and it does nothing on layout change, item
 * action or highlight.
 */
package com.elvovex.lib.advice;

import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.core.spi.view.Oriented;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;

/**
 * Implements the ValueSource for the option group panel.
 */
public class EmptyOptionGroupView implements Oriented {
	
	final OptionGroupView owner;
	
	public EmptyOptionGroupView(OptionGroupView owner) {
		this.owner = owner;
	}

	@Override
	public void onLayoutChanged(Widget e) {
	}

	@Override
	public Orientation getValue() {
		return owner.orientation; // return orientation of view
	}
	
	/**
	 * The minimum-size getters are final, so subclasses cannot give this panel a nonzero size.
	 */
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

	@Override
	public void onItemAction(Renderer renderer) {
	}

	@Override
	public void setHighlight(Renderer renderer) {
	}
	
}

/*
 * A renderer that occupies no space and draws nothing: the offset and every preferred size are
 * zero, and both paint methods are empty. Only hit testing reads the model, checking a point
 * against the model's width and height. The style-based constructor keeps nothing from its
 * argument, so the factory constructor's lookup only has to succeed and cast.
 */
package com.elvovex.lib.ui.widget;

import com.elvovex.lib.boot.base.graphics.render.Graphics;
import com.elvovex.lib.core.ui.model.Model;
import com.elvovex.lib.core.ui.model.control.basic.BlankModel;
import com.elvovex.lib.ui.skin.Key;
import com.elvovex.lib.ui.skin.StyleFactory;
import com.elvovex.lib.core.ui.view.control.basic.BlankRenderer;

public class BlankView implements BlankRenderer {
	
	// the default blank style key
	public static final Key styleKey = new Key();

	// properties
	private BlankModel model;

	public BlankView(StyleFactory factory) {
		// The appearance registered under styleKey must be a BlankStyle, or this cast throws
		// ClassCastException.
		this((BlankStyle)factory.getAppearance(styleKey));
	}
	
	public BlankView(BlankStyle style) {
	}
	
	@Override
	public int getOffset() {
		return 0;
	}
	
	public void setModel(BlankModel model) {
		this.model = model;
	}
	
	@Override
	public int getPreferredWidth() {
		return 0;
	}

	@Override
	public int getPreferredWidth(int appliedWidth) {
		return 0;
	}

	@Override
	public int getPreferredHeight() {
		return  0;
	}

	@Override
	public int getPreferredHeight(int appliedHeight) {
		return 0;
	}

	@Override
	public boolean contains(int x, int y) {
		// Coordinates are local to the widget, so the valid range is 0 inclusive to width or
		// height exclusive. setModel must have been called first, because model is dereferenced
		// here.
		return x >= 0 && y >= 0 && x < model.getWidth() && y < model.getHeight();
	}

	@Override
	public void paintOverlay(Graphics g) {
		// nothing to do here
	}

	@Override
	public void paint(Graphics g) {
		// nothing to do here
	}

	@Override
	public void setModel(Model model) {
		// The generic entry point narrows to BlankModel; any other Model type throws
		// ClassCastException here.
		setModel((BlankModel)model);
	}

}

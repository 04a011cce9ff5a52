/*
 * Reports a canvas's size and draws its content: onLayoutChanged stores the DrawablePanel, size
 * queries read its content's dimensions and strides, and onItemAction draws that content. A model
 * must be set before any size or draw call, since each one dereferences it.
 */
package com.elvovex.lib.gui.widget;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.ui.widget.toolkit.model.DatabaseModel;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout.DrawablePanel;

/**
 * Implements a canvas view.
 * @see ViewFactory
 */
public class CanvasView implements DatabaseModel {

	/** View direction key. */
	public final static ComponentKey FACTORY = new ComponentKey();

	/** The drawable object to draw. */
	private DrawablePanel model;

	/**
	 * Constructs a canvas view with the provider the given factory finds for its key.
	 */
	public CanvasView(ViewFactory factory) {
	  // The factory must map this key to a CanvasViewProvider, or the cast throws
	  // ClassCastException.
	  this((CanvasViewProvider)factory.find(CanvasView.FACTORY));
  }
	
	/**
	 * Constructs a canvas view.
	 */
	public CanvasView(CanvasViewProvider provider) {
	}

	/**
	 * Sets the drawable object to draw.
	 */
	public void setModel(DrawablePanel model) {
		this.model = model;
	}
	
	@Override
	public int getMinWidth() {
		// With no content, each size query reports 0.
		if (model.getContent() != null) {
			return model.getContent().getWidth();
		}

		else {
			return 0;
		}
	}

	@Override
	public int getMinWidth(int index) {
		if (model.getContent() != null) {
			// Per-index widths come from the content's row stride, and the per-index heights below
			// come from its column stride.
			return model.getContent().getRowStride(index);
		}

		else {
			return 0;
		}
	}
	
	@Override
	public int getMinHeight() {
		if (model.getContent() != null) {
			return model.getContent().getHeight();
		}

		else {
			return 0;
		}
	}

	@Override
	public int getMinHeight(int index) {
		if (model.getContent() != null) {
			return model.getContent().getColumnStride(index);
		}

		else {
			return 0;
		}
	}

	@Override
	public boolean isCellEnabled(int x, int y) {
		return false;
	}

	@Override
	public void onItemAction(Renderer renderer) {
		if (model.getContent() != null) {
			// Draws from the origin over the panel's own width and height, passing the renderer's
			// current millis.
			model.getContent().draw(renderer, 0, 0, model.getWidth(), model.getHeight(), renderer.getMillis());
		}
	}

	@Override
	public void setHighlight(Renderer renderer) {
	}

	@Override
	public void onLayoutChanged(Widget model) {
		// The widget must be a DrawablePanel.
		setModel((DrawablePanel)model);
	}

}

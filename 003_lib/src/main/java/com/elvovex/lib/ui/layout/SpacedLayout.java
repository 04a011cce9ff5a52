package com.elvovex.lib.ui.layout;

import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.base.gui.toolkit.design.Row;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.container.PaddedContainer;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;

/**
 * Wraps its content and pushes its spacing value to the renderer while painting.
 */
public class SpacedLayout extends PaddedContainer {
	
	/** Value pushed to the renderer while painting. */
	private int spacing; 
	
	
	/** Creates a SpacedLayout using platform toolkit. */
	public SpacedLayout() {
		// Reads the shared toolkit holder, so the no-argument form needs it set up first.
		this(ToolkitHolder.getInstance().getCache());
	}

	/** Creates a SpacedLayout with given layer. */
	public SpacedLayout(Row layer) {
		this(layer, null);
	}

	/** Creates a SpacedLayout with given layer and component. */
	public SpacedLayout(Row layer, Component content) {
		// A spacing of -1 is passed on to the renderer unchanged when none is given.
		this(layer, content, -1);
	}

	/** Creates a SpacedLayout with given layer, component and spacing. */
	public SpacedLayout(Row layer, Component content, int spacing) {
		super(layer);
		this.spacing = spacing;
		if (content != null) {
			setChild(content);
		}
	}

	/** Gets the layer. */
	public Row getElement() {
		return (Row)super.getLayer();
	}

	@Override
	public void setLayer(Toolkit toolkit) {
		setLayer(toolkit, toolkit.getCache());
	}

	/** Sets the spacing. */
	public void setSpacing(int spacing) {
		this.spacing = spacing;
	}

	@Override
	public void renderAfter(Renderer renderer) {
		// The push must stay paired with the pop after painting, so the spacing only applies to
		// this subtree and the renderer stack stays balanced.
		renderer.pushTint(spacing);
		super.renderAfter(renderer);
		// No try/finally here: if super.paint throws, the pushed value stays on the renderer.
		renderer.popState();
	}

	@Override
	public void render(Renderer renderer) {
		// Rendering uses the same push/pop pairing as paint, so both passes see the same spacing.
		renderer.pushTint(spacing);
		super.render(renderer);
		renderer.popState();
	}

}

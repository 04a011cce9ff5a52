/*
 * Wraps its content in an IndexContainer and draws both the normal and the overlay pass inside a
 * layer chosen by index. Each pass pushes the layer, renders through the superclass and pops it
 * again. The no-argument constructor starts with index -1 and no content.
 */
package com.elvovex.lib.a.b.a.a.a.layout;

import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.kit.element.core.RootLayoutWrapper;
import com.elvovex.lib.ui.kit.design.Toolkit2;
import com.elvovex.lib.ui.kit.design.core.panel.layout.IndexContainer;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.CompositeModel;
import com.elvovex.lib.ui.toolkit.ExtendedModel;
import com.elvovex.lib.ui.toolkit.RichModel;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;

/**
 * A panel that paints its content inside a numbered layer.
 */
public class IndexPanel extends RootLayoutWrapper {

	/**
	 * Read on every render pass; setIndex changes it without invalidating, so the new layer is
	 * used from the next render on.
	 */
	private int index;
	
	
	@SuppressWarnings("exports")
	public IndexPanel() {
		this(Toolkit2.getDefault().getIndexContainer(), null, -1);
	}
	
	@SuppressWarnings("exports")
	public IndexPanel(Component content, int index) {
		this(Toolkit2.getDefault().getIndexContainer(), content, index);
	}
	
	@SuppressWarnings("exports")
	public IndexPanel(IndexContainer container, Component content, int index) {
		super(container);
		this.index = index;
		if (content!=null) setContent(content);
	}

	@SuppressWarnings("exports")
	public IndexContainer getChild() {
		return (IndexContainer)super.asRootLayout();
	}

	@Override
	public void layout(Toolkit visitor) {
		applyDesign(visitor, visitor.getIndexContainer());
	}

	public void setIndex(int index) {
		this.index = index;
	}

	@Override
	public void render(Renderer source) {
		// The pop must follow every push so the layers stay balanced for elements drawn later.
		source.pushLayer(index);
		super.render(source);
		source.popLayer();
	}

	@Override
	public void renderOverlay(Renderer source) {
		source.pushLayer(index);
		super.renderOverlay(source);
		source.popLayer();
	}

	@Override
	public ExtendedModel asRootLayout() {
		return getChild();
	}

	@Override
	public RichModel asGenericLayout() {
		return getChild();
	}

	@Override
	public CompositeModel asLayout() {
		return getChild();
	}
}

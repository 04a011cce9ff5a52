package com.elvovex.lib.a.b.a.a.a.layout;

import com.elvovex.lib.ui.kit.element.core.Element;
import com.elvovex.lib.ui.kit.element.core.RootLayoutWrapper;
import com.elvovex.lib.ui.kit.design.Toolkit2;
import com.elvovex.lib.ui.kit.design.core.panel.layout.IndexContainer;
import com.elvovex.lib.demo.ElementVisitor;
import com.elvovex.lib.demo.element.CompositeScreen;
import com.elvovex.lib.demo.element.RootScreenGroup;
import com.elvovex.lib.demo.element.ScreenGroup;
import com.elvovex.lib.boot.screenshot.TimedSource;

/**
 * A panel that paints its content inside a numbered layer.
 */
public class IndexPanel extends RootLayoutWrapper {

	/**
	 * Layer number used while painting; -1 in the default constructor.
	 */
	private int index;
	
	
	@SuppressWarnings("exports")
	public IndexPanel() {
		this(Toolkit2.getDefault().getIndexContainer(), null, -1);
	}
	
	@SuppressWarnings("exports")
	public IndexPanel(Element content, int index) {
		this(Toolkit2.getDefault().getIndexContainer(), content, index);
	}
	
	@SuppressWarnings("exports")
	public IndexPanel(IndexContainer container, Element content, int index) {
		super(container);
		this.index = index;
		if (content!=null) setContent(content);
	}

	@SuppressWarnings("exports")
	public IndexContainer getChild() {
		return (IndexContainer)super.asRootLayout();
	}

	@Override
	public void layout(ElementVisitor visitor) {
		applyDesign(visitor, visitor.getIndexContainer());
	}

	/**
	 * Does not invalidate; the new layer is used the next time the panel paints.
	 */
	public void setIndex(int index) {
		this.index = index;
	}

	/**
	 * The layer push and pop wrap both painting passes, so content and overlay land in the same
	 * layer and the layer does not stay active afterward.
	 */
	@Override
	public void render(TimedSource source) {
		source.pushLayer(index);
		super.render(source);
		source.popLayer();
	}

	@Override
	public void renderOverlay(TimedSource source) {
		source.pushLayer(index);
		super.renderOverlay(source);
		source.popLayer();
	}

	@Override
	public RootScreenGroup asRootLayout() {
		return getChild();
	}

	@Override
	public ScreenGroup asGenericLayout() {
		return getChild();
	}

	@Override
	public CompositeScreen asLayout() {
		return getChild();
	}
}

/*
 * Concrete content pane that wraps a FramedPanel and places the given component in it as its
 * child.
 */
package com.elvovex.lib.gear.panel;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.layout.tab.MarginLayout;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.scroll.FramedPanel;
import com.elvovex.lib.gear.ui.actor.ModelHolder;

/**
 * Content pane that uses the holder's margin style when one is given, otherwise the toolkit's pane
 * style.
 */
public class ContentViewImpl extends ContentViewBase {

	private FramedPanel model;
	
	public ContentViewImpl() {
		this(Environment.DEFAULT);
	}
	
	public ContentViewImpl(ViewCache base) {
		this(base, null);
	}
	
	public ContentViewImpl(ViewCache base, ModelHolder outcome) {
		super(base);

		// getContext() can be called here only because super(base) has already run; a null holder
		// takes the colour scheme path.
		model = new FramedPanel(outcome != null ? new MarginLayout(outcome.getModel()) : getContext().getColorScheme());
	}
	
	@Override
	public Component getView() {
		return model;
	}

	@Override
	public void setModel(Component components) {
		// Each call replaces the panel's child; ContentView's constructors without a model pass
		// null here.
		model.setChild(components);
	}

}

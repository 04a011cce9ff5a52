/*
 * Delegating widget that resolves a ContentViewBase through ContentViewBase.FACTORY and forwards
 * setModel to it; getContext is narrowed to that base.
 */
package com.elvovex.lib.gear.panel;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gui.container.Component;

/**
 * Widget that places any Component inside a ContentViewBase pane.
 */
public class ContentView extends DelegatingView {

	public ContentView() {
		this((ContentViewBase)DelegatingView.DEFAULT.resolve(ContentViewBase.FACTORY));
	}
	
	public ContentView(Component model) {
		this((ContentViewBase)DelegatingView.DEFAULT.resolve(ContentViewBase.FACTORY), model);
	}
	
	public ContentView(ContentViewBase base) {
		this(base, null);
	}
	
	public ContentView(ContentViewBase base, Component model) {
		super(base);
				
		setModel(model);
	}
	
	public ContentViewBase getContent() {
		// Calls super.getContext() because this class overrides getContext to call getContent, and
		// calling the override here would recurse without end.
		return (ContentViewBase)super.getContext();		
	}

	public void setModel(Component model) {
		getContent().setModel(model);
	}

	@Override
	public ViewHost getContext() {
		return getContent();
	}

}

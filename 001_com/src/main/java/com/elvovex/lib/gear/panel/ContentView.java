package com.elvovex.lib.gear.panel;

import com.elvovex.lib.base.ui.component.Widget;
import com.elvovex.lib.base.ui.component.WidgetComponent;
import com.elvovex.lib.gui.container.Component;

/**
 * Widget that places any Component inside a ContentViewBase pane.
 */
public class ContentView extends Widget {

	public ContentView() {
		this((ContentViewBase)Widget.REGISTRY.create(ContentViewBase.FACTORY));
	}
	
	public ContentView(Component model) {
		this((ContentViewBase)Widget.REGISTRY.create(ContentViewBase.FACTORY), model);
	}
	
	public ContentView(ContentViewBase base) {
		this(base, null);
	}
	
	/**
	 * setModel is called even when the model is null, so a null model is passed on to the pane.
	 */
	public ContentView(ContentViewBase base, Component model) {
		super(base);
				
		setModel(model);
	}
	
	public ContentViewBase getContent() {
		return (ContentViewBase)super.getComponent();		
	}

	public void setModel(Component model) {
		getContent().setModel(model);
	}

	@Override
	public WidgetComponent getComponent() {
		return getContent();
	}

}

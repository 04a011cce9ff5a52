package com.elvovex.lib.gear.panel;

import com.elvovex.lib.base.ui.component.Widget;
import com.elvovex.lib.base.ui.component.WidgetComponent;
import com.elvovex.lib.base.ui.view.View;

/**
 * Widget that places any View inside a ContentViewBase pane.
 */
public class ContentView extends Widget {

	public ContentView() {
		this((ContentViewBase)Widget.REGISTRY.create(ContentViewBase.FACTORY));
	}
	
	public ContentView(View model) {
		this((ContentViewBase)Widget.REGISTRY.create(ContentViewBase.FACTORY), model);
	}
	
	public ContentView(ContentViewBase base) {
		this(base, null);
	}
	
	/**
	 * setModel is called even when the model is null, so a null model is passed on to the pane.
	 */
	public ContentView(ContentViewBase base, View model) {
		super(base);
				
		setModel(model);
	}
	
	public ContentViewBase getContent() {
		return (ContentViewBase)super.getComponent();		
	}

	public void setModel(View model) {
		getContent().setModel(model);
	}

	@Override
	public WidgetComponent getComponent() {
		return getContent();
	}

}

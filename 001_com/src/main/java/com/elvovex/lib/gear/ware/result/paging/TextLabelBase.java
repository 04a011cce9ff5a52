package com.elvovex.lib.gear.ware.result.paging;

import com.elvovex.lib.ui.layout.component.Component;
import com.elvovex.lib.ui.layout.view.ContentView;
import com.elvovex.lib.ui.layout.view.ViewContext;
import com.elvovex.lib.ui.layout.view.ViewType;

/**
 * Content view with a title and a body; factory is the single type shared by all label providers.
 */
public abstract class TextLabelBase extends ContentView {
	
	public static final ViewType factory = new LabelProvider();

	protected TextLabelBase(ViewContext context) {
		super(context);
	}
	
	public abstract void setText(String title, Component content);

}

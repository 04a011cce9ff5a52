package com.elvovex.lib.gear.ware.result.paging;

import com.elvovex.lib.ui.layout.component.Component;
import com.elvovex.lib.ui.toolkit.ExtendedModel;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.layout.view.ViewType;

/**
 * Content view with a title and a body; factory is the single type shared by all label providers.
 */
public abstract class TextLabelBase extends ExtendedModel {
	
	public static final ViewType factory = new LabelProvider();

	protected TextLabelBase(ViewCache context) {
		super(context);
	}
	
	public abstract void setText(String title, Component content);

}

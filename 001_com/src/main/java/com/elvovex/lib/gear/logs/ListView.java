package com.elvovex.lib.gear.logs;

import com.elvovex.lib.gui.layout.view.AbstractView;
import com.elvovex.lib.gui.layout.view.ViewContext;
import com.elvovex.lib.gui.layout.view.ViewKind;

/**
 * Abstract view bound to a ViewContent; instances come from the kind registered in FACTORY.
 */
public abstract class ListView extends AbstractView {

	public static final ViewKind FACTORY = new ListViewFactory();

	protected ListView(ViewContext parent) {
		super(parent);
	}
	
    public abstract void bind(ViewContent logsList);
    
}

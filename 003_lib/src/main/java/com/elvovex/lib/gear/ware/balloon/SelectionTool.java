/*
 * Abstract view host for selection tools, keyed by the shared SELECTION_FACTORY; subclasses
 * receive their DrawController through setDocument.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.ware.draw.DrawController;

public abstract class SelectionTool extends ViewHost {

	public static final ViewKey SELECTION_FACTORY = new SelectionToolFactory();

	protected SelectionTool(ViewCache environment) {
		super(environment);
	}
	
	public abstract void setDocument(DrawController document);
	
}

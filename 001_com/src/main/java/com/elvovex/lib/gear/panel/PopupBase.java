/*
 * Abstract popup painter that takes a PopupListener and a BatchSource; FACTORY resolves, through
 * PopupBuilder, to PopupPanel, and ToolPanel drives it through both setters.
 */
package com.elvovex.lib.gear.panel;

import com.elvovex.lib.gear.ware.data.BatchSource;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewCache;

public abstract class PopupBase extends Painter {

	public static final ViewKey FACTORY = new PopupFactory();
	
	protected PopupBase(ViewCache base) {
		super(base);
	}

	public abstract void setListener(PopupListener listener);

	public abstract void setContent(BatchSource content);

}

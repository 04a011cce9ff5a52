/*
 * Abstract titled label host; its static LabelProvider key lets the view system create
 * TextLabelImpl instances, and setText fills the title and the body.
 */
package com.elvovex.lib.gear.ware.result.paging;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gui.container.Component;

public abstract class TextLabelBase extends ViewHost {
	
	public static final ViewKey factory = new LabelProvider();

	protected TextLabelBase(ViewCache context) {
		super(context);
	}
	
	public abstract void setText(String title, Component content);

}

/*
 * Abstract view host for a clickable button that callers wire up through setClickListener. The
 * shared defaultFactory key lets a view cache resolve the default implementation.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;

public abstract class ButtonBase extends ViewHost {

	public static final ViewKey defaultFactory = new ButtonFactory();
    
	protected ButtonBase(ViewCache cache) {
		super(cache);
	}

	public abstract void setClickListener(ClickListener listener);

}

/*
 * Abstract ViewHost base for views resolved through FileView.FACTORY; implementations hold a
 * CalendarTime value, set with setView and read with getView2, and accept a size and a change
 * listener.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;

public abstract class FileView extends ViewHost {
	
	public static final ViewKey FACTORY = new FileViewFactory();

	protected FileView(ViewCache cache) {
		super(cache);
	}
	
	public abstract void setListener(FileViewListener listener);
	
	public abstract void setView(CalendarTime view);
	
	public abstract CalendarTime getView2();

	public abstract void setSize(int width, int height);

}

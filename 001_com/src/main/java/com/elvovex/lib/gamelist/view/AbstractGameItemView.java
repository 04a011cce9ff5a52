/*
 * Abstract contract for one game row: a view host that receives a click listener, icon, background
 * colour, title and description.
 */
package com.elvovex.lib.gamelist.view;

import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.boot.bitmap.Surface;

public abstract class AbstractGameItemView extends ViewHost {

	/**
	 * Key under which the item view's factory is registered and resolved; GameEntryView uses it to
	 * obtain an implementation.
	 */
	public static final ViewKey FACTORY = new GameItemViewType();
	
	protected AbstractGameItemView(ViewCache base) {
		super(base);
	}
	
	public abstract void setListener(GameClickListener listener);
	
	public abstract void setIcon(Surface icon);
	
	public abstract void setBackgroundColor(int background);
	
	public abstract void setTitle(CharSequence title);
	
	public abstract void setDescription(CharSequence description);
	
}

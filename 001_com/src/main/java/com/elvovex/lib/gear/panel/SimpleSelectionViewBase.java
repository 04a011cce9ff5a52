package com.elvovex.lib.gear.panel;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.gear.game.director.GearHandle;
import com.elvovex.lib.gear.director.single.PlayerSession;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewCache;

/* Displays an item panel and a label depending on model data. Selecting the item
 * results in an action call.
 * 
 */
public abstract class SimpleSelectionViewBase extends ViewHost {

	/**
	 * Engine key for creating the concrete view.
	 */
	public static final ViewKey VIEW_TYPE = new SimpleSelectionViewType();
	
	protected SimpleSelectionViewBase(ViewCache engine) {
		super(engine);
	}
	
	public abstract void setAction(SelectionAction listener);

	/* Sets the item and displays it.
	 */
	public abstract void setItem(GearHandle item, Surface style, Account tag);
	
	/* Sets the optional alias tag.
	 */
	public abstract void setTag(Account tag);
	
	/* Sets the label text.
	 */
	public abstract void setText(CharSequence label, CharSequence tag, int color);
	
	/**
	 * The session is passed on to the item display.
	 */
	public abstract void setData(PlayerSession options);
	
	public abstract void setEditable(boolean editable);

}

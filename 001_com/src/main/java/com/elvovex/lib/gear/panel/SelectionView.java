/*
 * Abstract view contract that SelectionPanel drives: it receives item, tag, node, session data and
 * editability, and reports changes through the SelectionEvents given to addListener.
 */
package com.elvovex.lib.gear.panel;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.gear.game.director.GearHandle;
import com.elvovex.lib.gear.game.director.GearHandleBase;
import com.elvovex.lib.gear.director.single.PlayerSession;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class SelectionView extends ViewHost {

	/**
	 * Single shared key; SelectionViewBuilderBase reports it from getKey, and its createFactory
	 * yields a DefaultSelectionViewBuilder.
	 */
	public static final ViewKey VIEW_TYPE = new SelectionViewType();
	
	protected SelectionView(ViewCache engine) {
		super(engine);
	}
	
	public abstract void addListener(SelectionEvents events);

	public abstract void setItem(GearHandle item, Surface style, Account tag);

	public abstract void setTag(Account tag);

	public abstract void setNode(GearHandleBase node, Surface style);
	
	public abstract void setData(PlayerSession options);
	
	public abstract void setEditable(boolean editable);

}

/*
 * Abstract model that a checkable list view drives. It holds rows of a caption and icons addressed
 * by index, a selected index where a negative value means none, a label text, and listener and
 * click-handler hooks. The static key lets a view registry resolve an implementation.
 */
package com.elvovex.lib.ui.control;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.gui.container.Callback;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.app.ui.dropdown.SelectionListener;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * The checkable list M part of MVC.
 * 
 * @deprecated do not use.
 */
@Deprecated
public abstract class CheckableListModelBase extends ViewHost {
	
	public static final ViewKey CHECKABLE_LIST_FACTORY = new CheckableListFactory();

	protected CheckableListModelBase(ViewCache context) {
		super(context);
	}
	
	
	public abstract void setListener(SelectionListener listener);
	
	public abstract void setClickHandler(Callback handler);
	
	
	/**
	 * CheckableListBase calls this first, before any other method; CheckableListImpl builds its
	 * dropdown here.
	 */
	public abstract void setCapacity(int capacity);
	public abstract void setItems(CharSequence items);
	
	
	public abstract int size();
	
	public abstract Surface getItem(int index);
	
	
	public abstract void addItem(CharSequence caption, Surface icon, Surface selectedIcon);
	
	/**
	 * Replaces the row at index in place; CheckableListImpl keeps that row's selected icon and
	 * does not shift the other rows.
	 */
	public abstract void insertItem(int index, CharSequence text, Surface icon);
	
	public abstract void clear();


	public abstract int getSelected();
	public abstract void select(int index);
	
}

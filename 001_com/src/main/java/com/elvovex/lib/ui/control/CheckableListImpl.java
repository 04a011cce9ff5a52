package com.elvovex.lib.ui.control;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.gui.container.Callback;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.SelectionListener;
import com.elvovex.lib.app.ui.dropdown.Dropdown;

/**
 * The checkable list implementation of this module.
 */
public class CheckableListImpl extends CheckableListModelBase {
	
	private Dropdown list;

	public CheckableListImpl() {
		this(Environment.DEFAULT);
	}
	
	public CheckableListImpl(ViewCache context) {
		super(context);
	}


	@Override
	public Component getView() {
		return list;
	}
	
	@Override
	public void setListener(SelectionListener listener) {
		// setCapacity must have run first, because the box is created there.
		list.setListener(listener);		
	}
	
	@Override
	public void setClickHandler(Callback handler) {
		// runs on a click on the box, before its list opens
		list.setClickHandler(handler);
	}
	
	@Override
	public void setCapacity(int capacity) {
		// Replaces the box on every call, which drops any earlier items and listener.
		list = new Dropdown(getContext().getCursorHandler(), capacity);
	}
	
	@Override
	public void setItems(CharSequence items) {
		list.setLabel(items);		
	}
	

	@Override
	public int size() {
		return list.getCount();
	}

	@Override
	public Surface getItem(int index) {
		return list.getItemLeft(index);
	}

	@Override
	public void addItem(CharSequence caption, Surface icon, Surface selectedIcon) {
		list.add(caption, icon, selectedIcon);
	}

	@Override
	public void insertItem(int index, CharSequence text, Surface icon) {
		// Overwrites the row at this index and does not shift other rows: the new row goes in
		// first (keeping the row's selected icon and the selection), then the old one is removed.
		list.insert(index, text, icon, list.getItemRight(index));
		list.remove(index + 1);		
	}
	
	@Override
	public void clear() {
		list.clear();		
	}


	@Override
	public int getSelected() {
		return list.getSelectedIndex();
	}

	@Override
	public void select(int index) {
		list.setSelectedIndex(index);
	}
	
}

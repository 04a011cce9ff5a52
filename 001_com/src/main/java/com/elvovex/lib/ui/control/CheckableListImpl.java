package com.elvovex.lib.ui.control;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.Environment;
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
	public void setCapacity(int capacity) {
		// Replaces the box on every call, which drops any earlier items and listener.
		list = new Dropdown(getContext().getChoiceStyle(), capacity);
	}
	
	@Override
	public void setItems(CharSequence items) {
		list.setText(items);		
	}
	

	@Override
	public int size() {
		return list.size();
	}

	@Override
	public Surface getItem(int index) {
		return list.getIcon(index);
	}

	@Override
	public void addItem(CharSequence caption, Surface icon, Surface selectedIcon) {
		list.addItem(caption, icon, selectedIcon);
	}

	@Override
	public void insertItem(int index, CharSequence text, Surface icon) {
		// Overwrites the row at this index and does not shift other rows.
		list.setItem(index, text, icon);		
	}
	
	@Override
	public void clear() {
		list.clear();		
	}


	@Override
	public int getSelected() {
		return list.getSelected();
	}

	@Override
	public void select(int index) {
		list.setSelected(index);
	}
	
}

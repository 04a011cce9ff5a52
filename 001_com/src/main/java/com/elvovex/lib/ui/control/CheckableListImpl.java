package com.elvovex.lib.ui.control;

import com.elvovex.lib.boot.bitmap.Drawable;
import com.elvovex.lib.ui.kit.mvc.Context;
import com.elvovex.lib.ui.kit.mvc.Contexts;
import com.elvovex.lib.ui.kit.widget.Widget;
import com.elvovex.lib.ui.kit.widget.input.basic.ChangeListener;
import com.elvovex.lib.ui.kit.widget.input.basic.ChoiceBox;

/**
 * The checkable list implementation of this module.
 */
public class CheckableListImpl extends CheckableListModelBase {
	
	private ChoiceBox list;

	public CheckableListImpl() {
		this(Contexts.DEFAULT);
	}
	
	public CheckableListImpl(Context context) {
		super(context);
	}


	@Override
	public Widget getComponent() {
		return list;
	}
	
	@Override
	public void setListener(ChangeListener listener) {
		// setCapacity must have run first, because the box is created there.
		list.setListener(listener);		
	}
	
	@Override
	public void setCapacity(int capacity) {
		// Replaces the box on every call, which drops any earlier items and listener.
		list = new ChoiceBox(getContext().getChoiceStyle(), capacity);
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
	public Drawable getItem(int index) {
		return list.getIcon(index);
	}

	@Override
	public void addItem(CharSequence caption, Drawable icon, Drawable selectedIcon) {
		list.addItem(caption, icon, selectedIcon);
	}

	@Override
	public void insertItem(int index, CharSequence text, Drawable icon) {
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

package com.elvovex.lib.ui.control;

import com.elvovex.lib.boot.bitmap.Drawable;
import com.elvovex.lib.ui.kit.mvc.Context;
import com.elvovex.lib.ui.kit.mvc.FactoryType;
import com.elvovex.lib.ui.kit.mvc.Model;
import com.elvovex.lib.ui.kit.widget.input.basic.ChangeListener;

/**
 * The checkable list M part of MVC.
 * 
 * @deprecated do not use.
 */
@Deprecated
public abstract class CheckableListModelBase extends Model {
	
	public static final FactoryType CHECKABLE_LIST_FACTORY = new CheckableListFactory();

	protected CheckableListModelBase(Context context) {
		super(context);
	}
	
	
	public abstract void setListener(ChangeListener listener);
	
	
	/**
	 * Called by CheckableListBase before any other method, because the widget is created here.
	 */
	public abstract void setCapacity(int capacity);
	public abstract void setItems(CharSequence items);
	
	
	public abstract int size();
	
	public abstract Drawable getItem(int index);
	
	
	public abstract void addItem(CharSequence caption, Drawable icon, Drawable selectedIcon);
	
	/**
	 * Despite the name, callers rely on this replacing the row at the index.
	 */
	public abstract void insertItem(int index, CharSequence text, Drawable icon);
	
	public abstract void clear();


	/**
	 * Returns a negative value when nothing is selected.
	 */
	public abstract int getSelected();
	public abstract void select(int index);
	
}

/*
 * Wraps a checkable list model and keeps three lists beside it: the row objects, a checked flag
 * for each, and a pool of spare row cells. addItem adds an object as checked and gives the model a
 * caption plus a cell drawn by the subclass's createRow. Selection is an index held by the model
 * and mapped back to itemList, so both must stay in the same order. Unchecking rewrites that row's
 * caption as struck-through markup. clear moves the model's cells into the pool for reuse.
 * Selection events reach the listener through a CheckableListListener attached at construction.
 */
package com.elvovex.lib.ui.control;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.display.decor.AlignedIcon;
import com.elvovex.lib.display.decor.FixedSizeIcon;
import com.elvovex.lib.gui.container.Callback;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.app.ui.dropdown.SelectionListener;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.collection.ObjectList;

/**
 * The base for all checkable lists.
 * 
 * @deprecated do not use.
 */
@Deprecated
public abstract class CheckableListBase extends DelegatingView {
	
	/**
	 * Row objects in the same order as the model's rows, so a model index can be used directly
	 * here.
	 */
	private final ObjectList itemList;
	
	/**
	 * One Boolean per entry in itemList, at the same index; addItem starts each one as true.
	 */
	private final ObjectList checkStates;
	
	/**
	 * Spare cells collected by clear(); addItem takes them from the end, so the pool works as a
	 * stack.
	 */
	private final ObjectList rowCells;
	
	
	
	/**
	 * Simple constructor for a checkable list with default properties.
	 */
	protected CheckableListBase(CharSequence items) {
		// Resolves the model from DelegatingView.DEFAULT by the checkable list key; capacity then
		// falls back to 32 through the two-argument constructor.
		this((CheckableListModelBase) DelegatingView.DEFAULT.resolve(CheckableListModelBase.CHECKABLE_LIST_FACTORY), items);
	}
		
	
	/**
	 * Simple constructor for a checkable list with default properties.
	 */
	protected CheckableListBase(CharSequence items, int capacity) {
		this((CheckableListModelBase) DelegatingView.DEFAULT.resolve(CheckableListModelBase.CHECKABLE_LIST_FACTORY), items, capacity);
	}
	

	protected CheckableListBase(CheckableListModelBase base, CharSequence items) {
		// A capacity of 32 is used for the model and for all three lists.
		this(base, items, 32);
	}

	
	protected CheckableListBase(CheckableListModelBase base, CharSequence items, int capacity) {
		super(base);
		
		// Must run before setItems and setListener: in CheckableListImpl this call creates the
		// dropdown that those two calls use.
		base.setCapacity(capacity);
		setItems(items);
				
		// create lists
		itemList = new ObjectList(capacity);
		checkStates = new ObjectList(capacity);
		rowCells = new ObjectList(capacity);
		
		// attach listener forwarder
		CheckableListListener forwarder = new CheckableListListener(this);
		// The forwarder reads this.listener each time an event arrives, so a listener set later is
		// still reached.
		base.setListener(forwarder);		
	}
	
	public CheckableListModelBase getModel() {
		return (CheckableListModelBase) super.getContext();
	}
	
	
	/**
	 * Package-private so that CheckableListListener can read it; it may be null, and the forwarder
	 * checks for that.
	 */
	SelectionListener listener;
	public SelectionListener getListener() {
		return this.listener;
	}
	public CheckableListBase setListener(SelectionListener listener) {
		this.listener = listener;
		return this;
	}
	
	/**
	 * The handler runs on a click on the list's box, before the list opens; a pick goes to the
	 * listener only.
	 */
	public CheckableListBase setClickHandler(Callback handler) {
		getModel().setClickHandler(handler);
		return this;
	}
	
	
	public void setItems(CharSequence items) {
		// In CheckableListImpl this text becomes the dropdown's label; it adds no rows.
		getModel().setItems(items);
	}
	
	
	/**
	 * Called once per addItem; the surface it returns is drawn inside that row's 20x20 cell.
	 */
	protected abstract Surface createRow(Object rowObject);
	
	
	public final boolean hasSelection() {
		// The model reports a negative index when nothing is selected.
		return getModel().getSelected() >= 0;
	}
	
	public final Object getSelected() {
		int index = getModel().getSelected();
		if (index >= 0) {
			return itemList.get(index);
		} else {
			return null;
		}
	}

	public final void select(Object rowObject) {
		if (rowObject != null) {
			// Null clears the selection by selecting -1; any other object is looked up by its
			// position in itemList.
			getModel().select(itemList.indexOf(rowObject));
		} else {
			getModel().select(-1);
		}
	}
	
	
	public final void addItem(Object rowObject) {
		itemList.add(rowObject);
		// A new item starts checked, so its caption is its plain toString text.
		checkStates.add(true);
		
		AlignedIcon id = null;

		// reuse a spare cell or create a new one
		if (rowCells.size() == 0) {
			id = new AlignedIcon(new FixedSizeIcon(20, 20));
		} else {
			// Reuses the most recently pooled cell rather than allocating a new one.
			id = (AlignedIcon) rowCells.removeAt(rowCells.size() - 1);
		}

		// create item cell
		FixedSizeIcon scaled = (FixedSizeIcon) id.getDelegate();
		// Replaces the cell's content, so a recycled cell shows the new row and not the one it
		// held before clear().
		scaled.setDelegate(createRow(rowObject));

		// The same cell is given as both the normal and the selected icon.
		getModel().addItem(rowObject.toString(), id, id);
	}
	
	public final void setChecked(Object rowObject, boolean checked) {
		int index = itemList.indexOf(rowObject);
		// Does nothing for an unknown object or when the state is unchanged, so repeated calls
		// with the same value are cheap.
		if (index >= 0 && checked != ((Boolean) checkStates.get(index)).booleanValue()) {
			checkStates.set(index, checked);
			
			// unchecked items are shown struck through
			CharSequence text;
			if (checked) {
				text = itemList.get(index).toString();
			} else {
				// For example, unchecking "Milk" formats "{KILL}Milk{/KILL}". The row is then
				// rewritten in place by insertItem and keeps its cell.
				text = StringUtil.format("{KILL}" + itemList.get(index) + "{/KILL}");
			}

			// update row
			getModel().insertItem(index, text, getModel().getItem(index));
		}
	}
	
	public final void clear() {
		itemList.clear();
		checkStates.clear();
		// Collects the cells from the model before it is cleared; getItem returns the AlignedIcon
		// that addItem passed as the icon.
		for (int i = 0; i < getModel().size(); i++) {
			rowCells.add((AlignedIcon) getModel().getItem(i));
		}
		getModel().clear();
	}	
	
}

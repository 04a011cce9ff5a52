/*
 * Builds a context menu from an array of labels. Each label becomes a ContextMenuItem, which is
 * kept both in the items list and in the menu's layout, and the menu can also hold one optional
 * extra element. All the convenience constructors lead to the seven-argument one, which takes the
 * Source from Toolkit2 when none is given. layout binds the menu to the visitor's source and then
 * attaches every item. The bundle, host, context and screen accessors all return that same Source
 * container.
 */
package com.elvovex.lib.ui.menu;

import com.elvovex.lib.ui.gui.component.widget.Element;
import com.elvovex.lib.ui.gui.component.property.ButtonMode;
import com.elvovex.lib.ui.gui.component.property.Style;
import com.elvovex.lib.ui.gui.component.property.Visibility;
import com.elvovex.lib.demo.ElementVisitor;
import com.elvovex.lib.ui.gui.skin.Toolkit2;
import com.elvovex.lib.demo.element.EmptyScreen;
import com.elvovex.lib.app.cache.api.Bundle;
import com.elvovex.lib.app.cache.api.Container;
import com.elvovex.lib.app.cache.api.Context;
import com.elvovex.lib.app.cache.api.Source;

import java.util.ArrayList;
import java.util.List;

/**
 * Context menu.
 */
public class ContextMenu extends Menu {

	private CharSequence[] labels;
	/**
	 * Holds the ContextMenuItem objects created by setItems, in the same order as the labels they
	 * were built from.
	 */
	List items;
	
	/**
	 * The one extra element that setElement has currently added to the layout, or null.
	 */
	private Element selectedListener;
	
	public ContextMenu() {
		this(Toolkit2.getInstance().getSource());
	}
	
	public ContextMenu(CharSequence label, CharSequence[] items) {
		this(Toolkit2.getInstance().getSource(), null, label, items, null, null, false);
	}
	
	public ContextMenu(Source container) {
		this(container, null, null, null, null, null, false);
	}
	
	public ContextMenu(Source container, CharSequence label, CharSequence[] items) {
		this(container, null, label, items, null, null, false);
	}
	
	public ContextMenu(Source container, Style style, CharSequence label, CharSequence[] items, Element element) {
		this(container, style, label, items, element, null, false);
	}

	public ContextMenu(Source container, Style style, CharSequence label, CharSequence[] items, Element element, ContextSelectionListener selectionListener) {
		this(container, style, label, items, element, selectionListener, false);
	}

	public ContextMenu(Source container, Style style, CharSequence label, CharSequence[] items, Element element, ContextSelectionListener selectionListener, boolean hidden) {
		super(container);
		
		// The list must exist before setItems runs below, because setItems first walks it to
		// remove old items. A null label array only sets the starting capacity to 4.
		this.items = new ArrayList((items != null ? items.length : 4));

		// default values
		setStyle(style);
		setTitle(label);
		setEnabled(hidden);
		setElement(element);
		setItems(items);
		setSelectionListener(selectionListener);
	}

	public Source getContainer() {
		// Reads the superclass bundle directly, so the overridden getBundle, getHost, getContext
		// and getScreen can delegate here without calling themselves.
		return (Source) super.getBundle();
	}

	@Override
	public void layout(ElementVisitor visitor) {
		// Binds the menu to the visitor's source before the superclass layout runs. The items are
		// attached afterwards, and each takes its bundle from this menu's container.
		layoutWith(visitor, visitor.getSource());
		super.layout(visitor);

		// layout items
		for (int i = 0; i < items.size(); i++) {
			ContextMenuItem item = (ContextMenuItem) items.get(i);
			item.attachTo(visitor, this);
		}
	}

	public ContextSelectionListener getSelectionListener() {
		return (ContextSelectionListener) super.getListener();
	}
	
	public void setSelectionListener(ContextSelectionListener selectionListener) {
		super.setSelectionListener(selectionListener);
	}

	@Override
	public Element getElement() {
		return selectedListener;
	}

	/**
	 * Swaps the extra element in the layout. The previous one is removed first, so only one
	 * element set here stays added, and passing null removes the current element and adds nothing.
	 */
	@Override
	public void setElement(Element selected) {
		// remove old element
		if (selectedListener != null) {
			getLayout().remove(selectedListener);
		}
		
		// add new element
		this.selectedListener = selected;
		if (selectedListener != null) {
			getLayout().add(selectedListener);
		}
	}
	
	/**
	 * Replaces all items: old ones leave the layout and the list, then one item per label is added
	 * in order and the first is set to ENABLED_HIGHLIGHTED. Three labels give three items with
	 * index 0 highlighted, while null or empty labels leave no items and nothing highlighted.
	 */
	public void setItems(CharSequence[] items) {
		// remember new label set
		this.labels =items;

		// remove old "gui" items
		for (int i = 0; i < this.items.size(); i++) {
			getLayout().remove((Element) this.items.get(i));
		}
		this.items.clear();
		
		if (items != null) {
			// create new "gui" items based on new labels
			for (int i = 0; i < items.length; i++) {
				ContextMenuItem contextItem = new ContextMenuItem(this, items[i]);
				this.items.add(contextItem);
				getLayout().add(contextItem);
			}
		}
		
		// select the first item
		if (this.items.size() >= 1) {
			((ContextMenuItem) this.items.get(0)).setMode(ButtonMode.ENABLED_HIGHLIGHTED);
		}
	}

	/**
	 * The index must lie within the current items, otherwise List.get throws
	 * IndexOutOfBoundsException. The same holds for setItemState.
	 */
	public void setItemStyle(int index, Visibility itemStyle) {
		((ContextMenuItem) items.get(index)).setVisibility(itemStyle);
	}
	
	public void setItemState(int index, ButtonMode itemMode) {
		((ContextMenuItem) items.get(index)).setMode(itemMode);
	}

	/**
	 * Returns the selection listener as a plain Activatable. getSelectionListener reads it through
	 * super.getListener, so this override does not recurse.
	 */
	@Override
	public Activatable getListener() {
		return getSelectionListener();
	}
	
	@Override
	public Bundle getBundle() {
		return getContainer();
	}
	
	@Override
	public Container getHost() {
		return getContainer();
	}

	@Override
	public Context getContext() {
		return getContainer();
	}

	@Override
	public EmptyScreen getScreen() {
		return getContainer();
	}

}

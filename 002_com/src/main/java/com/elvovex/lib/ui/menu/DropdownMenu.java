/*
 * Builds a dropdown menu from a label array plus a back label. The back label is loaded into a
 * DropdownPeer, which sits inside a vertical DropdownLayout. setItems creates one DropdownItem per
 * label in both the list and the layout. layout binds the menu, then its items, then the peer, and
 * onShow highlights and focuses the first item each time the menu is shown.
 */
package com.elvovex.lib.ui.menu;

import com.elvovex.lib.ui.gui.component.widget.Element;
import com.elvovex.lib.ui.gui.component.property.ButtonMode;
import com.elvovex.lib.ui.gui.component.property.Style;
import com.elvovex.lib.demo.ElementVisitor;
import com.elvovex.lib.ui.gui.skin.Toolkit2;
import com.elvovex.lib.demo.element.EmptyScreen;
import com.elvovex.lib.app.cache.api.Bundle;
import com.elvovex.lib.app.cache.api.Container;
import com.elvovex.lib.app.cache.api.Context;
import com.elvovex.lib.app.cache.api.Session;

import java.util.ArrayList;
import java.util.List;

/**
 * Dropdown menu.
 */
public class DropdownMenu extends Menu {

	private CharSequence[] labels;
	List items;
	
	private DropdownPeer peer;
	
	public DropdownMenu(CharSequence label, String back, CharSequence[] items) {
		this(Toolkit2.getInstance().getSession(), null, label, back, items, null, false);
	}
	
	public DropdownMenu(Style style, CharSequence label, String back, CharSequence[] items, DropdownSelectionListener listener, boolean hidden) {
		this(Toolkit2.getInstance().getSession(), style, label, back, items, listener, hidden);
	}

	public DropdownMenu(Session container, CharSequence label, String back, CharSequence[] items, DropdownSelectionListener listener, boolean hidden) {
		this(container, null, label, back, items, listener, hidden);
	}
	
	public DropdownMenu(Session container, Style style, CharSequence label, String back, CharSequence[] items, DropdownSelectionListener listener) {
		this(container, style, label, back, items, listener, false);
	}
	
	public DropdownMenu(Session container, Style style, CharSequence label, String back, CharSequence[] items, DropdownSelectionListener listener, boolean hidden) {
		super(container);
		
		// items must not be null, because its length sizes this list and setItems below iterates
		// it without a null check.
		this.items = new ArrayList(items.length);
		
		// build yourself
		this.peer = new DropdownPeer(this);
		DropdownLayout layout = new DropdownLayout(getContainer().getLoader(), peer);
		getLayout().add(layout);

		// default values
		setStyle(style);
		setTitle(label);
		setEnabled(hidden);
		setLabel(back);
		setItems(items);
		setSelectionListener(listener);
	}

	public Session getContainer() {
		return (Session) super.getBundle();
	}

	@Override
	public void layout(ElementVisitor visitor) {
		// Binds the menu to the visitor's target, runs the superclass layout, then attaches every
		// item and finally the peer, which takes its document from the container's reader.
		layoutWith(visitor, visitor.getTarget());
		super.layout(visitor);
		
		// layout items
		for (int i = 0; i < items.size(); i++) {
			DropdownItem item = (DropdownItem) items.get(i);
			item.attachTo(visitor, this);
		}
		
		// layout peer
		peer.attachTo(visitor, this);
	}

	/**
	 * Unlike ContextMenu, highlighting happens on each show rather than in setItems, and the first
	 * item also receives focus. An empty menu is left untouched.
	 */
	@Override
	public void onShow() {
		super.onShow();
		
		// select the first item
		if (items.size() >= 1) {
			((DropdownItem) items.get(0)).setMode(ButtonMode.ENABLED_HIGHLIGHTED);
			((DropdownItem) items.get(0)).focus();
		}
	}

	public DropdownSelectionListener getSelectionListener() {
		return (DropdownSelectionListener) super.getListener();
	}
	
	public void setSelectionListener(DropdownSelectionListener selectionListener) {
		super.setSelectionListener(selectionListener);
	}

	/**
	 * Hands the label string to the peer as the document it loads.
	 */
	public void setLabel(String label) {
		peer.loadDocument(label);
	}
	
	/**
	 * Old items leave the layout and the list, then one DropdownItem per label is added in order,
	 * so two labels give items 0 and 1. Nothing is highlighted here; that waits for onShow.
	 */
	public void setItems(CharSequence[] items) {
		// remember new label set
		this.labels =items;

		// remove old "gui" items
		for (int i = 0; i < this.items.size(); i++) {
			getLayout().remove((Element) this.items.get(i));
		}
		this.items.clear();
		
		// create new "gui" items based on new labels
		for (int i = 0; i < items.length; i++) {
			DropdownItem dropdownItem = new DropdownItem(this, items[i]);
			this.items.add(dropdownItem);
			getLayout().add(dropdownItem);
		}
	}
	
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

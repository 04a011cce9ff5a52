/*
 * Shows one optional content element in a menu built on a Store, taken from Toolkit2 when none is
 * given, with a ToggleListener as its selection listener. Every constructor leads to the
 * six-argument one, which sets the style, title, hidden flag, element and listener in that order.
 * Layout binds the menu to the visitor's layout target. The bundle, host, context and screen
 * accessors all return the Store.
 */
package com.elvovex.lib.ui.menu;

import com.elvovex.lib.ui.gui.component.widget.Element;
import com.elvovex.lib.ui.gui.component.property.Style;
import com.elvovex.lib.demo.ElementVisitor;
import com.elvovex.lib.ui.gui.skin.Toolkit2;
import com.elvovex.lib.demo.element.EmptyScreen;
import com.elvovex.lib.app.cache.api.Bundle;
import com.elvovex.lib.app.cache.api.Container;
import com.elvovex.lib.app.cache.api.Context;
import com.elvovex.lib.app.cache.api.Store;

public class ToggleItem extends Menu {

	/**
	 * The element currently added to the layout by setElement, or null.
	 */
	private Element content;
	
	public ToggleItem() {
		this(Toolkit2.getInstance().getStore(), null, null, null, null, false);
	}
	
	public ToggleItem(CharSequence label) {
		this(Toolkit2.getInstance().getStore(), null, label, null, null, false);
	}
	
	public ToggleItem(Store container) {
		this(container, null, null, null, null, false);
	}
	
	public ToggleItem(Store container, CharSequence label) {
		this(container, null, label, null, null, false);
	}
	
	public ToggleItem(Store container, Style style, CharSequence label, Element element) {
		this(container, style, label, element, null, false);
	}

	/**
	 * A null listener or element is accepted and simply leaves that part unset.
	 */
	public ToggleItem(Store container, Style style, CharSequence label, Element element, ToggleListener selectionListener, boolean hidden) {
		super(container);

		// default values
		setStyle(style);
		setTitle(label);
		setEnabled(hidden);
		setElement(element);
		setSelectionListener(selectionListener);
	}

	public Store getPeer() {
		// Reads the superclass bundle directly, so getBundle and the related overrides can
		// delegate here without recursing.
		return (Store) super.getBundle();
	}

	@Override
	public void layout(ElementVisitor visitor) {
		layoutWith(visitor, visitor.getLayoutTarget());
		super.layout(visitor);
	}

	public ToggleListener getSelectionListener() {
		// The cast relies on setSelectionListener accepting only a ToggleListener.
		return (ToggleListener) super.getListener();
	}
	
	public void setSelectionListener(ToggleListener selectionListener) {
		super.setSelectionListener(selectionListener);
	}

	@Override
	public Element getElement() {
		return content;
	}

	/**
	 * The previous content is removed from the layout before the new one is added, so at most one
	 * element set here stays added. Passing null clears the content, and passing the same element
	 * removes it and adds it back.
	 */
	@Override
	public void setElement(Element selected) {
		// remove old element
		if (this.content != null) {
			getLayout().remove(this.content);
		}
		
		// add new element
		this.content = selected;
		if (this.content != null) {
			getLayout().add(this.content);
		}
	}
	
	@Override
	public Activatable getListener() {
		return getSelectionListener();
	}
	
	@Override
	public Bundle getBundle() {
		return getPeer();
	}
	
	@Override
	public Container getHost() {
		return getPeer();
	}

	@Override
	public Context getContext() {
		return getPeer();
	}

	@Override
	public EmptyScreen getScreen() {
		return getPeer();
	}

}

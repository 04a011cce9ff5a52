/*
 * Offers a menu built on a Wrapper, taken from Toolkit2 by default, whose single element is kept
 * in its layout wrapper. Layout binds it to the visitor's window. hide closes the menu, and the
 * host, context and screen accessors all return the wrapper.
 */
package com.elvovex.lib.ui.menu;

import com.elvovex.lib.ui.gui.component.widget.Element;
import com.elvovex.lib.demo.ElementVisitor;
import com.elvovex.lib.ui.gui.skin.Toolkit2;
import com.elvovex.lib.demo.element.EmptyScreen;
import com.elvovex.lib.app.cache.api.Container;
import com.elvovex.lib.app.cache.api.Context;
import com.elvovex.lib.app.cache.api.Wrapper;

public class SingleChoiceMenu extends MenuBase {

	public SingleChoiceMenu() {
		this(Toolkit2.getInstance().getWrapper(), null);
	}
	
	public SingleChoiceMenu(Wrapper wrapper) {
		this(wrapper, null);
	}

	public SingleChoiceMenu(Wrapper wrapper, Element element) {
		super(wrapper);

		// default values
		setElement(element);
	}

	public Wrapper getContainer() {
		// Reads the superclass host directly, so the getHost override can return this without
		// recursing.
		return (Wrapper) super.getHost(); 
	}

	@Override
	public void layout(ElementVisitor visitor) {
		layoutWith(visitor, visitor.getWindow());
		super.layout(visitor);
	}
	
	/**
	 * The element lives in the layout wrapper rather than in a field, so getElement and setElement
	 * both go through it.
	 */
	@Override
	public Element getElement() {
		return getLayoutWrapper().getElement();
	}

	@Override
	public void setElement(Element element) {
		getLayoutWrapper().setElement(element);
	}
	
	/**
	 * Hiding this menu closes it.
	 */
	@Override
	public void hide() {
		close();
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

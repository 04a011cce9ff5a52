/*
 * Places a menu's content in a child layout at a given z-index, built on the writer of the menu's
 * bundle. Width, height, column and row sizes are all read from that writer. setSize commits to it
 * after resizing, and any child change triggers a full relayout.
 */
package com.elvovex.lib.ui.menu;

import com.elvovex.lib.ui.gui.component.widget.Element;
import com.elvovex.lib.a.b.a.a.a.layout.ChildLayout;
import com.elvovex.lib.demo.ElementVisitor;
import com.elvovex.lib.demo.element.CompositeScreen;
import com.elvovex.lib.app.cache.api.Writer2;
import com.elvovex.lib.ui.gui.skin.design.view.screen.Screen;

public final class MenuHolder extends ChildLayout {

	MenuHolder(Menu menu, int zIndex) {
		super(menu.getBundle().getWriter(), zIndex);
	}

	public Writer2 getPeer() {
		// Reads the superclass content directly, so getContent and getComposite can return this
		// without recursing.
		return (Writer2) super.getContent();
	}

	@Override
	public void layout(ElementVisitor visitor) {
		throw new RuntimeException("Should not be called.");
	}

	/**
	 * Direct layout is refused; the holder is placed instead by attaching it to the writer of the
	 * menu's bundle.
	 */
	public void layoutWith(ElementVisitor visitor, Menu container) {
		attach(visitor, container.getBundle().getWriter());
	}

	@Override
	public void add(Element element) {
		super.add(element);
	}
	
	@Override
	public void remove(Element element) {
		super.remove(element);
	}
	
	@Override
	public int getWidth() {
		return getPeer().getWidth();
	}

	@Override
	public int getColumnWidth(int column) {
		return getPeer().getColumnWidth(column);
	}
	
	@Override
	public int getHeight() {
		return getPeer().getHeight();
	}

	@Override
	public int getRowHeight(int row) {
		return getPeer().getRowHeight(row);
	}

	@Override
	public void layoutChildren(Element element) {
		// The element argument is ignored, and every child is laid out again.
		relayout();
	}

	@Override
	public void setSize(int width, int height) {
		// The new size is applied first and then committed, so the peer receives it.
		super.setSize(width, height);

		// commit changes
		getPeer().commit();
	}

	@Override
	public Screen getContent() {
		return getPeer();
	}

	@Override
	public CompositeScreen getComposite() {
		return getPeer();
	}
	
}

/*
 * Wraps the container's reader as the content of a hyperlink button so that it can sit inside the
 * dropdown's scroll layout. getContent and getHitTestable both return that reader, and attachTo
 * resets the document from the menu's container.
 */
package com.elvovex.lib.ui.menu;

import com.elvovex.lib.ui.control.HyperlinkButton;
import com.elvovex.lib.demo.ElementVisitor;
import com.elvovex.lib.demo.element.HitTestable;
import com.elvovex.lib.demo.Page;
import com.elvovex.lib.app.cache.api.Reader;

public final class DropdownPeer extends HyperlinkButton {

	DropdownPeer(DropdownMenu dropdown) {
		super(dropdown.getContainer().getReader());
	}

	public Reader getMenu() {
		// Reads the superclass content directly, so the getContent override can return this
		// without recursing.
		return (Reader) super.getContent();
	}

	@Override
	public void layout(ElementVisitor visitor) {
		throw new RuntimeException("Should not be called.");
	}

	public void attachTo(ElementVisitor visitor, DropdownMenu screen) {
		setDocument(screen.getContainer().getReader());
	}

	@Override
	public Page getContent() {
		return getMenu();
	}

	@Override
	public HitTestable getHitTestable() {
		return getMenu();
	}

}

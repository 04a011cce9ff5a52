package com.elvovex.lib.boot.identity;

import com.elvovex.lib.boot.bitmap.Bitmap;

/**
 * Name and parent share the one attribute slot, so setting either replaces the other, and the
 * getter for the replaced one then returns null.
 */
public abstract class AbstractNode implements Node {

	protected AbstractNode() {
	}

	@Override
	public final String getName() {
		// obtain from attribute (if any)
		Attribute attribute = getAttribute();
		return attribute != null ? (String) attribute.getValue(AttributeKey.NAME) : null;
	}
	
	@Override
	public final Bitmap getParent() {
		// obtain from attribute (if any)
		Attribute attribute = getAttribute();
		return attribute != null ? (Bitmap) attribute.getValue(AttributeKey.PARENT) : null;
	}

	@Override
	public final void setName(String name) {
		// create new attribute for name
		setAttribute(new NameAttribute(this, name));
	}
	
	@Override
	public void setParent(Bitmap parent) {
		// create new attribute for parent
		setAttribute(new ParentAttribute(this, parent));
	}
	
}

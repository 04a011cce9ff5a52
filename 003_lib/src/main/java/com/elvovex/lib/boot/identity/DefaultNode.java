/*
 * Node holding one attribute at a time; setting a name replaces any parent and vice versa, since
 * both share the slot.
 */
package com.elvovex.lib.boot.identity;

public class DefaultNode extends AbstractNode {
	
	private Attribute attribute = null;
	
	public DefaultNode() {
	}
	
	@Override
	public boolean hasKey(AttributeKey key) {
		return attribute != null ? attribute.getKey() == key : false;
	}
	
	@Override
	public Attribute getAttribute() {
		return attribute;
	}
	
	@Override
	public void setAttribute(Attribute attribute) {
		this.attribute = attribute;
	}

}

/*
 * Attribute carrying a node's name; getValue returns it only for the NAME key, null otherwise.
 */
package com.elvovex.lib.boot.identity;

class NameAttribute implements Attribute {

	final String value;
	final AbstractNode owner;
	
	NameAttribute(AbstractNode owner, String value) {
		this.owner = owner;
		this.value = value;
	}
	
	@Override
	public AttributeKey getKey() {
		return AttributeKey.NAME;
	}
	
	@Override
	public Object getValue(AttributeKey key) {
		return key == AttributeKey.NAME ? value : null;
	}

}

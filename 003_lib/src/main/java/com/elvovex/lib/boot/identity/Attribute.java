/*
 * One keyed value held by a node, looked up by key.
 */
package com.elvovex.lib.boot.identity;

public interface Attribute {

	public AttributeKey getKey();
	
	public Object getValue(AttributeKey key);
	
}

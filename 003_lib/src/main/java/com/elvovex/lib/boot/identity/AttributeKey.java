/*
 * Identity keys for node attributes, compared by reference, not equals.
 */
package com.elvovex.lib.boot.identity;

public interface AttributeKey {

	public static final AttributeKey NAME = new NameKey();
	
	public static final AttributeKey PARENT = new ParentKey();
	
}

/*
 * Attribute carrying a node's parent bitmap; getValue returns it only when asked with the PARENT
 * key, null otherwise.
 */
package com.elvovex.lib.boot.identity;

import com.elvovex.lib.boot.bitmap.Bitmap;

class ParentAttribute implements Attribute {

	final Bitmap value;
	final AbstractNode owner;
	
	ParentAttribute(AbstractNode owner, Bitmap value) {
		this.owner = owner;
		this.value = value;
	}
	
	@Override
	public AttributeKey getKey() {
		return AttributeKey.PARENT;
	}
	
	@Override
	public Object getValue(AttributeKey key) {
		return key == AttributeKey.PARENT ? value : null;
	}

}

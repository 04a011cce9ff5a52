/*
 * Marker key class behind AttributeKey.PARENT, matched by reference identity.
 */
package com.elvovex.lib.boot.identity;

class ParentKey implements AttributeKey {
	
	ParentKey() {
	}

}

/*
 * Marker key class; AttributeKey.NAME holds an instance compared by identity.
 */
package com.elvovex.lib.boot.identity;

class NameKey implements AttributeKey {
	
	NameKey() {
	}

}

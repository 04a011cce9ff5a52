/*
 * A translation type whose test rendering yields null instead of a lookup string.
 */
package com.elvovex.lib.gear.ware.translate;

class DummyType extends TranslationType {

	DummyType(String name, String displayName) {
		super(name, displayName);
	}
	
	@Override
	protected String translate(String text) {
		return null;
	}
	
}

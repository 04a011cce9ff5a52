/*
 * Text replacer that returns each input unchanged, null included.
 */
package com.elvovex.lib.gear.text;

class IdentityTextReplacer implements TextReplacer {

	@Override
	public String replace(String value) {
		return value;
	}

}

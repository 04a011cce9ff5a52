/*
 * Markup conversion that returns the received content string unchanged.
 */
package com.elvovex.lib.text.decoration;

final class IdentityMarkup implements Markup {

	@Override
	public String convert(String content) {
		return content;
	}

}

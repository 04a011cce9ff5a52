/*
 * A Holder that adds a package-private setter for its inherited value field.
 */
package com.elvovex.lib.codec;

public class SettableHolder extends Holder {

	final void setValue(Object v) {
		this.value = v;
	}
}

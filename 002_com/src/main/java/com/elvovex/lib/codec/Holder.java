/*
 * A mutable box whose public value field other code fills in, as the loaders here do.
 */
package com.elvovex.lib.codec;

public class Holder {
	public Object value;

}

package com.elvovex.lib.boot.a.c.b;

/**
 * Base for named items.
 */
public abstract class AbstractNamed implements Labeled {

	public AbstractNamed() {
	}

}

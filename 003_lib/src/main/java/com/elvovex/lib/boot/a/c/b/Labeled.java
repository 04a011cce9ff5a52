package com.elvovex.lib.boot.a.c.b;

/**
 * Something identified by a name, such as an audio output device the platform offers.
 */
public interface Labeled {

	/**
	 * Returns the name.
	 */
	public String getName();

}

package com.elvovex.lib.ui.view;

/**
 * Identifies a kind of view. ViewCache asks a key for its factory once, on first use, and keeps
 * that factory under the key.
 */
public abstract class ViewKey {

	/**
	 * Makes the factory that builds views of this kind.
	 */
	public abstract ViewFactory createFactory();

}

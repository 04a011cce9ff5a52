/*
 * Creates ViewHandles for one ViewKey. ViewCache stores factories by getKey() and calls create
 * with itself.
 */
package com.elvovex.lib.ui.view;

public interface ViewFactory {
	
	ViewKey getKey();
	ViewHandle create(ViewCache cache);

}

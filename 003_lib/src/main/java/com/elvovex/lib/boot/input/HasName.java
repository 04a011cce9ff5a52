/*
 * Declares getName, which returns an object's name as a LocalizedString.
 */
package com.elvovex.lib.boot.input;

public interface HasName {

	LocalizedString getName();
	
}

package com.elvovex.lib.boot.io.base;

/**
 * Abstract task based on a simple callback.
 */
public abstract class AbstractTask extends SimpleCallback {
	
}

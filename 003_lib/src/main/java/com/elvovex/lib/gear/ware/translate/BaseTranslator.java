package com.elvovex.lib.gear.ware.translate;

/**
 * Abstract implementation of a translator that can be inherited from.
 */
public abstract class BaseTranslator implements Translator {
	
}

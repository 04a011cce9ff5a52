package com.elvovex.lib.core.ui.toolkit.api;

/**
 * Base of Oriented, Directed, Orientable and Wrappable; declares nothing itself.
 */
public interface CompositeGroup extends CompositeEntry {
	
}

/*
 * A CompositeEntry with no added members; it is a sibling of CompositeRow and CompositeNode.
 */
package com.elvovex.lib.core.ui.toolkit.api;

public interface CompositeColumn extends CompositeEntry {
	
}

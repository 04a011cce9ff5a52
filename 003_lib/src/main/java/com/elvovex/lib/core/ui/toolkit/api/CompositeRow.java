/*
 * A CompositeEntry with no added members, matching CompositeColumn in shape.
 */
package com.elvovex.lib.core.ui.toolkit.api;

public interface CompositeRow extends CompositeEntry {
	
}

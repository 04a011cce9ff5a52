/*
 * A CompositeEntry with no added members of its own to implement.
 */
package com.elvovex.lib.core.ui.toolkit.api;

public interface NestedEntry extends CompositeEntry {
  
}

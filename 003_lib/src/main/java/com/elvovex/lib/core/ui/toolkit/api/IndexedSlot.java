/*
 * An empty IndexedModel subtype that extends IndexedModel directly rather than through
 * IndexedEntry.
 */
package com.elvovex.lib.core.ui.toolkit.api;

import com.elvovex.lib.ui.toolkit.IndexedModel;

public interface IndexedSlot extends IndexedModel {
  
}

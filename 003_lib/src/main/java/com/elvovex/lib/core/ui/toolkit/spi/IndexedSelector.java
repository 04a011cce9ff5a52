/*
 * Declares no members; it is an IndexedModel under another type name.
 */
package com.elvovex.lib.core.ui.toolkit.spi;

import com.elvovex.lib.ui.toolkit.IndexedModel;

public interface IndexedSelector extends IndexedModel {
  
}

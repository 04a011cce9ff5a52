/*
 * An IndexedModel with no added members; IndexedChoice and IndexedSelection extend it.
 */
package com.elvovex.lib.core.ui.toolkit.api;

import com.elvovex.lib.ui.toolkit.IndexedModel;

public interface IndexedEntry extends IndexedModel {
  
}

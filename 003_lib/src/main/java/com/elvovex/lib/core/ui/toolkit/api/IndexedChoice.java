/*
 * An IndexedEntry with no added members, and through IndexedEntry an IndexedModel.
 */
package com.elvovex.lib.core.ui.toolkit.api;

public interface IndexedChoice extends IndexedEntry {
  
}

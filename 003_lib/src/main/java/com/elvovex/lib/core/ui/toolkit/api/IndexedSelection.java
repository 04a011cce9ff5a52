/*
 * An empty IndexedEntry subtype, the same shape as IndexedChoice but a distinct type.
 */
package com.elvovex.lib.core.ui.toolkit.api;

public interface IndexedSelection extends IndexedEntry {
  
}

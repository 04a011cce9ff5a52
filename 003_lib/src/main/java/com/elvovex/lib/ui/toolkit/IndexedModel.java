/*
 * Adds a per-cell enablement query taking two ints to ItemModel.
 */
package com.elvovex.lib.ui.toolkit;

public interface IndexedModel extends ItemModel {
  
  boolean isCellEnabled(int year, int month);
  
}

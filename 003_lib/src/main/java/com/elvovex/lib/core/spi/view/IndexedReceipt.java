/*
 * Joins Receipt and IndexedModel into one type without adding any members.
 */
package com.elvovex.lib.core.spi.view;

import com.elvovex.lib.ui.toolkit.IndexedModel;

public interface IndexedReceipt extends Receipt, IndexedModel {
  
}

/*
 * Joins ItemEntry and IndexedModel into one type and adds no members itself.
 */
package com.elvovex.lib.core.ui.toolkit.api;

import com.elvovex.lib.ui.toolkit.IndexedModel;

public interface IndexedItem extends ItemEntry, IndexedModel {

}

/*
 * An ItemModel with no added members; IndexedItem and RichItem combine it with other models.
 */
package com.elvovex.lib.core.ui.toolkit.api;

import com.elvovex.lib.ui.toolkit.ItemModel;

public interface ItemEntry extends ItemModel {

}

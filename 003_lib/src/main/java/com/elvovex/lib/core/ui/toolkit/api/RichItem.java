/*
 * Joins ItemEntry and RichModel into one type, mirroring IndexedItem, and adds no members.
 */
package com.elvovex.lib.core.ui.toolkit.api;

import com.elvovex.lib.ui.toolkit.RichModel;

public interface RichItem extends ItemEntry, RichModel {

}

/*
 * Declares no members; Tabs.getTrailing() returns this otherwise plain IndexedModel.
 */
package com.elvovex.lib.core.spi.view;

import com.elvovex.lib.ui.toolkit.IndexedModel;

public interface Slot extends IndexedModel {

}

/*
 * Bundles an Orientable direction and a Flippable flipper, each reached through its own getter.
 */
package com.elvovex.lib.core.spi.view;

import com.elvovex.lib.ui.toolkit.IndexedModel;

public interface Split extends IndexedModel {

	Orientable getDirection();

	Flippable getFlipper();

}

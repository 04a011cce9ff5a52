/*
 * Pairs two sub-models, an Oriented panel and a Layoutable status, and gives each its own getter.
 */
package com.elvovex.lib.core.spi.view;

import com.elvovex.lib.ui.toolkit.IndexedModel;

public interface Dock extends IndexedModel {
	
	Oriented getPanel();

	Layoutable getStatus();

}

/*
 * An ExtendedModel with no added members, set apart only by its type.
 */
package com.elvovex.lib.core.spi.view;

import com.elvovex.lib.ui.toolkit.ExtendedModel;

public interface Viewer extends ExtendedModel {
	
}

/*
 * A CompositeModel with no added members; Grid, Repaintable, Sized and several of the Composite
 * types extend it.
 */
package com.elvovex.lib.core.ui.toolkit.api;

import com.elvovex.lib.ui.toolkit.CompositeModel;

public interface CompositeEntry extends CompositeModel {
	
}

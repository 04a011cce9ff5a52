/*
 * A CompositeModel with no added members; it extends CompositeModel directly rather than through
 * CompositeEntry.
 */
package com.elvovex.lib.core.ui.toolkit.spi;

import com.elvovex.lib.ui.toolkit.CompositeModel;

public interface CompositeHost extends CompositeModel {

}

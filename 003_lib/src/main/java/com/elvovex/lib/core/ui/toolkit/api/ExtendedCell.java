/*
 * An ExtendedModel with no added members, set apart only by its type name.
 */
package com.elvovex.lib.core.ui.toolkit.api;

import com.elvovex.lib.ui.toolkit.ExtendedModel;

public interface ExtendedCell extends ExtendedModel {

}

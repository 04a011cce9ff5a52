/*
 * An ExtendedModel subtype with no members of its own to implement.
 */
package com.elvovex.lib.core.ui.toolkit.api;

import com.elvovex.lib.ui.toolkit.ExtendedModel;

public interface ExtendedGroup extends ExtendedModel {
  
}

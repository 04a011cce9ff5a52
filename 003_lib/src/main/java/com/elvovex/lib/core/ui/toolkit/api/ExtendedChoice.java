/*
 * Declares nothing, so implementing it adds no obligations beyond those of ExtendedModel.
 */
package com.elvovex.lib.core.ui.toolkit.api;

import com.elvovex.lib.ui.toolkit.ExtendedModel;

public interface ExtendedChoice extends ExtendedModel {
  
}

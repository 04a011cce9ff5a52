/*
 * An empty ExtendedModel subtype; implementers owe nothing beyond the inherited contract.
 */
package com.elvovex.lib.core.ui.toolkit.api;

import com.elvovex.lib.ui.toolkit.ExtendedModel;

public interface ExtendedEntry extends ExtendedModel {
  
}

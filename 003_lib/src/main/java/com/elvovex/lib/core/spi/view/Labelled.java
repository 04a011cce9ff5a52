/*
 * Declares no members of its own; it is an IndexedModel under the Labelled type name.
 */
package com.elvovex.lib.core.spi.view;

import com.elvovex.lib.ui.toolkit.IndexedModel;

public interface Labelled extends IndexedModel {

}

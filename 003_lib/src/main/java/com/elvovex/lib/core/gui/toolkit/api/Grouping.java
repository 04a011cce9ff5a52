package com.elvovex.lib.core.gui.toolkit.api;

import com.elvovex.lib.ui.toolkit.CompositeModel;

/**
 * The model (peer) of a group of child components: it sizes and paints the group's background
 * (onItemAction) and what goes over it (setHighlight).
 */
public interface Grouping extends CompositeModel {

}

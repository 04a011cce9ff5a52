package com.elvovex.lib.ui.view.toolkit.model;

import com.elvovex.lib.core.gui.toolkit.api.Grouping;

/**
 * The model (peer) of a cross fade view, the group that fades from its current child to the next;
 * the toolkit's default is its state model.
 */
public interface GroupModel extends Grouping {

}

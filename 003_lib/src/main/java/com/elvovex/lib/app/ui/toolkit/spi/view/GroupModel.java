package com.elvovex.lib.app.ui.toolkit.spi.view;

import com.elvovex.lib.core.spi.view.Layoutable;
import com.elvovex.lib.ui.toolkit.IndexedModel;

/**
 * The view (peer) of a button group; it holds the view of the group's button list.
 */
public interface GroupModel extends IndexedModel {

	ButtonListModel getPanel();

	Layoutable getStatus();

}

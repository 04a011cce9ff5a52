package com.elvovex.lib.ui.widget.toolkit.model;

import com.elvovex.lib.ui.toolkit.IndexedModel;

/**
 * The model (peer) of a drawable panel, which paints a surface; the toolkit's default is its
 * database model.
 */
public interface DatabaseModel extends IndexedModel {

}

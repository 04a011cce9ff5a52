package com.elvovex.lib.ui.view.toolkit.model;

/**
 * The model (peer) of a padded panel; a size model.
 */
public interface PanelModel extends SizeModel {

}

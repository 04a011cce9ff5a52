package com.elvovex.lib.ui.view.toolkit.model;

/**
 * The model (peer) of a padded border; a size model.
 */
public interface BorderModel extends SizeModel {

}

package com.elvovex.lib.ui.view.toolkit.model;

import com.elvovex.lib.ui.toolkit.RichModel;

/**
 * The model (peer) of a zoom view.
 */
public interface ZoomableModel extends RichModel {

}

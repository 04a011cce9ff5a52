package com.elvovex.lib.ui.widget.toolkit.api;

import com.elvovex.lib.ui.toolkit.RichModel;

/**
 * The model (peer) of a rotated view; at 90 and 270 degrees its minimum height floors the view's width
 * and its minimum width the view's height.
 */
public interface Sizing extends RichModel {

}

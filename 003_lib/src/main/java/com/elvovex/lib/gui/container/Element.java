package com.elvovex.lib.gui.container;

/**
 * A visual element is generally a widget that fits in a grid cell.
 */
public interface Element extends Widget {

}

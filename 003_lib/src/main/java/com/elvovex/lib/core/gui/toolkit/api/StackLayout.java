package com.elvovex.lib.core.gui.toolkit.api;

/**
 * The model (peer) of a stack group, whose children lie on top of each other; the toolkit's
 * default is its foreground model.
 */
public interface StackLayout extends Grouping {

}

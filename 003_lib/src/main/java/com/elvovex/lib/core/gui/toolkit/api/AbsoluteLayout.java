package com.elvovex.lib.core.gui.toolkit.api;

/**
 * The model (peer) of an absolute group, whose children keep the positions they are given; the
 * toolkit's default is its background model.
 */
public interface AbsoluteLayout extends Grouping {

}

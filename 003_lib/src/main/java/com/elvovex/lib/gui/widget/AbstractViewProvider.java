package com.elvovex.lib.gui.widget;

import com.elvovex.lib.pipeline.DirectionProvider;

/**
 * Partial provider for the grid and text views.
 */
public abstract class AbstractViewProvider implements DirectionProvider {

}

package com.elvovex.lib.gear.panel;

import com.elvovex.lib.ui.layout.view.ComponentBuilder;
import com.elvovex.lib.ui.layout.view.ComponentFactory;

/**
 * Ties every canvas panel builder to the one shared factory; final so subclasses cannot change it.
 */
public abstract class CanvasPanelBuilderBase implements ComponentBuilder {
  @Override public final ComponentFactory getFactory() { return CanvasPanelBase.FACTORY; }
}

package com.elvovex.lib.gear.panel;

import com.elvovex.lib.ui.layout.view.ComponentBuilder;
import com.elvovex.lib.ui.layout.view.ComponentFactory;

/**
 * Ties every editor panel builder to the one shared factory; final so it cannot be overridden.
 */
public abstract class EditorPanelBuilderBase implements ComponentBuilder {
  @Override public final ComponentFactory getFactory() { return EditorPanelBase.FACTORY; }
}

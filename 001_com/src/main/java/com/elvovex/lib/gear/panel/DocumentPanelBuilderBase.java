package com.elvovex.lib.gear.panel;

import com.elvovex.lib.ui.layout.view.ComponentBuilder;
import com.elvovex.lib.ui.layout.view.ComponentFactory;

/**
 * Ties every document panel builder to the one shared factory; final so it cannot be overridden.
 */
public abstract class DocumentPanelBuilderBase implements ComponentBuilder {
  @Override public final ComponentFactory getFactory() { return DocumentPanelBase.FACTORY; }
}

/*
 * Builds a new MarkupSample for each PluginContext passed to getSample, and keeps the
 * MarkupPluginProvider that created it in a package-visible field.
 */
package com.elvovex.lib.text.markup;

import com.elvovex.lib.core.app.plugin.PluginContext;
import com.elvovex.lib.core.app.plugin.PluginInstance;

/**
 * Markup plug-in sample factory to create actual plug-ins.
 *
 */
class MarkupSampleFactory extends MarkupPluginBase {

  final MarkupPluginProvider factory;

  MarkupSampleFactory(final MarkupPluginProvider factory) {
    this.factory = factory;
  }

  @Override
  public PluginInstance getSample(PluginContext base) {
    return createSample(base);
  }

  public MarkupBase createSample(final PluginContext base) {
    // MarkupSample casts the context to ViewFactory, so base must implement that type.
    return new MarkupSample(base);
  }

}

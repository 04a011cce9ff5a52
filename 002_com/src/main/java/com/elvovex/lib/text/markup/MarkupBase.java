/*
 * Base for markup plug-ins; it hands its PluginContext to PluginBase and shares one
 * MarkupPluginProvider as DEFAULT_FACTORY, created once when the class loads.
 */
package com.elvovex.lib.text.markup;

import com.elvovex.lib.core.app.plugin.PluginBase;
import com.elvovex.lib.core.app.plugin.PluginContext;
import com.elvovex.lib.core.app.plugin.PluginFactory;

/**
 * Abstract base class for text markup plug-ins.
 * 
 */
public abstract class MarkupBase extends PluginBase {

  public static final PluginFactory DEFAULT_FACTORY = new MarkupPluginProvider();
  

  protected MarkupBase(final PluginContext factory) {
    super(factory);
  }

}

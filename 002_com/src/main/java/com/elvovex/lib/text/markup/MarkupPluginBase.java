package com.elvovex.lib.text.markup;

import com.elvovex.lib.core.app.plugin.Plugin;
import com.elvovex.lib.core.app.plugin.PluginFactory;

/**
 * Base class of a text markup plug-in.
 *
 */
public abstract class MarkupPluginBase implements Plugin {

  @Override
  public final PluginFactory getFactory() {
    // Final, so every markup plug-in reports the same shared default factory.
    return MarkupBase.DEFAULT_FACTORY;
  }

}

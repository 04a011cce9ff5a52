package com.elvovex.lib.text.markup;

import com.elvovex.lib.core.app.plugin.Plugin;
import com.elvovex.lib.core.app.plugin.PluginFactory;

/**
 * Plug-in factory provider for text markup plug-in.
 * 
 */
final class MarkupPluginProvider extends PluginFactory {

  @Override
  public Plugin getPlugin() {
    // Each call builds a new plug-in rather than reusing one.
    return createPlugin();
  }

	/**
	 * Creates the plug-in that produces the markup samples.
	 */
	public MarkupPluginBase createPlugin() {
		// create a factory
		MarkupPluginBase factory = new MarkupSampleFactory(this);
		// Returned as MarkupPluginBase, so its getFactory yields DEFAULT_FACTORY rather than this
		// provider.
		return factory;
	}

}

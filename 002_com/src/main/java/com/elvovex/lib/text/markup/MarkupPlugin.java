package com.elvovex.lib.text.markup;

import com.elvovex.lib.core.app.plugin.PluginProxy;

/**
 * Plug-in for text markup.
 * 
 */
public class MarkupPlugin extends PluginProxy {

	/**
	 * Creates a markup plug-in via the plug-in loader.
	 */
	public MarkupPlugin() {
		// use the default factory code
		this((MarkupBase)PluginProxy.LOADER.load(MarkupBase.DEFAULT_FACTORY));
	}

	/**
	 * Creates a text markup plug-in for the given factory code.
	 */
  public MarkupPlugin(final MarkupBase markupBase) {
    // The base receives the markup instance unchanged; the no-argument constructor loads one
    // through the default factory.
    super(markupBase);
  }
}

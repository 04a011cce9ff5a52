/*
 * Builds a TextEntryView with a null icon blob for each create request on the text-entry key;
 * create widens the result to ViewHandle.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class TextEntryFactory extends TextEntryFactoryBase {

  private final TextEntryBaseFactory factory;

  TextEntryFactory(TextEntryBaseFactory factory) {
    this.factory = factory;
  }

  public TextEntryBase createEntry(ViewCache toolkit) {
    return new TextEntryView(toolkit, null);
  }

  @Override
  public ViewHandle create(ViewCache toolkit) {
    return createEntry(toolkit);
  }

}

/*
 * Fixes the key of every document builder to the document base's static key.
 */
package com.elvovex.lib.gear.panel;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class DocumentPanelBuilderBase implements ViewFactory {
  @Override public final ViewKey getKey() { return DocumentPanelBase.FACTORY; }
}

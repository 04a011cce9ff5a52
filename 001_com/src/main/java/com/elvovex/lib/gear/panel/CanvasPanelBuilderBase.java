/*
 * Fixes the key of every canvas builder to the canvas base's static key.
 */
package com.elvovex.lib.gear.panel;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class CanvasPanelBuilderBase implements ViewFactory {
  @Override public final ViewKey getKey() { return CanvasPanelBase.FACTORY; }
}

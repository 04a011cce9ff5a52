/*
 * Fixes the key of every editor builder to the editor base's static key.
 */
package com.elvovex.lib.gear.panel;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class EditorPanelBuilderBase implements ViewFactory {
  @Override public final ViewKey getKey() { return EditorPanelBase.FACTORY; }
}

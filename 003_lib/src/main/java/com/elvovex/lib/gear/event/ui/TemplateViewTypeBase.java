/*
 * Base for template view factories. getKey is final and returns TemplateView.TYPE.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class TemplateViewTypeBase implements ViewFactory {

  @Override
  public final ViewKey getKey() {
    return TemplateView.TYPE;
  }
}

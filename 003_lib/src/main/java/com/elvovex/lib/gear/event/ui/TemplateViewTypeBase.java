package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.app.ui.view.ViewFactory;
import com.elvovex.lib.app.ui.view.ViewType;

/**
 * Ties every template factory to TemplateView.TYPE; final so subclasses cannot register under
 * another key.
 */
public abstract class TemplateViewTypeBase implements ViewFactory {

  @Override
  public final ViewType getKey() {
    return TemplateView.TYPE;
  }
}

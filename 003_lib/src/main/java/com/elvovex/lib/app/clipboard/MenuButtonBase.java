/*
 * Abstract button control driven by MenuButton; subclasses supply the listener hookup, the
 * per-style look and the highlighting.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;

/**
 * General button class.
 *
 */
public abstract class MenuButtonBase extends ViewHost {

  /**
   * Key that is resolved to obtain a control; its createFactory yields a MenuButtonBaseBuilder,
   * which makes a MenuButtonView.
   */
  public static final ViewKey FACTORY = new MenuButtonBaseFactory();

  protected MenuButtonBase(ViewCache toolkit) {
    super(toolkit);
  }

  public abstract void setListener(ActivateListener listener);

  public abstract void setStyle(MenuButtonStyle style);

  public abstract void setHighlighted(boolean highlight);

}

/*
 * Wraps a MenuButtonBase control and pushes style and highlight state into it. A
 * MenuButtonListener runs the stored Action3 whenever the control reports activation.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.styles.Enablement;

/**
 * Flat image button.
 *
 */
public class MenuButton extends DelegatingView {

  /**
   * Package-private so MenuButtonListener can read it at click time; while it is null, clicks do
   * nothing.
   */
  Action3 action;
  private MenuButtonStyle style;

  public MenuButton() {
    this((MenuButtonBase)DEFAULT.resolve(MenuButtonBase.FACTORY));
  }

  public MenuButton(MenuButtonStyle style) {
    this((MenuButtonBase)DEFAULT.resolve(MenuButtonBase.FACTORY), style);
  }

  public MenuButton(MenuButtonBase control) {
    this(control, null);
  }

  /**
   * Order matters here: super stores the control first, because setStyle and propagateState both
   * reach it through getView.
   */
  public MenuButton(MenuButtonBase control, MenuButtonStyle style) {
    super(control);

    this.setStyle(style);

    control.setListener(new MenuButtonListener(this));
    propagateState(Enablement.ENABLED);
  }

  public MenuButtonBase getView() {
    // Calls super.getContext rather than this one, because getContext below is overridden to call
    // getView.
    return (MenuButtonBase)super.getContext();
  }

  public MenuButton setAction(Action3 action) {
    this.action = action;
    return this;
  }

  public void setStyle(MenuButtonStyle style) {
    this.style = style;
    getView().setStyle(style);
  }

  @Override
  public void propagateState(Enablement enablement) {
    super.propagateState(enablement);
    // Only ENABLED_HIGHLIGHTED turns the highlight on; every other state turns it off.
    getView().setHighlighted(enablement == Enablement.ENABLED_HIGHLIGHTED);
  }

  @Override
  public ViewHost getContext() {
    return this.getView();
  }

}

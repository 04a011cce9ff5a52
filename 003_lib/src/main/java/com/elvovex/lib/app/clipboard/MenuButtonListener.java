/*
 * Bridges control activation to the owning MenuButton and reads its action at each click, so later
 * setAction calls still take effect.
 */
package com.elvovex.lib.app.clipboard;

class MenuButtonListener implements ActivateListener {

  private final MenuButton button;

  MenuButtonListener(MenuButton button) {
    this.button = button;
  }

  @Override
  public void onActivate() {
    if (button.action != null) button.action.perform();
  }

}

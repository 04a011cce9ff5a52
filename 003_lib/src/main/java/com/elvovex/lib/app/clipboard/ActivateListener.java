/*
 * Callback that a button control fires on activation; MenuButton installs one through setListener.
 */
package com.elvovex.lib.app.clipboard;

/**
 * @see MenuButton
 */
public interface ActivateListener {

  void onActivate();

}

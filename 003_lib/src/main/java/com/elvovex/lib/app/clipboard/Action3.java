/*
 * Declares a single no-argument callback that a MenuButton runs when it is activated.
 */
package com.elvovex.lib.app.clipboard;

public interface Action3 {

  void perform();

}

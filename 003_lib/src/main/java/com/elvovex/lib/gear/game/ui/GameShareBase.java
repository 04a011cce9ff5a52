/*
 * Abstract view host keyed by the shared GameShareType key. Unlike its sibling bases, it declares
 * no resolve or send methods.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class GameShareBase extends ViewHost {

  public static final ViewKey type = new GameShareType();

  protected GameShareBase(ViewCache cache) {
    super(cache);
  }

}

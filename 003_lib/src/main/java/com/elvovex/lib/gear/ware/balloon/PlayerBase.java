package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.ware.draw.DrawController;

/**
 * Base for views that are updated with a draw controller.
 */
public abstract class PlayerBase extends ViewHost {

  /**
   * Shared key that every ViewFactoryBase returns from getKey.
   */
  public static final ViewKey DEFAULT_FACTORY = new PlayerViewKey();

  protected PlayerBase(ViewCache viewCache) {
    super(viewCache);
  }

  /**
   * Updates this view with the given draw controller.
   *
   * @param draw The draw controller.
   */
  public abstract void update(DrawController draw);

}

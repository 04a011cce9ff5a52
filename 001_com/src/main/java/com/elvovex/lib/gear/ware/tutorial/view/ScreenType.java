package com.elvovex.lib.gear.ware.tutorial.view;

import com.elvovex.lib.a.e.layout.Heading;
import com.elvovex.lib.gear.ware.tutorial.Hint;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * The view of a tutorial popup: it holds the content a hint points at and shows one hint at a time.
 */
public abstract class ScreenType extends ViewHost {

  /**
   * Shared key used to resolve popup views from a view cache.
   */
  public static final ViewKey FACTORY = new HintScreenKey();

  protected ScreenType(ViewCache cache) {
    super(cache);
  }

  /**
   * Content may be null when the popup sits beside the content instead of wrapping it.
   */
  public abstract void setContent(Component content);

  public abstract void showHint(Hint hint, Heading alignment, int offsetX, int offsetY, StageEventListener listener);

  public abstract void hideHint();

}

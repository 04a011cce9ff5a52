package com.elvovex.lib.gear.ware.tutorial.view;

import com.elvovex.lib.base.layout.screen.Screen;
import com.elvovex.lib.base.layout.screen.ScreenContext;
import com.elvovex.lib.base.layout.screen.ScreenFactory;
import com.elvovex.lib.gear.app.main.Settings;
import com.elvovex.lib.gear.app.session.data.TutorialCatalog;

public abstract class TutorialScreen extends Screen {

  /**
   * Shared factory used both to create screens and as the descriptor of every provider.
   */
  public static final ScreenFactory FACTORY = new TutorialScreenType();

  protected TutorialScreen(ScreenContext window) {
    super(window);
  }

  public abstract void setListener(ProgressListener listener);

  public abstract void build(Settings settings, TutorialCatalog catalog);

}

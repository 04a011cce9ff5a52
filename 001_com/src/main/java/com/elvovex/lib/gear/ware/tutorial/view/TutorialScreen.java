/*
 * Base painter for the tutorial selection screen, registered under one shared view key. Subclasses
 * take a progress listener and build their content from the settings and the mission catalog.
 */
package com.elvovex.lib.gear.ware.tutorial.view;

import com.elvovex.lib.gear.app.main.Settings;
import com.elvovex.lib.gear.cache.session.mission.MissionCatalog;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewCache;

public abstract class TutorialScreen extends Painter {

  public static final ViewKey FACTORY = new TutorialScreenType();

  protected TutorialScreen(ViewCache window) {
    super(window);
  }

  public abstract void setListener(ProgressListener listener);

  public abstract void build(Settings settings, MissionCatalog catalog);

}

package com.brineno.app.diplomacy2;

import com.brineno.app.main.BrineNoApp;
import com.brineno.app.rules.service.Settings;
import com.brineno.app.rules.service.TutorialMissions;
import com.elvovex.lib.gear.game.menu.EventOptionsMenu;

public final class InfoPanel extends EventOptionsMenu {

  public InfoPanel(InfoPanelHost host) {
    // Passes the three tutorial values in the same order ActionButton uses; compact comes from
    // the app-wide settings config's minified-options flag, which must be a Settings instance or the cast fails.
    super(host, TutorialMissions.welcomeStepMain, null, null, null, TutorialMissions.completedStep110, TutorialMissions.completedAction, ((Settings)BrineNoApp.getSettings().getCallback()).isMinifiedOptions());
  }
}

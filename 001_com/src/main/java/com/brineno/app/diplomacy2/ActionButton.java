/*
 * An undo menu built for a given host and supplied with the welcomeStepMain, completedStep110 and
 * completedAction tutorial values.
 */
package com.brineno.app.diplomacy2;

import com.brineno.app.rules.service.TutorialMissions;
import com.elvovex.lib.gear.game.menu.UndoMenu;

public final class ActionButton extends UndoMenu {

  public ActionButton(ActionButtonHost host) {
    super(host, TutorialMissions.welcomeStepMain, TutorialMissions.completedStep110, TutorialMissions.completedAction);
  }

}

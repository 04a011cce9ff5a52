/*
 * Builds the dialog's selected estate when the build button is pressed, then refreshes the dialog,
 * plays a sound and calls onBuilt. It reads the dialog's package-visible province and selected
 * fields, so SelectionHandler must have set a selection first.
 */
package com.brineno.app.ui.dialog;

import com.brineno.app.ai.GameSession;
import com.brineno.app.rules.service.TutorialMissions;
import com.brineno.app.input.ActionHandler;
import com.brineno.app.state.Snapshot;
import com.brineno.app.music.Music2;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.gear.ware.tutorial.Tutorials;

class BuildAction2 extends HandleAdapter {

  final GameSession game;
  final BuildCallback callback;
  final BuildDialog2 dialog;
  
  BuildAction2(BuildDialog2 dialog, GameSession game, BuildCallback callback) {
    this.dialog = dialog;
    this.game = game;
    this.callback = callback;
  }
  
  @Override
  public void start() {
    Tutorials.show(TutorialMissions.reservedAction12);
    // create the estate
    ((ActionHandler)game.getPayload()).setEstate(dialog.province, dialog.selected);
    ((ActionHandler)game.getPayload()).isBusy();
    
    // refresh
    Snapshot province = dialog.province;
    // setProvince skips the refresh when given the same snapshot, so it is cleared to null and
    // then set back to force a refresh, which also drops the shown option.
    dialog.setProvince(null);
    dialog.setProvince(province);
    
    Music2.getEffect03().play();

    // run callback
    callback.onBuilt();
  }
  
}

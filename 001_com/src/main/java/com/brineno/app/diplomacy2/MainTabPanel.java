/*
 * Builds a four-item HUD tab strip for the nation, messages, world and goals tabs. The constructor
 * wraps the TabSelector in a TabSelectorAdapter, so a slide to item i calls the matching show
 * method. onAttached adds the items in index order. Each is a translated label after its F1 to F4
 * key icon, with a tutorial step and action. setRestricted later sets which items are visible.
 */
package com.brineno.app.diplomacy2;

import com.brineno.app.rules.service.TutorialMissions;
import com.elvovex.lib.boot.input.keys.Key;
import com.elvovex.lib.gear.game.menu.HudPanel;
import com.elvovex.lib.gear.ware.tutorial.Id;
import com.elvovex.lib.gear.ware.tutorial.Step;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil;

public final class MainTabPanel extends HudPanel {

  private TabSelector tabSelector;

  public MainTabPanel(TabSelector tabSelector) {
    super(new TabSelectorAdapter(tabSelector));
    setItemVisible(2, false);
    this.tabSelector = tabSelector;
  }
  
  public TabSelector getTabSelector() {
    return tabSelector;
  }

  @Override
  protected void onAttached() {
    super.onAttached();

    CharSequence tutorialMessage;
    Step tutorialStep;
    Id tutorialAction;
    // The loop index is the item index, and it must match the adapter's switch: item 0 leads to
    // showNationTab and item 3 to showGoalsTab. Reordering cases here without changing the adapter
    // pairs labels with the wrong tabs.
    for (int i=0; i<4; i++) {
      tutorialMessage = null;
      tutorialStep = null;
      tutorialAction = null;
      
      switch (i) {
      case 0:
        // management
        tutorialMessage = StringUtil.format(StringUtil.iconKey(Key.F1) + " " + Messages.translate("NationManagementPanel[i18n]: Nation management panel."));
        tutorialStep = TutorialMissions.managementStep;
        tutorialAction = TutorialMissions.managementAction;
        break;
      case 1:
        // messages and diplo
        tutorialMessage = StringUtil.format(StringUtil.iconKey(Key.F2) + " " + Messages.translate("MessagesAndDiplomacyPanel[i18n]: Messages and diplomacy panel."));
        tutorialStep = TutorialMissions.reservedStep32;
        tutorialAction = TutorialMissions.reservedAction27;
        break;
      case 2:
        // world
        tutorialMessage = StringUtil.format(StringUtil.iconKey(Key.F3) + " " + Messages.translate("WorldInformationPanel[i18n]: World information panel."));
        tutorialStep = TutorialMissions.reservedStep38;
        tutorialAction = TutorialMissions.reservedAction32;
        break;
      case 3:
        // goals
        tutorialMessage = StringUtil.format(StringUtil.iconKey(Key.F4) + " " + Messages.translate("GoalsAndMissionPanel[i18n]: Goals and mission panel."));
        tutorialStep = TutorialMissions.ambitionStep;
        tutorialAction = TutorialMissions.ambitionAction;
        break;
      }

      // Every index from 0 to 3 sets a message, so this check only matters if the loop bound grows
      // past the cases.
      if (tutorialMessage != null) {
        addItem(tutorialMessage, tutorialStep, tutorialAction);
      }
    }
  }
  
  /**
   * Restricted hides only the nation item (0). Both branches show items 1 to 3, including item 2,
   * which the constructor hid.
   */
  public void setRestricted(boolean isRestricted) {
    if (isRestricted) {
      setItemVisible(0, false);
      setItemVisible(1, true);
      setItemVisible(2, true);
      setItemVisible(3, true);
    } else {
      setItemVisible(0, true);
      setItemVisible(1, true);
      setItemVisible(2, true);
      setItemVisible(3, true);
    }
  }

}

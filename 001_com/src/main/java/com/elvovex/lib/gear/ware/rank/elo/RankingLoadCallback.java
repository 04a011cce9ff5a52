/*
 * Receives the outcome of one rank download started by RankingSelectionPanel.reload and rebuilds
 * the panel's result area. On success it re-enables the controls. If the panel is still attached,
 * it then builds a RankingController, registers each entry's user, clan stats and clan, and loads
 * one row per entry. On failure it logs the exception, shows an error label and re-enables the
 * controls.
 */
package com.elvovex.lib.gear.ware.rank.elo;

import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.styles.Enablement;

class RankingLoadCallback extends ThreadSafeCallback {

  final RankingSelectionPanel panel;
  
  RankingLoadCallback(RankingSelectionPanel panel) {
    super();
    this.panel = panel;
  }

  public void onLoaded(RankEntry[] entries) {
    // The controls are re-enabled before the attachment check, so they recover even if the panel
    // was detached during the download.
    panel.typeSelect.propagateState(Enablement.ENABLED);
    panel.subSelect.propagateState(Enablement.ENABLED);
    panel.downButton.propagateState(Enablement.ENABLED);
    panel.resultArea.removeAllChildren();

    // panel still shown?
    if (panel.content.isAttached()) {
      RankingController controller = new RankingController(
        (RankingPresenter)panel.resolve(RankingPresenter.PRESENTER_TYPE)
      );
      controller.setStyle(panel.selectedRanking.getHost());
      controller.setHandler(new LoadHandler(this));
      if (panel.wrapResult) {
        // With wrapResult set, the table is placed inside a scrollable wrapper; otherwise it is
        // added directly.
        panel.resultArea.addWeighted(UiFactory.newScrollable(controller));
      } else {
        panel.resultArea.addWeighted(controller);
      }

      // add player user and clan
      for (int i = 0; i < entries.length; i++) {
        controller.addEntry(entries[i].getUser(), entries[i].getClanStats(), entries[i].getClan());
      }
      
      // refresh controller table
      controller.refresh();

      // add user scores
      if (entries.length > 0) {
        for (int i = 0; i < entries.length; i++) {
          controller.load(entries[i].getRank(), entries[i].getRankUser());
        }
      }
    }
  }

  @Override
  public void onFail(Exception exception) {
    Log.warn("Error loading rankings.", exception);
    
    panel.resultArea.removeAllChildren();
    // The loading label is replaced by a fixed error text in the panel's ticker style.
    panel.resultArea.addWeighted(new TextValue(panel.getContext().getTicker(), "[ERROR 418]"));
    
    panel.typeSelect.propagateState(Enablement.ENABLED);
    panel.subSelect.propagateState(Enablement.ENABLED);
    panel.downButton.propagateState(Enablement.ENABLED);
  }

  @Override
  public void onSucceed(Object result) {
    // A result of any other type throws ClassCastException at this cast.
    onLoaded((RankEntry[])result);
  }

}

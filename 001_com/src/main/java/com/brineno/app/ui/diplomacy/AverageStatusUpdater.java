/*
 * Fills in the nation details when a player is picked in the owner's nationSelector. It averages
 * the approval that the active players' ledger views hold of that player. For AI players it also
 * shows the opinion panel with their view of the session's data player and their AI level. The
 * world and the ActionHandler payload are read from the GameSession on every call. Each call ends
 * by updating the nationList card and calling notifyTabSelected on the owner.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.input.ActionHandler;
import com.elvovex.lib.a.d.numeric.PlainFormatter;
import com.brineno.app.ai.GameSession;
import com.brineno.app.world.World;
import com.brineno.app.ai.scoring.ledger.Ledger;
import com.brineno.app.diplomacy.Player;
import com.elvovex.lib.app.ui.dropdown.SelectionListener;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.game.ai.AiLevel;

class AverageStatusUpdater implements SelectionListener {

   // owner
   final NationsScreen owner;
   
   // target
   final GameSession target;
   
   AverageStatusUpdater(NationsScreen owner, GameSession target) {
      this.owner = owner;
      this.target = target;
   }
   
   @Override
   public void onSelect() {
      // The selection may be null; the labels are then left as they were, but the card update and
      // the visibility change below still run.
      Player player = (Player)owner.nationSelector.getSelected();
      if (player != null && target.getPayload() != null) {
         // calculate average approval rating
         int approvalCount = 0;
         // Holds the running sum of levels and is divided in place into the average once the loop
         // ends.
         int approvalAverage = 0;
         // Every world player up to count() is checked, so the selected player's own view is
         // counted too when it is active.
         for (int i = 0; i < ((World) target.getWorld()).count(); i++) {
            Player p = ((World) target.getWorld()).getPlayerAt(i);
            if (p.isActive()) {
               // get ledger view
               Ledger ledger = ((ActionHandler) target.getPayload()).createView(p);
               
               // add approval rating
               if (ledger != null) {
                  // Each active player with a non-null view adds exactly one level, for the
                  // selected player's entry, and one count.
                  approvalAverage += ledger.getOrCreateEntry(player).getLevel();
                  approvalCount++;
               }
            }
         }
         if (approvalCount > 0) {
            // Integer division truncates; for example, levels 3 and 4 give 7 / 2 = 3.
            approvalAverage = approvalAverage / approvalCount;
         }
         // With no counted views the label shows the translated n/a text instead of 0, so the
         // division above is skipped rather than done by zero.
         owner.averageOpinionLabel.setText(approvalCount > 0 ? PlainFormatter.PLAIN.format(approvalAverage) : Messages.translate("na[i18n]: n/a"));
      
         // display AI?
         if (AiLevel.isAiPlayer(player.getConfig())) {
            // visible stuff?
            owner.opinionDetailPanel.setVisibility(Visibility.VISIBLE);
            
            // get ledger view
            Ledger ledger = ((ActionHandler) target.getPayload()).createView(player);
            
            // set values
            int approvalRating = ledger != null && target.getData() != null ? ledger.getOrCreateEntry((Player) target.getData()).getLevel() : 0;
            // The rating is the selected AI's ledger level for the session's data player, or 0
            // when that ledger or getData() is null.
            owner.opinionOfYouLabel.setText(PlainFormatter.PLAIN.format(approvalRating));
            owner.aiDifficultyLabel.setText( AiLevel.findLevel(player.getConfig()).toString() );
         } else {
            // hide stuff?
            owner.opinionDetailPanel.setVisibility(Visibility.INVISIBLE_GONE);
         }
      }
      
      // show selected player
      owner.nationList.updateCard(player);
      // A null selection still reaches updateCard and then hides the card.
      owner.nationList.setVisibility(player != null ? Visibility.VISIBLE : Visibility.INVISIBLE);
      
      // refresh
      owner.notifyTabSelected();
   }
}

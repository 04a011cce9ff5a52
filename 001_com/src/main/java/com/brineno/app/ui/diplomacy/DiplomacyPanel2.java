/*
 * For a selected player, groups every other player into a panel per Stance, leaving out NEUTRAL.
 * Each row shows the relation text, a colour and a detail string: a war cost per turn, no penalty,
 * or a turn count. The relation panels are created once; DiplomacyRow objects are kept in a
 * reusable pool. setSelectedNation stores the player and calls refresh, which empties the panels,
 * blanks the pooled rows, grows the pool if the world gained players, and then refills the panels.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.ai.GameSession;
import com.brineno.app.world.World;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.Stance;
import com.brineno.app.analysis.UnitStats;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.gear.clock.model.GameClock;

public class DiplomacyPanel2 extends WeightedLinearLayout {
    private ResearchScreen owner;
    private GameSession game;
    private Player selectedNation;

    private ObjectList relationPanels;
    private ObjectList rows;

    public DiplomacyPanel2(GameSession game, ResearchScreen owner) {
        super(Orientation.VERTICAL, (Stance.getAll().length-1)*2);
        this.game = game;
        this.owner = owner;

        World world = ((World)game.getWorld());
        
        // Indexed by position in Stance.getAll(), while refresh looks panels up by ordinal(), so
        // both orders must agree. The NEUTRAL slot holds null.
        relationPanels = new ObjectList(Stance.getAll().length);
        for (int i=0; i<Stance.getAll().length; i++) {
            WeightedLinearLayout panel = null;
            if (Stance.getAll()[i] != Stance.NEUTRAL) {
                // NOTE: this is one less since we leave out ourselves
                panel = UiFactory.newVerticalStripSized(world.count()-1);
                addChild(panel); // note: skipping the neutral relation
            }
            
            // store the panel per relation (null for neutral)
            relationPanels.add(panel);
        }

        // The pool holds one row per other player, which is the most that refresh can place.
        rows = new ObjectList(world.count()-1);
        for (int i=0; i<world.count()-1; i++) {
            rows.add(new DiplomacyRow(game, owner));
        }
        
        refresh();
    }
    
    private void refresh() {
        World world = ((World)game.getWorld());
        
        // remove current list
        for (int i=0; i<relationPanels.size(); i++) {
            WeightedLinearLayout panel = (WeightedLinearLayout)relationPanels.get(i);
            if (panel != null) {
                panel.removeAllChildren();
            }
        }
        // Every pooled row is blanked before reuse, so rows left unplaced show nothing.
        for (int i=0; i<rows.size(); i++) {
            ((DiplomacyRow)rows.get(i)).setNation(null, null, -1, null);
        }

        // add new rows
        while (rows.size() < world.count()-1) {
            rows.add(new DiplomacyRow(game, owner));
        }

        // add selected items
        if (selectedNation != null) {
            // j counts the pooled rows used so far. It advances only when a row is actually
            // placed.
            int j=0;
            for (int i=0; i<world.count(); i++) {
                Player other = world.getPlayerAt(i);
                // Identity comparison skips the selected player, so at most count()-1 rows are
                // placed.
                if (selectedNation != other) {
                    Stance relation = selectedNation.militaryState.getRelation(other);
                    if (relation == null) {
                        // consider "neutral" the default if nothing's defined
                        relation = Stance.NEUTRAL;
                    }
    
                    // get other nation and retrieve info
                    String person = selectedNation.militaryState.describeRelation(other);
                    String details = null;
                    if (relation == Stance.AT_WAR) {
                        // tell user how much the war is costing
                        if (other.militaryState.isAttacker(selectedNation)) {
                            // The penalty is divided by 1000 with integer division: a value of
                            // 2500 shows as "2% / turn".
                            details = Messages.translateFormat("XPercentPerTurn[i18n]: {0}% / turn", Integer.valueOf(UnitStats.warPenalty(world, selectedNation, other) / 1000));
                        } else {
                            details = Messages.translate("noPenalty[i18n]: no penalty");
                        }
                    } else if (relation == Stance.NEUTRAL) {
                        details = ""; // hide info
                    } else {
                        details = GameClock.formatTurns(selectedNation.militaryState.getBonus(other));
                    }

                    // For NEUTRAL the lookup gives null, so the row is skipped without using up a
                    // pooled row.
                    WeightedLinearLayout panel = (WeightedLinearLayout)relationPanels.get(relation.ordinal());
                    if (panel != null) {
                        DiplomacyRow row = (DiplomacyRow)rows.get(j++);
                        row.setNation(other, person, relation.getColor(), details);
                        // Rows can be re-added safely here because removeAllChildren above
                        // detached them from their previous panels.
                        panel.addChild(row);
                    }
                }
            }
        }
    }
    
    public void setSelectedNation(Player nation) {
        this.selectedNation = nation;
        refresh();
    }
}

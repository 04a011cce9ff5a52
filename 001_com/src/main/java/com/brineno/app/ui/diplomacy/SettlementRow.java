/*
 * Defines one ItemSelector row per player for SettlementList. Each row caches a score that
 * SettlementScoreComparator sorts by, and shows it as a share of the world's cached tile count
 * alongside the player's formatted cached bonus.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.manual.Session;
import com.brineno.app.ai.GameSession;
import com.brineno.app.world.World;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.component.Province;
import com.brineno.app.ui.dialog2.ItemSelector;

public class SettlementRow extends ItemSelector {
    private Session nation;

    private int score;

    public SettlementRow(GameSession nation, SettlementRowModel source) {
        super(nation, source);
        this.nation = nation;
    }

    /**
     * Package-private so the comparator can sort by the cached score without recomputing it.
     */
    int getScore() {
        return score;
    }

    public void setSettlement(Player settlement) {
        if (settlement != null) {
            updateItem(settlement);
            score = settlement.getCachedTotal((World) nation.getWorld());

            int total = ((World) nation.getWorld()).getTiles().getCachedCount();
            int percent;
            if (total > 0) {
                // The percentage is kept in tenths: a score of 37 over 200 tiles gives 1000*37/200
                // = 185, shown as 18.5%. Integer division truncates, and a zero tile total shows
                // 0.0%.
                percent = 1000 * score / total;
            } else {
                percent = 0;
            }
            addRow(percent/10 + "." + (percent%10) + "%", "\uc6c3 " + Province.formatValue(settlement.getCachedBonus((World) nation.getWorld())));
        } else {
            // A null player resets the score to 0, so the row sorts below any positive score, and
            // blanks both the item and the row text.
            score = 0;
            updateItem(null);
            addRow(null, null);
        }
    }

}

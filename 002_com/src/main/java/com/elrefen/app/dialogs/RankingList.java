/*
 * Vertical list of the current match's standings, optionally split into alliance groups. refresh
 * updates the Ranking from the match and resizes two pools of reusable RankPanel and AllianceRow
 * widgets to the ranking size. It then clears the layout and adds the widgets back in order.
 * Widgets are reused between refreshes, so only their content changes.
 */
package com.elrefen.app.dialogs;

import com.elrefen.app.core.client.session.Game;
import com.elrefen.app.savegame.Game2;
import com.elrefen.app.core.game.board.nation.Alliance;
import com.elrefen.app.rules.Match;
import com.elrefen.app.rules.Ranking;
import com.elrefen.app.rules.Standing;
import com.elrefen.app.core.ui.widget.AllianceRow;
import com.elvovex.lib.base.graphics.geometry.direction.Orientation;
import com.elvovex.lib.base.ui.component.kit.container.layout.BoxLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * List of all nations ranked.
 * 
 *
 */
public class RankingList extends BoxLayout {
    
    private RankingListModel listener;
    private Game game;
    private Ranking ranking;
    private List rankRows;
    private List rankPanels;

    public RankingList(Game game, RankingListModel listener) {
        super(Orientation.VERTICAL, ((Game2)game.getGameModel()).getNationCount());
        this.listener = listener;
        this.game = game;

        // Created without a match; refresh fills it from the game's current match.
        ranking = Ranking.create((Match)null);
        rankPanels = new ArrayList(((Game2)game.getGameModel()).getNationCount());
        rankRows = new ArrayList(((Game2)game.getGameModel()).getNationCount());

        refresh();
    }

    public void refresh() {
        ranking.update(((Game2)game.getGameModel()).getMatch());
        // the reused panels and rows are added again below
        removeAll();

        // generate enough rank panels and groups
        while (rankPanels.size() < ranking.size()) {
            rankPanels.add(new RankPanel(game, listener));
            rankRows.add(new AllianceRow(game));
        }
        // Together with the loop above, this keeps both pools at exactly the ranking size. One row
        // per standing is enough because at most one group row precedes each standing.
        while (rankPanels.size() > ranking.size()) {
            rankPanels.remove(rankPanels.size() - 1);
            rankRows.remove(rankRows.size() - 1);
        }

        // refresh the rank panel content
        int row = 0;
        int panel = 0;
        // A group row goes in only when the game has alliances and the alliance differs by
        // reference from the previous standing's. Standings in alliances A, A, B give the order
        // row, panel, panel, row, panel.
        for (int i = 0; i < ranking.size(); i++) {
            Standing rank = ranking.getStandingAt(i);

            // group row
            if ((((Game2)game.getGameModel()).getAllianceCount() > 0) && ((i == 0) || (ranking.getStandingAt(i - 1).getNation().getAlliance() != rank.getNation().getAlliance()))) {
                // near the top of a new group
                AllianceRow nextTeam = (AllianceRow)rankRows.get(row++);
                if (rank.getNation().getAlliance() != null) {
                    nextTeam.setAlliance(rank.getNation().getAlliance());
                } else {
                    nextTeam.setAlliance((Alliance)null);
                }
                add(nextTeam);
            }

            // next rank panel
            RankPanel nextRank = (RankPanel)rankPanels.get(panel++);
            nextRank.setRank(rank);
            add(nextRank);
        }
    }

}

/*
 * Vertical panel wrapping one RankBox that shows a single standing: the nation, its rank text and
 * its score. When given null, all three are cleared.
 */
package com.elrefen.app.dialogs;

import com.elrefen.app.core.client.session.Game;
import com.elrefen.app.core.game.board.nation.Nation;
import com.elrefen.app.rules.Score;
import com.elrefen.app.rules.Standing;
import com.elrefen.app.core.ui.widget.RankBox;
import com.elvovex.lib.base.graphics.geometry.direction.Orientation;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.base.ui.component.kit.container.layout.BoxLayout;

/**
 * Panel displayed within the ranking list, shows one particular nation's ranking.
 * 
 *
 */
public class RankPanel extends BoxLayout {

    private RankBox rankBox;

    /**
     * Constructs the panel.
     *
     * @param rankHolder tool to store active rank.
     */
    public RankPanel(Game game, RankDisplay rankHolder) {
        super(Orientation.VERTICAL, 1);

        rankBox = new RankBox(game, rankHolder);
        add(rankBox);

        // The panel starts blank until a standing is set.
        setRank((Standing)null);
    }


    public void setRank(Standing rank) {
        // Highlighting comes from the rank box's own state for that nation; a null standing is
        // never highlighted.
        boolean highlighted = ((rank != null) ? rankBox.isHighlighted(rank.getNation()) : false);
        setRank(rank, highlighted);
    }

    public void setRank(Standing rank, boolean highlighted) {
        if (rank != null) {
            rankBox.setNation(rank.getNation(), highlighted);
            // A dot is appended to the rank before formatting, so rank 3 is passed as the text 3
            // followed by a dot.
            rankBox.setRankText(Messages.format("RankX[i18n]: Rank: {0}", rank.getRank() + "."));
            // Nations that are no longer alive get a skull sign in front of their formatted score.
            rankBox.setScoreText((rank.getNation().isAlive() ? "" : "\u2620 ") + Score.format(rank.getScore().getValue()));
        } else {
            rankBox.setNation((Nation)null);
            rankBox.setRankText((CharSequence)null);
            rankBox.setScoreText((CharSequence)null);
        }
    }

}

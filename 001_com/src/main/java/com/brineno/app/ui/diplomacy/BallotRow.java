/*
 * Shows one Province2 as a tile label followed by one line per unit in it. Each line has an icon
 * in the owner's nation secondary colour, the player's name and, when available, an avatar name.
 * setBallot rebuilds the lines only when the shown tile changes, so BallotList can call it on
 * every refresh without rebuilding rows whose tile is unchanged.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.manual.Session;
import com.brineno.app.ai.GameSession;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.Province2;
import com.brineno.app.ui.dialog2.ColoredText;
import com.brineno.app.ui.dialog2.TileLabelPanel;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.display.decor.StrokeWrapper;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;

public class BallotRow extends WeightedLinearLayout {
    /**
     * Holds the GameSession passed to the constructor. The line builder uses it for nation looks
     * and avatar names.
     */
    private Session owner;
    
    private TileLabelPanel tileLabel;

    public BallotRow(GameSession game, BallotRowOwner owner) {
        super(Orientation.VERTICAL, 32);
        this.owner = game;
        
        this.tileLabel = new TileLabelPanel(game);
        // The tile label is child 0. setBallot keeps it and rebuilds every child after it.
        this.addChild(UiFactory.newSplitTop(tileLabel, 20));
    }
    
    /**
     * Every row returns 0, so BallotRowComparator treats all rows as equal.
     */
    int getSortOrder() {
        return 0;
    }

    public void setBallot(Province2 ballot) {
        // A null ballot, or the tile already shown, leaves the row untouched.
        if ((ballot != null) && (!ballot.equals(tileLabel.getTile()))) {
            tileLabel.setTile(ballot);
            // Removes everything except the tile label, starting from the end.
            while (getChildCount() > 1) {
                removeChildAt(getChildCount()-1);
            }

            // add ownership list items
            addChild(UiFactory.newCanvasHeight(5));
            for (int i = 0; i < ballot.getUnitCount(); i++) {
                Player player = ballot.getUnit(i);
                String playerText = null;
                // Only players with a config get an avatar name. Others end their line with an
                // empty canvas.
                if (player.getConfig() != null) {
                    if (owner instanceof GameSession) {
                        playerText = ((GameSession)owner).getAvatar(player.getConfig()).getName();
                    }
                }

                // Line layout: a fixed spacer, an 18 by 18 icon that is a filled and stroked
                // swatch of the player's secondary colour, a small gap, the player's name, then
                // the avatar text in parentheses or an empty canvas.
                addChild(UiFactory.newSpannedRow("....-",
                        UiFactory.newCanvasWidth(14),
                        UiFactory.newGrid(UiFactory.newIconLabel(GuiFactory.createGroup(
                                new Surface[]{
                                        GuiFactory.createColored(owner.getSettings().nationLookFor(player).getSecondary(), 0xff000000),
                                        new StrokeWrapper(owner.getSettings().nationLookFor(player).getSecondary(), 2)
                                }
                        )), 18, 18),
                        UiFactory.newCanvasWidth(5),
                        UiFactory.newCellMiddleLeft(new ColoredText(player.toString())),
                        playerText != null ? UiFactory.newCellMiddleLeft(UiFactory.newLabel(new ColoredText(" (" + playerText + ")", 0xff989898))) : UiFactory.newCanvas()
                ));
                addChild(UiFactory.newCanvasHeight(4));
            }
            // A bottom gap after the last line separates this row from the next one.
            addChild(UiFactory.newCanvasHeight(10));
        }
    }
}

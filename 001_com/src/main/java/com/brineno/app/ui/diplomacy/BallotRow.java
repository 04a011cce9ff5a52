package com.brineno.app.ui.diplomacy;

import com.brineno.app.manual.Session;
import com.brineno.app.ai.GameSession;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.game.model.entity.Tile;
import com.brineno.app.ui.dialog2.ColoredText;
import com.brineno.app.ui.dialog2.TileLabelPanel;
import com.elvovex.lib.boot.bitmap.Drawable;
import com.elvovex.lib.core.graphics.Icon;
import com.elvovex.lib.core.graphics.geom.Dimension2;
import com.elvovex.lib.layout.Components;
import com.elvovex.lib.core.gui.widget.container.Panel;

/**
 * One row per ballot tile. Child 0 is the tile label, and every later child is rebuilt from the
 * tile's units.
 */
public class BallotRow extends Panel {
    private Session owner;
    
    private TileLabelPanel tileLabel;

    public BallotRow(GameSession game, BallotRowOwner owner) {
        // 32 is the initial child capacity.
        super(Dimension2.VERTICAL, 32);
        this.owner = game;
        
        this.tileLabel = new TileLabelPanel(game);
        this.add(Components.createFlow3(tileLabel, 20));
    }
    
    int getSortOrder() {
        return 0;
    }

    public void setBallot(Tile ballot) {
        // A null tile is ignored, and the same tile is not rebuilt, so calling this on every
        // refresh is cheap.
        if ((ballot != null) && (!ballot.equals(tileLabel.getTile()))) {
            tileLabel.setTile(ballot);
            // Keeps only child 0, the tile label, and drops the unit rows from the previous tile.
            while (getCount() > 1) {
                remove(getCount()-1);
            }

            // add ownership list items
            add(Components.createGrid2(5));
            for (int i = 0; i < ballot.getUnitCount(); i++) {
                Player player = ballot.getUnit(i);
                String playerText = null;
                // The owner name is looked up only for players that have an owner id and only when
                // the owner is a GameSession. Otherwise the parenthesised name is left out.
                if (player.getOwnerId() != null) {
                    if (owner instanceof GameSession) {
                        playerText = ((GameSession)owner).lookupUser(player.getOwnerId()).getName();
                    }
                }

                add(Components.createHorizontalSpan("....-",
                        Components.createGrid(14),
                        Components.createSized(Components.createImage(Icon.compose(
                                new Drawable[]{
                                        Icon.tint(owner.getSettings().getFlag(player).getImage(), 0xff000000),
                                        Icon.outline(owner.getSettings().getFlag(player).getImage(), 2)
                                }
                        )), 18, 18),
                        Components.createGrid(5),
                        Components.createMiddleLeft(new ColoredText(player.toString())),
                        playerText != null ? Components.createMiddleLeft(Components.createLabel(new ColoredText(" (" + playerText + ")", 0xff989898))) : Components.createEmpty()
                ));
                add(Components.createGrid2(4));
            }
            add(Components.createGrid2(10));
        }
    }
}

package com.elrefen.app.render;

import com.elrefen.app.game.model.Game;
import com.elrefen.app.board.Board;
import com.elrefen.app.board.Tile;
import com.elrefen.app.board2.HexDirection;
import com.elrefen.app.game.model.world.geo.grid.Position;
import com.elrefen.app.core.game.board.nation.Nation;
import com.elrefen.app.core.game.board.nation.Relation;
import com.elrefen.app.manual.VisibilityContext;
import com.elrefen.app.tutorial.Assets;
import com.elrefen.app.game.ui.Canvas;
import com.elvovex.lib.boot.app.AppHost;
import com.elvovex.lib.boot.app.draw.Graphics;
import com.elvovex.lib.font.bitmap.TextRenderer;

public final class TileRenderer {
    private VisibilityContext game;

    private Assets assets;
    private MapMode mode;
    private TextRenderer painter;

    /**
     * Draws one tile's border and ownership overlays at screen position (x, y). Any of the four
     * tile arguments may be null, and every null is checked before use. The three passes run in a
     * fixed order: regional outlines, then overlays for the map mode, then hex edge borders. Each
     * later pass paints over the earlier ones.
     */
    private void drawDiplomacyMarkers(Graphics g, int x, int y, Tile tileSouthEast, Tile tileSouthWest, Tile tile, Tile tileNorthEast) {
        Board board = ((Game)this.game.getGame()).getBoard();

        Nation nation = (Nation)game.getPlayer();

        // check if fancy borders are enabled
        if ((assets.isFancyBorders()) && (AppHost.getInstance().isHighDetail())) {
            // check for the detailed borders with regional splits...
            // find nation to draw
            Nation draw = null;
            // The four blocks below each outline one owner among tile, north-east, south-east and
            // south-west. Each block builds a 4-bit mask: a corner adds its bit (nw 128, ne 256,
            // se 512, sw 1024) when it is not held by the owner being drawn. Nulls and unowned
            // corners count as not held.
            if (tile != null) {
                if (tile.hasOwner()) {
                    draw = tile.getOwner();
                    // get tiles in the required regions
                    int nw = ((tile != null) && (tile.getOwner() == draw)) ? 0 : 128;
                    int ne = ((tileNorthEast != null) && (tileNorthEast.getOwner() == draw)) ? 0 : 256;
                    int se = ((tileSouthEast != null) && (tileSouthEast.getOwner() == draw)) ? 0 : 512;
                    int sw = ((tileSouthWest != null) && (tileSouthWest.getOwner() == draw)) ? 0 : 1024;
                    // check if at least one region is of the other owner
                    if (nw + ne + se + sw > 0) {
                        // check if nation specific
                        int color;
                        // Nation mode outlines every owner in the same yellow, whoever the player
                        // is.
                        if (mode == MapMode.NATION) color = 0x80FFF200; // yellow borders...
                        else {
                            // get relation
                            if (nation != null) {
                                if (nation == draw) color = 0x80FFF200; // yellow borders...
                                else {
                                    // Foreign owners get a relation colour only when fog of war is
                                    // on. Otherwise color stays 0 and the outline is skipped
                                    // below.
                                    if (assets.isFogOfWar()) color = nation.getDiplomacy().getRelation(draw).getColor();
                                    else color = 0;
                                }
                            }
                            else color = 0;
                        }
                        // The mask selects a frame from the outline strip. The sum is a multiple
                        // of 128 between 128 and 1920, so sum - 128 is a source x from 0 to 1792,
                        // which gives 15 frames of 128 px. Example: only ne differs, so the sum is
                        // 256 and the source x is 128.
                        if (color != 0) g.drawTinted(Canvas.getBorderOutline(), x, y, 128.0f, 64.0f, nw + ne + se + sw - 128, 1.0f, 128.0f, 64.0f, color);
                    }
                }
            }

            // draw next... north-east tile
            Nation drawNorthEast = null;
            // draw is null when tile is missing or unowned, so the draw != drawNorthEast check
            // below still lets an owned north-east corner through.
            if (tileNorthEast != null) {
                if (tileNorthEast.hasOwner()) {
                    drawNorthEast = tileNorthEast.getOwner();
                    // get tiles in the required regions
                    int nw = ((tile != null) && (tile.getOwner() == drawNorthEast)) ? 0 : 128;
                    // The tileNorthEast != null test is always true inside this branch, so ne is
                    // always 0 here.
                    int ne = ((tileNorthEast != null) && (tileNorthEast.getOwner() == drawNorthEast)) ? 0 : 256;
                    int se = ((tileSouthEast != null) && (tileSouthEast.getOwner() == drawNorthEast)) ? 0 : 512;
                    int sw = ((tileSouthWest != null) && (tileSouthWest.getOwner() == drawNorthEast)) ? 0 : 1024;
                    // check if at least one region is of the other owner
                    if ((nw + ne + se + sw > 0) && (draw != drawNorthEast)) { // don't do double outlines
                        // check if nation specific
                        int color;
                        if (mode == MapMode.NATION) color = 0x80FFF200; // yellow borders...
                        else {
                            // get relation
                            if (nation != null) {
                                if (nation == drawNorthEast) color = 0x80FFF200; // yellow borders...
                                else {
                                    if (assets.isFogOfWar()) color = nation.getDiplomacy().getRelation(drawNorthEast).getColor();
                                    else color = 0;
                                }
                            }
                            else color = 0;
                        }
                        if (color != 0) g.drawTinted(Canvas.getBorderOutline(), x, y, 128.0f, 64.0f, nw + ne + se + sw - 128, 1.0f, 128.0f, 64.0f, color);
                    }
                }
            }

            // draw next... south-east tile
            Nation drawSouthEast = null;
            // Same pattern for the south-east corner. It is skipped when either earlier block
            // already drew this owner.
            if (tileSouthEast != null) {
                if (tileSouthEast.hasOwner()) {
                    drawSouthEast = tileSouthEast.getOwner();
                    // get tiles in the required regions
                    int nw = ((tile != null) && (tile.getOwner() == drawSouthEast)) ? 0 : 128;
                    int ne = ((tileNorthEast != null) && (tileNorthEast.getOwner() == drawSouthEast)) ? 0 : 256;
                    int se = ((tileSouthEast != null) && (tileSouthEast.getOwner() == drawSouthEast)) ? 0 : 512;
                    int sw = ((tileSouthWest != null) && (tileSouthWest.getOwner() == drawSouthEast)) ? 0 : 1024;
                    // check if at least one region is of the other owner
                    if ((nw + ne + se + sw > 0) && (draw != drawSouthEast) && (drawNorthEast != drawSouthEast)) { // don't do double outlines
                        // check if nation specific
                        int color;
                        if (mode == MapMode.NATION) color = 0x80FFF200; // yellow borders...
                        else {
                            // get relation
                            if (nation != null) {
                                if (nation == drawSouthEast) color = 0x80FFF200; // yellow borders...
                                else {
                                    if (assets.isFogOfWar()) color = nation.getDiplomacy().getRelation(drawSouthEast).getColor();
                                    else color = 0;
                                }
                            }
                            else color = 0;
                        }
                        if (color != 0) g.drawTinted(Canvas.getBorderOutline(), x, y, 128.0f, 64.0f, nw + ne + se + sw - 128, 1.0f, 128.0f, 64.0f, color);
                    }
                }
            }

            // draw next... south-west tile
            if (tileSouthWest != null) {
                // Last corner. It is compared against all three earlier owners so that each
                // distinct owner is outlined at most once per call.
                if (tileSouthWest.hasOwner()) {
                    Nation drawSouthWest = tileSouthWest.getOwner();
                    // get tiles in the required regions
                    int nw = ((tile != null) && (tile.getOwner() == drawSouthWest)) ? 0 : 128;
                    int ne = ((tileNorthEast != null) && (tileNorthEast.getOwner() == drawSouthWest)) ? 0 : 256;
                    int se = ((tileSouthEast != null) && (tileSouthEast.getOwner() == drawSouthWest)) ? 0 : 512;
                    int sw = ((tileSouthWest != null) && (tileSouthWest.getOwner() == drawSouthWest)) ? 0 : 1024;
                    // check if at least one region is of the other owner
                    if ((nw + ne + se + sw > 0) && (draw != drawSouthWest) && (drawNorthEast != drawSouthWest) && (drawSouthEast != drawSouthWest)) { // don't do double outlines
                        // check if nation specific
                        int color;
                        if (mode == MapMode.NATION) color = 0x80FFF200; // yellow borders...
                        else {
                            // get relation
                            if (nation != null) {
                                if (nation == drawSouthWest) color = 0x80FFF200; // yellow borders...
                                else {
                                    if (assets.isFogOfWar()) color = nation.getDiplomacy().getRelation(drawSouthWest).getColor();
                                    else color = 0;
                                }
                            }
                            else color = 0;
                        }
                        if (color != 0) g.drawTinted(Canvas.getBorderOutline(), x, y, 128.0f, 64.0f, nw + ne + se + sw - 128, 1.0f, 128.0f, 64.0f, color);
                    }
                }
            }
        }

        // Nation mode tints the whole tile with its owner's flag colour. Every other mode uses
        // diplomacy and fog-of-war shading instead.
        if (mode == MapMode.NATION) {
            // check if the tile has a nation
            if (tile != null) {
                if (tile.hasOwner()) {
                    // get the nation
                    Nation owner = tile.getOwner();
                    // get the nation's color
                    int color = 0x60FFFFFF & owner.getFlag().getColor();
                    // draw the ownership
                    g.drawTinted(Canvas.getTileOverlay(), x, y-32,
                            128.0f, 64.0f, 0, 1.0f, 128.0f, 64.0f, color);

                    // check for war
                    if ((nation != null) && (!nation.equals(owner)) && (nation.getDiplomacy().getRelation(owner) == Relation.AT_WAR)) {
                        // draw war mask
                        g.drawTinted(Canvas.getTileOverlay(), x, y-32,
                                128.0f, 64.0f, 128, 1.0f, 128.0f, 64.0f, 0x28000000);
                    }
                    else if ((assets.isFogOfWar()) && (owner.getDiplomacy().isActive())) {
                        // Owners with an active diplomacy get a faint white wash, but only when
                        // fog of war is on and the player is not at war with that owner.
                        g.drawTinted(Canvas.getTileOverlay(), x, y-32,
                                128.0f, 64.0f, 128, 1.0f, 128.0f, 64.0f, 0x19FFFFFF);
                    }
                }
            }
        }
        else {
            // check which borders to mark if player is at war with the corresponding nation...
            if (nation != null) {
                // This mask uses the same corner bits as the outlines. A bit is set for each owned
                // land corner whose owner the player is at war with. Water corners never add a
                // bit, so war stripes stay off the sea.
                int strike = ((tile != null) && (!tile.getTerrain().isWater()) && tile.hasOwner() && (nation.getDiplomacy().getRelation(tile.getOwner()) == Relation.AT_WAR) ? 128 : 0)
                        + ((tileNorthEast != null) && (!tileNorthEast.getTerrain().isWater()) && tileNorthEast.hasOwner() && (nation.getDiplomacy().getRelation(tileNorthEast.getOwner()) == Relation.AT_WAR) ? 256 : 0)
                        + ((tileSouthEast != null) && (!tileSouthEast.getTerrain().isWater()) && tileSouthEast.hasOwner() && (nation.getDiplomacy().getRelation(tileSouthEast.getOwner()) == Relation.AT_WAR) ? 512 : 0)
                        + ((tileSouthWest != null) && (!tileSouthWest.getTerrain().isWater()) && tileSouthWest.hasOwner() && (nation.getDiplomacy().getRelation(tileSouthWest.getOwner()) == Relation.AT_WAR) ? 1024 : 0);
                // strike - 128 picks the war border frame the same way the outline mask does.
                // Example: se alone at war gives 512 - 128 = 384.
                if (strike > 0) {
                    // draw war mask
                    g.drawTinted(Canvas.getWarBorder(), x, y-3,
                            128.0f, 64.0f, strike-128, 1.0f, 128.0f, 64.0f, 0x80CC502B);
                }
            }

            // Owner shading applies only to explored tiles while fog of war is on. Unexplored
            // tiles get nothing here.
            if ((assets.isFogOfWar()) && (tile != null) && (tile.isExplored())) {
                // draw the owner overlay
                Nation owner = tile.getOwner();
                if (owner != null) {
                    // Owners whose diplomacy is not active get no overlay tint at all.
                    if (owner.getDiplomacy().isActive()) {
                        // The player's own land and neutral land use the same overlay frame (384)
                        // and colour. The only difference is alpha: 0x40 for own land, 0x90 for
                        // others, so foreign land is drawn darker.
                        if (nation == owner) {
                            g.drawTinted(Canvas.getTileOverlay(), x, y-32,
                                    128.0f, 64.0f, 384, 1.0f, 128.0f, 64.0f, 0x408C8455);
                        }
                        else if ((nation != null) && (owner.getDiplomacy().getRelation(nation) == Relation.AT_WAR)) {
                            // Enemy land uses overlay frame 128 with a yellow tint instead of the
                            // darker shade.
                            g.drawTinted(Canvas.getTileOverlay(), x, y-32,
                                    128.0f, 64.0f, 128, 1.0f, 128.0f, 64.0f, 0x30FFF200);
                        }
                        else {
                            g.drawTinted(Canvas.getTileOverlay(), x, y-32,
                                    128.0f, 64.0f, 384, 1.0f, 128.0f, 64.0f, 0x908C8455);
                        }
                    }

                    // check for war
                    if ((nation != null) && (owner != nation) && (owner.getDiplomacy().getRelation(nation) != Relation.AT_WAR)) {
                        // do nothing...
                    }
                }
                else {
                    // Unowned explored tiles are darkened only when there is a player nation.
                    // Spectator views leave them untinted.
                    if (nation != null) {
                        // darken
                        g.drawTinted(Canvas.getTileOverlay(), x, y-32,
                                128.0f, 64.0f, 0, 1.0f, 128.0f, 64.0f, 0x20000000);
                    }
                }
            }
        }

        // Hex edge borders are drawn toward three neighbours. The other three edges belong to
        // neighbouring tiles when they are drawn, so each shared edge is painted once.
        if (tile != null) {
            Position position = tile.getPosition();
            // n[0] is DEG_000, n[1] is DEG_060 and n[2] is DEG_300. Their edges are drawn in the
            // order 0, 2, 1.
            Tile n[] = new Tile[3];
            n[0] = board.getNeighbor(position, HexDirection.DEG_000);
            n[1] = board.getNeighbor(position, HexDirection.DEG_060);
            n[2] = board.getNeighbor(position, HexDirection.DEG_300);
            // check if water
            if (!tile.getTerrain().isWater()) {
                // Read once per tile because every edge below needs it.
                boolean diploMarks = board.getSettings().isBorderHighlight();
                // get the nation
                Nation nation1 = tile.getOwner();
                // An edge is drawn only toward an explored neighbour with a different owner. That
                // includes owned next to unowned, since the test compares references and null
                // counts as an owner.
                if ((n[0] != null) && (n[0].isExplored()) && (n[0].getOwner() != nation1)) {
                    Nation nation2 = n[0].getOwner();
                    if ((nation1 != null) && (nation2 != null)) {
                        // Relations are looked up from this tile's owner toward the neighbour, not
                        // from the player's point of view.
                        Relation diplo = nation1.getDiplomacy().getRelation(nation2);
                        if (diplo.isFriendly()) {
                            // Alliance is checked inside isFriendly(), so alliance takes its own
                            // sprite and other friendly relations share one.
                            g.draw((diplo == Relation.ALLIANCE) ? Canvas.getBorderAlliance() : Canvas.getBorderFriendly(),
                                    x + 34, y - 5-32, 60, 10, 0, 0, 60, 10);
                        }
                        else if (diplo == Relation.AT_WAR) {
                            g.draw(Canvas.getBorderWar(),
                                    x + 34, y - 5-32, 60, 10, 0, 0, 60, 10);
                        }
                        else {
                            // The highlight sprite needs the setting turned on and both tiles
                            // marked. Otherwise the plain border is drawn.
                            if ((diploMarks) && ((tile.getStatus().isMarked()) && (n[0].getStatus().isMarked()))) {
                                g.draw(Canvas.getBorderHighlight(),
                                        x + 34, y - 5-32, 60, 10, 0, 0, 60, 10);
                            }
                            else {
                                g.draw(Canvas.getBorderPlain(),
                                        x + 34, y - 5-32, 60, 10, 0, 0, 60, 10);
                            }
                        }
                    }
                    else {
                        // With one side unowned there is no relation to show, so only the
                        // highlight or plain border can appear.
                        if ((diploMarks) && ((tile.getStatus().isMarked()) && (n[0].getStatus().isMarked()))) {
                            g.draw(Canvas.getBorderHighlight(),
                                    x + 34, y - 5-32, 60, 10, 0, 0, 60, 10);
                        }
                        else {
                            g.draw(Canvas.getBorderPlain(),
                                    x + 34, y - 5-32, 60, 10, 0, 0, 60, 10);
                        }
                    }
                }
                // The DEG_300 edge uses the left part of the border sprite (source x 0, y 10,
                // 40x30), drawn 5 px left of the tile.
                if ((n[2] != null) && (n[2].isExplored()) && (n[2].getOwner() != nation1)) {
                    Nation nation2 = n[2].getOwner();
                    if ((nation1 != null) && (nation2 != null)) {
                        Relation diplo = nation1.getDiplomacy().getRelation(nation2);
                        if (diplo.isFriendly()) {
                            g.draw((diplo == Relation.ALLIANCE) ? Canvas.getBorderAlliance() : Canvas.getBorderFriendly(),
                                    x - 5, y + 1-32, 40, 30, 0, 10, 40, 30);
                        }
                        else if (diplo == Relation.AT_WAR) {
                            g.draw(Canvas.getBorderWar(),
                                    x - 5, y + 1-32, 40, 30, 0, 10, 40, 30);
                        }
                        else {
                            if ((diploMarks) && ((tile.getStatus().isMarked()) && (n[2].getStatus().isMarked()))) {
                                g.draw(Canvas.getBorderHighlight(),
                                        x - 5, y + 1-32, 40, 30, 0, 10, 40, 30);
                            }
                            else {
                                g.draw(Canvas.getBorderPlain(),
                                        x - 5, y + 1-32, 40, 30, 0, 10, 40, 30);
                            }
                        }
                    }
                    else {
                        if ((diploMarks) && ((tile.getStatus().isMarked()) && (n[2].getStatus().isMarked()))) {
                            g.draw(Canvas.getBorderHighlight(),
                                    x - 5, y + 1-32, 40, 30, 0, 10, 40, 30);
                        }
                        else {
                            g.draw(Canvas.getBorderPlain(),
                                    x - 5, y + 1-32, 40, 30, 0, 10, 40, 30);
                        }
                    }
                }
                // The DEG_060 edge uses the right part (source x 40), drawn at x + 91. It mirrors
                // the DEG_300 edge.
                if ((n[1] != null) && (n[1].isExplored()) && (n[1].getOwner() != nation1)) {
                    Nation nation2 = n[1].getOwner();
                    if ((nation1 != null) && (nation2 != null)) {
                        Relation diplo = nation1.getDiplomacy().getRelation(nation2);
                        if (diplo.isFriendly()) {
                            g.draw((diplo == Relation.ALLIANCE) ? Canvas.getBorderAlliance() : Canvas.getBorderFriendly(),
                                    x + 91, y + 1-32, 40, 30, 40, 10, 40, 30);
                        }
                        else if (diplo == Relation.AT_WAR) {
                            g.draw(Canvas.getBorderWar(),
                                    x + 91, y + 1-32, 40, 30, 40, 10, 40, 30);
                        }
                        else {
                            if ((diploMarks) && ((tile.getStatus().isMarked()) && (n[1].getStatus().isMarked()))) {
                                g.draw(Canvas.getBorderHighlight(),
                                        x + 91, y + 1-32, 40, 30, 40, 10, 40, 30);
                            }
                            else {
                                g.draw(Canvas.getBorderPlain(),
                                        x + 91, y + 1-32, 40, 30, 40, 10, 40, 30);
                            }
                        }
                    }
                    else {
                        if ((diploMarks) && ((tile.getStatus().isMarked()) && (n[1].getStatus().isMarked()))) {
                            g.draw(Canvas.getBorderHighlight(),
                                    x + 91, y + 1-32, 40, 30, 40, 10, 40, 30);
                        }
                        else {
                            g.draw(Canvas.getBorderPlain(),
                                    x + 91, y + 1-32, 40, 30, 40, 10, 40, 30);
                        }
                    }
                }
            }
        }
    }

}

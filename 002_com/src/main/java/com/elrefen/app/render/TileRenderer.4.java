package com.elrefen.app.render;

import com.elrefen.app.manual.VisibilityContext;
import com.elrefen.app.manual.VisibilityRule;
import com.elrefen.app.tutorial.Assets;
import com.elrefen.app.core.graphics.Textures;
import com.elrefen.app.core.model.World;
import com.elrefen.app.board.Board;
import com.elrefen.app.board.Terrain;
import com.elrefen.app.board.Tile;
import com.elrefen.app.board.TileFeature;
import com.elrefen.app.core.model.map.city.StructureCategory;
import com.elrefen.app.core.model.map.city.art.CityArt;
import com.elrefen.app.core.model.map.decor.Decoration;
import com.elrefen.app.core.model.map.decor.DecorationPlacement;
import com.elrefen.app.graphics.aspect.Scenario;
import com.elrefen.app.core.model.map.decor.Structure;
import com.elrefen.app.core.game.board.nation.Nation;
import com.elvovex.lib.font.bitmap.TextRenderer;
import com.elvovex.lib.util.HashUtil;
import com.elvovex.lib.boot.draw.BlendMode;
import com.elvovex.lib.boot.graphics.draw.Graphics;

public final class TileRenderer {

    private static final Terrain WATER_TERRAIN = Terrain.WATER;

    private static final Terrain SHELVE_TERRAIN = Terrain.EARTH_PLAIN;

    /**
     * This is the sum of the four corner bits (128 + 256 + 512 + 1024). Each mask below is
     * compared with it to mean "true at every corner".
     */
    private static final int ENTIRE_BORDER_MASK_FOR_TOP_LEFT_RIGHT_BOTTOM_VERTEXES = 1920;

    private static final int TOP_BORDER_MASK = 512;

    private static final int TOP_RIGHT_BORDER_MASK = 1024;

    private static final int BOTTOM_RIGHT_BORDER_MASK = 256;

    private static final int BOTTOM_LEFT_BORDER_MASK = 128;

    private static final int COORD_ZERO = 0;

    private static final int BORDER_NEIGHBOR_ZERO = 0;

    private VisibilityContext game;

    private Assets assets;

    private MapMode mode;

    private boolean compact;

    private TextRenderer painter;

    private float zoom;

    private double alpha;

    private long tick;

    private Tile selectTile;

    private boolean hasSelect;

    // Draws the ground, rivers, decoration, shores, city and map edge of one tile, based on its four neighbours.
    private void drawTile(Graphics g, int x, int y, Scenario scenario, Tile left, Tile top, Tile bottom, Tile right) {
        VisibilityRule visibility = this.game.getVisibility();
        // Each neighbour that exists but is not yet explored adds its corner bit: bottom 128,
        // right 256, left 512, top 1024. A missing (null) neighbour counts as explored, so it
        // never adds a bit.
        int neighborCount = (bottom == null || visibility.isExplored(bottom.getCoordinates()) ? BORDER_NEIGHBOR_ZERO : BOTTOM_LEFT_BORDER_MASK) +
            (right == null || visibility.isExplored(right.getCoordinates()) ? BORDER_NEIGHBOR_ZERO : BOTTOM_RIGHT_BORDER_MASK) +
            (left == null || visibility.isExplored(left.getCoordinates()) ? BORDER_NEIGHBOR_ZERO : TOP_BORDER_MASK) +
            (top == null || visibility.isExplored(top.getCoordinates()) ? BORDER_NEIGHBOR_ZERO : TOP_RIGHT_BORDER_MASK);

        // All four corner bits add up to 1920, so the tile is skipped only when every neighbour
        // exists and is unexplored. If one neighbour is missing, the tile is still drawn.
        if (neighborCount == ENTIRE_BORDER_MASK_FOR_TOP_LEFT_RIGHT_BOTTOM_VERTEXES) {
            return;
        }

        Board tmpboard = ((World) this.game.getWorld()).getBoard();
        Nation player = (Nation) this.game.getPlayer();

        int terrainIndex = COORD_ZERO;
        int edgeWidth = 128;
        int usedTerrainIndex;
        int drawEdge;
        Terrain terrainLeft;
        Terrain terrainTop;
        Terrain terrainBottom;
        Terrain terrainRight;
        TileFeature featureLeft;
        TileFeature featureTop;
        TileFeature featureBottom;
        TileFeature featureRight;
        boolean snowLeft;
        boolean snowTop;
        boolean snowBottom;
        boolean snowRight;
        // With all four neighbours present, each corner takes that neighbour's own terrain,
        // feature and snow, and no map edge is drawn. Every branch below with a missing neighbour
        // fills that corner instead. The fill is plain earth only when every present neighbour is
        // land, and water otherwise. A filled corner is snowy only when all present neighbours are
        // snowy.
        if (bottom != null && right != null && left != null && top != null) {
            usedTerrainIndex = 1;
            drawEdge = 0;
            terrainLeft = left.getTerrain();
            terrainTop = top.getTerrain();
            terrainBottom = bottom.getTerrain();
            terrainRight = right.getTerrain();
            featureLeft = left.getFeature();
            featureTop = top.getFeature();
            featureBottom = bottom.getFeature();
            featureRight = right.getFeature();
            snowLeft = left.getClimate().isSnowy();
            snowTop = top.getClimate().isSnowy();
            snowBottom = bottom.getClimate().isSnowy();
            snowRight = right.getClimate().isSnowy();
        } else if (left != null) {
            if (bottom != null) {
                if (top != null) {
                    usedTerrainIndex = 1;
                    drawEdge = 1;
                    // terrainIndex is the x offset of this case's slice in the map edge texture.
                    // Only this case is drawn right-aligned; see the draw at the end.
                    terrainIndex = 1230;
                    edgeWidth = 38;
                    Terrain fillTerrain = !left.getTerrain().isWater() && !bottom.getTerrain().isWater() && !top.getTerrain().isWater()
                            ? SHELVE_TERRAIN : WATER_TERRAIN;
                    terrainLeft = left.getTerrain();
                    terrainTop = top.getTerrain();
                    terrainBottom = bottom.getTerrain();
                    terrainRight = fillTerrain;
                    featureLeft = left.getFeature();
                    featureTop = top.getFeature();
                    featureBottom = bottom.getFeature();
                    int row = bottom.getCoordinates().getY();
                    // The filled corner copies the bottom tile's feature only for rows strictly
                    // inside the board (0 < row < height - 1). On the first and last rows it gets
                    // null, so no river or shore runs into the edge.
                    featureRight = row > COORD_ZERO && row < tmpboard.getHeight() - 1 ? bottom.getFeature() : null;
                    boolean allSnowy = left.getClimate().isSnowy() && bottom.getClimate().isSnowy() && top.getClimate().isSnowy();
                    snowLeft = left.getClimate().isSnowy();
                    snowTop = top.getClimate().isSnowy();
                    snowBottom = bottom.getClimate().isSnowy();
                    snowRight = allSnowy;
                } else {
                    usedTerrainIndex = 1;
                    drawEdge = 1;
                    terrainIndex = 1188;
                    edgeWidth = 38;
                    Terrain fillTerrain = !left.getTerrain().isWater() && !bottom.getTerrain().isWater() && !right.getTerrain().isWater()
                            ? SHELVE_TERRAIN : WATER_TERRAIN;
                    terrainLeft = left.getTerrain();
                    terrainTop = fillTerrain;
                    terrainBottom = bottom.getTerrain();
                    terrainRight = right.getTerrain();
                    featureLeft = left.getFeature();
                    int row = bottom.getCoordinates().getY();
                    featureTop = row > COORD_ZERO && row < tmpboard.getHeight() - 1 ? bottom.getFeature() : null;
                    featureBottom = bottom.getFeature();
                    featureRight = right.getFeature();
                    boolean allSnowy = left.getClimate().isSnowy() && bottom.getClimate().isSnowy() && right.getClimate().isSnowy();
                    snowLeft = left.getClimate().isSnowy();
                    snowTop = allSnowy;
                    snowBottom = bottom.getClimate().isSnowy();
                    snowRight = right.getClimate().isSnowy();
                }
            } else if (right != null) {
                usedTerrainIndex = 1;
                drawEdge = 1;
                terrainIndex = 396;
                Terrain fillTerrain = !left.getTerrain().isWater() && !top.getTerrain().isWater() && !right.getTerrain().isWater()
                        ? SHELVE_TERRAIN : WATER_TERRAIN;
                terrainLeft = left.getTerrain();
                terrainTop = top.getTerrain();
                terrainBottom = fillTerrain;
                terrainRight = right.getTerrain();
                featureLeft = left.getFeature();
                featureTop = top.getFeature();
                // The filled bottom corner copies the left tile's feature, so a river or shore on
                // the left carries on into the open corner.
                featureBottom = left.getFeature();
                featureRight = right.getFeature();
                boolean allSnowy = left.getClimate().isSnowy() && top.getClimate().isSnowy() && right.getClimate().isSnowy();
                snowLeft = left.getClimate().isSnowy();
                snowTop = top.getClimate().isSnowy();
                snowBottom = allSnowy;
                snowRight = right.getClimate().isSnowy();
            } else if (top != null) {
                usedTerrainIndex = 1;
                drawEdge = 1;
                terrainIndex = 528;
                Terrain fillTerrain = !left.getTerrain().isWater() && !top.getTerrain().isWater()
                        ? SHELVE_TERRAIN : WATER_TERRAIN;
                terrainLeft = left.getTerrain();
                terrainTop = top.getTerrain();
                terrainBottom = fillTerrain;
                terrainRight = fillTerrain;
                featureLeft = left.getFeature();
                featureTop = top.getFeature();
                featureBottom = left.getFeature();
                featureRight = null;
                boolean allSnowy = left.getClimate().isSnowy() && top.getClimate().isSnowy();
                snowLeft = left.getClimate().isSnowy();
                snowTop = top.getClimate().isSnowy();
                snowBottom = allSnowy;
                snowRight = allSnowy;
            } else {
                usedTerrainIndex = 1;
                drawEdge = 1;
                terrainIndex = 264;
                Terrain fillTerrain = left.getTerrain().isWater() ? WATER_TERRAIN : SHELVE_TERRAIN;
                terrainLeft = left.getTerrain();
                terrainTop = fillTerrain;
                terrainBottom = fillTerrain;
                terrainRight = fillTerrain;
                featureLeft = left.getFeature();
                featureTop = null;
                featureBottom = left.getFeature();
                featureRight = null;
                boolean snowy = left.getClimate().isSnowy();
                snowLeft = left.getClimate().isSnowy();
                snowTop = snowy;
                snowBottom = snowy;
                snowRight = snowy;
            }
        } else if (bottom != null) {
            if (top != null) {
                if (right != null) {
                    usedTerrainIndex = 1;
                    drawEdge = 1;
                    terrainIndex = 792;
                    terrainLeft = !bottom.getTerrain().isWater() && !top.getTerrain().isWater() && !right.getTerrain().isWater()
                            ? SHELVE_TERRAIN : WATER_TERRAIN;
                    terrainTop = top.getTerrain();
                    terrainBottom = bottom.getTerrain();
                    terrainRight = right.getTerrain();
                    featureLeft = bottom.getFeature();
                    featureTop = top.getFeature();
                    featureBottom = bottom.getFeature();
                    featureRight = right.getFeature();
                    snowLeft = bottom.getClimate().isSnowy() && top.getClimate().isSnowy() && right.getClimate().isSnowy();
                    snowTop = top.getClimate().isSnowy();
                    snowBottom = bottom.getClimate().isSnowy();
                    snowRight = right.getClimate().isSnowy();
                } else {
                    usedTerrainIndex = 1;
                    drawEdge = 1;
                    terrainIndex = 924;
                    Terrain fillTerrain = !bottom.getTerrain().isWater() && !top.getTerrain().isWater()
                            ? SHELVE_TERRAIN : WATER_TERRAIN;
                    terrainLeft = fillTerrain;
                    terrainTop = top.getTerrain();
                    terrainBottom = bottom.getTerrain();
                    terrainRight = fillTerrain;
                    featureLeft = bottom.getFeature();
                    featureTop = top.getFeature();
                    featureBottom = bottom.getFeature();
                    featureRight = null;
                    boolean allSnowy = bottom.getClimate().isSnowy() && top.getClimate().isSnowy();
                    snowLeft = allSnowy;
                    snowTop = top.getClimate().isSnowy();
                    snowBottom = bottom.getClimate().isSnowy();
                    snowRight = allSnowy;
                }
            } else if (right != null) {
                usedTerrainIndex = 1;
                drawEdge = 1;
                terrainIndex = 1056;
                Terrain fillTerrain = !bottom.getTerrain().isWater() && !right.getTerrain().isWater()
                        ? SHELVE_TERRAIN : WATER_TERRAIN;
                terrainLeft = fillTerrain;
                terrainTop = fillTerrain;
                terrainBottom = bottom.getTerrain();
                terrainRight = right.getTerrain();
                featureLeft = bottom.getFeature();
                featureTop = null;
                featureBottom = bottom.getFeature();
                featureRight = right.getFeature();
                boolean allSnowy = bottom.getClimate().isSnowy() && right.getClimate().isSnowy();
                snowLeft = allSnowy;
                snowTop = allSnowy;
                snowBottom = bottom.getClimate().isSnowy();
                snowRight = right.getClimate().isSnowy();
            } else {
                usedTerrainIndex = 1;
                drawEdge = 1;
                terrainIndex = 660;
                Terrain fillTerrain = bottom.getTerrain().isWater() ? WATER_TERRAIN : SHELVE_TERRAIN;
                terrainLeft = fillTerrain;
                terrainTop = fillTerrain;
                terrainBottom = bottom.getTerrain();
                terrainRight = fillTerrain;
                featureLeft = bottom.getFeature();
                featureTop = null;
                featureBottom = bottom.getFeature();
                featureRight = null;
                boolean snowy = bottom.getClimate().isSnowy();
                snowLeft = snowy;
                snowTop = snowy;
                snowBottom = bottom.getClimate().isSnowy();
                snowRight = snowy;
            }
        } else if (right != null) {
            usedTerrainIndex = 1;
            drawEdge = 1;
            terrainIndex = 0;
            Terrain fillTerrain = right.getTerrain().isWater() ? WATER_TERRAIN : SHELVE_TERRAIN;
            terrainLeft = fillTerrain;
            terrainTop = fillTerrain;
            terrainBottom = fillTerrain;
            terrainRight = right.getTerrain();
            int row = right.getCoordinates().getY();
            featureLeft = row > COORD_ZERO && row < tmpboard.getHeight() - 1 ? right.getFeature() : null;
            featureTop = null;
            featureBottom = null;
            featureRight = right.getFeature();
            boolean snowy = right.getClimate().isSnowy();
            snowLeft = snowy;
            snowTop = snowy;
            snowBottom = right.getClimate().isSnowy();
            snowRight = snowy;
        } else if (top != null) {
            usedTerrainIndex = 1;
            drawEdge = 1;
            terrainIndex = 132;
            Terrain fillTerrain = top.getTerrain().isWater() ? WATER_TERRAIN : SHELVE_TERRAIN;
            terrainLeft = fillTerrain;
            terrainTop = top.getTerrain();
            terrainBottom = fillTerrain;
            terrainRight = fillTerrain;
            int row = top.getCoordinates().getY();
            featureLeft = row > COORD_ZERO && row < tmpboard.getHeight() - 1 ? top.getFeature() : null;
            featureTop = top.getFeature();
            featureBottom = null;
            featureRight = null;
            boolean snowy = top.getClimate().isSnowy();
            snowLeft = snowy;
            snowTop = top.getClimate().isSnowy();
            snowBottom = snowy;
            snowRight = snowy;
        } else {
            // With no neighbours at all, usedTerrainIndex stays 0 and nothing below is drawn. This
            // also keeps the null terrains here from ever being read.
            usedTerrainIndex = 0;
            drawEdge = 0;
            terrainLeft = null;
            terrainTop = null;
            terrainBottom = null;
            terrainRight = null;
            featureLeft = null;
            featureTop = null;
            featureBottom = null;
            featureRight = null;
            snowLeft = false;
            snowTop = false;
            snowBottom = false;
            snowRight = false;
        }

        // When the overlay hides snow, every corner is treated as snow-free. Snow textures are
        // then never chosen, and the full-tile checks fall through to grass, dry, land or water.
        if (!tmpboard.getOverlay().isSnowShown()) {
            snowLeft = false;
            snowTop = false;
            snowBottom = false;
            snowRight = false;
        }

        // Ground is layered from the top choice down. A full snow tile wins outright. Otherwise a
        // full grass tile, then a full dry tile, then the land/water base is drawn. Partial grass,
        // dry and snow edges are then laid over the base in that order.
        if (usedTerrainIndex != 0) {
            int snowMask = (snowBottom ? BOTTOM_LEFT_BORDER_MASK : 0) + (snowRight ? BOTTOM_RIGHT_BORDER_MASK : 0)
                    + (snowLeft ? TOP_BORDER_MASK : 0) + (snowTop ? TOP_RIGHT_BORDER_MASK : 0);
            if (snowMask == ENTIRE_BORDER_MASK_FOR_TOP_LEFT_RIGHT_BOTTOM_VERTEXES) {
                // one of eight variants, chosen by the tile position
                snowMask = (HashUtil.hash(x, y) & 7) << 7;
                g.drawRegion(Textures.getSnowTile(), x, y, 128.0F, 64.0F, snowMask, 1.0F, 128.0F, 64.0F);
            } else {
                int dimmed;
                // Diplomacy mode always uses the dim textures. Otherwise a tile is drawn bright
                // only when all four neighbours exist and are visible.
                if (mode == MapMode.DIPLOMACY) {
                    dimmed = 1;
                } else {
                    dimmed = bottom != null && bottom.isVisible() && right != null && right.isVisible() && left != null
                            && left.isVisible() && top != null && top.isVisible() ? 0 : 1;
                }
                int grassMask = (terrainBottom == Terrain.EARTH_GRASS ? BOTTOM_LEFT_BORDER_MASK : 0)
                        + (terrainRight == Terrain.EARTH_GRASS ? BOTTOM_RIGHT_BORDER_MASK : 0)
                        + (terrainLeft == Terrain.EARTH_GRASS ? TOP_BORDER_MASK : 0)
                        + (terrainTop == Terrain.EARTH_GRASS ? TOP_RIGHT_BORDER_MASK : 0);
                if (grassMask == ENTIRE_BORDER_MASK_FOR_TOP_LEFT_RIGHT_BOTTOM_VERTEXES) {
                    int variant = (HashUtil.hash(x, y) & 7) << 7;
                    g.drawRegion(dimmed != 0 ? Textures.getGrassTileDim() : Textures.getGrassTile(), x, y,
                            128.0F, 64.0F, variant, 1.0F, 128.0F, 64.0F);
                } else {
                    // Reached only when usedTerrainIndex is non-zero, so all four terrains are set
                    // here and isDry cannot see null.
                    int dryMask = (terrainBottom.isDry() ? BOTTOM_LEFT_BORDER_MASK : 0) + (terrainRight.isDry() ? BOTTOM_RIGHT_BORDER_MASK : 0)
                            + (terrainLeft.isDry() ? TOP_BORDER_MASK : 0) + (terrainTop.isDry() ? TOP_RIGHT_BORDER_MASK : 0);
                    if (dryMask == ENTIRE_BORDER_MASK_FOR_TOP_LEFT_RIGHT_BOTTOM_VERTEXES) {
                        int variant = (HashUtil.hash(x, y) & 7) << 7;
                        g.drawRegion(dimmed != 0 ? Textures.getDryTileDim() : Textures.getDryTile(), x,
                                y, 128.0F, 64.0F, variant, 1.0F, 128.0F, 64.0F);
                    } else {
                        int landMask = (terrainBottom.isLand() ? BOTTOM_LEFT_BORDER_MASK : 0) + (terrainRight.isLand() ? BOTTOM_RIGHT_BORDER_MASK : 0)
                                + (terrainLeft.isLand() ? TOP_BORDER_MASK : 0) + (terrainTop.isLand() ? TOP_RIGHT_BORDER_MASK : 0);
                        switch (landMask) {
                            case 0:
                                {
                                    int variant = (HashUtil.hash(x, y) & 7) << 7;
                                    g.drawRegion(Textures.getWaterTile(), x, y, 128.0F, 64.0F, variant, 1.0F,
                                            128.0F, 64.0F);
                                    // animated waves, one frame every 150 ticks
                                    int frame = (int) ((tick / 150L + HashUtil.hash(x, y)) % 8L) << 7;
                                    g.drawRegion(Textures.getWaveTile(), x, y, 128.0F, 64.0F, frame, 1.0F,
                                            128.0F, 64.0F);
                                    break;
                                }
                            case ENTIRE_BORDER_MASK_FOR_TOP_LEFT_RIGHT_BOTTOM_VERTEXES:
                                {
                                    int variant = (HashUtil.hash(x, y) & 7) << 7;
                                    g.drawRegion(dimmed != 0 ? Textures.getLandTileDim()
                                            : Textures.getLandTile(), x, y, 128.0F, 64.0F, variant, 1.0F,
                                            128.0F, 64.0F);
                                    break;
                                }
                            default:
                                // A mixed coast mask runs from 128 to 1792 in steps of 128.
                                // Subtracting 128 maps it to x offsets 0..1664, one frame for each
                                // of the 14 partial corner patterns. The dry, grass and snow edges
                                // below use the same indexing.
                                g.drawRegion(dimmed != 0 ? Textures.getCoastTileDim()
                                        : Textures.getCoastTile(), x, y, 128.0F, 64.0F, landMask - 128, 1.0F,
                                        128.0F, 64.0F);
                                break;
                        }
                        // The dry edge is drawn only on top of a mixed or water base. When the
                        // whole tile is dry, the full dry tile above has already covered it.
                        if (dryMask != 0) {
                            g.drawRegion(dimmed != 0 ? Textures.getDryEdgeDim() : Textures.getDryEdge(),
                                    x, y, 128.0F, 64.0F, dryMask - 128, 1.0F, 128.0F, 64.0F);
                        }
                    }
                    if (grassMask != 0) {
                        g.drawRegion(dimmed != 0 ? Textures.getGrassEdgeDim() : Textures.getGrassEdge(), x,
                                y, 128.0F, 64.0F, grassMask - 128, 1.0F, 128.0F, 64.0F);
                    }
                }
                if (snowMask != 0) {
                    g.drawRegion(Textures.getSnowEdge(), x, y, 128.0F, 64.0F, snowMask - 128, 1.0F, 128.0F, 64.0F);
                }
            }

            // bit per corner with a river: bottom 1, right 2, left 4, top 8
            int riverMask = (featureBottom == TileFeature.RIVER ? 1 : 0)
                    + (featureRight == TileFeature.RIVER ? 2 : 0)
                    + (featureLeft == TileFeature.RIVER ? 4 : 0)
                    + (featureTop == TileFeature.RIVER ? 8 : 0);
            // Masks 2, 8 and 10 (rivers only at right and/or top) draw no river on this tile.
            if (riverMask != 0 && riverMask != 2 && riverMask != 8 && riverMask != 10) {
                // When a river corner lies on water, the river ends in a mouth. The switch picks a
                // mouth or river slice from the exact set of river corners.
                if (terrainLeft.isWater() && featureLeft == TileFeature.RIVER
                        || terrainTop.isWater() && featureTop == TileFeature.RIVER
                        || terrainBottom.isWater() && featureBottom == TileFeature.RIVER
                        || terrainRight.isWater() && featureRight == TileFeature.RIVER) {
                    switch (riverMask) {
                        case 1:
                        case 4:
                            break;
                        case 3:
                            if (terrainBottom.isWater()) {
                                drawRiverMouth(g, x, y, 576, 64);
                                break;
                            }
                            drawRiver(g, x, y, 128);
                            break;
                        case 5:
                            drawRiver(g, x, y, terrainBottom.isWater() ? 896 : 1152);
                            break;
                        case 6:
                            drawRiverMouth(g, x, y, terrainLeft.isWater() ? 0 : 128, 128);
                            break;
                        case 7:
                        case 11:
                        case 13:
                        case 14:
                        case 15:
                            // Three or more river corners that touch water have no matching art,
                            // so a notice is drawn instead.
                            drawNotice(g, x, y, "Illegal:\nRiver");
                            break;
                        case 9:
                            drawRiverMouth(g, x, y, terrainBottom.isWater() ? 256 : 384, 128);
                            break;
                        case 12:
                            if (terrainLeft.isWater()) {
                                drawRiverMouth(g, x, y, 512, 64);
                                break;
                            }
                            drawRiverMouth(g, x, y, 640, 128);
                            break;
                        default:
                            throw new RuntimeException("Impossible river combination (should never get here): " + riverMask);
                    }
                } else if (riverMask == 15) {
                    drawNotice(g, x, y, "Illegal:\nRiver");
                } else {
                    // A river that never touches water uses one 128-pixel frame per mask value.
                    // Example: mask 5 uses x offset (5 - 1) * 128 = 512.
                    drawRiver(g, x, y, (riverMask - 1) * 128);
                }
            }

            if (scenario != null && snowMask != 15) {
                // Decoration is looked up from the four neighbours and the scenario. It is drawn
                // only when a placement is returned.
                Decoration decoration = this.game.getArt().getDecoration(scenario, left, bottom, right, top, false);
                if (decoration != null) {
                    DecorationPlacement placement = decoration.getPlacement();
                    if (placement != null) {
                        placement.getImage().draw(g, x + placement.getOffsetX(), y + placement.getOffsetY());
                    }
                }
            }

            // The compact grid marks are drawn only at zoom 0.6 and above. The left mark depends
            // on bottom, left and top, and the right mark on bottom, left and right.
            if (compact && zoom >= 0.6F) {
                int landCount = (terrainBottom.isLand() ? 1 : 0) + (terrainLeft.isLand() ? 1 : 0);
                // A mark is drawn only when those three corners are all water (count 0) or all
                // land (count 3). Different texture rows are used for each case. When exactly one
                // of bottom and left is land, neither mark can reach 0 or 3, so both are skipped.
                if (landCount != 1) {
                    int leftCount = landCount + (terrainTop.isLand() ? 1 : 0);
                    if (leftCount == 0) {
                        g.drawRegion(Textures.getGrid(), x + 20, y + 21, 25.0F, 21.0F, 1.0F, 1.0F, 25.0F,
                                21.0F);
                    } else if (leftCount == 3) {
                        g.drawRegion(Textures.getGrid(), x + 20, y + 21, 25.0F, 21.0F, 1.0F, 25.0F, 25.0F,
                                21.0F);
                    }
                    int rightCount = landCount + (terrainRight.isLand() ? 1 : 0);
                    if (rightCount == 0) {
                        g.drawRegion(Textures.getGrid(), x + 85, y + 21, 25.0F, 21.0F, 26.0F, 1.0F, 25.0F,
                                21.0F);
                    } else if (rightCount == 3) {
                        g.drawRegion(Textures.getGrid(), x + 85, y + 21, 25.0F, 21.0F, 26.0F, 25.0F, 25.0F,
                                21.0F);
                    }
                }
            }

            // The shore pieces read the overlay setting again rather than the snow flags, because
            // those flags were changed earlier. A snowy shore piece needs snow shown and a snowy
            // source tile.
            boolean snowShown = tmpboard.getOverlay().isSnowShown();
            // A water bottom corner with a shore feature draws shore pieces toward each land
            // corner, using that land neighbour's climate. The left, top and right neighbours read
            // there are non-null only when their corner holds a real terrain that is land.
            if (terrainBottom.isWater() && featureBottom != null && featureBottom.hasShore()) {
                if (terrainLeft.isLand()) {
                    g.drawRegion(Textures.getShoreTop(), x + 25, y + 12, 78.0F, 38.0F,
                            snowShown && left.getClimate().isSnowy() ? 241.0F : 81.0F, 1.0F, 78.0F, 38.0F);
                }
                if (terrainTop.isLand()) {
                    g.drawRegion(Textures.getShoreLeft(), x - 9, y - 8, 48.0F, 46.0F,
                            snowShown && top.getClimate().isSnowy() ? 151.0F : 51.0F, 1.0F, 48.0F, 46.0F);
                }
                if (terrainRight.isLand()) {
                    g.drawRegion(Textures.getShoreRight(), x + 88, y - 8, 48.0F, 46.0F,
                            snowShown && right.getClimate().isSnowy() ? 101.0F : 1.0F, 1.0F, 48.0F, 46.0F);
                }
            } else if (terrainBottom.isLand()) {
                if (terrainLeft.isWater() && featureLeft != null && featureLeft.hasShore()) {
                    g.drawRegion(Textures.getShoreTop(), x + 25, y + 12, 78.0F, 38.0F,
                            snowShown && bottom.getClimate().isSnowy() ? 161.0F : 1.0F, 1.0F, 78.0F, 38.0F);
                }
                if (terrainTop.isWater() && featureTop != null && featureTop.hasShore()) {
                    g.drawRegion(Textures.getShoreLeft(), x - 9, y - 8, 48.0F, 46.0F,
                            snowShown && bottom.getClimate().isSnowy() ? 101.0F : 1.0F, 1.0F, 48.0F, 46.0F);
                }
                if (terrainRight.isWater() && featureRight != null && featureRight.hasShore()) {
                    g.drawRegion(Textures.getShoreRight(), x + 88, y - 8, 48.0F, 46.0F,
                            snowShown && bottom.getClimate().isSnowy() ? 151.0F : 51.0F, 1.0F, 48.0F, 46.0F);
                }
            }

            // A city on the bottom tile is drawn at zoom 0.6 and above. It must also meet one of
            // these: marked always shown, no player, owned by the player, or its coordinates known
            // to the player.
            if (zoom >= 0.6F && bottom != null && bottom.hasCity()
                    && (bottom.getCity().isAlwaysShown() || player == null || player.equals(bottom.getOwner())
                    || player.getKnowledge().isKnown(bottom.getCoordinates()))) {
                Structure base = bottom.getStructure(StructureCategory.BASE);
                // A base structure whose art does not show the city hides the city picture. With
                // no base structure, the city is shown.
                if (base == null || this.game.getArt().getStructureArt(base.getType()).showsCity()) {
                    CityArt cityArt = this.game.getArt().getCityArt(bottom.getCity());
                    if (cityArt.getStyle() == 0) {
                        boolean snowy = bottom.getClimate().isSnowy();
                        // Growth level is scaled to the art's stage count. Example: 4 stages,
                        // level 2, max level 3 gives 4 * 2 / 4 = 2. While the level is at most the
                        // max level, the stage stays below the stage count.
                        int stage = cityArt.getStageCount() * bottom.getGrowth().getLevel() / (bottom.getCity().getMaxLevel() + 1);
                        int offsetX = cityArt.getOffsetX(snowy, stage);
                        int offsetY = cityArt.getOffsetY(snowy, stage);
                        int tileX = bottom.getCoordinates().getX();
                        int tileY = bottom.getCoordinates().getY();
                        // per-tile phase so neighbouring cities do not animate in sync
                        double time = alpha + (HashUtil.hash(tileX, tileY) & 0xffff) * 0.05;
                        // City art is drawn 32 pixels higher, so it stands on the tile rather than
                        // inside it.
                        cityArt.getImage(snowy, stage).draw(g, x + offsetX, y + offsetY - 32, time);
                        // A selected city is drawn a second time with additive blend at 0.42 alpha
                        // to highlight it. Both settings are reset right after, so later draws are
                        // not affected.
                        if (hasSelect && selectTile != null && selectTile.equals(bottom)) {
                            g.setBlendMode(BlendMode.ADD_ALPHA);
                            g.setAlpha(0.42F);
                            cityArt.getImage(snowy, stage).draw(g, x + offsetX, y + offsetY - 32, time);
                            g.resetBlendMode();
                            g.resetAlpha();
                        }
                    }
                }
            }

            if (drawEdge != 0) {
                // Only slice 1230 is drawn right-aligned: 128 - 38 = 90, so its 38-pixel strip
                // covers x + 90..x + 128. The other slices start at x, and by default they are 128
                // pixels wide.
                g.drawRegion(Textures.getMapEdge(), x + (terrainIndex == 1230 ? 128 - edgeWidth : 0), y, edgeWidth, 64.0F,
                        terrainIndex, 1.0F, edgeWidth, 64.0F);
            }
        }
    }

}

package com.elrefen.app.render;

import com.elrefen.app.manual.VisibilityContext;
import com.elrefen.app.manual.VisibilityRule;
import com.elrefen.app.tutorial.Assets;
import com.elrefen.app.savegame.Game2;
import com.elrefen.app.rules.WorldMap;
import com.elrefen.app.board.Tile;
import com.elrefen.app.game.model.world.area.FrameTarget;
import com.elrefen.app.game.model.world.area.Position;
import com.elrefen.app.core.game.board.nation.Nation;
import com.elrefen.app.core.game.board.nation.Relation;
import com.elrefen.app.board2.GroundLevel;
import com.elrefen.app.graphics.aspect.Unit2;
import com.elrefen.app.game.ui.Canvas;
import com.elvovex.lib.boot.core.AppHost;
import com.elvovex.lib.boot.draw.BlendMode;
import com.elvovex.lib.boot.core.graphics.Graphics;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.common.gfx.color.ColorBlend;
import com.elvovex.lib.font.bitmap.Alignment;
import com.elvovex.lib.font.bitmap.TextRenderer;
import com.elvovex.lib.util.HashUtil;
import com.elvovex.lib.util.MathUtil;
import java.util.Set;

/**
 * Draws one map tile per call, in layer order: terrain features behind, improvements, world-map
 * markers, path markers, units, combat fade effects, features in front, then the highlighted unit
 * stack. Later layers paint over earlier ones, so reordering the steps changes what is occluded.
 */
public final class TileRenderer {

    private static final int GRID_TILE_SIZE = 64;
    private static final float FILL_ALPHA = 0.42f;
    private static final int SMOKE_SIZE = 80;
    private static final int SMOKE_FRAME = 140;
    private static final int SMOKE_COUNT = 11;
    private static final int CENTER_MARKER_FRAME = 100;
    private static final int CENTER_MARKER_COUNT = 5;
    private static final float FADE_TIME = 0.2F;
    private static final int FADE_HEIGHT = 70;
    private static final int FADE_FRAMES = 10;

    private VisibilityContext game;
    private Assets assets;
    private boolean animating;
    private TextRenderer captionRenderer;

    private Tile selectedTile;
    private boolean hasSelection;

    private Set drawnTiles;

    private boolean pressed;
    private boolean active;
    private Unit2 firstArrow;
    private int offsetX, offsetY;

    private Unit2 alertUnit;
    private boolean hasFade;
    private double fadeStart;
    private Position attackerType;
    private CharSequence attackerLossText;
    private CharSequence attackerLossDigit;
    private Position defenderTypeAlt;
    private CharSequence defenderLossText;
    private CharSequence defenderLossDigit;

    private String focusName;
    private TextRenderer textRenderer;

    private Unit2 diplomacy;

    private double alpha;
    private long tick;
    private float zoom;

    // --- rendering ---

    private void drawTile(Graphics g,  final int screenX, final int screenY, final int x, final int y,
                          final Tile tile,
                          final Tile secondaryTile1, final Tile moveTrail, final Tile moveArrow) {
        // A null tile draws nothing; impassable tiles skip every layer.
        if (tile != null) {
            // check visibility
            int tint = 0;
            boolean visible = true;
            VisibilityRule visibility = game.getVisibility();
            // The tint below multiplies every sprite of this tile. Explored and visible tiles stay
            // untinted, explored but unseen tiles are slightly dimmed, and unexplored tiles are
            // darker grey; each hidden case turns reddish when the owner is at war with the active
            // nation.
            if (visibility.isPassable(x, y)) {
                boolean explored = visibility.isExplored(x, y);
                if (explored) {
                    if (visibility.isVisible(x, y)) {
                        tint = 0xFFFFFFFF;  // white to not tint
                    } else {
                        // check if nation under attack - create red warning zone
                        Nation player = (Nation) game.getActiveNation();
                        Nation ownner = tile.getOwner();
                        // The red warning needs the highlight option, an owner and an active
                        // nation; a null on either side falls back to plain grey.
                        if (assets.isWarHighlight() && (ownner != null) && (player != null) && (player.getDiplomacy().relationTo(ownner) == Relation.AT_WAR)) {
                            tint = 0xFFF0E4E0;  // reddish
                        } else {
                            tint = 0xFFF0F0F0;  // white
                        }
                    }
                } else {
                    if (visibility.isVisible(x, y)) {
                        tint = 0xFFB0B0B0;  // grey
                    } else {
                        // check if nation under attack - create red warning zone
                        Nation player = (Nation) game.getActiveNation();
                        Nation ownner = tile.getOwner();
                        if (assets.isWarHighlight() && (ownner != null) && (player != null) && (player.getDiplomacy().relationTo(ownner) == Relation.AT_WAR)) {
                            tint = 0xFF8B8380;  // dark reddish
                        } else {
                            tint = 0xFFA8A8A8;  // dark grey
                        }
                    }
                }

                // check if we do detailed tiles
                boolean detailed = ((Game2) game.getSession()).getMap().getSettings().isDetailed();

                // highlight region in detailed mode (obstacles only)
                int regionTint = tint;
                // Only owned land tiles take a 10% blend of the owner's style colour, so water and
                // unowned tiles keep the plain visibility tint.
                if (detailed && tile.getClimate().isLand() && tile.hasOwner()) {
                    regionTint = ColorBlend.tint(0.1f, tint, tile.getOwner().getStyle().getColor());
                }

                // paint obstacles - background (if any)
                if (tile.hasFeature()) {
                    // Features are drawn only when the base layer is empty or held by a barbarian
                    // unit; the same check guards the foreground pass below so both halves always
                    // appear together.
                    Unit2 unit = null;
                    unit = tile.getLayer(GroundLevel.BASE);
                    // only without a unit or under a barbarian one
                    if ((unit == null) || (game.getGame().getNationById(unit.getOwnerId()).isBarbarian())) {
                        switch (tile.getFeature()) {
                            case FLORA_PALM:
                                // The coordinate hash picks one of four 128px-wide variants, e.g.
                                // hash bits 0b10 give source x = 2 << 7 = 256, so a tile keeps the
                                // same look every frame.
                                int testFlora3 = HashUtil.combineHash(x, y);
                                int floraX3 = (testFlora3 & 0x03) << 7;
                                // Background rows are 0 or 116 (detailed land); the foreground
                                // pass uses rows 58 and 174, so each variant set stacks back,
                                // front, detailed back, detailed front.
                                int floraY3 = detailed && tile.getClimate().isLand()? 58 * 2: 0;
                                g.drawRegion(Canvas.getFlorePalm(), screenX, screenY - 24, 128, 58, floraX3, floraY3, 128, 58, regionTint);
                                break;
                            case FLORA_PALM_DENSE:
                                int testFlora4 = HashUtil.combineHash(x, y);
                                int floraX4 = (testFlora4 & 0x03) << 7;
                                int floraY4 = detailed && tile.getClimate().isLand()? 58 * 2: 0;
                                g.drawRegion(Canvas.getFlorePalmDense(), screenX, screenY - 24, 128, 58, floraX4, floraY4, 128, 58, regionTint);
                                break;
                            case FLORA_PINE:
                                int testFlora1 = HashUtil.combineHash(x, y);
                                int floraX1 = (testFlora1 & 0x03) << 7;
                                int floraY1 = detailed && tile.getClimate().isLand()? 58 * 2: 0;
                                g.drawRegion(Canvas.getFlorePine(), screenX, screenY - 24, 128, 58, floraX1, floraY1, 128, 58, regionTint);
                                break;
                            case FLORA_PINE_DENSE:
                                int testFlora2 = HashUtil.combineHash(x, y);
                                int floraX2 = (testFlora2 & 0x03) << 7;
                                int floraY2 = detailed && tile.getClimate().isLand()? 58 * 2: 0;
                                g.drawRegion(Canvas.getFlorePineDense(), screenX, screenY - 24, 128, 58, floraX2, floraY2, 128, 58, regionTint);
                                break;
                            case BLOCK_FIRE:
                                g.drawRegion(Canvas.getFireBlock(), screenX, screenY - 20, 128, 84, detailed && tile.getClimate().isLand()? 128: 0, 0, 128, 84, regionTint);
                                if (AppHost.getInstance().isDebug() && assets.isFireAnimated()) {
                                    // Smoke loops every 3000 ms at 140 ms per frame; only the
                                    // first 11 frames exist, so the rest of the cycle (frames 11
                                    // to 21) shows no smoke.
                                    int formOffsetSmoke = (int)(this.tick % 3000L) / SMOKE_FRAME;
                                    if (formOffsetSmoke < SMOKE_COUNT) {
                                        g.drawRegion(Canvas.getFireSmoke(), screenX + 24, screenY - SMOKE_SIZE - 4, SMOKE_SIZE, SMOKE_SIZE + 13, formOffsetSmoke * SMOKE_SIZE, 0, SMOKE_SIZE, SMOKE_SIZE + 13, tint);
                                    }
                                }
                                break;
                            case BLOCK_ROCK:
                                if (tile.getTerrain().isDense()) {
                                    // Rock and hill sheets have eight variants, hence the
                                    // three-bit mask instead of two.
                                    int rockX2 = (HashUtil.combineHash(x, y) & 0x07) << 7;
                                    g.drawRegion(Canvas.getRockBlockDense(), screenX, screenY, 128, 64, rockX2, 1, 128, 64, regionTint);
                                } else {
                                    int rockX1 = (HashUtil.combineHash(x, y) & 0x07) << 7;
                                    int rockY1 = detailed && tile.getClimate().isLand()? 1: 51 + 30;
                                    g.drawRegion(Canvas.getRockBlock(), screenX, screenY - 19, 128, 79, rockX1, rockY1, 128, 79, regionTint);
                                }
                                break;
                            case BLOCK_HILL:
                                if (tile.getTerrain().isDense()) {
                                    int hillX2 = (HashUtil.combineHash(x, y) & 0x07) << 7;
                                    g.drawRegion(Canvas.getHillBlockDense(), screenX, screenY - 11, 128, 64, hillX2, 1, 128, 64, regionTint);
                                } else {
                                    int hillX1 = (HashUtil.combineHash(x, y) & 0x07) << 7;
                                    int hillY1 = detailed && tile.getClimate().isLand()? 1 + 72: 1;
                                    g.drawRegion(Canvas.getHillBlock(), screenX, screenY - 9, 128, 72, hillX1, hillY1, 128, 72, regionTint);
                                }
                                break;
                            case RIVER:
                                // Rivers have no sprite in this pass.
                                break;
                            default:
                                Log.error("Obstacle drawing not implemented for: " + tile.getFeature());
                        }
                    }
                }

                // paint site improvements
                if ((this.zoom >= 0.6F) && tile.hasImprovement()) {
                    // make sure public or owned by active nation
                    if (tile.getImprovementKind().isPublic() || (game.getActiveNation() == null) || ((Nation)game.getActiveNation()).equals(tile.getOwner()) || ((Nation)game.getActiveNation()).getVisibleNations().contains(tile.getCoordinates())) {
                        // now make sure it's NOT barbarian
                        Unit2 unit = tile.getLayer(GroundLevel.BASE);
                        // Improvements are hidden under barbarian units, the reverse of the
                        // feature rule above.
                        if ((unit == null) || (game.getGame().getNationById(unit.getOwnerId()).isCivilized())) {
                            FrameTarget frameTarget = game.getGame().getFrameTarget(tile.getImprovementKind());

                            // Only improvements with a single state are drawn here.
                            if (frameTarget.getStateCount() == 1) {
                                if (!explored) {
                                    g.setTint(tint);
                                }

                                boolean isDetailed = detailed && tile.getClimate().isLand();
                                // Integer division truncates, e.g. size 64 × 2 / (level 1 + 1) =
                                // 64; a level of -1 would divide by zero.
                                int scale = frameTarget.getSize() * tile.getImprovement().getSize() / (tile.getImprovementKind().getLevel() + 1);
                                int offsetX = frameTarget.getOffsetX(isDetailed, scale);
                                int offsetY = frameTarget.getOffsetY(isDetailed, scale);


                                // Each tile gets its own animation phase from the low 16 hash bits
                                // so neighbouring improvements do not animate in step.
                                double timeOffset = this.alpha + (HashUtil.combineHash(x, y) & 0xFFFF) * 0.05;
                                frameTarget.getFrame(isDetailed, scale).draw(g, screenX + offsetX, screenY + offsetY, timeOffset);


                                // clear tint
                                if (!explored) {
                                    // Tint is cleared only when it was set, matching the explored
                                    // check above.
                                    g.clearTint();
                                }

                                // check if selected
                                if (this.hasSelection && (this.selectedTile != null) && this.selectedTile.equals(tile)) {
                                    // Selection is shown by drawing the same frame again with
                                    // additive blending at FILL_ALPHA on top of the normal one.
                                    g.setBlendMode(BlendMode.ADD_ALPHA);
                                    g.setAlpha(FILL_ALPHA);
                                    frameTarget.getFrame(isDetailed, scale).draw(g, screenX + offsetX, screenY + offsetY, timeOffset);
                                    g.clearTint();
                                    g.clearBlendMode();
                                }
                            }
                        }
                    }
                }

                // draw markers for marked tiles on the world map
                if (((Game2) game.getSession()).getRules().getType() == WorldMap.TYPE && ((WorldMap) ((Game2) game.getSession()).getRules()).getMarkedTiles().contains(x, y)) {
                    // Marker cycles five 32px frames, one per 100 ticks.
                    int value = (int) (this.tick / CENTER_MARKER_FRAME) % CENTER_MARKER_COUNT;
                    int width = 32;
                    int height = 64;
                    g.drawRegion(Canvas.getCenterMarker(), screenX + GRID_TILE_SIZE * 2 - width / 2, screenY + GRID_TILE_SIZE / 2 - height - 5, width, height, value * width, 0, width, height, tint);
                }

                // draw path if we have
                if ((this.drawnTiles.size() > 0) && this.drawnTiles.contains(((Game2) game.getSession()).getMap().getTile(x, y).getCoordinates())) {
                    int width = 31;
                    int height = 34;
                    g.drawRegion(Canvas.getSelectionMarker(), screenX + GRID_TILE_SIZE * 2 - width - 4, screenY + GRID_TILE_SIZE / 2 - height + 5, width, height, 0, 0, width, height, tint);
                }

                // paint units -> two pass
                Unit2 markUnit = null;
                // Every ground layer is drawn in GroundLevel order, so higher layers cover lower
                // ones; markUnit ends up as the result of the last drawn layer.
                for (int i = 0; i < GroundLevel.getValues().length; i++) {
                    Unit2 unit = tile.getLayer(GroundLevel.getValues()[i]);
                    if (unit != null) {
                        g.setTint(tint);
                        markUnit = drawUnit(g, screenX, screenY, unit);
                        g.clearTint();

                        // check if we have to mark unit
                        if (hasSelection && (this.selectedTile != null) && this.selectedTile.equals(tile) && (unit.isFortified() || unit.isEntrenched() || unit.hasOrders())) {
                            g.setBlendMode(BlendMode.ADD_ALPHA);
                            if (unit.isEntrenched()) {
                                // Entrenched and fortified units use half the fill alpha; units
                                // with orders use 0.32.
                                g.setAlpha(FILL_ALPHA * 0.5F);
                            } else if (unit.isFortified()) {
                                g.setAlpha(FILL_ALPHA * 0.5F);
                            } else {
                                g.setAlpha(0.32F);
                            }
                            Unit2 drawUnit2 = drawUnit(g, screenX, screenY, unit);
                            if (drawUnit2 != null) {
                                // A null result from the highlight draw keeps the earlier mark.
                                markUnit = drawUnit2;
                            }
                            g.clearTint();
                            g.clearBlendMode();
                        }
                    }
                }

                // check if we have fade info
                if (this.hasFade) {
                    CharSequence fadeText = null;
                    CharSequence fadeText2 = null;
                    Unit2 fadeUnit = null;
                    // The attacker's area is checked first, so a tile inside both areas shows the
                    // attacker's text.
                    if (attackerType.contains(x, y)) {
                        fadeText = this.attackerLossText;
                        fadeText2 = this.attackerLossDigit;
                        fadeUnit = this.firstArrow;
                    } else if (defenderTypeAlt.contains(x, y)) {
                        fadeText = this.defenderLossText;
                        fadeText2 = this.defenderLossDigit;
                        fadeUnit = this.alertUnit;
                    }

                    // fade out text
                    float fadeTimer = (float)(alpha - this.fadeStart);
                    if (fadeText != null) {
                        if (fadeTimer < 1) {
                            if (fadeTimer < FADE_TIME) {
                                // Alpha rises over the first 0.2 and falls over the last 0.2, e.g.
                                // at 0.9 it is (0.2 - 0.1) / 0.2 = 0.5; between the two it keeps
                                // whatever alpha was set.
                                g.setAlpha(fadeTimer / FADE_TIME);
                            } else if (fadeTimer > 1.0F - FADE_TIME) {
                                g.setAlpha((FADE_TIME - (fadeTimer - (1.0F - FADE_TIME))) / FADE_TIME);
                            }

                            // draw flag
                            int flagW = Canvas.getFlagSprite().getWidth();
                            int flagH = Canvas.getFlagSprite().getHeight();
                            boolean mine = (fadeUnit != null) && fadeUnit.hasOwner() && fadeUnit.getOwner().isSameAs((Nation)game.getActiveNation());
                            // The text is red when the fading unit belongs to the active nation
                            // and green otherwise.
                            int fadeTint = mine? 0xFFEF3B1F: 0xFF38C600;
                            // The flag spins a quarter turn over the fade while rising 70px with
                            // the text.
                            g.rotate(fadeTimer * (float) Math.PI / 2, screenX + GRID_TILE_SIZE + 4, screenY + 3 - (int)(fadeTimer * FADE_HEIGHT));
                            g.drawRegionUntinted(mine? Canvas.getFlagSprite(): Canvas.getFlagSpriteDisabled(),
                                    screenX + GRID_TILE_SIZE + 4 - flagW / 2, screenY + 3 - (int)(fadeTimer * FADE_HEIGHT) - flagH / 2,
                                    flagW, flagH, 0, 0, flagW, flagH);

                            // save/restore limits the translate to the two text layers.
                            g.save();
                            g.translate(screenX, screenY - 13 - fadeTimer * FADE_HEIGHT);
                            // Each text is drawn twice, a dark copy offset by one pixel first, to
                            // give a drop shadow.
                            Canvas.getLargeFont().draw(g, fadeText, 0xE0000000, Alignment.CENTRED, Alignment.POPULAR, 1, 1, GRID_TILE_SIZE * 2, GRID_TILE_SIZE * 2 - 64);
                            Canvas.getLargeFont().draw(g, fadeText, fadeTint, Alignment.CENTRED, Alignment.POPULAR, 0, 0, GRID_TILE_SIZE * 2, GRID_TILE_SIZE * 2 - 64);

                            // draw secondary text
                            Canvas.getSmallFont().draw(g, fadeText2, 0xB0000000, Alignment.CENTRED, Alignment.POPULAR, 27, 9, GRID_TILE_SIZE * 2, GRID_TILE_SIZE * 2 - 64);
                            Canvas.getSmallFont().draw(g, fadeText2, fadeTint, Alignment.CENTRED, Alignment.POPULAR, 26, 8, GRID_TILE_SIZE * 2, GRID_TILE_SIZE * 2 - 64);
                            g.restore();

                            if (fadeTimer < FADE_TIME) {
                                g.clearTint();
                            } else if (fadeTimer > 1.0F - FADE_TIME) {
                                g.clearTint();
                            }
                        }
                    }

                    // draw fade-out gfx
                    if ((fadeUnit != null) && !fadeUnit.getType().isCivilian()) {
                        if (AppHost.getInstance().isDebug()) {
                            // Factor 1.2 ends the banner animation at about 0.83 of the fade time;
                            // the debug build uses a larger 15-frame sheet.
                            int animFrame = (int)(fadeTimer * 15.0F * 1.2F);
                            if (animFrame < 15) {
                                g.drawRegionUntinted(Canvas.getPopupBanner(), screenX + 14, screenY - 90, 100, 144, 100 * animFrame, 0, 100, 144);
                            }
                        } else {
                            int animFrame = (int)(fadeTimer * FADE_FRAMES * 1.2F);
                            if (animFrame < FADE_FRAMES) {
                                g.drawRegionUntinted(Canvas.getPopupBanner(), screenX + 28, screenY - 54, 70, 100, 70 * animFrame, 0, 70, 100);
                            }
                        }
                    }
                }

                // paint obstacles - foreground (if any)
                if (tile.hasFeature()) {
                    Unit2 unit = tile.getLayer(GroundLevel.BASE);
                    // only without a unit or under a barbarian one
                    if ((unit == null) || (game.getGame().getNationById(unit.getOwnerId()).isBarbarian())) {
                        switch (tile.getFeature()) {
                            case FLORA_PALM:
                                // The +13 shifts the hash so the front variant is chosen
                                // independently of the back one on the same tile.
                                int testFlora3 = HashUtil.combineHash(x + 13, y);
                                int floraX3 = (testFlora3 & 0x03) << 7;
                                int floraY3 = detailed && tile.getClimate().isLand()? 58 * 3: 58 * 1;
                                g.drawRegion(Canvas.getFlorePalm(), screenX, screenY + 8, 128, 58, floraX3, floraY3, 128, 58, regionTint);
                                break;
                            case FLORA_PALM_DENSE:
                                int testFlora4 = HashUtil.combineHash(x + 13, y);
                                int floraX4 = (testFlora4 & 0x03) << 7;
                                int floraY4 = detailed && tile.getClimate().isLand()? 58 * 3: 58 * 1;
                                g.drawRegion(Canvas.getFlorePalmDense(), screenX, screenY + 8, 128, 58, floraX4, floraY4, 128, 58, regionTint);
                                break;
                            case FLORA_PINE:
                                int testFlora1 = HashUtil.combineHash(x + 13, y);
                                int floraX1 = (testFlora1 & 0x03) << 7;
                                int floraY1 = detailed && tile.getClimate().isLand()? 58 * 3: 58 * 1;
                                g.drawRegion(Canvas.getFlorePine(), screenX, screenY + 8, 128, 58, floraX1, floraY1, 128, 58, regionTint);
                                break;
                            case FLORA_PINE_DENSE:
                                int testFlora2 = HashUtil.combineHash(x + 13, y);
                                int floraX2 = (testFlora2 & 0x03) << 7;
                                int floraY2 = detailed && tile.getClimate().isLand()? 58 * 3: 58 * 1;
                                g.drawRegion(Canvas.getFlorePineDense(), screenX, screenY + 8, 128, 58, floraX2, floraY2, 128, 58, regionTint);
                                break;
                            case BLOCK_FIRE:
                            case BLOCK_ROCK:
                            case BLOCK_HILL:
                            case RIVER:
                                break;
                            default:
                                Log.error("Obstacle drawing not implemented for: " + tile.getFeature());
                        }
                    }
                }

                // check if we have to draw highlighted unit (move or hover) for this tile
                if (markUnit != null) {
                    int px = screenX;
                    int py = screenY;
                    // While a drag is active, the dragged stack follows the pointer offset instead
                    // of its tile.
                    if (this.active && (markUnit == this.firstArrow)) {
                        px += this.offsetX;
                        py += this.offsetY;
                    }
                    g.setTint(tint);
                    this.drawStack(g, px, py, markUnit, null);
                    g.clearTint();

                    // draw as pulsing hover marker while pressed
                    if ((this.diplomacy == markUnit) && this.pressed && !this.active) {
                        // Tick mod 1000 in steps of 100 gives 0..9, folded to a triangle 0..5..1,
                        // e.g. 700 → 7 → 3; weight then runs from 1.5 down to 0.5 and back.
                        int weightDiplomacy2 = (int) MathUtil.positiveModLong(this.tick, 1000) / 100;
                        if (weightDiplomacy2 >= 5) {
                            weightDiplomacy2 = 10 - weightDiplomacy2;
                        }
                        float weight2 = 0.5F + (5 - weightDiplomacy2) / 5F;
                        g.setTint(ColorBlend.brighten(0xFFFFFFFF, 1.0F, weight2));
                        g.drawImage(Canvas.getAlertIcon(), screenX + 2, screenY + 31);
                        this.textRenderer.draw(g, this.focusName, 0xFFFFFFFF, Alignment.CENTRED, Alignment.POPULAR, screenX + 2 - 65, screenY + 31 + 27, 200, 32);
                        g.clearTint();
                    }
                }
            } else {
                // This local is never read after this point.
                visible = false;
            }
        }
    }
}

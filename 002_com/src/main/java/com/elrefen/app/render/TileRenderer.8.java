package com.elrefen.app.render;

import com.elrefen.app.manual.VisibilityContext;
import com.elrefen.app.tutorial.Assets;
import com.elrefen.app.savegame.Game2;
import com.elrefen.app.core.game.board.nation.Alliance;
import com.elrefen.app.core.game.board.nation.ImageHolder;
import com.elrefen.app.core.game.board.nation.ImageSlot;
import com.elrefen.app.core.game.board.nation.Nation;
import com.elrefen.app.core.game.board.nation.Nation2;
import com.elrefen.app.graphics.aspect.Unit2;
import com.elrefen.app.core.model.world.unit.building.BuildingInfo;
import com.elrefen.app.model.BuildingType;
import com.elrefen.app.core.render.Canvas;
import com.elvovex.lib.boot.ui.draw.Graphics;
import com.elvovex.lib.core.gfx.color.ColorRamp;
import com.elvovex.lib.font.bitmap.Alignment;
import com.elvovex.lib.font.bitmap.TextRenderer;
import com.elvovex.lib.util.MathUtil;

public final class TileRenderer {
    /**
     * Both tables are indexed by a rating level, so levels 0 to 8 are valid. A level outside that
     * range throws ArrayIndexOutOfBoundsException.
     */
    private final int[] primaryIconIndex = {0, 0, 0, 1, 2, 2, 3, 3, 4};
    private final int[] columnIndex = {0, 1, 2, 2, 2, 3, 3, 4, 4};
    private VisibilityContext game;
    private Assets assets;
    private boolean animating;
    private TextRenderer painter;
    private boolean visible;
    private float zoom;
    private double alpha;
    private long tick;
    private float borderHeight;
    private TextRenderer labelFont;

    /**
     * Draws the overlay for one map stack: health or action-point bar, owner frame and flag,
     * rating bars, leader status icons, name, building icons, defence or threat markers, alliance
     * logo and combat fire. It draws nothing when the stack is hidden or the renderer is not
     * visible.
     */
    private void drawStack(Graphics graphics, int xx, int yy, Unit2 main, Stack stack) {
        if (stack != null) {
            // These early returns come before any translate or scale, so they need no matching
            // pops at the end.
            if (stack.hidden) {
                // not drawing parent
                return;
            }
        }
        if (!visible) {
            return;
        }

        // Own units always get the full overlay. Other units get it only when their tile position
        // is visible.
        boolean gameMain = this.game.getVisibility().isOwnUnit(main);
        boolean border = gameMain || this.game.getVisibility().isVisible(main.getTile().getPosition());

        // x/y offset
        int pivotX;
        int pivotY;

        // upper or lower pos?
        if (main.hasArmy()) {
            pivotX = 32;
            pivotY = 24;
        } else {
            pivotX = 26;
            // Non-city units without an army sit 12 pixels lower than cities.
            pivotY = 20 + (main.isCity() ? 0 : 12);
        }

        if (((Game2) this.game.getGameState()).getOptions().getDisplay().isCompact()) {
            pivotY -= 20;
        }

        xx += pivotX;
        yy += pivotY;

        // translate away from 0/0 corner so we zoom-in at unit location
        graphics.translate(xx, yy);

        // At zoom 0.6 and above the overlay keeps a fixed screen size. Below 0.6 it shrinks and
        // moves toward the tile corner.
        boolean onHorizon = (this.zoom >= 0.6f);
        if (onHorizon) {
            // snap to whole pixels, then undo the map zoom
            float tX = (xx * this.zoom) % 1.0f;
            float tY = (yy * this.zoom) % 1.0f;
            graphics.translate(-tX, -tY);
            graphics.scale(1 / this.zoom, 0, 0);
        } else {
            // For example, zoom 0.3 gives z = 0.5, so the scale is (1 - 0.2) / 0.3, about 2.67. At
            // zoom 0.6, z reaches 0 and this branch joins the zoomed-in one.
            float z = (1.0f * (0.6f - this.zoom)) / 0.6f; // 0-1
            graphics.translate(32 - pivotX - z * pivotX * 0.5f, 24 - pivotY - z * pivotY * 2.0f);
            graphics.scale((1 - z / 2.5f) / this.zoom, 0, 0);
        }

        int tLength;
        if (onHorizon) {
            if (border && main.isCity()) {
                // draw health bar
                tLength = 11;
                graphics.drawImage(Canvas.barSprite(), 11, 2, 45, 8,
                        0, 0, 45, 8);

                int phase = main.getCity().getHealth();
                // For example, health 50 gives 7 * 50 / 100 = 3 blocks. Any health below 15 rounds
                // down to 0 and is raised to 1 below.
                int alenghth = 7 * phase / 100; // number of blocks 0-7
                if (alenghth < 1) {
                    alenghth = 1; // show none as just one..
                }

                // a single block blinks, more than one is always shown
                if (alenghth >= 2 || MathUtil.positiveModLong((tick + 250), 1000) < 500) {
                    // The sprite rows for filled bars start at y = 8 and step by 7 per block. For
                    // example, 3 blocks read from y = 22.
                    int topA = (8 + (7 * (alenghth - 1)));
                    int RED = 0xFFFF5500;
                    int GREEN = 0xFF00FF00;
                    int rgbHealth = ColorRamp.gradient(phase / 100f, RED, 0xFFC70000, GREEN);
                    graphics.drawImage(Canvas.barSprite(), tLength, 2, 45, 8,
                            0, topA, 45, 8,
                            rgbHealth);
                }
            }
            // An action-point bar for one of our armies is drawn after the health bar, over the
            // same spot.
            if (main.hasOwner() && main.getOwner().belongsTo((Nation) this.game.getPlayerNation()) && main.hasArmy()
                    && main.getArmy().showsActionPoints()) {
                // draw action points
                tLength = 11;
                graphics.drawImage(Canvas.barSprite(), tLength, 2, 45, 8,
                        0, 0, 45, 8);

                int ap = main.getArmy().getActionPoints();
                int ap_max = main.getArmy().getMaxActionPoints();

                // number of blocks 1-7
                int alenghth = (7 * (ap_max - ap)) / ap_max;
                if (alenghth < 1) {
                    alenghth = 1; // show none as just one..
                }

                // a single block blinks, more than one is always shown
                if (alenghth >= 2 || MathUtil.positiveModLong((tick + 250), 1000) < 500) {
                    int top = (8 + (7 * (alenghth - 1)));
                    int blue = 0xFF00C6FF;

                    graphics.drawImage(Canvas.barSprite(), tLength, 2, 45, 8,
                            0, top, 45, 8,
                            blue);
                }
            }
        }

        // draw the main overlay
        Nation color = null;
        if (main.hasOwner()) {
            color = main.getOwner().getNation();

            // The full frame is 64 pixels wide and includes the rating panel. The narrow 28-pixel
            // frame is read from x = 64 in the sprite.
            if (onHorizon && border) {
                // draw full size border..
                graphics.drawImage(Canvas.frameSprite(), 0, 0, 28 + 36, 28,
                        0, 0, 28 + 36, 28);
            } else {
                graphics.drawImage(Canvas.frameSprite(), 0, 0, 28, 28,
                        28 + 36, 0, 28, 28);
            }

            // show the flag...
            ImageHolder flag;
            if (color != null) {
                // When the owner has no nation, the flag lookup is given null.
                flag = this.game.getGame().getFlag(color.getEmblem());
            } else {
                flag = this.game.getGame().getFlag((Nation2) null);
            }
            flag.getImage().draw(graphics, 5, 7, 16, 16, this.alpha);

            // Strength is drawn first and technology over it at the same positions. The two use
            // different source columns of the digit sprite, x = 0 and x = 11.
            if (onHorizon && border && color != null && main.hasRating()) {
                // strength and technology bars, both levels index into the same two tables
                int technology05 = main.getRating().getTechnology();
                int strength05 = main.getRating().getStrength().getLevel();

                int icon05X = -14;
                int icon15X = 9 + icon05X;
                int iconY = 4;
                int iconY1 = 6 + iconY;

                // The icon count sets the drawn height, 11 pixels per icon. For example, level 5
                // gives 2 icons in the lower column and 3 in the upper one. A count of 0 draws
                // nothing.
                int str5Offset = primaryIconIndex[strength05];
                if (str5Offset > 0) {
                    int rawMove = (11 * str5Offset);
                    graphics.drawImage(Canvas.digitSprite(), icon05X, iconY1, 11, rawMove,
                            0, 0, 11, rawMove);
                }

                int str5ColumnOffset = columnIndex[strength05];
                if (str5ColumnOffset > 0) {
                    int rawMoves = (11 * str5ColumnOffset);
                    graphics.drawImage(Canvas.digitSprite(), icon15X, iconY, 11, rawMoves,
                            0, 0, 11, rawMoves);
                }

                int tech5Offset = primaryIconIndex[technology05];
                if (tech5Offset > 0) {
                    int rawMove = (11 * tech5Offset);
                    graphics.drawImage(Canvas.digitSprite(), icon05X, iconY1, 11, rawMove,
                            11, 0, 11, rawMove);
                }

                int tech5ColumnOffset = columnIndex[technology05];
                if (tech5ColumnOffset > 0) {
                    int rawMoves = (11 * tech5ColumnOffset);
                    graphics.drawImage(Canvas.digitSprite(), icon15X, iconY, 11, rawMoves,
                            11, 0, 11, rawMoves);
                }
            }
        }

        if (onHorizon) {
            if (main.hasLeader() && (border || main.isCity())) {
                if (!main.isCity()) {
                    int y = 6 + 15;

                    // status icons, left to right
                    tLength = 6;
                    if (main.getLeader().isVeteran()) {
                        graphics.drawImage(Canvas.statusSprite(), tLength, y, 14, 14,
                                0, 0, 14, 14);
                        tLength += 13;
                    }
                    if (main.getLeader().isWounded()) {
                        graphics.drawImage(Canvas.statusSprite(), tLength, y, 14, 14,
                                14, 0, 14, 14);
                        tLength += 13;
                    }

                    if (main.getLeader().isElite()) {
                        graphics.drawImage(Canvas.statusSprite(), tLength, y, 14, 14,
                                28, 0, 14, 14);
                        tLength += 13;
                    }

                    // draw mode
                    if (main.hasArmy() && main.getArmy().hasMode()) {
                        int eOffset = 0;
                        switch (main.getArmy().getMode()) {
                            case ENCAMP:
                                graphics.drawImage(Canvas.statusSprite(), tLength, y, 14, 14,
                                        42, eOffset, 14, 14);
                                break;
                            case TARGET_DISTANT:
                                graphics.drawImage(Canvas.statusSprite(), tLength, y, 14, 14,
                                        56, eOffset, 14, 14);
                                break;
                            case TARGET_EXPLORE:
                                graphics.drawImage(Canvas.statusSprite(), tLength, y, 14, 14,
                                        70, eOffset, 14, 14);
                                break;
                            default:
                                // Only these three modes have icons. Any new mode needs a case
                                // here, or drawing throws.
                                throw new RuntimeException("Not implemented: " + main.getArmy().getMode());
                        }
                    }
                }

                if (border) {
                    // draw the name
                    TextRenderer painter = Canvas.getLabelFont();
                    // -1 is kept when there is no player nation or no owner nation to take a
                    // relation colour from.
                    int font = -1;

                    // use player text if this is us..
                    if (gameMain) {
                        if (main.hasArmy() && main.getArmy().isWaiting()) {
                            // Our armies that are waiting get grey names. Our other units get gold
                            // names.
                            font = 0xFFB0B0B0;
                        } else {
                            font = 0xFFFDD224;
                        }
                    } else {
                        // use the relation colors..
                        if (this.game.getPlayerNation() != null && color != null) {
                            font = ((Nation) this.game.getPlayerNation()).getRelations().getRelation(color).getColor();
                        }
                    }

                    painter.draw(graphics, main.getLeader().getName(), font, Alignment.CENTRED, Alignment.POPULAR, 21, 9, 28, 32);
                }

                // building icons of the city, one row per rank
                if (border && main.isCity()) {
                    final int rankMax = 2;
                    int cy = 25;
                    // Only ranks 0 and 1 get a row. Buildings of any other rank are never drawn.
                    for (int iphase = 0; iphase < rankMax; iphase++) {
                        tLength = 4;
                        int blocksHigh = 0;
                        for (int a = 0; a < ((Game2) this.game.getGameState()).getBuildingTypeCount(); a++) {
                            BuildingType it = ((Game2) this.game.getGameState()).getBuildingType(a);
                            if (main.getCity().hasBuilding(it)) {
                                BuildingInfo customItem = this.game.getGame().getBuildingInfo(it);
                                if (iphase == customItem.getRank() && customItem.getIcon() != null) {
                                    customItem.getIcon().draw(graphics, tLength, cy);
                                    tLength += (customItem.getIcon().getWidth() + 1);
                                    // The row height comes from the last icon drawn. A rank with
                                    // no icons adds 0, so the next row stays at the same y.
                                    blocksHigh = (customItem.getIcon().getHeight() + 1);
                                }
                            }
                        }
                        cy += blocksHigh;
                    }
                }

                // action points
                if (main.hasArmy() && (!main.hasOwner() || !main.getOwner().isInCombat())) {
                    // Action level 0 draws nothing. Sprite frames are 20 pixels apart, for example
                    // level 3 reads from x = 40.
                    int actionOffset = main.getArmy().getActionLevel() - 1;
                    if (actionOffset >= 0) {
                        graphics.drawImage(Canvas.actionSprite(), 4, -8, 19, 16,
                                actionOffset * 20, 0, 19, 16);
                    }
                }
            }

            if (border) {
                // The threat warning takes precedence, so no defence marker shows on a threatened
                // tile of ours.
                if (main.hasOwner() && main.getOwner().belongsTo((Nation) this.game.getPlayerNation())
                        && main.getTile().isUnderThreat((Game2) this.game.getGameState())) {
                    // blinks in 1/2 sec cycles
                    if (MathUtil.positiveModLong(tick, 1000) < 500) {
                        tLength = 38;
                        graphics.drawImage(Canvas.diplomacySprite(), tLength, 8, 24, 18,
                                4 * 24, 0, 24, 18);
                    }
                } else if (main.hasDefense() && main.getDefenseRules().isEnabled()) {
                    int defendex = main.getDefense().getPercent();

                    if (main.hasLeader()) {
                        if (main.hasOwner() && main.getOwner().belongsTo((Nation) this.game.getPlayerNation())) {
                            // Defence at 100 shows a steady icon. At 0 or partial defence a
                            // blinking icon shows, with a different frame for each.
                            if (defendex == 100) {
                                tLength = 38;
                                graphics.drawImage(Canvas.diplomacySprite(), tLength, 8, 24, 18,
                                        3 * 24, 0, 24, 18);
                            } else if (defendex == 0) {
                                // blinks in 1/2 sec cycles
                                if (MathUtil.positiveModLong(tick, 1000) < 500) {
                                    tLength = 38;
                                    graphics.drawImage(Canvas.diplomacySprite(), tLength, 8, 24, 18,
                                            5 * 24, 0, 24, 18);
                                }
                            } else {
                                if (defendex < 100) {
                                    // blinks in 1/2 sec cycles
                                    if (MathUtil.positiveModLong(tick, 1000) < 500) {
                                        tLength = 38;
                                        graphics.drawImage(Canvas.diplomacySprite(), tLength, 8, 24, 18,
                                                4 * 24, 0, 24, 18);
                                    }
                                }
                            }
                        }
                    } else {
                        // own unit, or an unowned one on our tile
                        if ((main.hasOwner() && main.getOwner().belongsTo((Nation) this.game.getPlayerNation()))
                                || (!main.hasOwner() && main.getTile().getOwner().belongsTo((Nation) this.game.getPlayerNation()))) {
                            // The leaderless marker is drawn up and to the left, at -34 / -20, and
                            // nothing is shown at full defence.
                            if (defendex != 100) {
                                if (defendex == 0) {
                                    // blinks in 1/2 sec cycles
                                    if (MathUtil.positiveModLong(tick, 1000) < 500) {
                                        tLength = -34;
                                        graphics.drawImage(Canvas.diplomacySprite(), tLength, -20, 24, 18,
                                                2 * 24, 0, 24, 18);
                                    }
                                } else if (defendex < 100) {
                                    // blinks in 1/2 sec cycles
                                    if (MathUtil.positiveModLong(tick, 1000) < 500) {
                                        tLength = -34;
                                        graphics.drawImage(Canvas.diplomacySprite(), tLength, -20, 24, 18,
                                                24, 0, 24, 18);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // identify stack contents
            if (main.isCity() && this.assets.showsDebugInfo()) {
                this.labelFont.draw(graphics, main.getCity().toString(), -1, Alignment.POPULAR, Alignment.POPULAR, 27, -15, 200, 20);
            }

            if (color != null) {
                // alliance logo
                Alliance alliance = color.getAlliance();
                if (alliance != null) {
                    ImageSlot image = this.game.getGame().getAllianceSlot(alliance);
                    // The slot offsets centre the logo relative to this overlay's origin.
                    image.getImage().draw(graphics, image.getX() - 16, image.getY() - 18, alpha);
                }
            }

            // animated fire while in combat
            if (main.hasOwner() && main.getOwner().isInCombat()) {
                int tX = -1;
                int tY = -20;
                graphics.drawImage(Canvas.flagSprite(), tX, tY, 28, 30,
                        0, 0, 28, 30);

                // change frame every 120 ms
                int firex = ((int) (tick / 120) % 4);
                graphics.drawImage(Canvas.flagSprite(), tX + 8, tY, 12, 25,
                        28 + firex * 12, 0, 12, 25);
            }
        }

        // -- back to the map
        graphics.flush();
        graphics.pop();
        graphics.pop();
    }
}

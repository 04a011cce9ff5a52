package com.elrefen.app.render;

import com.elrefen.app.core.render.Canvas;
import com.elrefen.app.core.session.Game;
import com.elrefen.app.manual.VisibilityRule;
import com.elrefen.app.core.session.view.Painter;
import com.elrefen.app.savegame.Game2;
import com.elrefen.app.board.Board;
import com.elrefen.app.board.Tile;
import com.elrefen.app.core.world.map.geo.point.Position;
import com.elrefen.app.core.game.board.nation.Relation;
import com.elrefen.app.graphics.aspect.ImageLayer;
import com.elrefen.app.graphics.aspect.Scenario;
import com.elrefen.app.graphics.aspect.SpriteComposer;
import com.elrefen.app.core.world.map.unit.Unit;
import com.elvovex.lib.animation.Frame;
import com.elvovex.lib.base.graphics.color.ColorUtil;
import com.elvovex.lib.util.HashUtil;
import com.elvovex.lib.boot.core.AppHost;
import com.elvovex.lib.boot.core.graphics.Graphics;
import com.elvovex.lib.boot.core.graphics.Image;
import java.util.List;

public final class TileRenderer {

    private Painter painter;

    private Game game;

    private Frame renderCache;

    private MapMode mode;

    private long tick;
    private Position area;


    private List markedKeys;


    private boolean showPath;

    private Unit diplomacy;

    // corner bits: left 128, right 256, top 512, bottom 1024
    private void renderCoast(Graphics g, int x, int y, Tile top, Tile bottom, Tile left, Tile right) {
        final VisibilityRule visibility = game.getVisibility();
        int occluded = (top != null && !visibility.isExplored(top.getPosition()) ? 512 : 0) + (bottom != null && !visibility.isExplored(bottom.getPosition()) ? 1024 : 0) + (left != null && !visibility.isExplored(left.getPosition()) ? 128 : 0) + (right != null && !visibility.isExplored(right.getPosition()) ? 256 : 0);
        // When all four corners are unexplored (512 + 1024 + 128 + 256 = 1920), nothing at this
        // point can be seen, so drawing stops before any board lookup.
        if (occluded == 512 + 1024 + 128 + 256) {
            return; // all blocked by fog
        }

        // outline water corners
        Board board = ((Game2) game.getWorld()).getBoard();
        // Only water corners that lie outside the board feed the outline, so water inside the
        // board gets no horizon glow.
        int horizon = (top != null && top.getTerrain().isWater() && !board.contains(top.getPosition()) ? 512 : 0) + (bottom != null && bottom.getTerrain().isWater() && !board.contains(bottom.getPosition()) ? 1024 : 0) + (left != null && left.getTerrain().isWater() && !board.contains(left.getPosition()) ? 128 : 0) + (right != null && right.getTerrain().isWater() && !board.contains(right.getPosition()) ? 256 : 0);
        if (horizon > 0) {
            // The four corner bits sum to a column offset: subtracting 128 makes left alone start
            // at x 0 and each bit pattern pick its own 128-wide cell in the tile sheet row at y
            // 67. For example, top plus left gives 640, so the source x is 512.
            if (AppHost.getInstance().isHighQuality()) {
                // High quality spreads eight faint copies around the point, at full and half
                // offsets of 32 by 16, to get a soft glow. Low quality draws a single copy with a
                // stronger alpha (0x30 instead of 0x10).
                int x_off = 32;
                int y_off = 16;
                g.draw(Canvas.getTileImage(), x - x_off, y - y_off, 128.0f, 64.0f, horizon - 128, 67.0f, 128.0f, 64.0f, 0x10193553);
                g.draw(Canvas.getTileImage(), x + x_off, y - y_off, 128.0f, 64.0f, horizon - 128, 67.0f, 128.0f, 64.0f, 0x10193553);
                g.draw(Canvas.getTileImage(), x - x_off, y + y_off, 128.0f, 64.0f, horizon - 128, 67.0f, 128.0f, 64.0f, 0x10193553);
                g.draw(Canvas.getTileImage(), x + x_off, y + y_off, 128.0f, 64.0f, horizon - 128, 67.0f, 128.0f, 64.0f, 0x10193553);

                g.draw(Canvas.getTileImage(), x - x_off / 2, y - y_off / 2, 128.0f, 64.0f, horizon - 128, 67.0f, 128.0f, 64.0f, 0x10193553);
                g.draw(Canvas.getTileImage(), x + x_off / 2, y - y_off / 2, 128.0f, 64.0f, horizon - 128, 67.0f, 128.0f, 64.0f, 0x10193553);
                g.draw(Canvas.getTileImage(), x - x_off / 2, y + y_off / 2, 128.0f, 64.0f, horizon - 128, 67.0f, 128.0f, 64.0f, 0x10193553);
                g.draw(Canvas.getTileImage(), x + x_off / 2, y + y_off / 2, 128.0f, 64.0f, horizon - 128, 67.0f, 128.0f, 64.0f, 0x10193553);
            }
            else {
                g.draw(Canvas.getTileImage(), x, y, 128.0f, 64.0f, horizon - 128, 67.0f, 128.0f, 64.0f, 0x30193553);
            }
        }
    }

    private void renderOverlay(Graphics g, int x, int y, Scenario scenario, Tile top, Tile bottom, Tile left, Tile right) {
        final VisibilityRule visibility = game.getVisibility();
        // This first mask uses explored state and only serves the early exit. It is reused further
        // down for the visible-state mask.
        int hidden = (top != null && !visibility.isExplored(top.getPosition()) ? 512 : 0) + (bottom != null && !visibility.isExplored(bottom.getPosition()) ? 1024 : 0) + (left != null && !visibility.isExplored(left.getPosition()) ? 128 : 0) + (right != null && !visibility.isExplored(right.getPosition()) ? 256 : 0);
        if (hidden == 512 + 1024 + 128 + 256) {
            return; // all blocked by fog
        }

        // scenario decoration
        if (scenario != null) {
            Game2 game = (Game2) this.game.getWorld();
            Board board = game.getBoard();
            if (board.getSettings().isDetailed()) {
                SpriteComposer traits = this.game.getGame().compose(scenario, top, left, right, bottom, true);
                if (traits != null) {
                    ImageLayer layer = traits.getLayer();
                    if (layer != null) {
                        layer.getSprite().draw(g, x + layer.getOffsetX(), y + layer.getOffsetY() + 2);
                    }
                }
            }
        }

        // check hidden (missing corners count as hidden)
        hidden = (top != null && visibility.isVisible(top.getPosition()) ? 0 : 512) + (bottom != null && visibility.isVisible(bottom.getPosition()) ? 0 : 1024) + (left != null && visibility.isVisible(left.getPosition()) ? 0 : 128) + (right != null && visibility.isVisible(right.getPosition()) ? 0 : 256);
        if (hidden > 0) {
            g.draw(Canvas.getTileImage(), x, y, 128.0f, 64.0f, hidden - 128, 67.0f, 128.0f, 64.0f, 0x40000000);
        }

        // Owned and hover bits use the same corner values, so they index the same sheet cells as
        // the fog mask.
        int owned = (left != null && left.getState().isOwned() ? 128 : 0) + (right != null && right.getState().isOwned() ? 256 : 0) + (top != null && top.getState().isOwned() ? 512 : 0) + (bottom != null && bottom.getState().isOwned() ? 1024 : 0);
        if (owned > 0) {
            g.draw(Canvas.getTileImage(), x, y, 128.0f, 64.0f, owned - 128, 67.0f, 128.0f, 64.0f, 0x3013264c);
        }

        // hover
        int hover = (left != null && left.getState().isHovered() ? 128 : 0) + (right != null && right.getState().isHovered() ? 256 : 0) + (top != null && top.getState().isHovered() ? 512 : 0) + (bottom != null && bottom.getState().isHovered() ? 1024 : 0);
        if (hover > 0) {
            g.draw(Canvas.getTileImage(), x, y, 128.0f, 64.0f, hover - 128, 67.0f, 128.0f, 64.0f, 0x30293259);
        }

        // flag
        if (left != null && left.getState().isOwned()) {
            Position pos = left.getPosition();

            // darker when not visible
            boolean shade = visibility.isVisible(pos);

            // waving flag
            long t = (tick / 80 + HashUtil.hash(pos.getX(), pos.getY())) % 5;
            g.draw(Canvas.getFlagImage(), x, y - 32, 128.0f, 64.0f, (int) t * 128, 1.0f, 128.0f, 64.0f, shade ? 0xffffffff : 0xff6f6f6f);
        }


        // selection (or moving path)
        if (this.area != null || this.markedKeys.size() > 0 || showPath) {
            int selected = (isTileSelected(top) || isTileInPath(top) ? 512 : 0) + (isTileSelected(bottom) || isTileInPath(bottom) ? 1024 : 0) + (isTileSelected(left) || isTileInPath(left) ? 128 : 0) + (isTileSelected(right) || isTileInPath(right) ? 256 : 0);
            if (selected > 0) {
                // selection
                int frame = (int) (tick / 120) % 3;
                g.draw(Canvas.getSelectionImages()[frame], x, y, 128.0f, 64.0f, selected - 128, 1.0f, 128.0f, 64.0f);
            }

            // This turns the 1000-tick cycle into a triangle wave of 0..4..0. For example, tick
            // 730 gives 7, which folds to 3.
            int alphaOscillation = ((int) (tick % 1000)) / 100;
            if (alphaOscillation >= 5) {
                alphaOscillation = 10 - alphaOscillation;
            }
            if (left != null && containsPoint(left.getPosition())) {
                int border;
                Image image;
                int sourceX;
                int sourceY;
                int color;

                // The tile matching the area is drawn with the highlight image. Its inset border
                // shrinks to as low as -2, so the highlight can bleed past the tile while pulsing.
                if (this.area != null && left.getPosition().matches(this.area)) {
                    int base = 0xe0f6e018;
                    border = alphaOscillation - 2;
                    image = Canvas.getHighlightImage();
                    sourceX = 512;
                    sourceY = 1;
                    color = ColorUtil.modulate(base, 1.0f, 0.45f + (5 - alphaOscillation) / 5.0f);
                }
                else {
                    int base;
                    // A target of an attacking unit uses the at-war relation colour instead of the
                    // water or land tint.
                    if (this.diplomacy != null && this.diplomacy.isAttacking() && diplomacy.getTargets().contains(left)) {
                        base = Relation.AT_WAR.getColor();
                        border = alphaOscillation - 2;
                        image = Canvas.getHighlightImage();
                        sourceX = 256;
                        sourceY = 1;
                    }
                    else {
                        if (left.getTerrain().isWater()) {
                            base = 0xf055bee5;
                        }
                        else {
                            base = 0xf02796f8;
                        }
                        border = alphaOscillation + 1;
                        image = Canvas.getTileImage();
                        sourceX = 1792;
                        sourceY = 67;
                    }
                    color = ColorUtil.modulate(base, 1.0f, 0.20f + (5 - alphaOscillation) / 9.0f);
                }
                // The border insets the diamond on both axes at a 2:1 ratio (4 by 2 per step),
                // keeping the isometric shape. y - 32 lines it up with the tile's upper half.
                g.draw(image, x + 2 * border, y - 32 + border, 128 - 4 * border, 64 - 2 * border, sourceX, sourceY, 128.0f, 64.0f, color);
            }
            else if (showPath && left != null && diplomacy != null && diplomacy.getMovement().canReach((Game2) this.game.getWorld(), left.getPosition())) {
                int color = 0x80000000;
                int border = alphaOscillation + 6;
                g.draw(Canvas.getTileImage(), x + 2 * border, y - 32 + border, 128 - 4 * border, 64 - 2 * border, 1792, 67, 128.0f, 64.0f, ColorUtil.modulate(color, 1.0f, 0.20f + (5 - alphaOscillation) / 9.0f));
            }
        }
    }
}

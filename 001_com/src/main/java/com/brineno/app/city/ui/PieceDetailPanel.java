/*
 * Shows a piece as two layered slots: slot 0 holds the sprite's base image and slot 1 holds the
 * overlay image. The overlay is wrapped in a stroke drawer and placed with padding. showPiece
 * looks up the sprite through the game settings and works out the padding from the offsets and
 * sizes of the two images. The stroke width comes from the owner's nation when the piece has an
 * owner.
 */
package com.brineno.app.city.ui;

import com.brineno.app.ai.GameSession;
import com.brineno.app.state.Snapshot;
import com.brineno.app.state.Sprite;
import com.brineno.app.diplomacy.Player;
import com.elvovex.lib.display.decor.Group;
import com.elvovex.lib.display.decor.PaddedIcon;
import com.elvovex.lib.display.decor.StrokeWrapper;
import com.elvovex.lib.emoticon.GuiFactory;

public class PieceDetailPanel extends Group {

    /** The current game. Mainly interesting for the settings. */
    private GameSession game;

    /** Margin that places the overlay over the base image. */
    private PaddedIcon graph;

    private StrokeWrapper indicator;

    public PieceDetailPanel(GameSession game) {
        super(2);
        this.game = game;
        this.indicator = new StrokeWrapper();
        this.graph = new PaddedIcon(indicator, 0);
        // This placeholder holds slot 0 until showPiece replaces it with set(..., 0).
        this.add(GuiFactory.createEmpty());
        this.add(graph);
    }

    public void showPiece(Snapshot piece) {
        // update base and overlay display
        if (piece != null) {
            // retrieve sprite (base and overlay segment)
            Sprite sprite = game.getSettings().schemaSpriteFor(piece);

            // get player color
            Player player = (piece.hasOwnership ? piece.ownership.getOwner() : null);

            // set
            set(sprite.getBase().getImage(), 0);
            if (sprite.hasOverlay()) {
                // The padding puts the overlay at its own offset relative to the base. Example:
                // base at offset (10,5) and 64x48, overlay at (18,9) and 32x16. This gives left 8,
                // right 64-32-8 = 24, top 4 and bottom 48-16-4 = 28.
                int left = sprite.getOverlay().getOffsetX() - sprite.getBase().getOffsetX();
                int right = (sprite.getBase().getImage().getWidth() - sprite.getOverlay().getImage().getWidth()) - left;
                int top = sprite.getOverlay().getOffsetY() - sprite.getBase().getOffsetY();
                int bottom = (sprite.getBase().getImage().getHeight() - sprite.getOverlay().getImage().getHeight()) - top;
                this.graph.setPadding(left, right, top, bottom);

                indicator.setDelegate(sprite.getOverlay().getImage());
                // A piece without an owner gets -1 as the stroke width.
                indicator.setStrokeWidth(player != null ? player.getNation().getSize() : -1);
            } else {
                // Without an overlay only the delegate is cleared. The padding keeps its last
                // values.
                indicator.setDelegate(null);
            }
        } else {
            set(GuiFactory.createEmpty(), 0);
        }
    }
}

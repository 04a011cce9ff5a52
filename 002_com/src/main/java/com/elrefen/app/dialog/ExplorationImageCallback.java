/*
 * Applies a chosen image as map exploration. Each player is selected in turn through the session.
 * When the game then reports exploration enabled, the image is applied once for each of that
 * game's nations. For each nation, every map tile whose sampled pixel is anything but opaque black
 * gets marked. Tiles come from 2x2 pixel blocks as in the other imports, and image tiles past the
 * current map size are skipped. Updates are paused for the whole pass, then the session is marked
 * dirty and refreshed.
 */
package com.elrefen.app.dialog;

import com.elrefen.app.core.AppLocator;
import com.elrefen.app.tutorial.Assets;
import com.elvovex.lib.base.data.value.Identifier;
import com.elvovex.lib.base.data.value.Placement;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.base.ui.Gui;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.base.io.SourceFile;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;

class ExplorationImageCallback extends ThreadSafeCallback {

    final ExplorationBrowseAction action;

    ExplorationImageCallback(ExplorationBrowseAction action) {
        this.action = action;
    }

    @Override
    public void onUpdate(float value) {
    }

    public void applyExplorationImage(Placement<Bitmap, SourceFile> image) {
        if (image != null) {
            // remember image for next time
            ((Assets)AppLocator.getInstance().getService()).setImage(image.getSource().getPath());

            final int FACTOR = 2;
            final int ADJUST = FACTOR / 2;

            // compute image size
            int width = image.getBitmap().getWidth() / FACTOR;
            int height = image.getBitmap().getHeight() / FACTOR;

            // temporarily disable updates
            action.app.setUpdating(false);

            // for each player
            for (int playerIndex= 0; playerIndex < action.app.getPlayerCount(); ++playerIndex) {
                // select player
                action.app.selectPlayer(playerIndex);

                // only if exploration is enabled
                if (action.app.getGame().getExploration().isEnabled()) {
                    // add nation filter for each nation
                    for (int nationIndex = 0; nationIndex < action.app.getGame().getNationCount(); ++nationIndex) {
                        // The nation is set as the session's filter before the tile pass, so the
                        // same image is applied once under each nation in turn.
                        Identifier nationId = action.app.getGame().getNation(nationIndex).getId();
                        // set filter
                        action.app.setNation(nationId);

                        // check each tile
                        for (int y = 0; y < height; ++y) {
                            for (int x = 0; x < width; ++x) {
                                // only process in current map size
                                if (x < action.app.getGame().getSize().getWidth() &&
                                    y < action.app.getGame().getSize().getHeight()) {
                                    int sampleX = x * FACTOR;
                                    int sampleY = y * FACTOR;
                                    // Odd columns read the lower pixel row of their 2x2 block,
                                    // e.g. tile (5, 2) reads pixel (10, 5).
                                    if (x % 2 != 0) sampleY += ADJUST;
                                    // Only the exact value 0xFF000000 leaves a tile unmarked;
                                    // semi-transparent or fully transparent black pixels still
                                    // mark it.
                                    int color = image.getBitmap().getArgb(sampleX, sampleY);
                                    // every pixel but opaque black marks the tile
                                    if (color != (255 << 24)) {
                                        // set exploration
                                        action.app.markTile(x, y);
                                    }
                                }
                            }
                        }
                    }

                    // remove filter
                    action.app.setNation((Identifier) null);
                }
            }

            // enable updates again
            action.app.setUpdating(true);
            // The nation filter was cleared after each player's nations, so no filter remains once
            // updates resume.
            action.app.setDirty(true);
            // The refresh comes last, after updates are back on and the session is dirty.
            action.app.refresh();
        }
    }

    @Override
    public void onFail(Exception exception) {
        Gui.showError(exception);
    }

    @Override
    public void onSucceed(Object object) {
        applyExplorationImage((Placement<Bitmap, SourceFile>)object);
    }

}

/*
 * Applies a chosen image as terrain features. The map is first resized to the image's tile count.
 * Each tile then reads one pixel of its 2x2 block and, if that pixel is fully opaque and matches a
 * listed color, gets the matching feature. Tiles with other colors or with transparent pixels call
 * no setter. Updates are paused during the pass and the session is marked dirty afterwards; the
 * chooser reports the outcome through onSucceed or onFail.
 */
package com.elrefen.app.dialog;

import com.elrefen.app.core.AppLocator;
import com.elrefen.app.tutorial.Assets;
import com.brineno.app.map.TerrainFeature;
import com.elvovex.lib.base.data.value.Placement;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.base.ui.Gui;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.base.io.SourceFile;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;

class SceneryImageCallback extends ThreadSafeCallback {

    final SceneryBrowseAction action;

    SceneryImageCallback(SceneryBrowseAction action) {
        this.action = action;
    }

    @Override
    public void onUpdate(float value) {
    }

    public void applySceneryImage(Placement<Bitmap, SourceFile> image) {
        if (image != null) {
            // remember image for next time
            ((Assets)AppLocator.getInstance().getService()).setImage(image.getSource().getPath());

            final int FACTOR = 2;
            final int ADJUST = FACTOR / 2;

            // compute image size
            int width = image.getBitmap().getWidth() / FACTOR;
            // These tile counts also become the new map size below, so every tile in the loop lies
            // inside the map and no bounds check is needed. A 240 by 160 pixel image yields a 120
            // by 80 map.
            int height = image.getBitmap().getHeight() / FACTOR;

            // temporarily disable updates
            action.app.setUpdating(false);

            // resize map
            action.app.resize(width, height, false);

            // check each tiles
            for (int y = 0; y < height; ++y) {
                for (int x = 0; x < width; ++x) {
                    int sampleX = x * FACTOR;
                    int sampleY = y * FACTOR;
                    // Odd columns sample one pixel lower: tile (1, 0) reads pixel (2, 1), while
                    // tile (0, 0) reads pixel (0, 0).
                    if (x % 2 != 0) sampleY += ADJUST;
                    int color = image.getBitmap().getArgb(sampleX, sampleY);
                    int alpha = color & (255 << 24);
                    // Only fully opaque pixels are considered; any alpha below 255 skips the tile.
                    if (alpha == (255 << 24)) {
                        int rgb = color & ((255 << 16) | (255 << 8) | 255);
                        // Only the RGB part is matched, and colors not listed here call no setter.
                        switch (rgb) {
                            case 0x790000: { // fire block
                                action.app.setFeature(x, y, TerrainFeature.BLOCK_FIRE);
                                break;
                            }
                            case 0x6f6f6f: { // hill block
                                action.app.setFeature(x, y, TerrainFeature.BLOCK_HILL);
                                break;
                            }
                            case 0x464646: { // rock block
                                action.app.setFeature(x, y, TerrainFeature.BLOCK_ROCK);
                                break;
                            }
                            case 0x00aef0: { // river feature
                                action.app.setFeature(x, y, TerrainFeature.RIVER);
                                break;
                            }
                            case 0x01a04c: { // forrest/pine feature
                                action.app.setFeature(x, y, TerrainFeature.FLORA_PINE);
                                break;
                            }
                            case 0x007236: { // forrest/pine feature (dense)
                                action.app.setFeature(x, y, TerrainFeature.FLORA_PINE_DENSE);
                                break;
                            }
                            case 0x016c9d: { // jungle/palm feature
                                action.app.setFeature(x, y, TerrainFeature.FLORA_PALM);
                                break;
                            }
                            case 0x004d71: { // jungle/palm feature (dense)
                                action.app.setFeature(x, y, TerrainFeature.FLORA_PALM_DENSE);
                                break;
                            }
                        }
                    }
                }
            }

            // enable updates again
            action.app.setUpdating(true);
            action.app.setDirty(true);
        }
    }

    @Override
    public void onFail(Exception exception) {
        // Load errors are shown to the user and change nothing.
        Gui.showError(exception);
    }

    @Override
    public void onSucceed(Object object) {
        // The chooser's result is cast unchecked; a null result is handled by applySceneryImage.
        applySceneryImage((Placement<Bitmap, SourceFile>)object);
    }

}

/*
 * Builds terrain from a chosen image. The map is resized to the image's tile count. Each tile then
 * samples one pixel of its 2x2 block and, if that pixel is fully opaque, gets one of three land
 * types for the three listed colors, or water for any other color. Transparent pixels leave their
 * tile unchanged. Updates are paused for the pass and the session is marked dirty afterwards.
 */
package com.elrefen.app.dialog;

import com.elrefen.app.core.AppLocator;
import com.elrefen.app.tutorial.Assets;
import com.brineno.app.map.TerrainType;
import com.elvovex.lib.base.data.value.Placement;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.base.ui.Gui;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.base.io.SourceFile;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;

class TerrainImageCallback extends ThreadSafeCallback {

    final TerrainBrowseAction action;

    TerrainImageCallback(TerrainBrowseAction action) {
        this.action = action;
    }

    @Override
    public void onUpdate(float value) {
    }

    public void applyTerrainImage(Placement<Bitmap, SourceFile> image) {
        if (image != null) {
            // remember image for next time
            ((Assets)AppLocator.getInstance().getService()).setImage(image.getSource().getPath());

            final int FACTOR = 2;
            final int ADJUST = FACTOR / 2;

            // compute image size
            int width = image.getBitmap().getWidth() / FACTOR;
            // The resize below uses these counts and passes true where the scenery import passes
            // false. Afterwards every tile in the loop lies inside the map, so no bounds check is
            // needed.
            int height = image.getBitmap().getHeight() / FACTOR;

            // temporarily disable updates
            action.app.setUpdating(false);

            // resize map
            action.app.resize(width, height, true);

            // check each tiles
            for (int y = 0; y < height; ++y) {
                for (int x = 0; x < width; ++x) {
                    int sampleX = x * FACTOR;
                    int sampleY = y * FACTOR;
                    // Odd columns read the lower pixel row of their block, e.g. tile (7, 3) reads
                    // pixel (14, 7).
                    if (x % 2 != 0) sampleY += ADJUST;
                    int color = image.getBitmap().getArgb(sampleX, sampleY);
                    int alpha = color & (255 << 24);
                    // A pixel with alpha below 255 skips the tile entirely, so it is not turned
                    // into water.
                    if (alpha == (255 << 24)) {
                        int rgb = color & ((255 << 16) | (255 << 8) | 255);
                        switch (rgb) {
                            case 0x00a675: {
                                action.app.setTerrain(x, y, TerrainType.EARTH_GRASS_SPARSE);
                                break;
                            }
                            case 0x65a600: {
                                action.app.setTerrain(x, y, TerrainType.EARTH_GRASS);
                                break;
                            }
                            case 0xab6923: {
                                action.app.setTerrain(x, y, TerrainType.EARTH_PLAIN);
                                break;
                            }
                            // Any opaque color not listed above becomes water.
                            default: {
                                action.app.setTerrain(x, y, TerrainType.WATER);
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
        Gui.showError(exception);
    }

    @Override
    public void onSucceed(Object object) {
        // The chooser's result is cast unchecked; a null result changes nothing.
        applyTerrainImage((Placement<Bitmap, SourceFile>)object);
    }

}

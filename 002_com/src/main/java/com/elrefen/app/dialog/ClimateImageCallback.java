/*
 * Turns a chosen image into per-tile climates. Each tile of the current map reads one pixel from
 * its 2x2 block of the image. If that pixel is fully opaque and its RGB matches a listed color,
 * the tile receives the matching climate. The map is not resized here, so image tiles past the
 * map's width or height are skipped and map tiles beyond the image keep their climate. Updates are
 * paused during the pass and the session is marked dirty afterwards. The chooser calls onSucceed
 * with the loaded image or onFail with the error.
 */
package com.elrefen.app.dialog;

import com.elrefen.app.core.AppLocator;
import com.elrefen.app.tutorial.Assets;
import com.elrefen.app.core.model.map.region.climate.ClimateType;
import com.elvovex.lib.base.data.value.Placement;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.base.ui.Gui;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.base.io.SourceFile;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;

class ClimateImageCallback extends ThreadSafeCallback {

    /**
     * Gives access to the session through action.app; every change below goes through it.
     */
    final ClimateBrowseAction action;

    ClimateImageCallback(ClimateBrowseAction action) {
        this.action = action;
    }

    /**
     * Progress reports from the loader are ignored.
     */
    @Override
    public void onUpdate(float value) {
    }

    public void applyClimateImage(Placement<Bitmap, SourceFile> image) {
        // A null image changes nothing: neither the stored image path nor any tile.
        if (image != null) {
            // remember image for next time
            ((Assets)AppLocator.getInstance().getService()).setImage(image.getSource().getPath());

            // Each tile covers FACTOR by FACTOR pixels; ADJUST is half of that, here 1 pixel.
            final int FACTOR = 2;
            final int ADJUST = FACTOR / 2;

            // compute image size
            int width = image.getBitmap().getWidth() / FACTOR;
            // Integer division drops an odd last pixel row or column, so a 101 by 61 image gives
            // 50 by 30 tiles.
            int height = image.getBitmap().getHeight() / FACTOR;

            // temporarily disable updates
            action.app.setUpdating(false);

            // check each tile
            for (int y = 0; y < height; ++y) {
                // Columns run over the image's tiles, and the check inside skips those past the
                // current map because this import does not resize it. A 200-tile-wide image on a
                // 120-wide map sets only columns 0 to 119.
                for (int x = 0; x < width; ++x) {
                    // only process in current map size
                    if (x < action.app.getGame().getSize().getWidth() &&
                        y < action.app.getGame().getSize().getHeight()) {
                        int sampleX = x * FACTOR;
                        int sampleY = y * FACTOR;
                        // Odd columns sample the lower pixel row of their block: tile (3, 4) reads
                        // pixel (6, 9), while tile (2, 4) reads pixel (4, 8).
                        if (x % 2 != 0) sampleY += ADJUST;
                        int color = image.getBitmap().getArgb(sampleX, sampleY);
                        // Masking keeps only the top 8 alpha bits of the ARGB value. Any pixel
                        // whose alpha is below 255 is skipped, so transparent areas leave the
                        // climate as it was.
                        int alpha = color & (255 << 24);
                        if (alpha == (255 << 24)) {
                            // With alpha masked off, only the 24-bit RGB is compared; colors not
                            // listed call no setter and leave the tile unchanged.
                            int rgb = color & ((255 << 16) | (255 << 8) | 255);
                            switch (rgb) {
                                case 0x00ffff: { // north-polar
                                    action.app.setClimate(x, y, ClimateType.NORTH_POLAR);
                                    break;
                                }
                                case 0x30cbce: { // south-polar
                                    action.app.setClimate(x, y, ClimateType.SOUTH_POLAR);
                                    break;
                                }
                                case 0x00aef0: { // north-tundra
                                    action.app.setClimate(x, y, ClimateType.NORTH_TUNDRA);
                                    break;
                                }
                                case 0x2d96c2: { // south-tundra
                                    action.app.setClimate(x, y, ClimateType.SOUTH_TUNDRA);
                                    break;
                                }
                                case 0x0076a3: { // north-moderate-cold
                                    action.app.setClimate(x, y, ClimateType.NORTH_MODERATE_COLD);
                                    break;
                                }
                                case 0x1f6684: { // south-moderate-cold
                                    action.app.setClimate(x, y, ClimateType.SOUTH_MODERATE_COLD);
                                    break;
                                }
                                case 0x00746b: { // north-moderate-mean
                                    action.app.setClimate(x, y, ClimateType.NORTH_MODERATE_MEAN);
                                    break;
                                }
                                case 0x165e59: { // south-moderate-mean
                                    action.app.setClimate(x, y, ClimateType.SOUTH_MODERATE_MEAN);
                                    break;
                                }
                                case 0x00740b: { // north-moderate-warm
                                    action.app.setClimate(x, y, ClimateType.NORTH_MODERATE_WARM);
                                    break;
                                }
                                case 0x165e1e: { // south-moderate-warm
                                    action.app.setClimate(x, y, ClimateType.SOUTH_MODERATE_WARM);
                                    break;
                                }
                                case 0x92278f: { // north-continental
                                    action.app.setClimate(x, y, ClimateType.NORTH_CONTINENTAL);
                                    break;
                                }
                                case 0x7d3b7a: { // south-continental
                                    action.app.setClimate(x, y, ClimateType.SOUTH_CONTINENTAL);
                                    break;
                                }
                                case 0x8c6239: { // north-steppe
                                    action.app.setClimate(x, y, ClimateType.NORTH_STEPPE);
                                    break;
                                }
                                case 0x7c6248: { // south-steppe
                                    action.app.setClimate(x, y, ClimateType.SOUTH_STEPPE);
                                    break;
                                }
                                case 0xfff200: { // north-desert
                                    action.app.setClimate(x, y, ClimateType.NORTH_DESERT);
                                    break;
                                }
                                case 0xcec830: { // south-desert
                                    action.app.setClimate(x, y, ClimateType.SOUTH_DESERT);
                                    break;
                                }
                                case 0xff0000: { // north-tropical
                                    action.app.setClimate(x, y, ClimateType.NORTH_TROPICAL);
                                    break;
                                }
                                case 0xce3230: { // south-tropical
                                    action.app.setClimate(x, y, ClimateType.SOUTH_TROPICAL);
                                    break;
                                }
                                case 0xf36c4f: { // equatorial
                                    action.app.setClimate(x, y, ClimateType.EQUATORIAL);
                                    break;
                                }
                            }
                        }
                    }
                }
            }

            // enable updates again
            action.app.setUpdating(true);
            // The session is flagged as changed only after updates are back on. Unlike the
            // exploration import, no refresh is requested.
            action.app.setDirty(true);
        }
    }

    @Override
    public void onFail(Exception exception) {
        // Load failures are shown to the user as an error and leave the map untouched.
        Gui.showError(exception);
    }

    @Override
    public void onSucceed(Object object) {
        // The chooser's result is cast unchecked to the image placement; a null result is caught
        // by the null check in applyClimateImage.
        applyClimateImage((Placement<Bitmap, SourceFile>)object);
    }

}

/*
 * Runs the pixel work for one tile set on the executor that TileRenderTask submits it to. It
 * builds the color map from the task's color spec and recolors marker pixels of the base image and
 * the optional lower image in place. When asked, it records the new colors in ownership snapshot
 * bitmaps. It then runs the optional filter and cuts each image into tiles, either through a
 * parsed frame layout or directly. The four layers and the tint values become one Sprite stored in
 * the output table, after which the owner is told the task finished; any exception instead goes to
 * the owner with the task's error code.
 */
package com.brineno.app.bundle;

import com.elvovex.lib.array.ArrayUtil;
import com.elvovex.lib.movie.MovieCodec;
import com.elvovex.lib.movie.MovieFrame;
import com.brineno.app.state.Layer;
import com.brineno.app.state.Sprite;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.color.ArgbColors;

class TileRenderWork extends ScheduledWork {

    final TileRenderTask task;

    TileRenderWork(final TileRenderTask task) {
        super();
        this.task = task;
    }

    @Override
    public void run() {
        try {
            // Only the base holder is dereferenced without a null check, so baseImage must be
            // present. Its size sets the loop bounds for every other image, so masks and lower
            // images must be at least as large.
            Bitmap image = (Bitmap)task.baseImage.value;
            Bitmap tint = null;
            if (task.overlayImage != null) {
                tint = ((Bitmap)task.overlayImage.value);
            }
            Bitmap baseLower = null;
            if (task.lowerImage != null) {
                baseLower = (Bitmap)task.lowerImage.value;
            }
            Bitmap tintLower = null;
            if (task.upperImage != null) {
                tintLower = ((Bitmap)task.upperImage.value);
            }

            // create color map
            int[] colorMap;
            // A first entry starting with 's' selects the standard colors and yields an empty map.
            // Otherwise each entry must parse as a decimal int, e.g. {"255", "65280"} gives [255,
            // 65280]. A non-number, an empty array or an empty first entry throws and ends in
            // handleErrorAt.
            if (task.colorSpec[0].charAt(0) == 's') {
                // standard colors
                colorMap = ArrayUtil.EMPTY_INTS;
            } else {
                // create available colors
                colorMap = new int[task.colorSpec.length];
                for (int i = 0; i < task.colorSpec.length; i++) {
                    colorMap[i] = Integer.parseInt(task.colorSpec[i]);
                }
            }

            int w = image.getWidth();
            int h = image.getHeight();

            Bitmap snapshotBackground = null;
            Bitmap snapshotLower = null;
            // Snapshot bitmaps exist only when options.hasOwnership is set, and the lower one only
            // when a lower image exists. They receive nothing but the palette colors written in
            // the loop below.
            if (task.options.hasOwnership) {
                snapshotBackground = Bitmap.blank(w, h);
                if (baseLower != null) {
                    snapshotLower = Bitmap.blank(w, h);
                }
            }

            // tint the marked pixels of the base and the lower layer
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {

                    // Each pixel is handled twice: pass 0 pairs the base image with its snapshot
                    // and overlay mask, and pass 1 pairs the lower image with its snapshot and
                    // upper mask.
                    for (int layer = 0; layer < 2; layer++) {
                        Bitmap image1 = null;
                        Bitmap image2 = null;
                        Bitmap tint1 = null;
                        switch (layer) {
                            case 0:
                                image1 = image;
                                image2 = snapshotBackground;
                                tint1  = tint;
                                break;
                            case 1:
                                image1 = baseLower;
                                image2 = snapshotLower;
                                tint1  = tintLower;
                                break;
                        }

                        // the lower layer may be missing
                        if (image1 != null) {
                            // make sure we do not have invalid colors (black with transparency)
                            if ((image1.getArgb(x, y) & 0xFF000000) == 0x00000000) {
                                // Collapsing every zero-alpha value to 0 lets the later != 0 test
                                // and the exact-match switch treat all transparent pixels alike,
                                // e.g. 0x00FF00FF becomes 0.
                                image1.setArgb(x, y, 0x00000000);
                            }

                            if (tint1 != null) {
                                // make sure we do not have invalid colors (black with transparency)
                                if ((tint1.getArgb(x, y) & 0xFF000000) == 0x00000000) {
                                    tint1.setArgb(x, y, 0x00000000);
                                }
                                // Read again after normalization, so a mask pixel with zero alpha
                                // is skipped entirely.
                                int argb = tint1.getArgb(x, y);
                                if (argb != 0x00000000) {
                                    // determine color from greyscale tint mask
                                    int grey = ArgbColors.toGrayscale(argb);

                                    // get correct color
                                    task.palette.fromArgb(grey);
                                    // The shared palette object is reused as scratch for every
                                    // pixel. It is loaded from the grey level, and its value is
                                    // scaled by 1.35 (e.g. 0.5 becomes 0.675) before conversion
                                    // back to ARGB.
                                    task.palette.setValue(task.palette.getValue() * 1.35f);
                                    int color = task.palette.toArgb();
                                    // The working pixel gets the palette color composited over it,
                                    // while the snapshot stores the plain color. When a mask is
                                    // present, marker colors in the image are not replaced at all.
                                    image1.setArgb(x, y, ArgbColors.compositeOver(color, image1.getArgb(x, y)));
                                    if (image2 != null) {
                                        image2.setArgb(x, y, color);
                                    }
                                }
                            } else {
                                // no tint mask: marker colors are replaced directly
                                int inner = image1.getArgb(x, y);
                                // Matches exact ARGB values only; any pixel not listed is left
                                // unchanged on both passes.
                                switch (inner) {

                                    // magenta shades: tint with the palette
                                    case 0xFF1E001E:
                                    case 0xFF2D002D:
                                    case 0xFF3C003C:
                                    case 0xFF4B004B:
                                    case 0xFF5A005A:
                                    case 0xFF690069:
                                    case 0xFF780078:
                                    case 0xFF870087:
                                    case 0xFF960096:
                                    case 0xFFA500A5:
                                    case 0xFFB400B4:
                                    case 0xFFC300C3:
                                    case 0xFFD200D2:
                                    case 0xFFE100E1:
                                    case 0xFFF000F0:
                                    case 0xFFFF00FF:
                                    case 0xFFFF0EFF:
                                    case 0xFFFF1DFF:
                                    case 0xFFFF2CFF:
                                    case 0xFFFF3AFF:
                                    case 0xFFFF49FF:
                                    case 0xFFFF58FF:
                                    case 0xFFFF66FF:
                                    case 0xFFFF75FF:
                                    case 0xFFFF84FF:
                                    case 0xFFFF92FF:
                                    case 0xFFFFA1FF:
                                    case 0xFFFFB0FF:
                                    case 0xFFFFBEFF:
                                    case 0xFFFFCDFF:
                                    case 0xFFFFDCFF:
                                    case 0xFFFFEBFF:
                                        // get color param
                                        int grey = ArgbColors.toGrayscale(inner);

                                        // tint color with special palette
                                        task.palette.fromArgb(grey);
                                        task.palette.setValue(task.palette.getValue() * 1.35f);
                                        int color = task.palette.toArgb();
                                        // Unlike the mask path, the marker pixel is replaced
                                        // outright rather than composited, and the snapshot gets
                                        // the same color.
                                        image1.setArgb(x, y, color);
                                        if (image2 != null) {
                                            image2.setArgb(x, y, color);
                                        }
                                        break;
                                    case 0xFFFFAB00:
                                        if (layer == 0) {
                                            image1.setArgb(x, y, 0x90000000);  // semi-transparent black
                                        } else {
                                            image1.setArgb(x, y, 0x00000000);  // transparent on the lower layer
                                        }
                                        break;
                                    // Cleared on both passes; these markers, like the one above,
                                    // leave the snapshots untouched.
                                    case 0xFFFFFF00:
                                        image1.setArgb(x, y, 0x00000000);
                                        break;
                                }
                            }
                        }
                    }
                }
            }

            // The filter runs after recoloring and only on the two working images; the snapshots
            // are not filtered.
            if (task.observer != null) {
                task.observer.filter(image);
                if (baseLower != null) {
                    task.observer.filter(baseLower);
                }
            }

            Layer layer;
            Layer layerLower;
            Layer layerWithResources;
            Layer layerLowerWithResources;
            // With at least four arguments, the arguments from index 4 on describe the frame
            // layout; with exactly four, the joined string is empty.
            if (task.args.length >= 4) {

                // join the remaining arguments
                StringBuilder dest = new StringBuilder(256);
                // Joins with single spaces and no trailing one, e.g. {a, b, c, d, "2", "3"} gives
                // "2 3".
                for (int i = 4; i < task.args.length; i++) {
                    dest.append(task.args[i]);
                    if (i < task.args.length - 1) {
                        dest.append(' ');
                    }
                }

                // split into pieces
                MovieFrame surfaceLower   = MovieCodec.parseFrame(image, dest.toString());

                MovieFrame surfaceWithResources = null;
                if (snapshotBackground != null) {
                    // Same width, height, repeat count and cell list as the base frame, laid over
                    // the snapshot bitmap.
                    surfaceWithResources = MovieFrame.create(snapshotBackground, surfaceLower.getWidth(), surfaceLower.getHeight(), surfaceLower.getRepeatCount(), surfaceLower.getCellCount());
                    for (int i= 0; i < surfaceLower.getCellCount(); i++) {
                        surfaceWithResources.addCell(surfaceLower.getCell(i));
                    }
                }

                MovieFrame layerSurfaceLower = null;
                if (baseLower != null) {
                    // split into pieces
                    layerSurfaceLower = MovieFrame.create(baseLower, surfaceLower.getWidth(), surfaceLower.getHeight(), surfaceLower.getRepeatCount(), surfaceLower.getCellCount());
                    for (int i= 0; i < surfaceLower.getCellCount(); i++) {
                        layerSurfaceLower.addCell(surfaceLower.getCell(i));
                    }
                }

                MovieFrame surfaceLowerWithResources = null;
                if (snapshotLower != null) {
                    // split into pieces
                    surfaceLowerWithResources = MovieFrame.create(snapshotLower, surfaceLower.getWidth(), surfaceLower.getHeight(), surfaceLower.getRepeatCount(), surfaceLower.getCellCount());
                    for (int i= 0; i < surfaceLower.getCellCount(); i++) {
                        surfaceLowerWithResources.addCell(surfaceLower.getCell(i));
                    }
                }

                // Frames left null because their image is absent are still passed to pointOfLayer.
                layer                   = TileLoader.pointOfLayer(surfaceLower, task.tileWidth, task.tileHeight);
                layerWithResources      = TileLoader.pointOfLayer(surfaceWithResources, task.tileWidth, task.tileHeight);
                layerLower              = TileLoader.pointOfLayer(layerSurfaceLower, task.tileWidth, task.tileHeight);
                layerLowerWithResources = TileLoader.pointOfLayer(surfaceLowerWithResources, task.tileWidth, task.tileHeight);
            } else {

                // Without a frame layout, each image, null ones included, is cut straight into
                // tiles of tileWidth by tileHeight.
                layer                   = TileLoader.pointOfImage(image, task.tileWidth, task.tileHeight);
                layerWithResources      = TileLoader.pointOfImage(snapshotBackground, task.tileWidth, task.tileHeight);
                layerLower              = TileLoader.pointOfImage(baseLower, task.tileWidth, task.tileHeight);
                layerLowerWithResources = TileLoader.pointOfImage(snapshotLower, task.tileWidth, task.tileHeight);
            }

            // copy to output
            task.output.set(colorMap, Sprite.create(layer, layerWithResources, layerLower, layerLowerWithResources, task.tintRed, task.tintGreen, task. tintBlue));

            // done
            task.owner.finishTask();

        } catch (Exception error) {
            // Any failure in parsing, pixel work or tiling lands here, so finishTask is skipped
            // and the owner gets this task's error code.
            task.owner.handleErrorAt(error, task.errorCode);
        }
    }
}

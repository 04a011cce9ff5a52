/*
 * Wraps a decoded image as a ScaledTile so a Painter can draw it, and converts between encoded
 * image bytes, the library's Bitmap and java.awt BufferedImage. Each constructor builds the
 * BufferedImage once, either by decoding bytes with ImageIO or by copying a Bitmap pixel by pixel,
 * and drawing and sizing read it from then on. The static fromBytes goes the other way, decoding
 * to a BufferedImage and copying it into a blank Bitmap. retain and release do nothing, so the
 * image stays alive as long as this object is referenced.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch.image;

import com.elvovex.lib.boot.atlas.Atlas;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.boot.tile.ScaledTile;
import com.elvovex.lib.boot.tile.ScaleMode;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.InputStream;

import javax.imageio.ImageIO;

public final class ImageBitmap extends ScaledTile {

    private final BufferedImage image;
    private final ScaleMode handler;

    public ImageBitmap(byte[] bytes, ScaleMode handler, Atlas atlas, boolean retina) {
        this.image = ImageBitmap.decodeImage(bytes);
        this.handler = handler;
    }

    public ImageBitmap(Bitmap image, ScaleMode handler, Atlas atlas, boolean retina) {
        this.image = ImageBitmap.toBufferedImage(image);
        this.handler = handler;
    }

    public static Bitmap fromBytes(byte[] bytes) {
        return ImageBitmap.fromBufferedImage(decodeImage(bytes));
    }

    public BufferedImage getImage() {
        return image;
    }

    @Override
    public void retain() {
    }

    @Override
    public void release() {
    }


    /**
     * Passes position, source region and target size unchanged to drawImageRegion, with this tile
     * itself as the source so the painter can reach getImage.
     */
    @Override
    public void drawGrid(Painter painter, int x, int y, int sx, int sy, int sw, int sh, int tw, int th, long axxis) {
        painter.drawImageRegion(this, x, y, sx, sy, sw, sh, tw, th);
    }

    /**
     * Any exception while reading is rethrown as the unchecked RuntimeBootException. A failure
     * when closing is swallowed, because closing a ByteArrayInputStream has no effect.
     */
    private static BufferedImage decodeImage(byte[] bytes) {
        InputStream input = null;
        try {
            input = new ByteArrayInputStream(bytes);
            return ImageIO.read(input);
        } catch (Exception e) {
            throw new RuntimeBootException(e);
        } finally {
            if (input != null) {
                try { input.close(); } catch (Exception e) {
                }
                input = null;
            }
        }
    }

    /**
     * Uses TYPE_INT_ARGB so the alpha from getArgb is kept. A 2x3 bitmap takes 6 setRGB calls.
     */
    private static BufferedImage toBufferedImage(Bitmap bitmap) {
        BufferedImage image = new BufferedImage(bitmap.getWidth(), bitmap.getHeight(), BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                image.setRGB(x, y, bitmap.getArgb(x, y));
            }
        }
        return image;
    }

    /**
     * getRGB returns each pixel as a default-model ARGB int whatever the source image type, so the
     * Bitmap always receives ARGB values.
     */
    private static Bitmap fromBufferedImage(BufferedImage image) {
        int width = image.getWidth();
        int height = image.getHeight();
        Bitmap bitmap = Bitmap.blank(width, height);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                bitmap.setArgb(x, y, image.getRGB(x, y));
            }
        }
        return bitmap;
    }

    @Override
    public int getWidth5() {
        return image.getWidth();
    }

    @Override
    public int getHeight5() {
        return image.getHeight();
    }
}

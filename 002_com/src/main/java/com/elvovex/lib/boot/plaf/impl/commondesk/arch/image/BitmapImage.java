/*
 * Wraps an AWT image so a Canvas can draw and scale it. It is built either by decoding encoded
 * image bytes with ImageIO or by copying a Bitmap's ARGB pixels into a TYPE_INT_ARGB buffer. The
 * static loadPixels goes the other way: it decodes bytes and copies every pixel into a new Bitmap.
 * Dispose and release do nothing.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch.image;

import com.elvovex.lib.boot.draw.AbstractScalableImage;
import com.elvovex.lib.boot.draw.Bitmap;
import com.elvovex.lib.boot.core.draw.Canvas;
import com.elvovex.lib.boot.draw.ScaleMode;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.InputStream;

import javax.imageio.ImageIO;

/**
 * Represents an image ready to be rendered.
 */
public final class BitmapImage extends AbstractScalableImage {

    // the image
    private BufferedImage image;
    
    // the scale mode
    private ScaleMode parent;
    
    // this wraps a bitmap image
    public BitmapImage(byte[] bytes, ScaleMode parent) {
        // create new image
        image = decode(bytes);
        // remember scale mode
        this.parent = parent;
    }

    // create buffer image
    public BitmapImage(Bitmap bitmap, ScaleMode parent) {
    	// create as ARGB image
    	image = new BufferedImage(bitmap.getWidth(), bitmap.getHeight(), BufferedImage.TYPE_INT_ARGB);
    	// copy the pixels
    	for (int y = 0; y < bitmap.getHeight(); y++) {
    		// Copies in row-major order. The target is TYPE_INT_ARGB, so each pixel's alpha is
    		// kept as given.
    		for (int x = 0; x < bitmap.getWidth(); x++) {
    			image.setRGB(x, y, bitmap.getArgb(x, y));
    		}
    	}
    	// remember scale mode
    	this.parent = parent;
    }
    
    /**
     * Any decoding exception, including IOException, is rethrown as an unchecked RuntimeException,
     * so callers need no checked handling. Errors while closing the stream are ignored.
     */
    private static BufferedImage decode(byte[] bytes) {
        // convert to image
        InputStream stream = null;
        try {
            stream = new ByteArrayInputStream(bytes);
            return ImageIO.read(stream);
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
        finally {
            if (stream != null) {
                try {
                    stream.close();
                }
                catch (Exception e) {
                }
                stream = null;
            }
        }
    }

    /**
     * getRGB converts each pixel to default ARGB whatever the source image type is, so a 3x2 image
     * takes 6 getRGB/setArgb pairs.
     */
    private static Bitmap toPixels(BufferedImage image) {
        // check size
        final int width = image.getWidth();
        final int height = image.getHeight();
        
        // create bitmap
        Bitmap bitmap = Bitmap.create(width, height);
        // fill
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int argb = image.getRGB(x, y);
                bitmap.setArgb(x, y, argb);
            }
        }

        // all done
        return bitmap;
    }
    
    public static Bitmap loadPixels(byte[] bytes) {
        // convert to image
        BufferedImage image = decode(bytes);
        // load into pixels now
        Bitmap pixels = toPixels(image);
        return pixels;
    }
    
	@Override
	public int getWidth() {
        // This is the decoded pixel size, not the size the image is drawn at.
        return image.getWidth();
	}

	@Override
	public int getHeight() {
        return image.getHeight();
	}

	@Override
	public void draw(Canvas canvas, int x, int y, int width, int height, double fontheight) {
		// The source rectangle always covers the whole image, so the canvas scales all of it into
		// the target box. For example, a 64x32 image drawn at 128x64 is doubled on both axes.
		canvas.draw(this, x, y, width, height, 0f, 0f, image.getWidth(), image.getHeight());
	}

    @Override
    public void dispose() {
        // NO-OP
    }

    @Override
    public void release() {
        // NO-OP
    }

}

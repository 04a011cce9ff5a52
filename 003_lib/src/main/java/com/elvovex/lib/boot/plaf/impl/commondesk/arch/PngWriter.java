/*
 * Single shared render hook that saves a Bitmap as a PNG file at the output's location.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch;

import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.render.RenderHook;
import com.elvovex.lib.boot.handle.StoredResource;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

final public class PngWriter implements RenderHook {

	public static final PngWriter INSTANCE = new PngWriter();
	
	private PngWriter() {
	}

	@Override
	public void onRender(Bitmap bitmap, StoredResource output) throws IOException {
		try {
			BufferedImage image = new BufferedImage(bitmap.getWidth(), bitmap.getHeight(), BufferedImage.TYPE_INT_ARGB);
		    for (int y=0; y<bitmap.getHeight(); y++) {
		        for (int x=0; x<bitmap.getWidth(); x++) {
		            // Copying the packed ARGB value pixel by pixel into a TYPE_INT_ARGB image
		            // keeps alpha in the written PNG.
		            image.setRGB(x, y, bitmap.getArgb(x, y));
		        }
		    }
		    ImageIO.write(image, "png", new File(output.getLocation()));
		} catch (Exception e) {
			throw e;
		}
	}
	
}

package com.elvovex.lib.boot.plaf.impl.opengl.texture;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.tile.ScaleMode;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.atlas.Atlas;
import com.elvovex.lib.boot.atlas.Page;
import com.elvovex.lib.boot.logging.Log;

import java.nio.Buffer;

/**
 * One atlas page backed by a single buffered texture created lazily on the first region.
 */
public class AtlasPage extends Page {
	
	// page image
	private BufferedSurface pageTexture = null;

	AtlasPage(Atlas atlas, ScaleMode filter, int width, int height, boolean premultiplyAlpha, boolean proportional, boolean mipmap) {
		super(atlas, filter, width, height, premultiplyAlpha, proportional, mipmap);
	}
		
	public BufferedSurface getPageTexture() {
		return pageTexture;
	}
	
	public SurfaceBase getRegion(int index) {
		return (SurfaceBase)super.getImage(index);
	}
	
	/**
	 * When texData is a ScaleSettings it is drawn onto the page and then released, so the caller
	 * gives up ownership of it.
	 */
	protected SurfaceBase createRegion(Object texData, int xPixel, int yPixel, int wPixel, int hPixel, int xPixelIdeal, int yPixelIdeal) {
		// The first region creates the page texture and skips the clip setup below.
		if (pageTexture == null) {
			// create page ...
			pageTexture = GlContext.createBuffered(getWidth(), getHeight(), getFormat());
		} else {
			// initialize page
			pageTexture.setBounds(xPixel, xPixel + xPixelIdeal, yPixel, yPixel + yPixelIdeal);
			pageTexture.begin();
			pageTexture.release3();
		}
		
		// ... and draw content
		if (texData instanceof ScaleSettings) {
			// draw texture as image onto page
			pageTexture.drawImageScaled((ScaleSettings)texData, xPixel, yPixel, wPixel, hPixel);
			((ScaleSettings)texData).release();
		} else {
			// map bitmap data onto texture
			if (BootController.systemInfo.usesDirectBuffers()) {
				// map the buffer onto our texture
				GlContext.renderer.unbind2(); // just make sure we deactivate the current texture
				pageTexture.getTexture().uploadRegion((Buffer)texData, xPixel, yPixel, wPixel, hPixel);
				GlContext.renderer.markDirty(); // indicator that something changed
			} else {
				int offset = 0;
				
				// create simple image
				SurfaceBase simpleTexture = GlContext.createSurface(wPixel, hPixel, (Buffer)texData, getFormat());
				
				// draw image into buffered page image
				pageTexture.drawImageScaled(simpleTexture, xPixel, yPixel, wPixel, hPixel);
				GlContext.renderer.queueFlush(simpleTexture);
			}
		}
		
		// update mipmaps
		pageTexture.getTexture().regenerateMipmaps();
		
		// return result
		return new AtlasRegion(this, pageTexture.getTexture(), xPixel, yPixel, wPixel, hPixel);
	}
		
	/**
	 * Redraws the images into a new page texture at the given offsets.
	 * @param images
	 * @param oldXs x-offsets in the new page texture
	 * @param oldYs y-offsets in the new page texture
	 */
	@Override
	protected void relocate(ScaleSettings[] images, int[] oldXs, int[] oldYs) {
		Log.info("Atlas Page: compacting page...");
		long t0 = BootController.systemInfo.getTime();
		
		// create a whole new texture
		BufferedSurface newPageTexture = GlContext.createBuffered(getWidth(), getHeight(), getFormat());
		
		// copy content into new texture
		GlContext.renderer.unbind2(); // in case we used the pageTexture in the last step
		for (int i = 0; i < images.length; i++) {
			SurfaceBase image = (SurfaceBase)images[i];
			int xIdeal = oldXs[i];
			int yIdeal = oldYs[i];
			newPageTexture.drawImage(image, xIdeal, yIdeal);
			
			// reset up coordinates for the given image (update offsets)
			image.texture = newPageTexture.getTexture();
			image.offsetX = xIdeal;
			image.offsetY = yIdeal;
		}
		pageTexture.release();
		pageTexture = newPageTexture;
		
		// log compact
		Log.info("Atlas Page: compacted in " + (BootController.systemInfo.getTime() - t0) + "ms.");
	}
	
	/**
	 * Releases the page texture.
	 */
	@Override
	protected void release() {
		// release the texture (none if no region was ever placed)
		if (pageTexture != null) {
			pageTexture.release();
		}
		pageTexture = null;
	}
	
	@Override
	protected ScaleSettings createImage(Object texData, int xPixel, int yPixel, int wPixel, int hPixel, int xPixelIdeal, int yPixelIdeal) {
		return createRegion(texData, xPixel, yPixel, wPixel, hPixel, xPixelIdeal, yPixelIdeal);
	}
	
	@Override
	public ScaleSettings getImage(int index) {
		return getRegion(index);
	}
	
}

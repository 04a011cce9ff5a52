package com.elvovex.lib.boot.plaf.impl.gl20.texture;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.tile.ScaleMode;
import com.elvovex.lib.boot.core.graphics.texture.atlas.Atlas;
import com.elvovex.lib.boot.core.graphics.texture.atlas.AtlasPage;
import com.elvovex.lib.boot.logging.Log;

import java.nio.Buffer;

import com.elvovex.lib.boot.plaf.impl.opengl.texture.AtlasRegion;
import com.elvovex.lib.boot.plaf.impl.opengl.texture.GlContext;
public class GlAtlasPage extends AtlasPage {

	private TexturePacker page = null;
	
	GlAtlasPage(Atlas owner, ScaleMode filter, int width, int height, boolean keepLocalCopy, boolean supportDeletion, boolean requestFocus) {
		super(owner, filter, width, height, keepLocalCopy, supportDeletion, requestFocus);
	}
	
	///// METHODS /////

	public TexturePacker getPacker() {
		return page;
	}
	
	public TextureRegion getRegion(int index) {
		return (TextureRegion)super.regionAt(index);
	}

	/**
	 * The page texture is created lazily on the first region, so a fresh page starts empty and is
	 * not clipped.
	 */
	protected TextureRegion packRegion(Object data, int x, int y, int width, int height, int widthRoundedUp, int heightRoundedUp) {
		if (page == null) {
			// need to create a new texture
			page = GlContext.createBuffered(getWidth(), getHeight(), getFilter());
		} else {
			// set clip rectangle for the area to update
			page.setClip(x, x + widthRoundedUp, y, y + heightRoundedUp);
			
			// Binding then unbinding applies the clip set just above before the region is drawn.
			page.bind();
			page.unbind();
		}

		// check which type of data is used
		if (data instanceof ScaleSettings) {
			// draw with no resize	
			page.draw((ScaleSettings)data, x, y, width, height);
	
			// dispose here (not on next GL render loop)
			((ScaleSettings)data).release();
		} else {
			if (BootController.systemInfo.isDirectUpload()) {
				// upload the buffer directly into the page texture
				GlContext.batch.begin();
				page.getTexture().updateRegion((Buffer)data, x, y, width, height);
				GlContext.batch.end();
			} else {
				// draw via a temporary region that is released later
				TextureRegion pixResource = GlContext.createSurface(width, height, data, getFilter());
				page.draw(pixResource, x, y, width, height);
				// The temporary region is still used by queued draws, so it is released through
				// the batch rather than right away.
				GlContext.batch.queueRelease(pixResource);
			}
		}
		
		// rebuild mipmaps after manual upload
		page.getTexture().rebuildMipmaps();
		
		// return the new atlas texture region
		return new AtlasRegion(this, page.getTexture(), x, y, width, height);
	}    

	@Override
	protected void relocate(ScaleSettings[] regions, int[] dest_x, int[] dest_y) {
		if (BootController.systemInfo.isDebugEnabled()) {
			Log.info("Atlas Page: compacting page...");
		}
		
		long start = 0;
		if (BootController.systemInfo.isDebugEnabled()) {
			start = BootController.systemInfo.currentTimeMillis();
		}

		// we need to re-draw everything on the page!
		TexturePacker newPage = GlContext.createBuffered(getWidth(), getHeight(), getFilter());
		
		GlContext.batch.begin();
		
		// redraw all the regions to new page!
		TextureRegion region;
		int x, y;
		for (int i=0; i<regions.length; i++) {
			region = (TextureRegion)regions[i];
			x = dest_x[i];
			y = dest_y[i];
			newPage.draw(region, x, y);
			// adjust to new position
			region.texture = newPage.getTexture();
			region.x = x;
			region.y = y;
		}

		GlContext.batch.end();

		// dispose old page
		page.dispose();
		
		// assign new one
		page = newPage;
		
		if (BootController.systemInfo.isDebugEnabled()) {
			long end = BootController.systemInfo.currentTimeMillis();
			Log.info("Atlas Page: compacted in " + (end - start) + "ms.");
		}
	}

	@Override
	protected void release() {
		// Nothing to dispose if no region was ever packed, since page is still null then.
		if (page != null) {
			page.dispose();
		}
		page = null;
	}
	
	///// OVERRIDE /////

	@Override
	protected ScaleSettings createImage(Object data, int x, int y, int width, int height, int widthRoundedUp, int heightRoundedUp) {
		return packRegion(data, x, y, width, height, widthRoundedUp, heightRoundedUp);
	}
	
	@Override
	public ScaleSettings getImage(int index) {
		return getRegion(index);
	}
	
}

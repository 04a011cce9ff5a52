package com.elvovex.lib.boot.plaf.impl.opengl.texture;

/**
 * Atlas-packed image; it is only removed from its page when the last reference is released.
 */
class AtlasRegion extends SurfaceBase {
	
	// the atlas page associated with this image
	final AtlasPage page;
	
	AtlasRegion(AtlasPage page, GlTexture texture, int x, int y, int width, int height) {
		super(texture, x, y, width, height);
		this.page = page;
	}
	
	@Override
	public void release() {
		// decrease ref!
		refCount--;
		
		// remove the image if no longer referenced from page
		if (refCount == 0) {
			page.remove(this);
		}
	}
	
}

package com.elvovex.lib.boot.plaf.impl.gl20.texture;

/**
 * Region living on an atlas page; the page space is freed once its reference count drops to zero.
 */
class GlAtlasRegion extends TextureRegion {

	final GlAtlasPage parent;
	
	GlAtlasRegion(GlAtlasPage parent, GlTexture texture, int x, int y, int width, int height) {
		super(texture, x, y, width, height);	
		this.parent = parent;
	}
	
	///// OVERRIDE /////
	
	@Override
	public void release() {
		// release this region!
		refCount--;
		// last reference released?
		if (refCount == 0) {
			// remove region from its page
			parent.removeRegion(this);
		}
	}
	
}

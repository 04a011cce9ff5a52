/*
 * Atlas subclass that supplies OpenGL AtlasPage instances and returns packed images as
 * SurfaceBase, which lets GlContext.createSurface place pixel data on shared page textures.
 */
package com.elvovex.lib.boot.plaf.impl.opengl.texture;

import com.elvovex.lib.boot.tile.ScaleMode;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.atlas.Atlas;
import com.elvovex.lib.boot.atlas.Page;
import com.elvovex.lib.boot.atlas.PageInfo;

public class TextureAtlas extends Atlas {

	TextureAtlas(String path, int width, int height, boolean proportional, boolean mipmap, boolean expand) {
		super(path, width, height, proportional, mipmap, expand);
	}
	
	@Override
	protected final Page createPage(Atlas atlas, ScaleMode type, int width, int height, boolean proportional, boolean mipmap, boolean expand) {
		return new AtlasPage(atlas, type, width, height, proportional, mipmap, expand);
	}
	
	/**
	 * Calls super.pack directly, because the pack override below delegates here and calling pack
	 * would recurse.
	 */
	public SurfaceBase addRegion(Object texType, int texImplWidth, int texImplHeight, ScaleMode filter) {
		return (SurfaceBase)super.pack(texType, texImplWidth, texImplHeight, filter);
	}
	
	public AtlasPage getPage2(int index) {
		return (AtlasPage)super.pageAt(index);
	}

	/**
	 * The pack, pageAt and getPage overrides route base-class calls through the typed methods, so
	 * base-class callers also receive SurfaceBase and AtlasPage objects.
	 */
	@Override
	public ScaleSettings pack(Object sourceImage, int width, int height, ScaleMode filter) {
		return addRegion(sourceImage, width, height, filter);
	}
	
	@Override
	public Page pageAt(int index) {
		return getPage2(index);
	}
	
	@Override
	public PageInfo getPage(int index) {
		return getPage2(index);
	}
	
}

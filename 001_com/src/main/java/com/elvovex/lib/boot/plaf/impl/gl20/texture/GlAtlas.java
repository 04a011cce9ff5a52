/*
 * Specializes the generic atlas for OpenGL by building each new page as a GlAtlasPage and
 * narrowing added regions and page lookups to the GL types by casting what the base class returns.
 */
package com.elvovex.lib.boot.plaf.impl.gl20.texture;

import com.elvovex.lib.boot.core.graphics.texture.ArchiveFile;
import com.elvovex.lib.boot.core.graphics.texture.ArchiveFormat;
import com.elvovex.lib.boot.core.graphics.texture.atlas.Atlas;
import com.elvovex.lib.boot.core.graphics.texture.atlas.AtlasPage;
import com.elvovex.lib.boot.core.graphics.texture.atlas.AtlasPageView;

public class GlAtlas extends Atlas {
	
	GlAtlas(String name, int width, int height, boolean keepCopy, boolean compact, boolean requestFocus) {
		super(name, width, height, keepCopy, compact, requestFocus);
	}
	
	@Override
	protected final AtlasPage createPage(Atlas owner, ArchiveFormat filter, int width, int height, boolean keepLocalCopy, boolean supportDeletion, boolean requestFocus) {
		// getPage casts pages to GlAtlasPage, so this is the type it expects.
		return new GlAtlasPage(owner, filter, width, height, keepLocalCopy, supportDeletion, requestFocus);
	}

	///// METHODS /////
	
	public TextureRegion addRegion(Object data, int width, int height, ArchiveFormat filter) {
		// Calls super.add rather than add, because add is overridden to call this method; going
		// through the override would recurse without end.
		return (TextureRegion)super.add(data, width, height, filter);
	}

	public GlAtlasPage getPage(int index) {
		return (GlAtlasPage)super.pageAt(index);
	}
	
	///// OVERRIDE /////
	
	@Override
	public ArchiveFile add(Object data, int width, int height, ArchiveFormat filter) {
		return addRegion(data, width, height, filter);
	}

	@Override
	public AtlasPage pageAt(int index) {
		// Resolves through getPage, which reads super.pageAt, so this override does not call
		// itself.
		return getPage(index);
	}
	
	@Override
	public AtlasPageView pageViewAt(int index) {
		return getPage(index);
	}

}

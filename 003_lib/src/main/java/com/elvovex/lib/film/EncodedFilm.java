/*
 * Holds a film as its encoded bytes and decodes them on demand: getFilmData parses the header,
 * version and body into a fresh MovieFrame on every call, and the image accessors and size
 * fallbacks go through it. A reference count controls a render surface, which the first retainWith
 * builds and the matching last release frees. Width, height, strides and drawing read that
 * surface, so while unretained they give zero and draw nothing. setImage rewrites the bytes and
 * rebuilds a surface that is currently held.
 */
package com.elvovex.lib.film;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.bitmap.ImageText;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.bitmap.TiledSurface;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.boot.tile.ScaleMode;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.atlas.Atlas;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.io.ByteArrayReader;
import com.elvovex.lib.io.ByteReader;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.core.display.model.Copyable;
import com.elvovex.lib.display.decor.OffsetPanel;
import com.elvovex.lib.movie.MovieFrame;
import com.elvovex.lib.movie.Placement;
import com.elvovex.lib.movie.SpriteCodec;
import com.elvovex.lib.movie.Timeline;

final class EncodedFilm extends Film {

	// film data
	private byte[] data;
	private final ScaleMode format;
	/**
	 * Render surface while retained: a FilmWrapper on success, or an error tile or frame when
	 * building failed without a callback; null after clear.
	 */
	private Surface film;
	
	// film dimensions
	private int width;
	private int height;
	// internally tile
	private boolean retained;

	// reference counting & cache key
	private int retainCount = 0;
	/**
	 * The atlas of the current surface, kept so setImage can rebuild with the same one; retained
	 * above is true only for a TiledSurface, which selects the source-rectangle drawing path.
	 */
	private Atlas cacheKey;

	EncodedFilm(byte[] data) {
		this.data = data;
		this.format = getFormatOf(data);
		this.film = null;
		this.width = 0;
		this.height = 0;
		this.retained = false;
	}

	@Override
	public byte[] getData() {
		return data;
	}

	static ScaleMode getFormatOf(byte[] data) {
		// retrieve film data format
		if (HEADER.matchesBytes(data) && data.length > HEADER.getBytes().length + 2) {
			// With a header of n bytes, byte n holds the version and byte n+1 the interpolation
			// ordinal written by FilmWrapper.encode, and the length check guarantees index n+1
			// exists; e.g. low bits 2 (INT_PIXELY) give PIXELY, while other values and data
			// without the header give SMOOTH.
			switch (data[HEADER.getBytes().length + 1] & 0xF) {
			case 1: return ScaleMode.SMOOTH_MIPMAP;
			case 2: return ScaleMode.PIXELY;
			default: return ScaleMode.SMOOTH;
			}
		} else {
			// default smooth film
			return ScaleMode.SMOOTH;
		}
	}

	@Override
	public ScaleMode getFormat() {
		return format;
	}

	@Override
	public int getSize() {
		// Only a successfully built FilmWrapper knows a length, so an unretained film or an error
		// surface reports 0.
		if (film instanceof FilmWrapper)
			return ((FilmWrapper)film).getLength();
		return 0;
	}

	@Override
	public Bitmap getImage() {
		MovieFrame filmData = getFilmData();
		// The bitmap comes from a fresh decode, so edits to it do not reach data unless passed to
		// setImage.
		return (Bitmap)filmData.getSymbol();
	}

	@Override
	public void setImage(Bitmap image) {
		MovieFrame filmData = getFilmData();
		filmData.bind(image);
		// Re-encoding always writes the version 2 layout with no pixel format, so data that was
		// version 1 becomes version 2 here.
		data = FilmWrapper.encode(filmData, Interpolation.fromFormat(format), null);

		// if we are bound re-bind (release & retain)
		if (retainCount > 0) {
			// The atlas is saved first because clear nulls cacheKey; retainCount stays unchanged
			// since neither clear nor the private retain touch it.
			Atlas atlas = this.cacheKey;
			
			// release & retain again
			this.clear();
			this.retain(null, atlas);
		}
	}

	@Override
	public void replaceImage(Bitmap source, Bitmap remove) {
		MovieFrame filmData = getFilmData();
		// Works on a freshly decoded frame, so the change is not written back to the data: remove
		// is composited onto source, as Pict.setRange does for pictures that are not films.
		((Bitmap)filmData.getSymbol()).copyRaster(source, remove);
	}

	@Override
	public MovieFrame getFilmData() {
		try {
			// read the header and version
			ByteReader in = new ByteReader(new ByteArrayReader(data));
			in.skip(HEADER.getBytes().length);
			// Reads the byte right after the header; only its low four bits pick the layout, 1 for
			// the cell table and 2 for the SpriteCodec payload that FilmWrapper.encode writes.
			int version = in.readByte2() & 0xF;
			MovieFrame movie;

			// read the film data format based on version (low four bits)
			switch (version) {
			case 0x1:
				// get the source bitmap/atlas data
				in.skipByte();
				byte[] bitmapData = in.readBytes(in.readInt());
				Bitmap atlas = Bitmap.decode(bitmapData);
	
				// layout
				int columns = in.readInt();
				int rows = in.readInt();
				int repeat = in.readInt();
				int layersLength = in.readInt();
				int headerLength = in.readInt();
				int cellCount = in.readInt();
				movie = MovieFrame.create(atlas, columns, rows, repeat, cellCount);
				movie.setExplicitLength(layersLength);
	
				// cells
				for (int i = 0; i < cellCount; i++) {
					int layer = in.readInt();
					int imageIndex = in.readInt();
					// UV Map
					short u0 = in.readShort();
					short v0 = in.readShort();
					short u1 = in.readShort();
					short v1 = in.readShort();
					// draw rectangle
					short width = in.readShort();
					short height = in.readShort();
					// extras for color and saturation
					short color = in.readShort();
					short saturation = in.readShort();
					// Blend mode
					int blendMode = in.readInt();
	
					// fill out cell data
					movie.addCell(new Placement(layer, imageIndex, u0, v0, u1, v1, width, height, color, saturation, blendMode));
				}
	
				// read flags if present
				if (cellCount > 0 && in.length() > headerLength)
					for (int i = 0; i < cellCount; i++)
						movie.getCell(i).flags = in.readByte2();
	
				// read saturation if present
				if (cellCount > 0 && in.length() > headerLength)
					for (int i = 0; i < cellCount; i++)
						movie.getCell(i).saturation = in.readByte2();
	
				// read explicit margins if present
				if (in.length() > headerLength) {
					// The optional per-cell flags, the second saturation pass, which overwrites
					// the values read with each cell, and these margins are read only when
					// in.length() exceeds headerLength, the size of the trailing Timeline block.
					movie.setLeftMargin(in.readInt());
					movie.setRightMargin(in.readInt());
				}
	
				// read layers
				if (headerLength > 0) {
					byte[] layerBytes = in.readBytes(headerLength);
					Timeline layers = (Timeline)Timeline.SERIALIZER.fromBytes(layerBytes, movie);
					movie.setLayers(layers);
				}
				break;
			case 0x2:
				// read the film data
				in.skipByte(); // format byte
				byte[] spriteData = in.readBytes(in.readInt());
				movie = SpriteCodec.decode(spriteData);
				break;
			default:
				throw new RuntimeBootException(new IoException("Unknown film version: "+ version));
			}

			return movie;
		} catch (Exception e) {
			// Any Exception from the parse is rethrown unchecked with this message, so getImage
			// and the size fallbacks can fail at runtime.
			throw new RuntimeBootException(new IoException(e, "Error reading film data."));
		}
	}

	@Override
	public int getWidth() {
		return this.width;
	}
	
	@Override
	public int getWidth4() {
		// Without a surface this decodes the whole data on each call to get the movie size.
		return this.film != null ? this.film.getWidth() : getFilmData().getMovieWidth();
	}

	@Override
	public int getRowStride(int y) {
		if (this.film != null) {
			return this.film.getRowStride(y);
		} else {
			return 0;
		}
	}

	@Override
	public int getHeight() {
		return this.height;
	}

	@Override
	public int getHeight4() {
		return this.film != null ? this.film.getHeight() : getFilmData().getMovieHeight();
	}

	@Override
	public int getColumnStride(int y) {
		if (this.film != null) {
			return this.film.getColumnStride(y);
		} else {
			return 0;
		}
	}

	@Override
	public void draw(Painter g, long time) {
		// Overloads without a size draw at the cached size, 0 by 0 while unretained; those with a
		// size stretch the whole surface (0, 0, width, height) into it, and a missing time becomes
		// 0.
		drawGrid(g, 0, 0, width, height, 0, 0, width, height, time);
	}
	
	@Override
	public void draw(Painter g, int x, int y) {
		drawGrid(g, x, y, width, height, 0, 0, width, height, 0L);
	}
	
	@Override
	public void draw(Painter g, int x, int y, long time) {
		drawGrid(g, x, y, width, height, 0, 0, width, height, time);
	}
	
	@Override
	public void draw(Painter g, int x, int y, int width, int height) {
		drawGrid(g, x, y, width, height, 0, 0, this.width, this.height, 0L);
	}
	
	@Override
	public void draw(Painter g, int x, int y, int width, int height, long time) {
		drawGrid(g, x, y, width, height, 0, 0, this.width, this.height, time);
	}
	
	@Override
	public void drawGrid(Painter g, int x, int y, int w, int h, int sx, int sy, int sw, int sh) {
		drawGrid(g, x, y, w, h, sx, sy, sw, sh, 0L);
	}

	@Override
	public void drawGrid(Painter g, int x, int y, int w, int h, int sx, int sy, int sw, int sh, long time) {
		if (this.film != null) {
			// Only a TiledSurface honours the source rectangle; any other surface, such as an
			// error tile, gets the destination rectangle and sx to sh are ignored.
			if (retained) {
				TiledSurface s = (TiledSurface)this.film;
				s.drawGrid(g, x, y, w, h, sx, sy, sw, sh, time);
			} else {
				this.film.draw(g, x, y, w, h, time);
			}
		}
	}

	//
	// reference counting

	// retains the film surface on first use
	@Override
	public void retainWith(VoidCallback callback, Atlas atlas) {
		// Only the first retain builds the surface, and later callers are told at once that it
		// succeeded. The count rises even if building failed, so every call must be matched by one
		// release.
		if (retainCount == 0) {
			retain(callback, atlas);
		} else if (callback != null) {
			callback.succeed();
		}
		retainCount++;
	}
	
	// releases the film surface when no longer used
	@Override
	public void release() {
		retainCount--;
		if (retainCount == 0) {
			clear();
		}
	}

	// builds the film surface; shows an error image on failure if no callback is given
	private void retain(VoidCallback callback, Atlas atlas) {
		try {
			if (HEADER.matchesBytes(data)) {
				// Only the header is checked here; getFilmData parses the body, which becomes a
				// renderer for the resolved scale mode and atlas.
				FilmWrapper wrapper = new FilmWrapper(getFilmData().createRenderer(format.resolve(), atlas));
				this.film = wrapper;
			} else {
				throw new IoException("Unknown film format different from FILM.");
			}
			if (callback != null)
				callback.succeed();
		} catch (Exception e) {
			Log.error(e, "Error retaining film.");
			// report to the callback or show an error image instead
			if (callback != null) {
				// The failure goes to the callback and film keeps its earlier value, null on a
				// first retain.
				callback.fail(e);
			} else {
				try {
					this.film = new OffsetPanel(BootController.contentLoader.createTile(ImageText.renderErrorImage("ERR/Film Retain", e), ScaleSettings.DEFAULT, atlas));
				} catch (Exception e2) {
					Log.error(e2, "Error creating ERR-film.");
					this.film = GuiFactory.createFrameOf(0xFFFF0000);
				}
			}
		}

		// Dimensions, the tiled flag and the atlas are recorded whether or not building succeeded.
		this.width = this.film != null ? this.film.getWidth() : 0;
		this.height = this.film != null ? this.film.getHeight() : 0;
		this.retained = this.film instanceof TiledSurface;
		this.cacheKey = atlas;
	}

	private void clear() {
		if (this.film != null) {
			this.film.release();
		}
		this.film = null;
		this.width = 0;
		this.height = 0;
		this.retained = false;
		this.cacheKey = null;
	}

	//
	// copying
	
	@Override
	public Copyable duplicate() {
		// super.copy goes through FilmCodec.copy, which builds a new, unretained EncodedFilm
		// around the same byte array.
		return super.copy();
	}

	@Override
	public Object copyObject() {
		return super.copy();
	}

}

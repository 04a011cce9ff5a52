/*
 * Adapts a SpriteLayer into a tiled surface by passing size, strides, drawing and retain/release
 * straight through, and also writes the version 2 film bytes that EncodedFilm later parses.
 */
package com.elvovex.lib.film;

import com.elvovex.lib.boot.bitmap.AbstractTiledSurface;
import com.elvovex.lib.boot.bitmap.PixelFormat;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.io.DataWriter;
import com.elvovex.lib.io.GrowableBuffer;
import com.elvovex.lib.movie.MovieFrame;
import com.elvovex.lib.movie.SpriteCodec;
import com.elvovex.lib.movie.SpriteLayer;

final class FilmWrapper extends AbstractTiledSurface {

	// the film surface
	private final SpriteLayer film;

	/**
	 * Wrapper for SpriteLayer to be used by Film.
	 * @param film Given SpriteLayer to be wrapped
	 */
	FilmWrapper(SpriteLayer film) {
		this.film = film;
	}

	public int getLength() {
		return film.getLength();
	}

	static byte[] encode(MovieFrame source, Interpolation interpolation, PixelFormat pixelFormat) {
		byte[] encoded;

		try {
			// build encoded data
			byte[] data = SpriteCodec.encode(source, pixelFormat);			
			// The array is sized exactly: header, version byte, interpolation byte, a 4-byte
			// length and the payload; e.g. a header of n bytes with 100 payload bytes gives n +
			// 106.
			encoded = new byte[Film.HEADER.getBytes().length + 1 + 1 + 4 + data.length];
			DataWriter out = new DataWriter(new GrowableBuffer(encoded));

			// write the header
			out.writeBytes(Film.HEADER.getBytes());
			// version
			out.writeByte((byte)2);
			// interpolation
			out.writeByte2((byte)interpolation.ordinal());

			
			// The ordinal written before this is what getFormatOf reads back, and this length
			// prefix lets getFilmData read exactly the payload.
			out.writeInt(data.length);
			out.writeBytes(data);
		} catch (Exception e) {
			// Any failure, including one from SpriteCodec, surfaces unchecked.
			throw new RuntimeBootException(e);
		}
		
		return encoded;
	}

	@Override
	public int getWidth() {
		return film.getWidth();
	}

	@Override
	public int getRowStride(int y) {
		return film.getRowStride(y);
	}

	@Override
	public int getHeight() {
		return film.getHeight();
	}

	@Override
	public int getColumnStride(int y) {
		return film.getColumnStride(y);
	}

	@Override
	public void drawGrid(Painter g, int x, int y, int w, int h, int sx, int sy, int sw, int sh, long time) {
		this.film.drawGrid(g, x, y, w, h, sx, sy, sw, sh, time);
	}

	@Override
	public void retain() {
		this.film.retain();
	}

	@Override
	public void release() {
		this.film.release();
	}

}

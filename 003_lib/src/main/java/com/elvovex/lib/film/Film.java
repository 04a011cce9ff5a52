package com.elvovex.lib.film;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.handle.MutableResource;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.bitmap.PixelFormat;
import com.elvovex.lib.boot.bitmap.TiledSurface;
import com.elvovex.lib.boot.tile.ScaleMode;
import com.elvovex.lib.boot.tile.Tile;
import com.elvovex.lib.boot.atlas.Atlas;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.lifecycle.RefCountedTarget;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.loader.ByteSignature;
import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.loader.SignatureSet;
import com.elvovex.lib.io.BufferedStreamReader;
import com.elvovex.lib.io.ByteWriter;
import com.elvovex.lib.io.FilteredReader;
import com.elvovex.lib.io.WrappingOutput;
import com.elvovex.lib.core.display.model.Copyable;
import com.elvovex.lib.movie.MovieFrame;

/**
 * A film typically is a combination of symbol parts and animation (or single frame). Films can be rendered
 * in a scalable manner and show all its internal animation.
 */
public abstract class Film implements Copyable, RefCountedTarget, Tile, TiledSurface {

	// codec
	public static final AbstractSerializer CODEC = new FilmCodec();

	// film format
	public static final ByteSignature HEADER = (ByteSignature.of("film", "film"));

	// file signature
	public static final SignatureSet HEADERS = SignatureSet.of(new ByteSignature[]{HEADER});

	// default interpolation
	public static final Interpolation DEFAULT_INTERPOLATION = Interpolation.INT_SMOOTH;
	

	Film() {
	}

	//
	// loading data
	
	public static Film fromBytes(byte[] data) {
		// A null array yields null rather than a film; any non-null array is accepted and only
		// checked when the film is retained.
		if (data == null) return null;
		return new EncodedFilm(data);
	}
	
	public static Film create(MovieFrame filmData, ScaleMode format) {
		return create(filmData, format, null);
	}
	
	public static Film create(MovieFrame filmData, ScaleMode format, PixelFormat pixelFormat) {
		return create(filmData, Interpolation.fromFormat(format), pixelFormat);
	}
	
	public static Film create(MovieFrame filmData, Interpolation interpolation, PixelFormat pixelFormat) {
		// Null frame data yields null; otherwise the frame is encoded right away, so later changes
		// to the frame do not reach this film.
		if (filmData == null) return null;
		return new EncodedFilm(FilmWrapper.encode(filmData, interpolation, pixelFormat));
	}

	public static ResultHolder load(Callback callback, Handle handle) {
		ResultHolder result = new ResultHolder();
		// The result holder is returned before loading finishes; its value is set just before the
		// callback is told of success.
		FilteredReader.wrap(BufferedStreamReader.create(handle.getInput())).accept(new FilmLoadCallback(result, callback, handle));
		return result;
	}

	//
	// saving data
	
	public abstract byte[] getData();

	public void save(MutableResource handle) throws IoException {
		ByteWriter out = new WrappingOutput(handle.getOutput());
		out.writeBytes(getData());
		// The writer is only closed when writing succeeds; on an exception it is left open.
		out.close();
	}

	public void saveAsync(VoidCallback callback, MutableResource handle) {
		// Saving runs as a scheduled task, and the outcome is reported only through the callback.
		BootController.systemInfo.submit(new SetFilmTask(this, handle, callback));
	}

	//
	// technical film data
	
	public abstract ScaleMode getFormat();

	/**
	 * Returns the symbol bitmap of the film.
	 */
	public abstract Bitmap getImage();

	/**
	 * Replaces the symbol bitmap of the film.
	 */
	public abstract void setImage(Bitmap image);

	/**
	 * Changes the symbol bitmap by the two given bitmaps.
	 */
	public abstract void replaceImage(Bitmap source, Bitmap remove);

	@Override
	public abstract int getSize();
	
	/**
	 * Returns the film data model.
	 * 
	 * @return The film data model.
	 */
	public abstract MovieFrame getFilmData();

	public abstract int getWidth4();

	public abstract int getHeight4();

	//
	// copying
	
	/**
	 * Create a fresh, unbound copy.
	 * @return The fresh unbound copy.
	 */
	public Film copy() {
		// The codec decides the kind of copy: proxy pictures go through their own serializer, any
		// other film becomes a new encoded film over the same bytes.
		return (Film) CODEC.copy(this);
	}

	@Override
	public Copyable duplicate() {
		return copy();
	}

	@Override
	public Object copyObject() {
		return copy();
	}

	//
	// retaining

	@Override
	public final void retain() {
		// Retaining without an atlas uses the default atlas of the content loader.
		retain((VoidCallback)null);
	}

	@Override
	public final void handle(Atlas atlas) {
		// Retains into the given atlas with no callback, so a failure shows an error image instead
		// of being reported.
		retainWith(null, atlas);
	}

	public final void retain(VoidCallback callback) {
		Atlas atlas = BootController.contentLoader.getAtlas();
		retainWith(callback, atlas);
	}

	public abstract void retainWith(VoidCallback callback, Atlas atlas);

}

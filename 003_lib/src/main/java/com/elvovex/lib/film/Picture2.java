package com.elvovex.lib.film;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.lifecycle.RefCountedTarget;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.handle.MutableResource;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.bitmap.PixelFormat;
import com.elvovex.lib.boot.bitmap.TiledSurface;
import com.elvovex.lib.boot.system.graphics.format.BmpSignature;
import com.elvovex.lib.boot.render.JpegTypes;
import com.elvovex.lib.boot.render.PngEncoder;
import com.elvovex.lib.boot.tile.ScaleMode;
import com.elvovex.lib.boot.tile.Tile;
import com.elvovex.lib.boot.atlas.Atlas;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.loader.ByteSignature;
import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.loader.SignatureSet;
import com.elvovex.lib.io.BufferedStreamReader;
import com.elvovex.lib.io.ByteWriter;
import com.elvovex.lib.io.FilteredReader;
import com.elvovex.lib.io.WrappingOutput;
import com.elvovex.lib.movie.MovieFrame;
import com.elvovex.lib.core.display.model.Copyable;
import com.elvovex.lib.colorthief.PixelImage;

/**
 * Represents a single picture.
 * 
 * This includes all common formats such as JPG, PNG and GIF.
 *
 */
public abstract class Picture2 implements Copyable, RefCountedTarget, Tile, TiledSurface, PixelImage {

	public static final AbstractSerializer serializer = new PictureSerializer();

	/**
	 * Mime type of the content.
	 */
	public static final ByteSignature contentType = ByteSignature.of("pict", "pict");

	/**
	 * Contains the current formats supported by the picture class.
	 */
	public static final SignatureSet contentSpec = SignatureSet.of(PngEncoder.signature, contentType, Film.HEADER, JpegTypes.jpgType, JpegTypes.jpegType, BmpSignature.instance).addAll(
			Film.HEADERS);

	// common implementation of a collection of all different types of pictures
	
	/**
	 * Blank picture data (e.g. in case of image is blank, i.e. no image, instead of null).
	 */
	public static final byte[] blankBytes = CroppedPict.encode(Bitmap.EMPTY, PictureFormat.INT_PIXELY, null);

	public static final PictureFormat defaultFormat = PictureFormat.PNG;

	Picture2() {
	}
	
	/**
	 * Creates a picture from the raw data.
	 */
	public static Picture2 fromBytes(byte[] data) {
		// Null input gives a null result rather than an empty picture.
		if (data == null) {
			return null;
		}
		return new Pict(data);
	}
	
	/**
	 * Creates a picture from the image using the default format.
	 */
	public static Picture2 fromImage(Bitmap image) {
		return fromImage(image, defaultFormat);
	}

	/**
	 * Creates a picture from the image using the specified format.
	 */
	public static Picture2 fromImage(Bitmap image, PictureFormat format) {
		return fromImage(image, format, null);
	}

	/**
	 * Creates a picture from the image using the specified format.
	 */
	public static Picture2 fromImage(Bitmap image, PictureFormat format, PixelFormat pixelFormat) {
		if (image == null) {
			return null;
		} else {
			// get byte image
			byte[] data = CroppedPict.encode(image, format, pixelFormat);

			// wrap into picture
			return new Pict(data);
		}
	}

	/**
	 * Creates a picture from a packaged film.
	 */
	public static Picture2 fromFilm(MovieFrame film, ScaleMode format) {
		return fromFilm(film, format, null);
	}

	/**
	 * Creates a picture from a packaged film using the specified format.
	 */
	public static Picture2 fromFilm(MovieFrame film, ScaleMode format, PixelFormat pixelFormat) {
		if (film == null) {
			return null;
		} else {
			// check if we have the low level implementation to actually get the image
			Bitmap image = film.getImage();
			if (image != null) {
				// get as picture
				return Picture2.fromImage(image, PictureFormat.fromRenderHint(format));
			} else {
				// convert to byte array
				Film p = Film.create(film, format, pixelFormat);

				// get as picture (implicit conversion)
				return Picture2.fromPicture(p);
			}
		}
	}

	/**
	 * Creates a picture form a film. Returns null if the film is null.
	 */
	public static Picture2 fromPicture(Film picture) {
		// The new Pict wraps whatever getData returns, which may be null for an unloaded proxy.
		if (picture == null) {
			return null;
		} else {
			return new Pict(picture.getData());
		}
	}

	/**
	 * Loads a picture from a stored resource.
	 */
	public static ResultHolder load(Callback callback, Handle source) {
		ResultHolder holder = new ResultHolder();
		
		// The extension check is case sensitive, so "PNG" takes the byte-buffer path.
		String ending = null;
		if (source instanceof StoredResource) {
			ending = ((StoredResource)source).getExtension();
			if ("png".equals(ending) || "jpg".equals(ending) || "gif".equals(ending)) {
				// get using the device drawing implementation
				BootController.contentLoader.loadBitmap(new FileLoadCallback(holder, callback, source), source);
				return holder;
			}
		}

		// load into byte buffer and convert into Picture instance
		loadInto(callback, source, holder);

		return holder;
	}

	static void loadInto(Callback callback, Handle source, ResultHolder holder) {
		// buffer the source input
		BufferedStreamReader buffer = BufferedStreamReader.create(source.getInput());
		// handle the finished buffer
		FilteredReader.wrap(buffer).accept(new PictureLoadCallback(holder, callback, source));
	}

	/**
	 * Saves this picture to the given file.
	 */
	public void saveTo(MutableResource target) throws IoException {
		ByteWriter out = new WrappingOutput(target.getOutput());
		out.writeBytes(getBytes());
		out.close();
	}

	/**
	 * Saves this picture to the given file asynchronously.
	 */
	public void saveAsync(VoidCallback callback, MutableResource target) {
		// Runs on the system's posted executor; the callback must not be null, because
		// PictureSaveTask calls it directly.
		BootController.systemInfo.post(new PictureSaveTask(this, target, callback));
	}
	
	/**
	 * Returns the mime type of the picture.
	 */
	public final ByteSignature getMimeType() {
		// Returns the first matching signature in contentSpec, tested against the raw bytes.
		return contentSpec.findMatch(getBytes());
	};

	/**
	 * Returns the raw data of the picture. The format of the data depends on the picture
	 * implementation.
	 */
	public abstract byte[] getBytes();

	/**
	 * Returns the internal format of the content.
	 */
	public abstract ScaleMode getFormat();

	/**
	 * Returns the total size of the picture.
	 */
	@Override
	public abstract int getSize();

	/**
	 * Returns the color picture of the picture.
	 */
	public abstract Bitmap getColor();

	/**
	 * Replaces the pixels of the picture.
	 */
	public abstract void setFrame(Bitmap color);

	/**
	 * Adds the frame onto the picture (onto the given bitmap for plain pictures).
	 */
	public abstract void setRange(Bitmap first, Bitmap second);

	/**
	 * The color picture (as PixelImage); same as getColor().
	 */
	@Override
	public final Bitmap getRaster() {
		return getColor();
	}

	/**
	 * Replaces the pixels of the picture (as PixelImage); same as setFrame.
	 */
	@Override
	public final void setRaster(Bitmap color) {
		setFrame(color);
	}

	/**
	 * Adds the overlay onto the target (as PixelImage); same as setRange.
	 */
	@Override
	public final void copyRaster(Bitmap target, Bitmap overlay) {
		setRange(target, overlay);
	}

	/**
	 * Returns the film data for rendering.
	 */
	public abstract MovieFrame getFilm();

	/**
	 * True if picture is scalable.
	 */
	public abstract boolean isScalable();

	
	/**
	 * Returns the picture as a film.
	 */
	public abstract Film getProxy();

	public abstract int getWidth3();
	
	public abstract int getHeight3();

	/**
	 * Returns the default loader for handle() and load(callback).
	 */
	protected Atlas getDefaultCallback() {
		return BootController.contentLoader.getAtlas();
	}

	/**
	 * Retaining starts an asynchronous load with the default atlas and no listener.
	 */
	@Override
	public final void retain() {
		load((VoidCallback)null);
	}

	@Override
	public final void handle(Atlas callbackOnUiThread) {
		loadAsync(null, callbackOnUiThread);
	}
	
	public final void load(VoidCallback callback) {
		loadAsync(callback, getDefaultCallback());
	}
	
	/**
	 * Loads all the required resources and notifies the listener after task is complete.
	 */
	public abstract void loadAsync(VoidCallback listenerOnUiThread, Atlas callbackOnUiThread);

	/**
	 * Drops the picture's encoded data once it is retained; the reference count is left alone.
	 */
	public abstract void recycle();

	/**
	 * Proxies are copied through their own type; all other pictures are copied by their bytes into
	 * a new Pict.
	 */
	public Picture2 copy() {
		return (Picture2)serializer.copy(this);
	}
	
	@Override
	public Copyable duplicate() {
		return copy();
	}

	@Override
	public Object copyObject() {
		return copy();
	}
	
}

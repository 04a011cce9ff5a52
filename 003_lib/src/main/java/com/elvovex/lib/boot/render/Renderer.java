package com.elvovex.lib.boot.render;

import com.elvovex.lib.io.ByteWriter;
import com.elvovex.lib.io.WrappingOutput;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.tile.ScalableTileSource;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.handle.MutableResource;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.render.task.VoidCallback;

import java.io.IOException;

/**
 * A renderer that writes a bitmap to a resource.
 */
public abstract class Renderer {

	/**
	 * Get the default renderer: Writes to a stream.
	 */
	public static Renderer getDefault() {
		return StreamRenderer.INSTANCE;
	}

	protected Renderer() {
	}

	/**
	 * Encodes the bitmap for the resource, or writes it to the resource directly.
	 * @param bitmap the bitmap to write.
	 * @param resource the destination to write to.
	 * @return the bytes to store in the resource, or null if already written.
	 * @throws IOException if there was an error writing to the resource.
	 */
	protected abstract byte[] render(Bitmap bitmap, MutableResource resource) throws IOException;
	
	/** Write the bitmap to the resource. */
	public final void write(Bitmap bitmap, MutableResource resource, boolean grayscale) throws IoException, IOException {
		// The grayscale conversion changes the caller's bitmap in place before it is rendered.
		if (grayscale) bitmap.toGrayscale();
		
		// The parent is loaded before rendering, because a hook may write into the resource
		// directly.
		resource.getParent2().load();
		byte[] data = render(bitmap, resource);
		// if we have bytes so store them
		if (data != null) {
			// Output is only opened when render returned bytes, since null means the data was
			// already written.
			ByteWriter out = new WrappingOutput(resource.getOutput());
			out.writeBytes(data);
			out.close();
			data = null;
		}
	}
	
	/**
	 * Write the bitmap asynchronously.
	 */
	public final void writeAsync(VoidCallback taskDispatcher, Bitmap bitmap, MutableResource resource) {
		writeAsync(taskDispatcher, bitmap, resource, false);
	}
	
	public final void writeAsync(VoidCallback taskDispatcher, Bitmap bitmap, MutableResource resource, boolean grayscale) {
		// The flag is passed to WriteTask as its grayscale argument, and the work runs on the
		// system executor.
		BootController.systemInfo.submit(new WriteTask(this, bitmap, resource, grayscale, taskDispatcher));
	}
	
	/** Write the tile source to the resource, using a bitmap. */
	public final void write(ScaleSettings tile, MutableResource resource) throws IoException, IOException {
		// Tile writes default to grayscale = true, unlike the bitmap overloads, which default to
		// false.
		write(tile, resource, true);
	}
	
	/** Write the tile source to the resource, using a bitmap. */
	public final void write(ScaleSettings tile, MutableResource resource, boolean grayscale) throws IoException, IOException {
		write(tile, resource, 0, 0, tile.getWidth5(), tile.getHeight5(), grayscale);
	}
	
	/** Write the tile source to the resource, using a bitmap. */
	public final void write(ScaleSettings tile, MutableResource resource, int x, int y, int width, int height, boolean grayscale) throws IoException, IOException {
		if ((tile instanceof ScalableTileSource)) {
			// perfect, that one can get us the bitmap
			Bitmap bitmap = ((ScalableTileSource) tile).getRegion(x, y, width, height);
			write(bitmap, resource, grayscale);
		} else {
			// we unfortunately need a work tile..
			ScalableTileSource tempTile = BootController.contentLoader.createSource(width, height);
			tempTile.drawImageRegion(tile, 0.0F, 0.0F, width, height, x, y, width, height);
			Bitmap bitmap = tempTile.getRegion(0, 0, width, height);
			write(bitmap, resource, grayscale);
			tempTile.release();
		}
	}
	
	/** Write the tile source asynchronously to the resource, using a bitmap. */
	public final void writeAsync(VoidCallback taskDispatcher, ScaleSettings tile, MutableResource resource) {
		writeAsync(taskDispatcher, tile, resource, true);
	}
	
	/** Write the tile source asynchronously to the resource, using a bitmap. */
	public final void writeAsync(VoidCallback taskDispatcher, ScaleSettings tile, MutableResource resource, boolean grayscale) {
		writeAsync(taskDispatcher, tile, resource, 0, 0, tile.getWidth5(), tile.getHeight5(), grayscale);
	}
	
	/** Write the tile source asynchronously to the resource, using a bitmap. */
	public final void writeAsync(VoidCallback taskDispatcher, ScaleSettings tile, MutableResource resource, int x, int y, int width, int height, boolean grayscale) {
		if ((tile instanceof ScalableTileSource)) {
			// perfect, that one can get us the bitmap
			Bitmap bitmap = ((ScalableTileSource) tile).getRegion(x, y, width, height);
			writeAsync(taskDispatcher, bitmap, resource, grayscale);
		} else {
			// we unfortunately need a work tile..
			ScalableTileSource tempTile = BootController.contentLoader.createSource(width, height);
			tempTile.drawImageRegion(tile, 0.0F, 0.0F, width, height, x, y, width, height);
			Bitmap bitmap = tempTile.getRegion(0, 0, width, height);
			writeAsync(taskDispatcher, bitmap, resource, grayscale);
			// The work tile is released right after the task is submitted, so the bitmap taken
			// from it must not depend on the tile staying alive.
			tempTile.release();
		}
	}

}

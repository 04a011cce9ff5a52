package com.elvovex.lib.codec;

import com.elvovex.lib.loader.WriteStringTask;
import com.elvovex.lib.loader.FailTask;
import com.elvovex.lib.loader.WriteBytesTask;
import com.elvovex.lib.boot.app.AppHost;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.draw.Surface;
import com.elvovex.lib.boot.app.draw.encode.ImageEncoder;
import com.elvovex.lib.boot.app.file.FileHandle;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.codec.binary.ByteSink;
import com.elvovex.lib.io.EncodingOutput;
import com.elvovex.lib.io.WrappingOutput;
import com.elvovex.lib.core.text.write.WriteListener;

/**
 * A helper to write various types of data to storage.
 *
 */
public final class Transfer {

	/**
	 * Writes all bytes to target.
	 */
	public static void saveBytes(byte[] bytes, FileHandle target) throws LocalizedException {
		// openOutput is called before any write, so a failure to open throws before anything is
		// written.
		ByteSink sink = new WrappingOutput(target.openOutput());

		// write from buffer to file
		sink.write(bytes);
		// finish must run for the bytes to reach the target; an exception from write skips it.
		sink.finish();
		sink = null;
	}

	/**
	 * Write bytes asynchrounous but call the provided callback in the end.
	 */
	public static void saveBytesAsync(VoidCallback completion, byte[] data, FileHandle target) {
		// Returns at once; the completion is told done or fail from the scheduled task.
		BootController.schedule(new WriteBytesTask(data, target, completion));
	}

	/**
	 * Writes the text to target.
	 */
	public static void saveText(String text, FileHandle target) throws LocalizedException {
		saveText(text, target, null);
	}

	/**
	 * Writes the text to target.
	 */
	public static void saveText(String text, FileHandle target, WriteListener listener) throws LocalizedException {
		// A null listener is passed through unchanged by the two-argument overload.
		EncodingOutput writer = new EncodingOutput(new WrappingOutput(target.openOutput()), listener);

		// write from buffer to file
		writer.writeChars(text);
		writer.finish();
		writer = null;
	}

	/**
	 * Writes a bitmap to target.
	 */
	public static void saveObject(Bitmap data, FileHandle target) throws LocalizedException {
		// Unlike saveBytes and saveText, this creates the parent folders first.
		target.getParent().mkdirs();
		ByteSink sink = new WrappingOutput(target.openOutput());

		// write the encoded image
		sink.write(ImageEncoder.encode(data));
		sink.finish();
		sink = null;
	}

	/**
	 * Save the object asynchrounous but call the provided callback in the end.
	 */
	public static void saveObjectAsync(VoidCallback completion, Bitmap obj, FileHandle target) {
		BootController.schedule(new FailTask(obj, target, completion));
	}

	/**
	 * Writes the text to target.
	 */
	public static void saveTextAsync(VoidCallback completion, String text, FileHandle target) {
		saveTextAsync(completion, text, target, null);
	}

	/**
	 * Writes the text to target.
	 */
	public static void saveTextAsync(VoidCallback completion, String text, FileHandle target, WriteListener listener) {
		BootController.schedule(new WriteStringTask(text, target, listener, completion));
	}
	
	/**
	 * Writes an image to target.
	 */
	public static void saveImageAsync(VoidCallback completion, ScaleSettings image, FileHandle target) {
		// Saves the whole image as the region starting at 0,0.
		saveImageRegion(completion, image, 0, 0, image.getWidth(), image.getHeight(), target);
	}

	/**
	 * Take the specified region from image and save as region.
	 */
	public static void saveImageRegion(VoidCallback completion, ScaleSettings image, int x, int y, int width, int height, FileHandle target) {
		// A Surface already holds pixels, so the region is taken directly.
		if (image instanceof Surface) {
			saveObjectAsync(completion, ((Surface)image).getRegion(x, y, width, height), target);
		}
		else {
			// not yet a canvas? draw first.
			Surface canvas = AppHost.getGraphics().createSurface(width, height);
			// The source region is drawn at 0,0 of a canvas sized width by height.
			canvas.drawImage(image, 0.0F, 0.0F, width, height, x, y, width, height);
			// Reads the region at 0,0 of that canvas; getRegion runs now, before the write is
			// scheduled, so dispose below comes after it.
			saveObjectAsync(completion, canvas.getRegion(0, 0, width, height), target);

			// done.
			canvas.dispose();
		}
	}
	
}

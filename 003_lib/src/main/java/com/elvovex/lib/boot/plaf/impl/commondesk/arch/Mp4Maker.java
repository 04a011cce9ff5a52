/*
 * Encodes a list of stored image frames into an MP4 file with jcodec: each frame is read, decoded
 * to a Bitmap, copied into an RGB Picture and passed to a SequenceEncoder, and finish writes the
 * file out once all frames are in. Progress goes to the listener before each frame, and any
 * failure is logged and rethrown as a FullException naming the output.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch;

import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.boot.render.task.ProgressListener;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.loader.Loader;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.control.tool.feature.AbstractMp4Builder;

import java.io.File;

import lombok.SneakyThrows;

import org.jcodec.api.SequenceEncoder;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.jcodec.common.model.Rational;

/** Generates an MP4 video from image frames. */
public class Mp4Maker extends AbstractMp4Builder {

	public Mp4Maker() {
	}	

	@Override
	@SneakyThrows
	public void build(ProgressListener listener, StoredResource output, StoredResource[] frames, float fps, StoredResource audio) {
		try {
			// The frame rate is rounded with MathUtil.round to a whole number over 1, e.g. 29.97
			// fps becomes 30/1.
			SequenceEncoder encoder = SequenceEncoder.createWithFps(NIOUtils.writableChannel(new File(output.getLocation())), new Rational(MathUtil.round(fps), 1));

	        for (int i=0; i<frames.length; i++) {
	        	// set progress
				listener.update((float)i / frames.length);
			
		        // get frame image
	            Bitmap bitmap = BootController.contentLoader.decode(Loader.readBytes(frames[i]));
	            
	            // now, create frame
	    		Picture picture = Picture.create(bitmap.getWidth(), bitmap.getHeight(), ColorSpace.RGB);
	            // Plane 0 holds the interleaved RGB bytes, three per pixel in row order, matching
	            // the loop below.
	            byte[] data = picture.getPlaneData(0);

	            // interleaved RGB values, shifted into the signed byte range
	            int count = 0;
	            for (int y=0; y<bitmap.getHeight(); y++) {
	                for (int x=0; x<bitmap.getWidth(); x++) {
	                    // jcodec's native pictures store samples offset by -128, so channel value
	                    // 0 becomes -128 and 255 becomes 127.
	                    data[count++] = (byte)(bitmap.getRed(x, y) - 128); // red
	                    data[count++] = (byte)(bitmap.getGreen(x, y) - 128); // green
	                    data[count++] = (byte)(bitmap.getBlue(x, y) - 128); // blue
	                }
	            }
	            
	            encoder.encodeNativeFrame(picture);
	        }
	        
	        if (audio != null) {
        		Log.warn("Audio encoding currently not supported for MP4 maker.");
	        }
	        
	        // Finalize the encoding, i.e. clear the buffers, write the header, etc.
	        encoder.finish();
		
		} catch (Exception e) {
			Log.error(e, "Error creating mp4.");
			throw new FullException(e, "Error creating {0}: {1}", output, e + "");
		}
	}
	
}

/*
 * Stores a frame as its width, height, compressed rawAltData bytes and color adjustment. It reads
 * them back in the same order into a new frame made with the serializer-only constructor.
 */
package com.elvovex.lib.gear.ware.image;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.color.ColorAdjustment;
import com.elvovex.lib.base.util.zip.Compressor;
import com.elvovex.lib.base.util.zip.Decompressor;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.exception.IoException;

class ImageFrameSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void writeFrame(OpWriter writer, ImageFrame frame) throws IoException {
		// image
		writer.writeInt(frame.image.getWidth5());
		writer.writeInt(frame.image.getHeight5());
		// Width and height come before the data because Bitmap.wrap needs them to rebuild the
		// bitmap on read.
		writer.writeBytes2(Compressor.compress(frame.image.rawAltData()));

		// frame data
		ColorAdjustment.SERIALIZER.write(writer, frame.frameData);
	}
	
	protected ImageFrame readFrame(OpReader reader, int version) throws IoException {
		// Java evaluates arguments left to right, so the two readInt calls below take width and
		// then height, which matches the write order.
		ImageFrame frame = new ImageFrame();
		
		// image
		frame.image = Bitmap.wrap(reader.readInt(), reader.readInt(), Decompressor.decompress(reader.readBytes()));
		
		// frame data
		frame.frameData = (ColorAdjustment)ColorAdjustment.SERIALIZER.read(reader);
		
		return frame;
	}

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return readFrame(reader, version);
	}

	@Override
	protected void writeBody(OpWriter writer, Object object) throws IoException {
		this.writeFrame(writer, (ImageFrame)object);
	}

}

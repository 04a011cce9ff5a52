/*
 * Writes a group in this order: id, name, the image count with each image's width, height and
 * compressed data, a flag followed by the adjustment count and entries, and then the base flag.
 * readGroup takes the same fields in the same order, so a change on one side must be mirrored on
 * the other. The frame cache is not written and is rebuilt on first use after reading.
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

class ImageGroupSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void writeGroup(OpWriter writer, ImageGroup group) throws IoException {
		// id & name
		writer.writeString(group.id);
		writer.writeString(group.name);
		
		// images
		writer.writeInt(group.images.length);
		for (int i = 0; i < group.images.length; i++) {
			writer.writeInt(group.images[i].getWidth5());
			writer.writeInt(group.images[i].getHeight5());
			writer.writeBytes2(Compressor.compress(group.images[i].rawAltData()));
		}
		
		// extras
		if (group.extras != null) {
			writer.writeBoolean(true);
			writer.writeInt(group.extras.length);
			for (int i = 0; i < group.extras.length; i++) {
				ColorAdjustment.SERIALIZER.write(writer, group.extras[i]);
			}
		} else {
			// False marks a group with no extras. On read the array then stays null, which
			// buildFrames turns into one unadjusted frame per image.
			writer.writeBoolean(false);
		}
		
		// base image
		writer.writeBoolean(group.hasBase);
	}
	
	protected ImageGroup readGroup(OpReader reader, int version) throws IoException {
		ImageGroup group = new ImageGroup();
		
		// id & name
		group.id = reader.readString();
		group.name = reader.readString();

		// images
		group.images = new Bitmap[reader.readInt()];
		for (int i = 0; i < group.images.length; i++) {
			// read
			int width = reader.readInt();
			int height = reader.readInt();
			// Width and height are read into locals first, so their order in the stream is
			// explicit before wrap runs.
			group.images[i] = Bitmap.wrap(width, height, Decompressor.decompress(reader.readBytes()));
		}

		// extras
		if (reader.readBoolean()) {
			group.extras = new ColorAdjustment[reader.readInt()];
			for (int i = 0; i < group.extras.length; i++) {
				group.extras[i] = (ColorAdjustment)ColorAdjustment.SERIALIZER.read(reader);
			}
		}

		// base image
		group.hasBase = reader.readBoolean();

		return group;
	}

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return readGroup(reader, version);
	}

	@Override
	protected void writeBody(OpWriter writer, Object object) throws IoException {
		this.writeGroup(writer, (ImageGroup)object);
	}

}

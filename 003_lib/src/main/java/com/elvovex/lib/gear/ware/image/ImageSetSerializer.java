/*
 * Writes the set as a group count followed by each group through the ImageGroup serializer. On
 * read it uses that count to create the list and then reads that many groups in order.
 */
package com.elvovex.lib.gear.ware.image;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

class ImageSetSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void writeSet(OpWriter writer, ImageSet image) throws IoException {
		// groups
		writer.writeInt(image.groups.size());
		for (int i = 0; i < image.groups.size(); i++) {
			ImageGroup.serializer.write(writer, (ImageGroup)image.groups.get(i));
		}
	}
	
	protected ImageSet readSet(OpReader reader, int version) throws IoException {
		ImageSet image = new ImageSet();
		
		// groups
		int size = reader.readInt();
		// The list is created with the count just read, so a set with no groups gets an empty list
		// rather than null.
		image.groups = new ObjectList(size);
		for (int i = 0; i < size; i++) {
			image.groups.add((ImageGroup)ImageGroup.serializer.read(reader));
		}

		return image;
	}

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return readSet(reader, version);
	}

	@Override
	protected void writeBody(OpWriter writer, Object object) throws IoException {
		this.writeSet(writer, (ImageSet)object);
	}

}

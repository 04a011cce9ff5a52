/*
 * Converts a Canvas to and from a stream: width, height, a layer count stored as a short, then
 * every layer's header followed by every layer's section, each through Balloon.EMPTY with the
 * canvas passed along.
 */
package com.elvovex.lib.gear.ware.balloon2;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

/**
 * Comic canvas serializer.
 * 
 * @see AbstractSerializer
 */
class CanvasSerializer extends AbstractSerializer {

	@Override
	protected int getTag(){
		return 1;
	}
	
	protected void write(OpWriter out, Canvas canvas) throws IoException {
		// write header
		out.writeInt(canvas.width);
		out.writeInt(canvas.height);

		// write the layer information
		out.writeShort((short)canvas.layers.size());
		// All headers are written before any section, and read mirrors this split, so the two
		// loops must stay separate and in this order.
		for (int i=0; i<canvas.layers.size(); i++) {
			Balloon.EMPTY.write(out, canvas, (Balloon)canvas.layers.get(i));
		}
		
		// write actual layers
		for (int i=0; i<canvas.layers.size(); i++) {
			Balloon.EMPTY.writeSection(out, canvas, (Balloon)canvas.layers.get(i));
		}
	}

	protected Canvas read(OpReader in, int version) throws IoException {
		// create the canvas
        Canvas canvas = new Canvas();

	    // read header
		canvas.width = in.readInt();
		canvas.height = in.readInt();
	    
		// read layers
		short size = in.readShort();
		canvas.layers = new ObjectList((int)size); 
		for (int i=0; i<size; i++) {
			canvas.layers.add((Balloon)Balloon.EMPTY.read(in, canvas));
		}
		// Sections are read only after every layer is already in canvas.layers, so readSection can
		// reach any layer through the canvas argument and getLayer(i) finds the layer read in the
		// first loop.
		for (int i=0; i<size; i++) {
			Balloon.EMPTY.readSection(in, canvas, canvas.getLayer(i));
		}
	    
	    // all done return canvas
	    return canvas;
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return read(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object object) throws IoException {
		write(out, (Canvas)object);
	}

}

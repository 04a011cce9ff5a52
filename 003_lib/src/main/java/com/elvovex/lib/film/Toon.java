/*
 * Holds a clip and a canvas and presents them together as one tiled, ref-counted, copyable
 * surface. Size and stride queries go to the clip first, then to the canvas, and give 0 when both
 * are null. Drawing paints the clip and then the canvas over the same grid. toBytes and parse
 * share one binary layout: signature bytes, a version byte, then two length-prefixed blocks, and
 * copy round-trips through that layout. Saving to a resource runs synchronously in writeTo, or on
 * the scheduler through ToonApplyTask.
 */
package com.elvovex.lib.film;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.handle.MutableResource;
import com.elvovex.lib.boot.bitmap.AbstractTiledSurface;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.boot.tile.Tile;
import com.elvovex.lib.boot.atlas.Atlas;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.lifecycle.RefCountedTarget;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.loader.ByteSignature;
import com.elvovex.lib.loader.SignatureSet;
import com.elvovex.lib.io.ByteArrayReader;
import com.elvovex.lib.io.ByteReader;
import com.elvovex.lib.io.ByteWriter;
import com.elvovex.lib.io.DataWriter;
import com.elvovex.lib.io.GrowableBuffer;
import com.elvovex.lib.io.WrappingOutput;
import com.elvovex.lib.core.display.model.Copyable;
import com.elvovex.lib.gear.ware.balloon2.BubbleBytes;
import com.elvovex.lib.gear.ware.balloon2.Canvas;

/**
 * Toon made of clip data and canvas metadata.
 */
public final class Toon extends AbstractTiledSurface implements Copyable, RefCountedTarget, Tile {

	/**
	 * Serializer for the tagged stream format, which is separate from the toBytes layout; see
	 * ToonSerializer.
	 */
	public static final AbstractSerializer serializer = new ToonSerializer();
	
	/**
	 * Its bytes open every toBytes result, and parse skips that many bytes without comparing them.
	 */
	public static final ByteSignature toonType = ByteSignature.of("toon", "toon");
	public static final SignatureSet toonTypes = SignatureSet.of(toonType);

	/**
	 * A null array gives null rather than an empty toon; parse errors reach the caller as
	 * RuntimeBootException.
	 */
	public static Toon fromBytes(byte[] bytes) {
		if (bytes == null) {
			return null;
		} else {
			Toon toon = new Toon();
			toon.parse(bytes);
			return toon;
		}
	}
	
	/**
	 * Stores both parts by reference without retaining them; either may be null, and the getters
	 * then fall back to the other part or to 0.
	 */
	public static Toon create(Clip data, Canvas metadata) {
		Toon toon = new Toon();
		toon.data = data;
		toon.metadata = metadata;
		return toon;
	}
	
	//
	
	Clip data;
	Canvas metadata;
	
	Toon() {
		// note: leaves the fields empty...
	}
	
	/**
	 * Blocks the caller; ToonApplyTask runs it on the scheduler and turns any thrown exception
	 * into callback.fail.
	 */
	public void writeTo(MutableResource file) throws IoException {
		// note: this is a synchronous method blocking until
		// data is saved; it's best not to use directly (see below for asynchronous)
		ByteWriter writer = new WrappingOutput(file.getOutput());
		writer.writeBytes(toBytes());
		writer.close();
	}

	public void writeAsync(VoidCallback callback, MutableResource file) {
		BootController.systemInfo.schedule(new ToonApplyTask(this, file, callback));
	}

	public byte[] toBytes() {
		try {
			byte[] dataBytes = (data != null ? data.toBytes() : null); 
			byte[] metadataBytes = BubbleBytes.encode(metadata);
			
			// The size is summed from the signature, the version byte, one int length per block
			// and the block bytes, so it is fixed before writing starts.
			byte[] bytes = new byte[toonType.getBytes().length + 1 + 4 + (dataBytes != null ? dataBytes.length : 0) + 4 + (metadataBytes != null ? metadataBytes.length : 0) + 4 + 1];
			DataWriter writer = new DataWriter(new GrowableBuffer(bytes));
			
			writer.writeBytes(toonType.getBytes()); // (magic id)
			writer.writeByte((byte) 1); // version=1 (unsigned)
			// -1 marks an absent clip so that parse can restore null, while a present but empty
			// clip writes 0.
			writer.writeInt(dataBytes != null ? dataBytes.length : -1);
			if (dataBytes != null) {
				writer.writeBytes(dataBytes);
			}
			writer.writeInt(metadataBytes != null ? metadataBytes.length : -1);
			if (metadataBytes != null) {
				writer.writeBytes(metadataBytes);
			}
						
			return bytes;
		} catch (Exception e) {
			throw new RuntimeBootException(e);
		}
	}
	
	/**
	 * Only version 1 is understood. The unknown-version exception is thrown inside the try, so the
	 * catch wraps it again as "Error reading toon data."
	 */
	private void parse(byte[] bytes) {
		try {
			ByteReader reader = new ByteReader(new ByteArrayReader(bytes));
					
			// skip the id
			reader.skip(toonType.getBytes().length);
			
			int version = reader.readByte2() & 0x0F; // last 4-bits are the version
			if (version == 1) {
				
				// read clip data
				int dataLength = reader.readInt();
				// A negative length, as written for an absent block, restores null without reading
				// any bytes.
				if (dataLength >= 0) {
					data = Clip.fromBytes(reader.readBytes(dataLength));
				} else {
					data = null;
				}
				
				// read metadata
				int metadataLength = reader.readInt();
				if (metadataLength >= 0) {
					metadata = BubbleBytes.decode(reader.readBytes(metadataLength));
				} else {
					metadata = null;
				}

			} else {
				throw new RuntimeBootException(new IoException("Unknown toon version: " + version));
			}
		} catch (Exception e) {
			throw new RuntimeBootException(new IoException(e, "Error reading toon data."));
		}
	}
	
	public Bitmap getFrame() {
		if (data != null) {
			return data.getFrame();
		} else {
			return null;
		}
	}
	
	public void setFrame(Bitmap bitmap) {
		if (data != null) {
			data.setFrame(bitmap);
		}
	}
	
	public void setRange(Bitmap source, Bitmap target) {
		if (data != null) {
			data.setRange(source, target);
		}
	}
	
	public Clip g() {
		return data;
	}
	
	public Canvas h() {
		return metadata;
	}
	
	@Override
	public int getSize() {
		if (data != null) {
			return data.getSize();
		} else {
			return 0;
		}
	}

	/**
	 * Prefers the clip's value, falls back to the canvas width, and gives 0 when both are null;
	 * the size and stride getters below follow the same order.
	 */
	public int getPictWidth() {
		if (data != null) {
			return data.getPictWidth();
		} else if (metadata != null){
			return metadata.getWidth();
		} else {
			return 0;
		}
	}
	
	public int getPictHeight() {
		if (data != null) {
			return data.getPictHeight();
		} else if (metadata != null){
			return metadata.getHeight();
		} else {
			return 0;
		}
	}
	
	@Override
	public int getWidth() {
		if (data != null) {
			return data.getWidth();
		} else if (metadata != null){
			return metadata.getWidth();
		} else {
			return 0;
		}
	}
	
	@Override
	public int getRowStride(int column) {
		if (data != null) {
			return data.getRowStride(column);
		} else if (metadata != null){
			return metadata.getRowStride(column);
		} else {
			return 0;
		}
	}
	
	@Override
	public int getHeight() {
		if (data != null) {
			return data.getHeight();
		} else if (metadata != null){
			return metadata.getHeight();
		} else {
			return 0;
		}
	}
	
	@Override
	public int getColumnStride(int row) {
		if (data != null) {
			return data.getColumnStride(row);
		} else if (metadata != null){
			return metadata.getColumnStride(row);
		} else {
			return 0;
		}
	}
	
	/**
	 * The clip is painted before the canvas, so the canvas lands on top wherever both draw.
	 */
	@Override
	public void drawGrid(Painter painter, int columns, int rows, int columnOffset, int rowOffset, 
			int columnStart, int rowStart, int columnCount, int rowCount, long time) {
		if (data != null) {
			data.drawGrid(painter, columns, rows, columnOffset, rowOffset, columnStart, rowStart, columnCount, rowCount, time);
		}
		if (metadata != null) {
			metadata.drawGrid(painter, columns, rows, columnOffset, rowOffset, columnStart, rowStart, columnCount, rowCount, time);
		}
	}

	/**
	 * Goes through handle with the content loader's atlas, so retain and handle take the same
	 * path.
	 */
	@Override
	public void retain() {
		handle(BootController.contentLoader.getAtlas());
	}

	/**
	 * Hands the atlas to the clip but retains the canvas, and that retain must be balanced by
	 * release.
	 */
	@Override
	public void handle(Atlas atlas) {
		if (data != null) {
			data.handle(atlas);
		}
		if (metadata != null) {
			metadata.retain();
		}
	}
	
	@Override
	public void release() {
		if (data != null) {
			data.release();
		}
		if (metadata != null) {
			metadata.release();
		}
	}
	
	/**
	 * Copies by serializing and then parsing, so the result holds parts newly decoded from the
	 * bytes, not the current objects; duplicate and copyObject both end here.
	 */
	public Toon copy() {
		return Toon.fromBytes(toBytes());
	}
	
    @Override
    public String toString() {
    	if (metadata != null) {
        	return metadata.toString();
    	} else {
    		return "<null>";
    	}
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

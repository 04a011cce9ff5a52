/*
 * Holds a picture and a tune, and serializes both as: the tag bytes, a version byte, a
 * length-prefixed picture, a length-prefixed tune, an int offset and one alpha byte. Size, stride
 * and frame calls go to the picture. When there is no picture they return 0 or null, or do
 * nothing. Drawing paints the picture and starts the tune once, when the draw time falls in a
 * 300-unit window after the offset. retain, handle and release pass on to both parts, and release
 * also stops any tune that is playing.
 */
package com.elvovex.lib.film;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.handle.MutableResource;
import com.elvovex.lib.boot.bitmap.AbstractTiledSurface;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.base.media.audio.sound.AudioHandle;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.boot.tile.Tile;
import com.elvovex.lib.boot.atlas.Atlas;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.lifecycle.RefCountedTarget;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.loader.ByteSignature;
import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.loader.SignatureSet;
import com.elvovex.lib.io.BufferedStreamReader;
import com.elvovex.lib.io.ByteArrayReader;
import com.elvovex.lib.io.ByteWriter;
import com.elvovex.lib.io.ByteReader;
import com.elvovex.lib.io.DataWriter;
import com.elvovex.lib.io.FilteredReader;
import com.elvovex.lib.io.GrowableBuffer;
import com.elvovex.lib.io.WrappingOutput;
import com.elvovex.lib.core.display.model.Copyable;
import com.elvovex.lib.gear.app.GameClient;

/**
 * A clip is a picture combined with a tune. The tune is played at the clip's
 * volume when drawing reaches the clip's offset.
 */
public final class Clip extends AbstractTiledSurface implements Copyable, RefCountedTarget, Tile {

	/**
	 * Serializer that copy() goes through.
	 */
	public static final AbstractSerializer TYPE = new ToonDataSerializer();
	public static final ByteSignature TAG = ByteSignature.of("clip", "clip");
	public static final SignatureSet TAGS = SignatureSet.of(TAG);

	Picture2 pict;
	Tune mask;
	int offset;
	/**
	 * Used as a volume percentage when the tune is played, and stored as a signed byte.
	 */
	byte alpha;
	
	/**
	 * The tune currently playing, together with the draw time last seen while it played. These two
	 * values let drawGrid notice when time jumps backwards.
	 */
	private AudioHandle effect = null;
	private long lastTime;

	Clip() {
	}

	/**
	 * Creates a clip from the given byte input.
	 */
	public static Clip fromBytes(byte[] in) {
		// A null array yields null rather than an empty clip.
		if (in == null) {
			return null;
		}
		Clip clip = new Clip();
		clip.readBytes(in);
		return clip;
	}

	/**
	 * Creates a clip from the given input.
	 */
	public static Clip create(Picture2 pict, Tune mask, int offset, byte alpha) {
		// check proxy
		if (pict instanceof ProxyPict) {
			// Only proxy pictures are refused. The other arguments are stored as given, nulls
			// included.
			throw new RuntimeBootException("Proxy picts cannot be set.");
		}

		// set values
		Clip result = new Clip();
		result.pict = pict;
		result.mask = mask;
		result.offset = offset;
		result.alpha = alpha;
		return result;
	}

	/**
	 * Loads a clip from a file.
	 */
	public static ResultHolder load(Callback callback, Handle handle) {
		ResultHolder result = new ResultHolder();
		// Returns at once. The holder is handed to the listener together with the callback and
		// handle, so its contents come later.
		FilteredReader.wrap(BufferedStreamReader.create(handle.getInput())).accept(new ToonLoadListener(result, callback, handle));
		return result;
	}

	/**
	 * Writes the clip to a file.
	 */
	public void writeTo(MutableResource out) throws IoException {
		ByteWriter output = new WrappingOutput(out.getOutput());
		output.writeBytes(toBytes());
        output.close();
	}

	/**
	 * Passes the clip and the given resource to an asynchronous task.
	 */
	public void loadAsync(VoidCallback callback, MutableResource out) {
		// The clip, the resource and the callback go together into one task on the system
		// executor.
		BootController.systemInfo.submit(new ToonDataApplyTask(this, out, callback));
	}

	public byte[] toBytes() {
		try {
			// calculate size and get pict data
			byte[] pictData = (pict != null ? pict.getBytes() : null);
			byte[] maskData = (mask != null ? mask.getBytes() : null);
			// An absent part still takes its 4-byte length field. For example, a tag of t bytes, a
			// 10-byte picture and no tune give t+1+4+10+4+0+4+1 = t+24 bytes.
			int size = 
				TAG.getBytes().length +
				1 +							// version
				4 + (pictData != null ? pictData.length : 0) +
				4 + (maskData != null ? maskData.length : 0) +
				4 + 						// offset
				1;							// volume

			// create and write all properties
			byte[] buffer = new byte[size];
			// The size computed above has to match exactly what the writes below produce.
			DataWriter out = new DataWriter(new GrowableBuffer(buffer));

			// write marker
			out.writeBytes(TAG.getBytes());

			// write data
			out.writeByte((byte) 1);				// version 1
			// A length of -1 marks an absent picture, and readBytes turns any negative length back
			// into null.
			out.writeInt((pictData != null ? pictData.length : -1));
			if (pictData != null) {
				out.writeBytes(pictData);
			}
			out.writeInt((maskData != null ? maskData.length : -1));
			if (maskData != null) {
				out.writeBytes(maskData);
			}
			out.writeInt(offset);
			out.writeByte2(alpha);
			
			// return the result
			return buffer;
		} catch (Exception e) {
			// Any failure while writing is rethrown unchecked.
			throw new RuntimeBootException(e);
		}
	}

	private void readBytes(byte[] data) {
		try {
			// read all properties
			ByteReader in = new ByteReader(new ByteArrayReader(data));

			// skip marker
			in.skip(TAG.getBytes().length);

			// read data (based on version)
			int version = (in.readByte2() & 0xF);
			if (version != 1) {
				throw new RuntimeBootException(new IoException("Unknown clip version: " + version));
			}
			int length = in.readInt();
			if (length >= 0) {
				// A length of 0 still builds a picture from an empty array, unlike a negative
				// length.
				pict = Picture2.fromBytes(in.readBytes(length));
			} else {
				pict = null;
			}
			length = in.readInt();
			if (length >= 0) {
				mask = Tune.fromBytes(in.readBytes(length));
			} else {
				mask = null;
			}
			offset = in.readInt();
			alpha = in.readByte2();
		} catch (Exception e) {
			// Every failure is wrapped here, including the unknown-version exception thrown above.
			throw new RuntimeBootException(new IoException(e, "Error reading clip data."));
		}
	}

	public Bitmap getFrame() {
		if (pict != null) {
			return pict.getColor();
		}
		return null;
	}

        /**
         * Ignored without a picture, unlike ProxyPict, which throws when it is not yet loaded.
         */
        public void setFrame(Bitmap color) {
            if (pict != null) {
                pict.setFrame(color);
            }
        }

        public void setRange(Bitmap first, Bitmap second) {
            if (pict != null) {
                pict.setRange(first, second);
            }
        }
	
	public Picture2 getPict() {
		return pict;
	}

	public Tune getMask() {
		return mask;
	}

	public int getOffset() {
		return offset;
	}

	public byte getAlpha() {
		return alpha;
	}

	@Override
	public int getSize() {
		if (pict != null) {
			return pict.getSize();
		}
		return 0;
	}

	public int getPictWidth() {
		if (pict != null) {
			return pict.getWidth3();
		}
		return 0;
	}

	public int getPictHeight() {
		if (pict != null) {
			return pict.getHeight3();
		}
		return 0;
	}

	/**
	 * Each size and stride getter returns 0 when there is no picture.
	 */
	@Override
	public int getWidth() {
		if (pict != null) {
			return pict.getWidth();
		}
		return 0;
	}

	@Override
	public int getRowStride(int x) {
		if (pict != null) {
			return pict.getRowStride(x);
		}
		return 0;
	}

	@Override
	public int getHeight() {
		if (pict != null) {
			return pict.getHeight();
		}
		return 0;
	}

	@Override
	public int getColumnStride(int y) {
		if (pict != null) {
			return pict.getColumnStride(y);
		}
		return 0;
	}

	@Override
	public void drawGrid(Painter painter, int x, int y, int width, int height, int sx, int sy, int sw, int sh, long time) {
		// draw picture part
		if (pict != null) {
			pict.drawGrid(painter, x, y , width, height, sx, sy, sw, sh, time);
		}
		
		// play tune part
		if (mask != null && alpha > 0) {
			// check any previous effect's age
			if (effect != null) {
				// A draw time earlier than the last one means playback has wrapped. The tune is
				// stopped and cleared so the window check below can start it again.
				if (time < lastTime) {
					// we're cycled back
					effect.stop();
					effect = null;
					
				} else {
					// update time
					lastTime = time;
				}
			}
			
			// check if we need to start another effect
			if (effect == null && time >= offset && time < (offset + 300L)) {
				// Starts only when no tune is playing and offset <= time < offset+300. With offset
				// 1000 that is times 1000 to 1299. Volume is alpha/100, so alpha 50 plays at 0.5.
				// Alpha above 127 is negative as a byte and fails the alpha > 0 check.
				effect = GameClient.getCache().play(mask, alpha / 100f);
				lastTime = time;
			}
		}
	}

	@Override
	public void retain() {
		// Retaining prepares the picture against the content loader's atlas.
		handle(BootController.contentLoader.getAtlas());
	}

	@Override
	public void handle(Atlas frame) {
            if (pict != null) {
                pict.handle(frame);
            }
            if (mask != null) {
                // The tune is retained here and released again in release().
                mask.retain();
            }
	}

	@Override
	public void release() {
		// The playing tune is stopped before its source is released.
		if (effect != null) {
			effect.stop();
			effect = null;
		}
		if (pict != null) {
			pict.release();
		}
		if (mask != null) {
			mask.release();
		}
	}

	public Clip copy() {
		// Copies by going through the serializer and casting the result back.
		return (Clip) TYPE.copy(this);
	}

	@Override
	public Copyable duplicate() {
		// duplicate and copyObject both return the same kind of copy as copy().
		return copy();
	}

  @Override
  public Object copyObject() {
    return copy();
  }

}

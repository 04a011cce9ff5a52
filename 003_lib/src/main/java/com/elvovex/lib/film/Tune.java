/*
 * Base type for sound clips, offering raw bytes, a duration, type detection by leading bytes, and
 * saving to a resource. Every tune built here is a ByteTune, which adds temp-file caching
 * controlled by retain and release. Blocking saves use writeTo, and TuneApplyTask runs the same
 * save on the scheduler.
 */
package com.elvovex.lib.film;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.handle.MutableResource;
import com.elvovex.lib.boot.core.media.audio.music.MusicSource;
import com.elvovex.lib.boot.core.media.format.Mp3File;
import com.elvovex.lib.boot.render.WaveFile;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.lifecycle.RefCounted;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.loader.ByteSignature;
import com.elvovex.lib.loader.SignatureSet;
import com.elvovex.lib.io.ByteWriter;
import com.elvovex.lib.io.WrappingOutput;

/**
 * Sound clip.
 */
public abstract class Tune implements RefCounted, MusicSource {
		
	public static final AbstractSerializer serializer = new TuneSerializer();

	public static final ByteSignature tuneType = ByteSignature.of("tune", "tune");
	/**
	 * Matched against a tune's bytes, covering WAV, the MP3 header forms and this library's own
	 * tune signature.
	 */
	public static final SignatureSet tuneTypes = SignatureSet.of(WaveFile.WAV_HEADER, Mp3File.ID3_HEADER, Mp3File.MPEG1_HEADER, Mp3File.MPEG2_HEADER, Mp3File.MPEG25_HEADER, tuneType);
	
	public static final AudioFormat defaultFormat = AudioFormat.WAV;
	
	/**
	 * Wraps the given array directly; nothing is stored or retained until retain is called.
	 */
	public static Tune fromBytes(byte[] bytes) {
		return new ByteTune(bytes);
	}
	
	Tune() {
		// note: leaves the fields empty...
	}
	
	public abstract byte[] getBytes();
	
	/**
	 * Blocks the caller; TuneApplyTask runs it on the scheduler.
	 */
	public void writeTo(MutableResource file) throws IoException {
		// note: this is a synchronous method blocking until
		// data is saved; it's best not to use directly (see below for asynchronous)
		ByteWriter writer = new WrappingOutput(file.getOutput());
		writer.writeBytes(getBytes());
		writer.close();
	}
	
	/**
	 * Detects the type from the content bytes each time, not from a stored format.
	 */
	public final ByteSignature getTypeId() {
		return tuneTypes.findMatch(getBytes());
	}

	public void writeAsync(VoidCallback callback, MutableResource file) {
		BootController.systemInfo.schedule(new TuneApplyTask(this, file, callback));
	}
	
	public abstract long getDuration();
	
}

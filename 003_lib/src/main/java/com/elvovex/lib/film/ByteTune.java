package com.elvovex.lib.film;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.handle.InputByteHandle;
import com.elvovex.lib.boot.handle.StorageType;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.core.media.audio.music.MusicErrors;
import com.elvovex.lib.boot.core.media.format.Mp3File;
import com.elvovex.lib.boot.core.media.format.OggFile;
import com.elvovex.lib.boot.render.WaveFile;
import com.elvovex.lib.boot.audio.Handle;
import com.elvovex.lib.boot.exception.GeneralException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.Priority;
import com.elvovex.lib.loader.ByteSignature;
import com.elvovex.lib.loader.Storage;
import com.elvovex.lib.collection.ObjectList;

/**
 * Caches the bytes in a temporary file while the tune is retained; every state field is guarded by
 * lock.
 */
final class ByteTune extends Tune {

	final Object lock = new Object(); // lock for the load state

	byte[] data;
    
    StoredResource file;
    boolean loaded;
    
    final ObjectList callbacks;
	
	int retainCount = 0;
	
	/**
	 * Creates an in-memory tune. 
	 */
	ByteTune(byte[] data) {
		this.data = data;
		this.file = null;
		this.loaded = false;
		this.callbacks = new ObjectList(2);
	}
	
	@Override
	public byte[] getBytes() {
		return data;
	}
	
	@Override
	public long getDuration() {
		if (WaveFile.isWav(data)) {
			return WaveFile.getDuration(data);
		} else if (Mp3File.isMp3(data)) {
			return Mp3File.getDuration(data);
		} else if (OggFile.isOgg(data)) {
			return OggFile.getDuration(data);
		} else {
			return 0L;
		}
	}
	
	@Override
	public void load(Callback callback) {
		load(callback, BootController.resourceCatalog.getDefaultLabel());
	}

	/**
	 * Either answers at once or queues the request until the temp-file write completes; when the
	 * tune has not been retained the request fails.
	 */
	public void load(Callback callback, Handle param) {
		synchronized (lock) {
			if (retainCount == 0) {
				Log.warn("Tune.newMusic not retained (=0).");
				callback.fail(MusicErrors.UNAVAILABLE);
				
			} else if (file == null) {
				// 1. not loaded into permanent ware yet
				if (loaded) {
					// 1.a) already fully saved
					if (data != null){
						BootController.contentLoader.loadMusic(callback, new InputByteHandle(data), param);
					} else {
						callback.fail(MusicErrors.UNAVAILABLE);
					}
					
				} else {
					// 1.b) not yet saved => wait for completion
					callbacks.add(new TuneCallback(this, callback, param));
				}
				
			} else {
				// 2) already loaded into perm ware: give result directly!
				BootController.contentLoader.loadMusic(callback, file, param);
				
			}
		}
	}
	
	/**
	 * Only the transition from 0 to 1 starts storage, so the file is written at most once per
	 * retain cycle.
	 */
	@Override
	public void retain() {
		// ensure we are only loading once
		synchronized (lock) {
			if (retainCount == 0) {
				retainCount = 1;
							
			    // check if temporary storage is available (store if possible)
			    if (data != null && BootController.listenerFacade.isSupported(StorageType.STORE_TEMP)) {
			    	ByteSignature signature = Tune.tuneTypes.findMatch(data);
			    	// For example WAV bytes might get that signature's name as the file extension;
			    	// bytes that match nothing get "unknown".
			    	String extension = (signature != null? signature.getName() : "unknown");
			    	StoredResource file = BootController.listenerFacade.createTemp(extension);
			    	byte[] bytes = data;
			    	Storage.writeBytesAsync(new TuneLoadCallback(this, file), bytes, file);
					// note: we do not yet modify loaded state or change loaded "data" handle!
					
			    } else {
			    	// SPECIAL: no storage capabilities so we direct go for status "loaded"
					loaded = true;
					
			    }
			} else {
				retainCount++;
			}
		}
	}
	
	@Override
	public void release() {
		synchronized (lock) {
			// Calling this more often than retain drives the count below zero, and later retains
			// then never start storage again.
			retainCount--;
			if (retainCount == 0) {
			
				// delete temporary resource as this is a "cache"			
				if (file != null) {
					final StoredResource deleteResource = file;
					// The temporary file is deleted later at the lowest priority; clearing file
					// now makes later loads fall back to the in-memory path.
					BootController.systemInfo.schedule(new TuneDeleteTask(this, deleteResource), Priority.MIN);
					file = null;
				}
				
				// reset
				loaded = false;
						
				// release callbacks
				for (int i=0; i<callbacks.size(); i++) {
					Callback callback = (Callback) callbacks.get(i);
					callback.fail(new GeneralException("Already released."));
				}
				callbacks.clear();
				
			} 
		}
	}
		
	@Override
	public String toString() {
		return "Tune \"" + file + "\"";
	}
	
}

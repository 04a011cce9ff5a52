package com.elvovex.lib.sound.editor;

import com.elvovex.lib.app.clipboard.DataCallback;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.core.media.format.Mp3File;
import com.elvovex.lib.boot.render.WaveFile;
import com.elvovex.lib.film.Tune;
import com.elvovex.lib.text.Messages;

/**
 * Checks the dialog's bytes against the expected format and passes on either a Tune or an error.
 */
class SoundBytesHandler implements DataCallback {

	final SoundFormat format;
	final SoundLoadCallback callback;
	
	SoundBytesHandler(SoundFormat format, SoundLoadCallback callback) {
		this.format = format;
		this.callback = callback;
	}
	
	@Override
	public void onData(byte[] data, StoredResource file) {
		// Null data is reported as onLoaded(null, null), not as an error.
		if (data != null) {
			String errorMessage;
			
			// make sure the bytes are of the correct qualified file type
			switch (this.format) {
			case MP3:
				// make sure we got a MP3 file
				errorMessage = !Mp3File.isMp3(data) ? 
						Messages.formatMessage("WrongFileTypeExpectedXETC[i18n]: Wrong file type, expected {0}.", "MP3") : null;
				break;
			case WAV:
				// make sure we got a WAV file
				errorMessage = !WaveFile.isWav(data) ? 
						Messages.formatMessage("WrongFileTypeExpectedXETC[i18n]: Wrong file type, expected {0}.", "WAV") : null;
				break;
			// ANY accepts data that passes either the MP3 or the WAV check.
			case ANY:
				// make sure we got MP3/WAV file
				errorMessage = (!Mp3File.isMp3(data) && !WaveFile.isWav(data)) ?
						Messages.formatMessage("WrongFileTypeExpectedXETC[i18n]: Wrong file type, expected {0}.", "MP3/WAV") : null;
				break;						
			// Reached only for a constant added to SoundFormat later; the message is not
			// formatted.
			default:
				errorMessage = "WrongFileTypeETC[i18n]: Wrong file type.";
			}
			
			// send either loaded sound or error 
			if (errorMessage == null) {
				// Only data that passed the format check is decoded.
				this.callback.onLoaded(Tune.fromBytes(data), file);
			} else {
				this.callback.onError(new FullException(errorMessage));
			}
		} else {
			// send no sound and no file
			this.callback.onLoaded(null, null);
		}
	}

	@Override
	public void onError(Exception e) {
		this.callback.onError(e);
	}

}

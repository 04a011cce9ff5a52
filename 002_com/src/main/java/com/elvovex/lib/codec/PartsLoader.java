/*
 * Callback that collects message pieces for several locales, placing each in the parts slot whose
 * key equals its locale. Once every slot is filled, it merges them with MessageBundle.of into the
 * shared holder and notifies the owning BatchLoader. A failure goes to the owner's onFailure with
 * the file path.
 */
package com.elvovex.lib.codec;

import com.elvovex.lib.boot.app.file.Location;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.i18n.BundleMessages;
import com.elvovex.lib.i18n.Messages;
import com.elvovex.lib.i18n.MessageBundle;

class PartsLoader extends Callback {
	final Messages[] parts;
	final Locale[] keys;
	final Holder holder;
	final Location context;
	final String baseName;
	final Locale locale;
	final String extension;
	final BatchLoader owner;

	PartsLoader(BatchLoader owner, Messages[] parts, Locale[] keys, Holder holder, Location context, String baseName, Locale locale, String extension) {
		this.owner = owner;
		this.parts = parts;
		this.keys = keys;
		this.holder = holder;
		this.context = context;
		this.baseName = baseName;
		this.locale = locale;
		this.extension = extension;
	}

	@Override
	public void update(float progress) {
	}

	public void accept(BundleMessages piece) {
		boolean complete = false;
		// Locking on the parts array keeps slot updates and the filled-slot count from concurrent
		// deliveries from interleaving.
		synchronized (parts) {
			// match this data with the correct position
			int count = 0;
			for (int i = 0; i < keys.length; i++) {
				if (keys[i].equals(piece.getLocale())) {
					parts[i] = piece;
				}
				// The count includes slots filled by earlier pieces; for example, with three keys
				// and two slots already set, filling the third makes count 3 and triggers the
				// merge.
				if (parts[i] != null) count++;
			}

			// have we got all parts now?
			if (count == keys.length) {
				holder.value = MessageBundle.of(parts);
				complete = true;
			}
		}

		// Only the delivery that completed the merge under the lock calls onLoaded.
		if (complete) {
			this.owner.onLoaded(holder.value);
		}
	}

	@Override
	public void succeed(Object result) {
		accept((BundleMessages)result);
	}

	@Override
	public void fail(Exception exception) {
		this.owner.onFailure(new LocalizedException(exception, "Error loading "+context.getOrigin().getName()+context.getFolder()+baseName+"_"+locale.getCode(false)+"."+extension));
	}

}

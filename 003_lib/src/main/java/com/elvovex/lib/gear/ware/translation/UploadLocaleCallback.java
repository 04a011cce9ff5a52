/*
 * Finishes an upload once the translation has applied the text. A named locale ends there. A null
 * locale also ends there, unless the current data's location language is Language.EN. In that case
 * the same text is applied again to every item whose label language is Language.EN, and
 * UploadLocaleCounter finishes once all of them have replied. Any failure of the first apply goes
 * to fail2.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.locale2.Language;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;

class UploadLocaleCallback extends ThreadSafeVoidCallback {

	final UploadListener owner;
	/**
	 * Holds the bundle text passed on to loadNamed, not a locale name.
	 */
	final String localeName;
	
	UploadLocaleCallback(UploadListener owner, String localeName) {
		this.owner = owner;
		this.localeName = localeName;
	}
	
	// -- ThreadSafeVoidCallback --
	
	@Override
	public void onSucceed() {
		if (owner.language != null) {
			Log.debug("Locale " + owner.language + " successfully applied.");
			owner.finish();
		} else {
			if (owner.owner.owner.owner.translation.getCurrentData().getLocation().getLanguage() == Language.EN) {
				// default locale!?! => upload all other Language.EN matches as well!
				Log.debug("Locale 'null' successfully applied. Looking for Language.EN matches...");
				
				// Starts with room for 5 matches; the list grows if more items match.
				ObjectList matches = new ObjectList(5);
				for (int i = 0; i < owner.owner.owner.owner.translation.size(); i++) {
					if (owner.owner.owner.owner.translation.getItemAt(i).getLabel().getLanguage() == Language.EN) {
						matches.add(owner.owner.owner.owner.translation.getItemAt(i).getLabel());
					}
				}

				// upload all Language.EN matches
				if (matches.size() == 0) {
					// all done!
					Log.debug("No matching Language.EN found, we are done!");
					owner.finish();
				} else {
					// all others!
					int[] counter = new int[1];
					// One shared listener counts replies in a one-element array; with 2 matches,
					// finish runs on the second reply.
					UploadLocaleCounter listener = new UploadLocaleCounter(this, counter, matches);
					for (int i = 0; i < matches.size(); i++) {
						Log.debug("Locale '" + matches.get(i) + "' found. We are uploading as well...");
						owner.owner.owner.owner.translation.loadNamed(listener, localeName, (Locale)matches.get(i));
					}
				}
			} else {
				// we are done
				Log.debug("Locale 'null' successfully applied.");
				owner.finish();
			}
		}
	}

	@Override
	public void onFail(Exception e) {
		owner.fail2(e);
	}

}

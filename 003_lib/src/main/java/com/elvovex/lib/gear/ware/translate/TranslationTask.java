/*
 * Runs once a loader reports that every segment translation has finished. It stitches the
 * translated segments back into the markup tree and passes the resulting string to the caller's
 * callback. Any exception raised while rendering is logged and reported as a failure instead.
 */
package com.elvovex.lib.gear.ware.translate;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.markup.Element;
import com.elvovex.lib.text.markup.MarkupCodec;

class TranslationTask extends VoidCallback {
	
	final Callback callback;
	final MarkupCodec codec;
	final Element element;
	final ObjectList<SettableHolder> results;
	final Locale from;
	final Locale to;
	final TypedTranslator translator;
	
	TranslationTask(TypedTranslator translator, Callback callback, MarkupCodec codec, Element element, ObjectList<SettableHolder> results, Locale from, Locale to) {
		this.translator = translator;
		this.callback = callback;
		this.codec = codec;
		this.element = element;
		this.results = results;
		this.from = from;
		this.to = to;
	}
	
	@Override
	public void succeed() {
		try {
			// renderText removes the filled holders from the front of results one by one. This
			// call must therefore run only once, and only after every holder has been set.
			String text = translator.renderText(codec, element, results, from, to);
			
			callback.succeed(text);
			
		} catch (Exception e) {
			Log.warn(e, "TranslationAPI: error encountered.");
			fail(e);
		}
	}

	@Override
	public void fail(Exception exception) {
		callback.fail(exception);
	}

}

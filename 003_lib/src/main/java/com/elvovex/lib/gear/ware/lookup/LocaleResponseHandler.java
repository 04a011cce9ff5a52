/*
 * Decodes the reply to the locale range fetch that LocaleLookupService sends: a leading flag, then
 * either a counted run of translation records or a serialized exception. The records are gathered
 * into one KeyedList and handed to deliverList with the request's settings flag. An error reply,
 * or a failure reported to fail, goes to callback.fail.
 */
package com.elvovex.lib.gear.ware.lookup;

import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.ware.article.TranslationRecord;
import com.elvovex.lib.io.OpReader;

/** Reads the reply: a counted list of records on success, otherwise the decoded error. */
class LocaleResponseHandler implements PageCallback {

	final LocaleLookupService service;
	final Callback callback;
	final boolean settings;

	LocaleResponseHandler(final LocaleLookupService service, final Callback callback, boolean settings) {
		this.service = service;
		this.callback = callback;
		this.settings = settings;
	}

	@Override
	public void process(OpReader reader, int channel) throws IoException {
		if (reader.readBoolean()) {
			// The count comes first and fixes how many records follow. For a count of 3, three
			// records are read back to back, each through the reader and wrapResult. A count of 0
			// delivers an empty list.
			long count = reader.readLong();
			KeyedList result = new KeyedList(count);
			for (long i = 0; i < count; i++) {
				TranslationRecord line = (TranslationRecord) service.getReader().read(reader);
				line = (TranslationRecord) service.wrapResult(line);
				result.add(line);
			}
			service.deliverList(this.callback, result, settings);
		} else {
			Exception exception = (Exception) SerializableException.fullSerializer.read(reader);
			callback.fail(exception);
		}
	}

	@Override
	public void fail(Exception exception) {
		callback.fail(exception);
	}

}

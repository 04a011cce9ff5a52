/*
 * Decodes the reply to the helper fetch that HelperLookupService sends: a leading flag, then
 * either one summary or a serialized exception. A successful summary is read with the service's
 * reader and passed through wrapResult before deliverResult receives it. An error reply, or a
 * failure reported to fail, goes to callback.fail.
 */
package com.elvovex.lib.gear.ware.lookup;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.ware.article.Summary;
import com.elvovex.lib.io.OpReader;

/** Reads the reply: the summary on success, otherwise the decoded error. */
class HelperResponseHandler implements PageCallback {

	final HelperLookupService service;
	final Callback callback;
	/**
	 * The settings flag from the request, passed on unchanged with the result.
	 */
	final boolean settings;

	HelperResponseHandler(HelperLookupService service, Callback callback, boolean settings) {
		this.service = service;
		this.callback = callback;
		this.settings = settings;
	}

	@Override
	public void process(OpReader reader, int channel) throws IoException {
		if (reader.readBoolean()) {
			Summary result = (Summary) service.getReader().read(reader);
			result = (Summary) service.wrapResult(result);
			service.deliverResult(callback, result, settings);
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

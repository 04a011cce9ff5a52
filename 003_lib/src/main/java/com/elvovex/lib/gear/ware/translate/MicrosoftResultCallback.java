/*
 * Final step of the token-then-translate flow. It pulls the translated text out of the JSON
 * response and passes it to the caller's callback, which is held by the token callback.
 */
package com.elvovex.lib.gear.ware.translate;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.text.StringUtil2;

class MicrosoftResultCallback extends Callback {

	final MicrosoftTokenCallback request;
	
	MicrosoftResultCallback(MicrosoftTokenCallback request) {
		this.request = request;
	}

	@Override
	public void succeed(Object object) {
		String result = (String) object;
		Log.debug("Translation Result (Microsoft Azure)={0}", result);
		
		try {
			// obtain translated text from the response payload
			String jsonIdentifier = "\"text\":\"";
			// The value starts just past the first "text":" key in the payload.
			int i = StringUtil2.indexOfOrEnd(result, jsonIdentifier) + jsonIdentifier.length();
			// The value ends at the last "to" field separator, so any escaped quotes inside the
			// text stay as sent.
			int j = StringUtil2.lastIndexOf(result, "\",\"to\":\"");
			result = result.substring(i, j);
			
			// call back
			request.callback.succeed(result);
			
		} catch (Exception e) {
			// Any parse failure, such as out-of-range substring bounds, reaches the caller with
			// the raw payload in the message.
			request.callback.fail(new IoException(e, "Microsoft Azure/Error parsing \"" + result + "\"."));
		}
	}
	
	@Override
	public void fail(Exception e) {
		request.callback.fail(new IoException(e, "Microsoft Azure: Error obtaining result."));
	}
	
}

/*
 * Parses the translation response. It rejects a null body or a missing translatedText with
 * descriptive errors, then scans the first translatedText string value up to its first unescaped
 * quote. It unescapes the JSON sequences by hand and turns warning texts from the service into
 * failures.
 */
package com.elvovex.lib.gear.ware.translate;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.text.StringUtil2;

class MyMemoryResultCallback extends Callback {

	final MyMemoryTranslator translator;

	final Callback callback;

	/**
	 * Two-letter codes from the request, used only in error messages.
	 */
	final String sourceLanguage;
	
	final String targetLanguage;
	
	MyMemoryResultCallback(MyMemoryTranslator translator, Callback callback, String sourceLanguage, String targetLanguage) {
		this.translator = translator;
		this.callback = callback;
		this.sourceLanguage = sourceLanguage;
		this.targetLanguage = targetLanguage;
	}

	@Override
	public void succeed(Object object) {
		String result = (String) object;
		Log.debug("Translation Result (MyMemory)={0}", result);
		// A null body, a literal null translatedText, or no string-valued translatedText each fail
		// with the language pair in the message.
		if (result == null) {
			callback.fail(new IoException("MyMemory/No translation for '"+ sourceLanguage + "'->'"+ targetLanguage +"' returned, i.e. 'null'-response (MyMemory). Text was \""+ result +"\"."));
			
		} else if (result.contains("\"translatedText\":null")) {
			callback.fail(new IoException("MyMemory/No translation for '"+ sourceLanguage + "'->'"+ targetLanguage +"' returned, i.e. translated text was 'null' (MyMemory). Text was \""+ result +"\"."));
			
		} else if (!result.contains("translatedText\":\"")) {
			callback.fail(new IoException("MyMemory/No translation for '"+ sourceLanguage + "'->'"+ targetLanguage +"' returned that we can parse (MyMemory): \""+ result +"\"."));
			
		} else {
			try {
				// obtain translated text from the response payload
				String jsonIdentifier = "translatedText\":\"";
				// Only reached when the key is known to be present, so start points at the first
				// character of the value.
				int start = StringUtil2.indexOfOrEnd(result, jsonIdentifier) + jsonIdentifier.length();
				
				// find next quotation mark that isn't escaped
				int end = start;
				// Walks forward to the first quote not preceded by a backslash. If there is none,
				// charAt throws and the catch reports a parse error. For example, in
				// translatedText":"a\"b" the end lands on the last quote.
				while (true) {
					if (result.charAt(end) == '"') {
						if (result.charAt(end - 1) != '\\') break;
					}
					end++;
				}
				
				// unescape
				String text = result.substring(start, end);
				// Escaped quotes and backslashes are replaced before the loop; for example, a\"b
				// becomes a"b.
				text = StringUtil2.replace(text, "\\\"", "\"");
				text = StringUtil2.replace(text, "\\\\", "\\");
				StringBuilder builder = new StringBuilder(text.length());
				for (int i = 0; i < text.length(); i++) {
					char c = text.charAt(i);
					// A backslash starts an escape, and the next character selects the output. A
					// backslash at the very end makes charAt throw into the catch.
					if (c == '\\') {
						i++;
						c = text.charAt(i);
						switch (c) {
						case 'b': builder.append('\b'); break;
						case 'f': builder.append('\f'); break;
						case 'n': builder.append('\n'); break;
						case 'r': builder.append('\r'); break;
						case 't': builder.append('\t'); break;
						case 'u': {
							char u1 = text.charAt(++i);
							char u2 = text.charAt(++i);
							char u3 = text.charAt(++i);
							char u4 = text.charAt(++i);
							// Each of the four hex digits maps to 0–15, with a non-hex digit
							// counting as 0, and is shifted by 12, 8, 4 and 0. For example, 00e9
							// gives 14·16+9 = 233.
							int value = (((u1 >= '0') && (u1 <= '9') ? u1 - '0' : ((u1 >= 'a') && (u1 <= 'f') ? (10 + (u1 - 'a')) : ((u1 >= 'A') && (u1 <= 'F') ? (10 + (u1 - 'A')) : 0))) << 12) +
								(((u2 >= '0') && (u2 <= '9') ? u2 - '0' : ((u2 >= 'a') && (u2 <= 'f') ? (10 + (u2 - 'a')) : ((u2 >= 'A') && (u2 <= 'F') ? (10 + (u2 - 'A')) : 0))) << 8) +
								(((u3 >= '0') && (u3 <= '9') ? u3 - '0' : ((u3 >= 'a') && (u3 <= 'f') ? (10 + (u3 - 'a')) : ((u3 >= 'A') && (u3 <= 'F') ? (10 + (u3 - 'A')) : 0))) << 4) +
								 ((u4 >= '0') && (u4 <= '9') ? u4 - '0' : ((u4 >= 'a') && (u4 <= 'f') ? (10 + (u4 - 'a')) : ((u4 >= 'A') && (u4 <= 'F') ? (10 + (u4 - 'A')) : 0)));
							builder.append((char) (value & 0xFFFF));
						} break;
						// Any other escaped character is kept as itself; for example, \/ yields /.
						default: builder.append(c);
						}
						
					} else {
						builder.append(c);
					}
				}
				text = builder.toString();
				
				// check for warning
				if (text.contains("MYMEMORY WARNING")) {
					// The service returns warnings and the length error as the translated text, so
					// they are checked after unescaping and reported as failures.
					callback.fail(new IoException("MyMemory Warning: \""+ text +"\"."));
					
				} else if (text.contains("QUERY LENGTH LIMIT EXCEDEED")) {
					callback.fail(new IoException("MyMemory Error: \""+ text +"\"."));
					
				} else {
					// call back
					callback.succeed(text);
				}
				
			} catch (Exception e) {
				// Index errors from the scan or from a short escape land here with the raw
				// payload.
				callback.fail(new IoException(e, "MyMemory/Error parsing \""+ result +"\"."));
			}
		}
	}
	
	@Override
	public void fail(Exception e) {
		// Connection-level failures are wrapped with a fixed message.
		callback.fail(new IoException(e, "MyMemory Connection Error."));
	}
	
}

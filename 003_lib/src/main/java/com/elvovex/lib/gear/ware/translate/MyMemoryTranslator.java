package com.elvovex.lib.gear.ware.translate;

import com.elvovex.lib.boot.http.client.HttpRequests;
import com.elvovex.lib.boot.http.client.QueryParams;
import com.elvovex.lib.boot.net.connect.HostUtil;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.Locale;

/**
 * Translator using the MyMemory service.
 */
public final class MyMemoryTranslator extends TypedTranslator {

	/**
	 * Writes the email and the extra credential; the ip is never saved.
	 */
	public static final AbstractSerializer serializer = new MyMemorySerializer();

	public static final TranslationType engine = new MyMemoryEngine("MyMemory", "MyMemory (Translate)");

	String email;

	String extra;

	/**
	 * Starts as null and is filled in by MyMemoryIpCallback; once set it is reused for every later
	 * call.
	 */
	String ip;
	
	public MyMemoryTranslator() {
		this(null);
	}
	
	/**
	 * @param email Email address sent along with the requests.
	 */
	public MyMemoryTranslator(String email) {
		this(email, null);
	}
	
	/**
	 * @param email Email address sent along with the requests.
	 * @param extra Extra credential, stored but not sent.
	 */
	public MyMemoryTranslator(String email, String extra) {
		this.email = email;
		this.extra = extra;
		
		// will be obtained at first translation
		ip = null;
	}

	@Override
	public TranslationType getType() {
		return engine;
	}

	public String getEmail() {
		return email;
	}

	@Override
	public void doTranslate(Callback callback, String text, Locale sourceLanguage, Locale targetLanguage, boolean ignoreSource) {
		// The first call looks up the external ip, and MyMemoryIpCallback then calls this method
		// again.
		if (ip == null) {
			// obtain our ip first
			HostUtil.lookupExternalIp(new MyMemoryIpCallback(this, callback, text, sourceLanguage, targetLanguage, ignoreSource));
			
		} else {
			// we now know our ip so let's call the webservice
			String sourceCode = sourceLanguage != null ? sourceLanguage.getDashedCode() : Locale.ENGLISH.getDashedCode();
			String targetCode = targetLanguage != null ? targetLanguage.getDashedCode() : Locale.ENGLISH.getDashedCode();
			
			// use the language part only
			if (sourceCode.length() > 2) sourceCode = sourceCode.substring(0, 2);
			if (targetCode.length() > 2) targetCode = targetCode.substring(0, 2);
			
			// no need to translate if source and target is the same language!
			if (sourceCode.equals(targetCode)) {
				callback.succeed(text);

			} else {
				QueryParams params = QueryParams.create(4);
				params.addParameter("q", text);
				params.addParameter("langpair", sourceCode + "|" + targetCode);
				
				// trusted email
				if (this.email != null) params.addParameter("de", this.email);
				
				// the extra credential is not sent
				if (this.extra != null) {}
				
				// our ip
				if (this.ip != null) params.addParameter("ip", ip);
				
				// schedule request
				HttpRequests.get(new MyMemoryResultCallback(this, callback, sourceCode, targetCode), "http://api.mymemory.translated.net/get", params);
			}
		}
	}

}

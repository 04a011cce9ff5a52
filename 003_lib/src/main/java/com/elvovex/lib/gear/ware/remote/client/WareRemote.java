/*
 * Declares remote ware operations that return nothing and take their listener first. In
 * WareRemoteClient, every result and every failure reaches that listener.
 */
package com.elvovex.lib.gear.ware.remote.client;

import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.a.d.values.Pair;
import com.elvovex.lib.gear.cache.file.LongCallback;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.ware.article.BundleKey;
import com.elvovex.lib.gear.ware.article.TranslationKey;
import com.elvovex.lib.gear.ware.article.TranslationValue;
import com.elvovex.lib.gear.ware.article.Version2;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.locale.Locale;

/**
 * Remote ware access.
 */
public interface WareRemote extends LongCallback {

	/**
	 * In WareRemoteClient, sendWare and sendItemPair yield a string, sendWareRecord yields a
	 * UserId, and sendItem yields a KeyedList of TranslationValue.
	 */
	public void sendWare(Callback listener, TranslationKey key);

	public void sendWareRecord(Callback listener, TranslationKey key, UserId operator, boolean create);

	public void sendWareRecordNamed(VoidCallback listener, TranslationKey key, UserId operator, String name, Locale locale);
	
    public void sendItemRecord(VoidCallback listener, Version2 version, UserId operator, boolean create);

	public void sendItemPair(Callback listener, Version2 version, Locale locale);

	public void sendItemBatch(VoidCallback listener, Version2 version, Locale... locales);

	public void sendItemNamed(VoidCallback listener, Version2 version, Locale locale, String name);

	public void sendRequest(VoidCallback listener, BundleKey key);

	public void sendItem(Callback listener, Version2 version);

	/**
	 * Each Pair must hold a TranslationKey first and a String second, as WareRemoteClient casts
	 * and writes them; it sends them 64 at a time.
	 */
	public void loadBatch(VoidCallback listener, @SuppressWarnings("unchecked") Pair... items);

	public void storeBatch(VoidCallback listener, @SuppressWarnings("unchecked") Pair... items);

}

/*
 * Implements WareRemote over RemoteSession's authenticated connection. Each operation opens a
 * PageWriter, writes a leading request byte and its arguments with their serializers, then hands
 * the writer a reply handler from this package that decodes the answer and calls the listener.
 * Some operations first set a longer timeout with onTimeout. Batch loads and stores go out in
 * chunks of 64 pairs, each chunk's handler calling back into loadBatchFrom or storeBatchFrom until
 * the array is done. Exceptions thrown while building a request are caught and reach the caller
 * only through the listener.
 */
package com.elvovex.lib.gear.ware.remote.client;

import com.elvovex.lib.a.d.values.Pair;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.boot.page.Pages;
import com.elvovex.lib.boot.page.write.PageWriter;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.discovery.Rota;
import com.elvovex.lib.gear.keys.SecretKey;
import com.elvovex.lib.gear.keys.AuthState;
import com.elvovex.lib.gear.cache.file.RemoteSession;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.ware.article.BundleKey;
import com.elvovex.lib.gear.ware.article.TranslationKey;
import com.elvovex.lib.gear.ware.article.TranslationValue;
import com.elvovex.lib.gear.ware.article.Version2;
import com.elvovex.lib.math.MathUtil;

/**
 * Remote ware access.
 */
public final class WareRemoteClient extends RemoteSession implements WareRemote {
	
	public WareRemoteClient(Pages pages, SecretKey clientKey, AuthState authState) {
		super(pages, clientKey, authState);
	}

	/**
	 * Obtains pages for className from rota.request and builds a client on them.
	 */
	public static WareRemoteClient create(final Rota rota, final String className, final SecretKey clientKey, final AuthState authState) {
		return new WareRemoteClient(rota.request(className), clientKey, authState);
	}


	/**
	 * Writes byte 21 and the key, and expects a string reply.
	 */
	@Override
	public void sendWare(final Callback listener, final TranslationKey key) {
		try {
			// If opening the connection or any write throws, the catch fails the listener and no
			// handler is registered.
			PageWriter out = openAuthenticatedConnection();
			out.writeByte2((byte) 21);
			TranslationKey.serializer.write(out, key);
			out.process(new ItemReplyHandler(this, listener));
		} catch (Exception e) {
			listener.fail(e);
		}
	}

	/**
	 * Sends byte 25, then key, operator and the create flag in that order; the reply yields a
	 * UserId.
	 */
	@Override
	public void sendWareRecord(final Callback listener, final TranslationKey key, final UserId operator, final boolean create) {
		try {
			PageWriter out = openAuthenticatedConnection();
			out.writeByte2((byte) 25);
			TranslationKey.serializer.write(out, key);
			UserId.serializer.write(out, operator);
			out.writeBoolean(create);
			out.process(new RecordReplyHandler(this, listener));
		} catch (Exception e) {
			listener.fail(e);
		}
	}
	
	/**
	 * This is the only operation given 90 seconds, set before the connection opens. The name is
	 * written before the locale, and the reply carries no payload.
	 */
	@Override
	public void sendWareRecordNamed(final VoidCallback listener, final TranslationKey key, final UserId operator, final String name, final Locale locale) {
		try {
			onTimeout(1000*90L);	// 90 seconds
			PageWriter out = openAuthenticatedConnection();
			out.writeByte2((byte) 26);
			TranslationKey.serializer.write(out, key);
			UserId.serializer.write(out, operator);
			out.writeString(name);
			Locale.SERIALIZER.write(out, locale);
			out.process(new AckReplyHandler(this, listener));
		} catch (Exception e) {
			listener.fail(e);
		}
	}

	/**
	 * Sends byte 51, version, operator and create. Unlike sendWareRecord, it returns only success
	 * or failure and sets no timeout.
	 */
	@Override
	public void sendItemRecord(final VoidCallback listener, final Version2 version, final UserId operator, final boolean create) {
		try {
            PageWriter out = openAuthenticatedConnection();
            out.writeByte2((byte) 51);
            Version2.codec.write(out, version);
            UserId.serializer.write(out, operator);
            out.writeBoolean(create);
            out.process(new DoneReplyHandler(this, listener));
        } catch (Exception e) {
            listener.fail(e);
        }
	}

	@Override
	public void sendItemPair(final Callback listener, final Version2 version, final Locale locale) {
		try {
			onTimeout(1000*180L);	// 3 minutes
			PageWriter out = openAuthenticatedConnection();
			out.writeByte2((byte) 61);
			Version2.codec.write(out, version);
			Locale.SERIALIZER.write(out, locale);
			out.process(new ValueReplyHandler(this, listener));
		} catch (Exception e) {
			listener.fail(e);
		}
	}
	
	/**
	 * The int count precedes the locales so the reader knows how many follow; an empty array sends
	 * a count of 0.
	 */
	@Override
	public void sendItemBatch(final VoidCallback listener, final Version2 version, final Locale... locales) {
		try {
			PageWriter out = openAuthenticatedConnection();
			out.writeByte2((byte) 62);
			Version2.codec.write(out, version);
			out.writeInt(locales.length);
			for (int i = 0; i < locales.length; i++) {
				Locale.SERIALIZER.write(out, locales[i]);
			}
			out.process(new VoidReplyHandler(this, listener));
		} catch (Exception e) {
			listener.fail(e);
		}
	}
	
	/**
	 * Takes the same arguments as sendItemPair plus a name written after the locale; the reply
	 * carries no payload.
	 */
	@Override
	public void sendItemNamed(final VoidCallback listener, final Version2 version, final Locale locale, final String name) {
		try {
			onTimeout(1000*180L);	// 3 minutes
			PageWriter out = openAuthenticatedConnection();
			out.writeByte2((byte) 63);
			Version2.codec.write(out, version);
			Locale.SERIALIZER.write(out, locale);
			out.writeString(name);
			out.process(new NotifyReplyHandler(this, listener));
		} catch (Exception e) {
			listener.fail(e);
		}
	}

	@Override
	public void sendRequest(final VoidCallback listener, final BundleKey bundle) {
		try {
			onTimeout(1000*180L);	// 3 minutes
			PageWriter out = openAuthenticatedConnection();
			out.writeByte2((byte) 69);
			BundleKey.serializer.write(out, bundle);
			out.process(new SignalReplyHandler(this, listener));
		} catch (Exception e) {
			listener.fail(e);
		}
	}
	
	/**
	 * Sends byte 71 and a version; the reply is a counted list built into a KeyedList.
	 */
	@Override
	public void sendItem(final Callback listener, final Version2 version) {
		try {
			PageWriter out = openAuthenticatedConnection();
			out.writeByte2((byte) 71);
			Version2.codec.write(out, version);
			out.process(new ListReplyHandler(this, listener));
		} catch (Exception e) {
			listener.fail(e);
		}
	}
	
	
	@Override
	public void loadBatch(final VoidCallback listener, @SuppressWarnings("unchecked") final Pair... items) {
		loadBatchFrom(listener, 0L, items);
	}
	
	/**
	 * Sends items from offset up to end as one request, and BatchSendHandler calls back with
	 * offset + 64 after each successful reply. An empty array still sends one request with a count
	 * of 0 and then succeeds.
	 */
	@SuppressWarnings("unchecked")
	void loadBatchFrom(final VoidCallback listener, final long offset, final Pair... items) {
		final int CHUNK_SIZE = 64;
		final int end = MathUtil.min(items.length, (int) offset + CHUNK_SIZE);
		try {			
			// store this one chunk and then send another loadBatchFrom() for the remaining ones...
			onTimeout(1000*180L);	// 3 minutes
			PageWriter out = openAuthenticatedConnection();
			out.writeByte2((byte) 78);

			// write package to server and wait for reply... (smaller packets for this)
			out.writeInt(end - (int) offset);
			for (int i = (int) offset; i < end; i++) {
				TranslationKey.serializer.write(out, items[i].getFirst());
				out.writeString((String) items[i].getSecond());
			}
			
			// read next
			out.process(new BatchSendHandler(this, end, items, listener, offset));
		} catch (Exception e) {
			listener.fail(e);
		}
	}

	@Override
	public void storeBatch(final VoidCallback listener, @SuppressWarnings("unchecked") final Pair... items) {
		storeBatchFrom(listener, 0L, items);
	}

	/**
	 * Mirrors loadBatchFrom with byte 79 and BatchRecvHandler. A failed chunk ends the chain, and
	 * earlier chunks are not resent.
	 */
	@SuppressWarnings("unchecked")
	void storeBatchFrom(final VoidCallback listener, final long offset, final Pair... items) {
		final int CHUNK_SIZE = 64;
		final int end = MathUtil.min(items.length, (int) offset + CHUNK_SIZE);
		try {
			// store this one chunk and then send another storeBatchFrom() for the remaining ones...
			onTimeout(1000*180L);	// 3 minutes
			PageWriter out = openAuthenticatedConnection();
			out.writeByte2((byte) 79);

			// write package to server and wait for reply... (smaller packets for this)
			out.writeInt(end - (int) offset);
			for (int i = (int) offset; i < end; i++) {
				TranslationKey.serializer.write(out, items[i].getFirst());
				out.writeString((String) items[i].getSecond());
			}

			// read next
			out.process(new BatchRecvHandler(this, end, items, listener, offset));
		} catch (Exception e) {
			listener.fail(e);
		}
	}

}

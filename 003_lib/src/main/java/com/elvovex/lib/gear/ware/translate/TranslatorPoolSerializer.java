/*
 * Persists a translator pool as a count followed by each member, written through the typed
 * serializer with its type info. It rebuilds the pool by reading that many members back in order.
 */
package com.elvovex.lib.gear.ware.translate;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

class TranslatorPoolSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	@Override
	protected void writeBody(OpWriter out, Object object) throws IoException {
		TranslatorPool pool = (TranslatorPool) object;
		// write number of translators, then each translator (with type info)
		out.writeInt(pool.translators.size());
		for (int i = 0; i<pool.translators.size(); i++) {
			TypedTranslator translator = pool.translators.get(i);
			TypedTranslator.serializer.write(out, translator);
		}
	}

	@Override
	protected TranslatorPool readBody(OpReader in, int version) throws IoException {
		// read number of translators, then each translator (with type info)
		int size = in.readInt();
		// Each restored translator is re-added through add(), which gives it a zero failure count
		// and the minimum retry time. Backoff state is therefore not carried across a save.
		TranslatorPool pool = new TranslatorPool(size);
		for (int i = 0; i<size; i++) {
			TypedTranslator translator = (TypedTranslator) TypedTranslator.serializer.read(in);
			pool.add(translator);
		}
		return pool;
	}

}

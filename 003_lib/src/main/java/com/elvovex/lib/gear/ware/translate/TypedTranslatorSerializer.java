/*
 * Saves a single-engine translator as its type name, followed by that engine's own serialized
 * body. On load, the name is resolved back to a registered type to pick the matching body reader.
 * Names that match no registered type load as a DummyTranslator, so a saved pool with such an
 * entry still loads.
 */
package com.elvovex.lib.gear.ware.translate;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

class TypedTranslatorSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	@Override
	protected void writeBody(OpWriter out, Object object) throws IoException {
		TypedTranslator translator = (TypedTranslator) object;
		TranslationType t = translator.getType();
		// The name is written first so that readBody can choose a body reader before reading
		// anything else.
		out.writeString(t.getName());

		// write according to type
		if (t != null && t != DummyTranslator.NA_TYPE) {
			if (t == GoogleTranslator.type) {
				GoogleTranslator.serializer.write(out, (GoogleTranslator) translator);
			} else if (t == YandexTranslator.engine) {
				YandexTranslator.serializer.write(out, (YandexTranslator) translator);
			} else if (t == MicrosoftTranslator.engine) {
				MicrosoftTranslator.serializer.write(out, (MicrosoftTranslator) translator);
			} else if (t == MyMemoryTranslator.engine) {
				MyMemoryTranslator.serializer.write(out, (MyMemoryTranslator) translator);
			} else {
				throw new RuntimeBootException("Class not serializable: " + translator);
			}
		
		} // else: simply type info is written => nothing to do
	}
	
	@Override
	protected TypedTranslator readBody(OpReader in, int version) throws IoException {
		TypedTranslator translator;
		// forName matches case-insensitively against getTypes(). It returns null for null, empty
		// or unknown names, which sends them to the dummy branch.
		TranslationType t = TranslationType.forName(in.readString());

		// read according to type
		if (t != null && t != DummyTranslator.NA_TYPE) {
			if (t == GoogleTranslator.type) {
				translator = (TypedTranslator) GoogleTranslator.serializer.read(in);
			} else if (t == YandexTranslator.engine) {
				translator = (TypedTranslator) YandexTranslator.serializer.read(in);
			} else if (t == MicrosoftTranslator.engine) {
				translator = (TypedTranslator) MicrosoftTranslator.serializer.read(in);
			} else if (t == MyMemoryTranslator.engine) {
				translator = (TypedTranslator) MyMemoryTranslator.serializer.read(in);
			} else {
				Log.warn("Version not up-do-date; using dummy for translate type " + t + ".");
				translator = DummyTranslator.create();
			}
		
		} else {
			// Nothing is read after the name here, which matches writeBody writing no body for the
			// placeholder type.
			translator = DummyTranslator.create();
		}return translator;
	}

}

/*
 * Reads and writes CardLink objects by handing the single card field to CardType.serializer. The
 * base class calls readBody and writeBody, and getTag supplies the tag value 1.
 */
package com.elvovex.lib.boot.card;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.card.icon.CardType;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

class CardSerializer extends AbstractSerializer {

	@Override
	protected int getTag() { return 1; }
	
	protected void writeCard(OpWriter writer, CardLink card) throws IoException {
		CardType.serializer.write(writer, card.card);
	}

	protected CardLink readCard(OpReader reader, int version) throws IoException {
		// Links that are read back get a null market. The version argument is never consulted, so
		// every version decodes the same single field.
		CardLink card = new CardLink(null);
		card.card = (CardType)CardType.serializer.read(reader);
		return card;
	}

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return readCard(reader, version);
	}

	@Override
	protected void writeBody(OpWriter writer, Object obj) throws IoException {
		writeCard(writer, (CardLink)obj);
	}

}

package com.elvovex.lib.gear.ai;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.data.stream.Reader;
import com.elvovex.lib.core.data.stream.Writer;
import com.elvovex.lib.core.image.Picture;

final class PlayerSerializer extends AbstractCodec {
	
	PlayerSerializer() {
		super();
	}
	
	@Override
	protected int getBits() {
		return 1;
	}
	
	protected void writePlayer(Writer writer, Player player) throws IoException {
		ActorIo.writeActor(writer, player.actor);
		Picture.serializer.writeNullable(writer, player.stage);
	}
	
	protected Player readPlayer(Reader reader, int bits) {
		Player result = new Player();
		
		result.actor = ActorIo.readActor(reader);
		result.actor.setGroup(new PlayerProxy(result, result.actor.getGroup()));
		result.stage = (Picture)Picture.serializer.readValue(reader);
		
		return result;
	}

	@Override
	protected Object readData(Reader reader, int bits) {
		return readPlayer(reader, bits);
	}

	@Override
	protected void writeData(Writer writer, Object object) throws IoException {
		writePlayer(writer, (Player)object);
	}

}

package com.brineno.app.diplomacy;

import com.elvovex.lib.boot.exception.IoException;
import com.brineno.app.world.World;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.ids.IdGenerator;

/**
 * Saves the key counter, the topic count, then each topic.
 */
final class ResearchRulesSerializer extends com.elvovex.lib.loader.ObjectSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeRules(OpWriter writer, World model, ResearchRules rules) throws IoException {
		IdGenerator.serializer.write(writer, rules.ids);
		writer.writeInt(rules.topics.size());
		for (int i=0; i<rules.topics.size(); i++) {
			Topic.SERIALIZER.write(writer, model, rules.topics.get(i));
		}
	}

	protected ResearchRules readRules(OpReader reader, World model, int version) throws IoException {
		ResearchRules rules = new ResearchRules();
		rules.ids = (IdGenerator) IdGenerator.serializer.read(reader);
		int size = reader.readInt();
		rules.topics = new ObjectList(size + 16);
		for (int i=0; i<size; i++) {
			rules.topics.add(Topic.SERIALIZER.read(reader, model));
		}
		return rules;
	}

	@Override
	protected Object readValue(OpReader reader, Object model, int version) throws IoException {
		return readRules(reader, (World) model, version);
	}

	@Override
	protected void writeValue(OpWriter writer, Object model, Object object) throws IoException {
		writeRules(writer, (World) model, (ResearchRules) object);
	}

}

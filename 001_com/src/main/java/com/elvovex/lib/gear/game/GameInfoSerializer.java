/*
 * Reads and writes GameInfo field by field in one fixed order, passing nested types to their own
 * serializers and primitives to the reader and writer. readInfo and writeInfo must keep the same
 * sequence, because each value is read by position; adding or reordering a field on one side
 * shifts every later read. Three fields depend on the version handed in from readBody, and older
 * data gets defaults for them.
 */
package com.elvovex.lib.gear.game;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.core.text.rich.RichText;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.competition.format.GameSettings;
import com.elvovex.lib.gear.competition.format.GameSetupBase;
import com.elvovex.lib.gear.play.game.setup.config.GameRules;
import com.elvovex.lib.gear.competition.format.GameConfig;
import com.elvovex.lib.gear.play.game.setup.extra.GameExtras;
import com.elvovex.lib.gear.play.mode.GameStartMode;
import com.elvovex.lib.gear.identity.Play;

/**
 *
 * Serializer for the GameInfo class.
 *
 */
final class GameInfoSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 4;
	}

	@Override
	protected Object readBody(OpReader input, int bits) throws IoException {
		return readInfo(input, bits);
	}

	protected GameInfo readInfo(OpReader input, int version) throws IoException {
		// The Play read first becomes the game's location; writeInfo writes game.location at the
		// same position.
		GameInfo game = new GameInfo((Play)Play.SERIALIZER.read(input));
		game.active = input.readBoolean();
		game.owner = (UserId)UserId.serializer.read(input);
		game.startTime = input.readLong();
		game.endTime = input.readLong();
		game.picture = (Picture2)Picture2.serializer.read(input);
		game.level = input.readInt();
		game.duration = input.readLong();
		game.setup = (GameConfig)GameConfig.serializer.read(input);
		game.options = (GameSetupBase)GameSetupBase.serializer.read(input);
		// GameSettings goes through serializer18 rather than a plain serializer, and writeInfo
		// uses the same one, so both sides agree.
		game.config = (GameSettings)GameSettings.serializer18.read(input);
		game.rules = (GameRules)GameRules.serializer.read(input);
		game.extras = (GameExtras)GameExtras.serializer.read(input);
		// Notes exist only from version 2; for example, version 1 data skips this read and goes
		// straight on to the title.
		if (version >= 2) {
			game.notes = (RichText)RichText.serializer.read(input);
		}
		else {
			game.notes = null;
		}
		game.title = (RichText)RichText.serializer.read(input);

		// The version checks run in field order (notes at 2, premium at 4, start mode at 3), not
		// in ascending order; version 3 data reads notes and start mode but leaves premium false.
		if (version >= 4) {
			game.premium = input.readBoolean();
		} else {
			game.premium = false;
		}

		if (version >= 3) {
			game.startMode = (GameStartMode)GameStartMode.serializer.read(input);
		}
		else {
			game.startMode = GameStartMode.NONE;
		}

		game.tag = input.readString();

		game.caption = (RichText) RichText.serializer.read(input);
		game.summary = (RichText) RichText.serializer.read(input);

		return game;
	}

	@Override
	protected void writeBody(OpWriter output, Object o) throws IoException {
		writeInfo(output, (GameInfo)o);
	}

	protected void writeInfo(OpWriter output, GameInfo game) throws IoException {
		Play.SERIALIZER.write(output, game.location);
		output.writeBoolean(game.active);
		UserId.serializer.write(output, game.owner);
		output.writeLong(game.startTime);
		output.writeLong(game.endTime);
		Picture2.serializer.write(output, game.picture);
		output.writeInt(game.level);
		output.writeLong(game.duration);
		GameConfig.serializer.write(output, game.setup);
		GameSetupBase.serializer.write(output, game.options);
		GameSettings.serializer18.write(output, game.config);
		GameRules.serializer.write(output, game.rules);
		GameExtras.serializer.write(output, game.extras);

		// Each setVersion value pairs with the check readInfo applies to the next field: 2 for
		// notes, 4 for premium and 3 for start mode.
		output.setVersion(2);
		RichText.serializer.write(output, game.notes);
		output.setVersion(1);
		RichText.serializer.write(output, game.title);

		output.setVersion(4);
		output.writeBoolean(game.premium);
		output.setVersion(1);
		output.setVersion(3);
		GameStartMode.serializer.write(output, game.startMode);
		output.setVersion(1);
		output.writeString(game.tag);

		RichText.serializer.write(output, game.caption);
		RichText.serializer.write(output, game.summary);
	}

}

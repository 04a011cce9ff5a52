package com.elvovex.lib.gear.game;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.image.Picture;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.io.stream.Input;
import com.elvovex.lib.core.io.stream.Output;
import com.elvovex.lib.core.text.rich.RichText;
import com.elvovex.lib.gear.account.GearConfig;
import com.elvovex.lib.gear.game.setup.GameConfig;
import com.elvovex.lib.gear.game.setup.GameOptions;
import com.elvovex.lib.gear.play.game.setup.config.GameRules;
import com.elvovex.lib.gear.game.setup.GameSetup;
import com.elvovex.lib.gear.play.game.setup.extra.GameExtras;
import com.elvovex.lib.gear.play.mode.GameStartMode;

/**
 *
 * Serializer for the GameInfo class.
 *
 */
final class GameInfoSerializer extends AbstractCodec {

	/**
	 * The version read in readInfo comes from this value; fields added in versions 2 to 4 are read
	 * only when the version is high enough.
	 */
	@Override
	protected int getBits() {
		return 4;
	}

	@Override
	protected Object readData(Input input, int bits) {
		return readInfo(input, bits);
	}

	protected GameInfo readInfo(Input input, int version) {
		GameInfo game = new GameInfo((PlayLocation)PlayLocation.serializer.readValue(input));
		game.active = input.readBoolean();
		game.owner = (GearConfig)GearConfig.serializer.readValue(input);
		game.startTime = input.readLong();
		game.endTime = input.readLong();
		game.picture = (Picture)Picture.serializer.readValue(input);
		game.level = input.readInt();
		game.duration = input.readLong();
		game.setup = (GameSetup)GameSetup.serializer.readValue(input);
		game.options = (GameOptions)GameOptions.serializer.readValue(input);
		game.config = (GameConfig)GameConfig.serializer.readValue(input);
		game.rules = (GameRules)GameRules.serializer.readValue(input);
		game.extras = (GameExtras)GameExtras.serializer.readValue(input);
		// Data written before version 2 has no notes, so they default to null.
		if (version >= 2) {
			game.notes = (RichText)RichText.serializer.readValue(input);
		}
		else {
			game.notes = null;
		}
		game.title = (RichText)RichText.serializer.readValue(input);

		// Premium is read before start mode, the same order writeInfo uses, even though it was
		// added in a later version.
		if (version >= 4) {
			game.premium = input.readBoolean();
		} else {
			game.premium = false;
		}

		// Start mode defaults to NONE for data older than version 3.
		if (version >= 3) {
			game.startMode = (GameStartMode)GameStartMode.serializer.readValue(input);
		}
		else {
			game.startMode = GameStartMode.NONE;
		}

		// The tag, caption and summary are read for every version, so they must always be written.
		game.tag = input.readString();

		game.caption = (RichText) RichText.serializer.readValue(input);
		game.summary = (RichText) RichText.serializer.readValue(input);

		return game;
	}

	@Override
	protected void writeData(Output output, Object o) throws IoException {
		writeInfo(output, (GameInfo)o);
	}

	/**
	 * The field order must match readInfo exactly; the setVersion calls mark which version
	 * introduced each of the following fields.
	 */
	protected void writeInfo(Output output, GameInfo game) throws IoException {
		PlayLocation.serializer.writeNullable(output, game.location);
		output.writeBoolean(game.active);
		GearConfig.serializer.writeNullable(output, game.owner);
		output.writeLong(game.startTime);
		output.writeLong(game.endTime);
		Picture.serializer.writeNullable(output, game.picture);
		output.writeInt(game.level);
		output.writeLong(game.duration);
		GameSetup.serializer.writeNullable(output, game.setup);
		GameOptions.serializer.writeNullable(output, game.options);
		GameConfig.serializer.writeNullable(output, game.config);
		GameRules.serializer.writeNullable(output, game.rules);
		GameExtras.serializer.writeNullable(output, game.extras);

		output.setVersion(2);
		RichText.serializer.writeNullable(output, game.notes);
		output.setVersion(1);
		RichText.serializer.writeNullable(output, game.title);

		// Premium is written before start mode to match the read order.
		output.setVersion(4);
		output.writeBoolean(game.premium);
		output.setVersion(1);
		output.setVersion(3);
		GameStartMode.serializer.writeNullable(output, game.startMode);
		output.setVersion(1);
		output.writeString(game.tag);

		RichText.serializer.writeNullable(output, game.caption);
		RichText.serializer.writeNullable(output, game.summary);
	}

}

/*
 * Turns Message objects into a stream and back for the AbstractSerializer framework. Each message
 * is stored as an int type id followed by a body, and the body is produced and consumed by the
 * codec that the concrete message class exposes as a static field. On writing, writeBody forwards
 * to the typed write, which emits the id and dispatches on it. On reading, readBody forwards to
 * read, which takes the id first and uses it to pick the codec. The write switch and the read
 * switch form one table and must stay in step: the id a class writes has to select that same
 * class's codec when read back. A NullMessage is written as its id alone, and an id that read does
 * not recognise comes back as a NullMessage.
 */
package com.brineno.app.messages;

import com.brineno.app.action.AssaultAction;
import com.brineno.app.action.AssignAction;
import com.brineno.app.action.ArmyCommand;
import com.brineno.app.action.ArmyMoveAction;
import com.brineno.app.action.ArmyOrder;
import com.brineno.app.action.BuildingCommand;
import com.brineno.app.action.CeaseFire;
import com.brineno.app.action.CombatAction;
import com.brineno.app.action.DeclareWar;
import com.brineno.app.action.DeployAction;
import com.brineno.app.action.DeployAction2;
import com.brineno.app.action.DiplomacyMessage;
import com.brineno.app.action.Disband;
import com.brineno.app.action.DisembarkOrder;
import com.brineno.app.action.EmbarkOrder;
import com.brineno.app.action.EventStateContinue;
import com.brineno.app.action.Expedition;
import com.brineno.app.action.FlagAction;
import com.brineno.app.action.FortifyArmy;
import com.brineno.app.action.FortifyOrder;
import com.brineno.app.action.GrowthEvent;
import com.brineno.app.action.HappinessEffect;
import com.brineno.app.action.HarvestEvent;
import com.brineno.app.action.InitEvent;
import com.brineno.app.action.Invasion;
import com.brineno.app.action.LuckEvent;
import com.brineno.app.action.MemoAction;
import com.brineno.app.action.MergeArmies;
import com.brineno.app.action.MoraleShift;
import com.brineno.app.action.MoveArmy;
import com.brineno.app.action.MoveEvent;
import com.brineno.app.action.MoveOrder;
import com.brineno.app.action.MoveOrder2;
import com.brineno.app.action.ProvinceCommand;
import com.brineno.app.action.ProvinceTakeover;
import com.brineno.app.action.RaidAction;
import com.brineno.app.action.RaidEffect;
import com.brineno.app.action.RandomBonus;
import com.brineno.app.action.RecallArmy;
import com.brineno.app.action.RecruitAction;
import com.brineno.app.action.ReleaseAction;
import com.brineno.app.action.RemoveUnitAction;
import com.brineno.app.action.RenameAction;
import com.brineno.app.action.RenameCity;
import com.brineno.app.action.RepairEvent;
import com.brineno.app.action.RequestOrder;
import com.brineno.app.action.SelectAction;
import com.brineno.app.action.SetMorale;
import com.brineno.app.action.ShipTransfer;
import com.brineno.app.action.SiegeAction;
import com.brineno.app.action.SplitArmy;
import com.brineno.app.action.SpawnState;
import com.brineno.app.action.Succession;
import com.brineno.app.action.SupplyEffect;
import com.brineno.app.action.TargetValueEvent;
import com.brineno.app.action.TechCommand;
import com.brineno.app.action.ToggleAction;
import com.brineno.app.action.TradeCommand;
import com.brineno.app.action.TransferAction;
import com.brineno.app.action.TransferAction2;
import com.brineno.app.action.Treaty;
import com.brineno.app.action.TurnEnd;
import com.brineno.app.action.ConvoyOrder;
import com.brineno.app.action.UnitTransfer;
import com.brineno.app.action.WealthEffect;
import com.brineno.app.action.WithdrawAction;
import com.brineno.app.action.Revolt;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.logging.Log;

/**
 * Package-private, so other code reaches it only through Message.serializer, the single instance
 * created when the Message class is initialised.
 */
final class MessageSerializer extends AbstractSerializer {

	/**
	 * Returns the bit count this codec reports to AbstractSerializer; keep it unchanged, since its
	 * meaning belongs to the base class.
	 */
	@Override
	protected int getTag() {
		return 3;
	}

	/**
	 * Writes the type id first, then switches on that same id to choose the body codec, so the
	 * bytes after the id are whatever that codec writes. Each case casts value to the class that
	 * owns the codec. If a subclass's getTypeId returns an id that belongs to another class, the
	 * cast fails with ClassCastException, and by then the id has already been written.
	 */
	protected void write(OpWriter writer, Message value) throws IoException {
		// The id comes before the body so that read can choose a codec before it consumes anything
		// else. It is written before the switch runs, including when the default branch goes on to
		// throw.
		writer.writeInt(value.getTypeId());
		switch (value.getTypeId()) {
			// The codec fields are named differently from class to class (codec, CODEC,
			// serializer, SERIALIZER, numbered serializer fields, CREATOR). When adding or moving
			// a case, copy the exact field name, use the same field in the read case with this id,
			// and keep each id unique.
			case 900:
				InitEvent.codec.write(writer, (InitEvent)value);
				break;
			case 901:
				HarvestEvent.codec.write(writer, (HarvestEvent)value);
				break;
			case 902:
				RepairEvent.codec.write(writer, (RepairEvent)value);
				break;
			case 903:
				GrowthEvent.codec.write(writer, (GrowthEvent)value);
				break;
			case 904:
				MoveOrder2.codec.write(writer, (MoveOrder2)value);
				break;
			case 905:
				// The codec field takes its name from the class it sits in, for example
				// Expedition.serializer33. It must be the same field the read case for 905 uses.
				Expedition.serializer33.write(writer, (Expedition)value);
				break;
			case 906:
				LuckEvent.codec.write(writer, (LuckEvent)value);
				break;
			case 907:
				SpawnState.serializer.write(writer, (SpawnState)value);
				break;
			case 908:
				RandomBonus.serializer30.write(writer, (RandomBonus)value);
				break;
			case 909:
				ProvinceTakeover.CODEC.write(writer, (ProvinceTakeover)value);
				break;
			case 910:
				WealthEffect.serializer26.write(writer, (WealthEffect)value);
				break;
			case 911:
				SupplyEffect.serializer27.write(writer, (SupplyEffect)value);
				break;
			case 912:
				RaidEffect.serializer25.write(writer, (RaidEffect)value);
				break;
			case 914:
				HappinessEffect.serializer28.write(writer, (HappinessEffect)value);
				break;
			case 915:
				Disband.SERIALIZER.write(writer, (Disband)value);
				break;
			case 916:
				Invasion.serializer29.write(writer, (Invasion)value);
				break;
			case 917:
				MoraleShift.SERIALIZER.write(writer, (MoraleShift)value);
				break;
			case 918:
				Treaty.serializer32.write(writer, (Treaty)value);
				break;
			case 919:
				Revolt.SERIALIZER.write(writer, (Revolt)value);
				break;
			case 920:
				Succession.serializer31.write(writer, (Succession)value);
				break;
			case 500:
				DiplomacyMessage.serializer22.write(writer, (DiplomacyMessage)value);
				break;
			case 501:
				ArmyOrder.CODEC.write(writer, (ArmyOrder)value);
				break;
			case 502:
				RequestOrder.CODEC.write(writer, (RequestOrder)value);
				break;
			case 503:
				ShipTransfer.serializer20.write(writer, (ShipTransfer)value);
				break;
			case 504:
				UnitTransfer.serializer19.write(writer, (UnitTransfer)value);
				break;
			case 505:
				DeployAction2.SERIALIZER.write(writer, (DeployAction2)value);
				break;
			case 506:
				SelectAction.SERIALIZER.write(writer, (SelectAction)value);
				break;
			case 507:
				DeclareWar.serializer24.write(writer, (DeclareWar)value);
				break;
			case 508:
				CeaseFire.serializer23.write(writer, (CeaseFire)value);
				break;
			case 513:
				TransferAction2.SERIALIZER.write(writer, (TransferAction2)value);
				break;
			case 514:
				ToggleAction.SERIALIZER.write(writer, (ToggleAction)value);
				break;
			// Ids are checked by switch value, so the order of cases and their grouping into
			// numeric ranges has no effect on which codec is chosen.
			case 100:
				TurnEnd.serializer.write(writer, (TurnEnd)value);
				break;
			case 101:
				EventStateContinue.serializer.write(writer, (EventStateContinue)value);
				break;
			case 102:
				TradeCommand.CODEC.write(writer, (TradeCommand)value);
				break;
			case 303:
				TargetValueEvent.serializer.write(writer, (TargetValueEvent)value);
				break;
			case 304:
				ProvinceCommand.CODEC.write(writer, (ProvinceCommand)value);
				break;
			case 305:
				SetMorale.serializer21.write(writer, (SetMorale)value);
				break;
			case 306:
				BuildingCommand.CODEC.write(writer, (BuildingCommand)value);
				break;
			case 307:
				ArmyCommand.CODEC.write(writer, (ArmyCommand)value);
				break;
			case 308:
				TechCommand.CODEC.write(writer, (TechCommand)value);
				break;
			case 300:
				WithdrawAction.serializer.write(writer, (WithdrawAction)value);
				break;
			case 301:
				AssignAction.serializer.write(writer, (AssignAction)value);
				break;
			case 302:
				ReleaseAction.serializer.write(writer, (ReleaseAction)value);
				break;
			case 309:
				FlagAction.serializer.write(writer, (FlagAction)value);
				break;
			case 310:
				AssaultAction.serializer.write(writer, (AssaultAction)value);
				break;
			case 405:
				MoveOrder.serializer.write(writer, (MoveOrder)value);
				break;
			case 413:
				CombatAction.SERIALIZER.write(writer, (CombatAction)value);
				break;
			case 416:
				RemoveUnitAction.serializer.write(writer, (RemoveUnitAction)value);
				break;
			case 200:
				MemoAction.serializer.write(writer, (MemoAction)value);
				break;
			case 402:
				TransferAction.serializer.write(writer, (TransferAction)value);
				break;
			case 409:
				MergeArmies.serializer15.write(writer, (MergeArmies)value);
				break;
			case 406:
				RecallArmy.serializer13.write(writer, (RecallArmy)value);
				break;
			case 415:
				MoveArmy.serializer14.write(writer, (MoveArmy)value);
				break;
			case 417:
				SplitArmy.serializer17.write(writer, (SplitArmy)value);
				break;
			case 404:
				FortifyArmy.serializer16.write(writer, (FortifyArmy)value);
				break;
			case 403:
				RecruitAction.serializer.write(writer, (RecruitAction)value);
				break;
			case 412:
				DeployAction.serializer.write(writer, (DeployAction)value);
				break;
			case 408:
				FortifyOrder.serializer.write(writer, (FortifyOrder)value);
				break;
			case 311:
				RaidAction.serializer.write(writer, (RaidAction)value);
				break;
			case 414:
				SiegeAction.SERIALIZER.write(writer, (SiegeAction)value);
				break;
			case 407:
				ArmyMoveAction.SERIALIZER.write(writer, (ArmyMoveAction)value);
				break;
			case 401:
				ConvoyOrder.serializer.write(writer, (ConvoyOrder)value);
				break;
			case 410:
				DisembarkOrder.serializer.write(writer, (DisembarkOrder)value);
				break;
			case 411:
				EmbarkOrder.serializer.write(writer, (EmbarkOrder)value);
				break;
			case 418:
				MoveEvent.CREATOR.write(writer, (MoveEvent)value);
				break;
			// RenameAction is the only case here that changes the writer's alt value around its
			// body. It sets the value to 3 before the body and back to 1 afterwards, so writes
			// that follow on the same writer see 1 again.
			case 420:
				writer.writeAltValue(3);
				RenameAction.serializer.write(writer, (RenameAction)value);
				writer.writeAltValue(1);
				break;
			// Same bracketing as the RenameAction case, but with 2 set around the RenameCity body
			// before restoring 1. Keep the restore after the body, or every later message on this
			// writer inherits 2.
			case 419:
				writer.writeAltValue(2);
				RenameCity.serializer18.write(writer, (RenameCity)value);
				writer.writeAltValue(1);
				break;
			// Reached when the id has no case. A NullMessage has id 0, so it lands here and is
			// written as the id alone with no body. Any other message without a case throws, after
			// its id is already on the stream.
			default:
				if (!(value instanceof NullMessage)) {
					throw new RuntimeBootException("Class not serializable: " + value);
				}
		}
	}

	/**
	 * Entry point from AbstractSerializer; a value that is not a Message fails the cast with
	 * ClassCastException.
	 */
	@Override
	protected void writeBody(OpWriter writer, Object value) throws IoException {
		write(writer, (Message) value);
	}

	/**
	 * Mirror of write. It reads the id that write emitted and hands the rest of the stream to that
	 * class's codec, then casts the decoded object to Message. A codec that returned something
	 * that is not a Message would fail here with ClassCastException.
	 */
	protected Message read(OpReader reader, int version) throws IoException {
		// This must be the first read, matching the leading writeInt in write. Reading anything
		// before it would shift every later field.
		int id = reader.readInt();
		switch(id){
			// Each case must name the same codec field as the write case with this id. Decoding
			// with another class's codec would read the body with the wrong layout.
			case 900:
				return (Message) InitEvent.codec.read(reader);
			case 901:
				return (Message) HarvestEvent.codec.read(reader);
			case 902:
				return (Message) RepairEvent.codec.read(reader);
			case 903:
				return (Message) GrowthEvent.codec.read(reader);
			case 904:
				return (Message) MoveOrder2.codec.read(reader);
			case 905:
				return (Message) Expedition.serializer33.read(reader);
			case 906:
				return (Message) LuckEvent.codec.read(reader);
			case 907:
				return (Message) SpawnState.serializer.read(reader);
			case 908:
				return (Message) RandomBonus.serializer30.read(reader);
			case 909:
				return (Message) ProvinceTakeover.CODEC.read(reader);
			case 910:
				return (Message) WealthEffect.serializer26.read(reader);
			case 911:
				return (Message) SupplyEffect.serializer27.read(reader);
			case 912:
				return (Message) RaidEffect.serializer25.read(reader);
			case 914:
				return (Message) HappinessEffect.serializer28.read(reader);
			case 915:
				return (Message) Disband.SERIALIZER.read(reader);
			case 916:
				return (Message) Invasion.serializer29.read(reader);
			case 917:
				return (Message) MoraleShift.SERIALIZER.read(reader);
			case 918:
				return (Message) Treaty.serializer32.read(reader);
			case 919:
				return (Message) Revolt.SERIALIZER.read(reader);
			case 920:
				return (Message) Succession.serializer31.read(reader);
			case 500:
				return (Message) DiplomacyMessage.serializer22.read(reader);
			case 501:
				return (Message) ArmyOrder.CODEC.read(reader);
			case 502:
				return (Message) RequestOrder.CODEC.read(reader);
			case 503:
				return (Message) ShipTransfer.serializer20.read(reader);
			case 504:
				return (Message) UnitTransfer.serializer19.read(reader);
			case 505:
				return (Message) DeployAction2.SERIALIZER.read(reader);
			case 506:
				return (Message) SelectAction.SERIALIZER.read(reader);
			case 507:
				return (Message) DeclareWar.serializer24.read(reader);
			case 508:
				return (Message) CeaseFire.serializer23.read(reader);
			case 513:
				return (Message) TransferAction2.SERIALIZER.read(reader);
			case 514:
				return (Message) ToggleAction.SERIALIZER.read(reader);
			case 100:
				return (Message) TurnEnd.serializer.read(reader);
			case 101:
				return (Message) EventStateContinue.serializer.read(reader);
			case 102:
				return (Message) TradeCommand.CODEC.read(reader);
			case 303:
				return (Message) TargetValueEvent.serializer.read(reader);
			case 304:
				return (Message) ProvinceCommand.CODEC.read(reader);
			case 305:
				return (Message) SetMorale.serializer21.read(reader);
			case 306:
				return (Message) BuildingCommand.CODEC.read(reader);
			case 307:
				return (Message) ArmyCommand.CODEC.read(reader);
			case 308:
				return (Message) TechCommand.CODEC.read(reader);
			case 300:
				return (Message) WithdrawAction.serializer.read(reader);
			case 301:
				return (Message) AssignAction.serializer.read(reader);
			case 302:
				return (Message) ReleaseAction.serializer.read(reader);
			case 309:
				return (Message) FlagAction.serializer.read(reader);
			case 310:
				return (Message) AssaultAction.serializer.read(reader);
			case 405:
				return (Message) MoveOrder.serializer.read(reader);
			case 413:
				return (Message) CombatAction.SERIALIZER.read(reader);
			case 416:
				return (Message) RemoveUnitAction.serializer.read(reader);
			// Id 200 sits apart from the other ranges but is looked up like any other case. Its
			// codec must match the one used for 200 in write.
			case 200:
				return (Message) MemoAction.serializer.read(reader);
			case 402:
				return (Message) TransferAction.serializer.read(reader);
			case 409:
				return (Message) MergeArmies.serializer15.read(reader);
			case 406:
				return (Message) RecallArmy.serializer13.read(reader);
			case 415:
				return (Message) MoveArmy.serializer14.read(reader);
			case 417:
				return (Message) SplitArmy.serializer17.read(reader);
			case 404:
				return (Message) FortifyArmy.serializer16.read(reader);
			case 403:
				return (Message) RecruitAction.serializer.read(reader);
			case 412:
				return (Message) DeployAction.serializer.read(reader);
			case 408:
				return (Message) FortifyOrder.serializer.read(reader);
			case 311:
				return (Message) RaidAction.serializer.read(reader);
			case 414:
				return (Message) SiegeAction.SERIALIZER.read(reader);
			case 407:
				return (Message) ArmyMoveAction.SERIALIZER.read(reader);
			case 401:
				return (Message) ConvoyOrder.serializer.read(reader);
			case 410:
				return (Message) DisembarkOrder.serializer.read(reader);
			case 411:
				return (Message) EmbarkOrder.serializer.read(reader);
			case 418:
				return (Message) MoveEvent.CREATOR.read(reader);
			// Read directly through the RenameAction codec, with no alt-value call before or after
			// it on the reader side.
			case 420:
				return (Message) RenameAction.serializer.read(reader);
			case 419:
				return (Message) RenameCity.serializer18.read(reader);
			// Worked example: a NullMessage written as 0 comes back here, because 0 has no case.
			// This logs a warning and returns a new NullMessage rather than failing. Its onApply
			// and onNotify do nothing, so processing it only runs the world's unit-state update in
			// commit.
			default:
				Log.warn("Version not up-do-date; using dummy for " + id);
				return NullMessage.create();
		}
	}

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		// Base-class hook for reading. The version supplied by AbstractSerializer is passed on
		// unchanged, and the result is already a Message.
		return read(reader, version);
	}

}

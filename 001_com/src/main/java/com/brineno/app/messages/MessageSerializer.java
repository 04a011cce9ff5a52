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
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.io.serial.stream.DataReader;
import com.elvovex.lib.io.serial.stream.DataWriter;
import com.elvovex.lib.boot.error.SerializeException;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.boot.log.Log;

final class MessageSerializer extends AbstractCodec {

	/**
	 * Returns the bit count this codec reports to AbstractCodec; keep it unchanged, since its
	 * meaning belongs to the base class.
	 */
	@Override
	protected int getBits() {
		return 3;
	}

	/**
	 * Writes the type id first, then the payload from that type's own codec. Each id here must
	 * match the read switch one for one, and an id must never be reused for another class, or
	 * stored data decodes as the wrong type.
	 */
	protected void write(DataWriter writer, Message value) throws IoException {
		writer.writeInt(value.getTypeId());
		// Ids are grouped by range (100s, 200s, 300s, 400s, 500s, 900s), and gaps such as 913 and
		// 509 to 512 have no mapping; writing one of those fails and reading one gives a
		// NullMessage.
		switch (value.getTypeId()) {
			case 900:
				// writeNullable is used although the value is never null here, so the stream keeps
				// the same nullable layout that readValue expects on the other side.
				InitEvent.codec.writeNullable(writer, (InitEvent)value);
				break;
			case 901:
				HarvestEvent.codec.writeNullable(writer, (HarvestEvent)value);
				break;
			case 902:
				RepairEvent.codec.writeNullable(writer, (RepairEvent)value);
				break;
			case 903:
				GrowthEvent.codec.writeNullable(writer, (GrowthEvent)value);
				break;
			case 904:
				MoveOrder2.codec.writeNullable(writer, (MoveOrder2)value);
				break;
			case 905:
				Expedition.SERIALIZER.writeNullable(writer, (Expedition)value);
				break;
			case 906:
				LuckEvent.codec.writeNullable(writer, (LuckEvent)value);
				break;
			case 907:
				SpawnState.SERIALIZER.writeNullable(writer, (SpawnState)value);
				break;
			case 908:
				RandomBonus.SERIALIZER.writeNullable(writer, (RandomBonus)value);
				break;
			case 909:
				ProvinceTakeover.CODEC.writeNullable(writer, (ProvinceTakeover)value);
				break;
			case 910:
				WealthEffect.SERIALIZER.writeNullable(writer, (WealthEffect)value);
				break;
			case 911:
				SupplyEffect.SERIALIZER.writeNullable(writer, (SupplyEffect)value);
				break;
			case 912:
				RaidEffect.SERIALIZER.writeNullable(writer, (RaidEffect)value);
				break;
			case 914:
				HappinessEffect.SERIALIZER.writeNullable(writer, (HappinessEffect)value);
				break;
			case 915:
				Disband.SERIALIZER.writeNullable(writer, (Disband)value);
				break;
			case 916:
				Invasion.SERIALIZER.writeNullable(writer, (Invasion)value);
				break;
			case 917:
				MoraleShift.SERIALIZER.writeNullable(writer, (MoraleShift)value);
				break;
			case 918:
				Treaty.SERIALIZER.writeNullable(writer, (Treaty)value);
				break;
			case 919:
				Revolt.SERIALIZER.writeNullable(writer, (Revolt)value);
				break;
			case 920:
				Succession.SERIALIZER.writeNullable(writer, (Succession)value);
				break;
			case 500:
				DiplomacyMessage.SERIALIZER.writeNullable(writer, (DiplomacyMessage)value);
				break;
			case 501:
				ArmyOrder.CODEC.writeNullable(writer, (ArmyOrder)value);
				break;
			case 502:
				RequestOrder.CODEC.writeNullable(writer, (RequestOrder)value);
				break;
			case 503:
				ShipTransfer.SERIALIZER.writeNullable(writer, (ShipTransfer)value);
				break;
			case 504:
				UnitTransfer.SERIALIZER.writeNullable(writer, (UnitTransfer)value);
				break;
			case 505:
				DeployAction2.SERIALIZER.writeNullable(writer, (DeployAction2)value);
				break;
			case 506:
				SelectAction.SERIALIZER.writeNullable(writer, (SelectAction)value);
				break;
			case 507:
				DeclareWar.SERIALIZER.writeNullable(writer, (DeclareWar)value);
				break;
			case 508:
				CeaseFire.SERIALIZER.writeNullable(writer, (CeaseFire)value);
				break;
			case 513:
				TransferAction2.SERIALIZER.writeNullable(writer, (TransferAction2)value);
				break;
			case 514:
				ToggleAction.SERIALIZER.writeNullable(writer, (ToggleAction)value);
				break;
			case 100:
				TurnEnd.SERIALIZER.writeNullable(writer, (TurnEnd)value);
				break;
			case 101:
				EventStateContinue.SERIALIZER.writeNullable(writer, (EventStateContinue)value);
				break;
			case 102:
				TradeCommand.CODEC.writeNullable(writer, (TradeCommand)value);
				break;
			case 303:
				TargetValueEvent.SERIALIZER.writeNullable(writer, (TargetValueEvent)value);
				break;
			case 304:
				ProvinceCommand.CODEC.writeNullable(writer, (ProvinceCommand)value);
				break;
			case 305:
				SetMorale.SERIALIZER.writeNullable(writer, (SetMorale)value);
				break;
			case 306:
				BuildingCommand.CODEC.writeNullable(writer, (BuildingCommand)value);
				break;
			case 307:
				ArmyCommand.CODEC.writeNullable(writer, (ArmyCommand)value);
				break;
			case 308:
				TechCommand.CODEC.writeNullable(writer, (TechCommand)value);
				break;
			case 300:
				WithdrawAction.SERIALIZER.writeNullable(writer, (WithdrawAction)value);
				break;
			case 301:
				AssignAction.SERIALIZER.writeNullable(writer, (AssignAction)value);
				break;
			case 302:
				ReleaseAction.SERIALIZER.writeNullable(writer, (ReleaseAction)value);
				break;
			case 309:
				FlagAction.SERIALIZER.writeNullable(writer, (FlagAction)value);
				break;
			case 310:
				AssaultAction.SERIALIZER.writeNullable(writer, (AssaultAction)value);
				break;
			case 405:
				MoveOrder.SERIALIZER.writeNullable(writer, (MoveOrder)value);
				break;
			case 413:
				CombatAction.SERIALIZER.writeNullable(writer, (CombatAction)value);
				break;
			case 416:
				RemoveUnitAction.SERIALIZER.writeNullable(writer, (RemoveUnitAction)value);
				break;
			case 200:
				MemoAction.SERIALIZER.writeNullable(writer, (MemoAction)value);
				break;
			case 402:
				TransferAction.SERIALIZER.writeNullable(writer, (TransferAction)value);
				break;
			case 409:
				MergeArmies.SERIALIZER.writeNullable(writer, (MergeArmies)value);
				break;
			case 406:
				RecallArmy.SERIALIZER.writeNullable(writer, (RecallArmy)value);
				break;
			case 415:
				MoveArmy.SERIALIZER.writeNullable(writer, (MoveArmy)value);
				break;
			case 417:
				SplitArmy.SERIALIZER.writeNullable(writer, (SplitArmy)value);
				break;
			case 404:
				FortifyArmy.SERIALIZER.writeNullable(writer, (FortifyArmy)value);
				break;
			case 403:
				RecruitAction.SERIALIZER.writeNullable(writer, (RecruitAction)value);
				break;
			case 412:
				DeployAction.SERIALIZER.writeNullable(writer, (DeployAction)value);
				break;
			case 408:
				FortifyOrder.SERIALIZER.writeNullable(writer, (FortifyOrder)value);
				break;
			case 311:
				RaidAction.SERIALIZER.writeNullable(writer, (RaidAction)value);
				break;
			case 414:
				SiegeAction.SERIALIZER.writeNullable(writer, (SiegeAction)value);
				break;
			case 407:
				ArmyMoveAction.SERIALIZER.writeNullable(writer, (ArmyMoveAction)value);
				break;
			case 401:
				ConvoyOrder.SERIALIZER.writeNullable(writer, (ConvoyOrder)value);
				break;
			case 410:
				DisembarkOrder.SERIALIZER.writeNullable(writer, (DisembarkOrder)value);
				break;
			case 411:
				EmbarkOrder.SERIALIZER.writeNullable(writer, (EmbarkOrder)value);
				break;
			case 418:
				MoveEvent.CREATOR.writeNullable(writer, (MoveEvent)value);
				break;
			// RenameAction is written under format version 3 and the writer is reset to 1
			// afterwards so later messages keep the default version; the read side does not set a
			// version, so the nested codec has to find it some other way.
			case 420:
				writer.setVersion(3);
				RenameAction.SERIALIZER.writeNullable(writer, (RenameAction)value);
				writer.setVersion(1);
				break;
			// Same pattern as 420: version 2 only for RenameCity, then back to 1.
			case 419:
				writer.setVersion(2);
				RenameCity.SERIALIZER.writeNullable(writer, (RenameCity)value);
				writer.setVersion(1);
				break;
			// A NullMessage reaching here has type id 0 and has already written that id, so it
			// round-trips back to a NullMessage through the read default; any other unlisted type
			// throws.
			default:
				if (!(value instanceof NullMessage)) {
					throw new SerializeException("Class not serializable: " + value);
				}
		}
	}

	/**
	 * Entry point from AbstractCodec; a value that is not a Message fails the cast with
	 * ClassCastException.
	 */
	@Override
	protected void writeData(DataWriter writer, Object value) throws IoException {
		write(writer, (Message) value);
	}

	/**
	 * The id is read before dispatch, so any unknown id leaves the reader positioned just after
	 * it; the payload that follows is not skipped and the next read starts inside it.
	 */
	protected Message read(DataReader reader, int version) {
		int id = reader.readInt();
		switch(id){
			case 900:
				return (Message) InitEvent.codec.readValue(reader);
			case 901:
				return (Message) HarvestEvent.codec.readValue(reader);
			case 902:
				return (Message) RepairEvent.codec.readValue(reader);
			case 903:
				return (Message) GrowthEvent.codec.readValue(reader);
			case 904:
				return (Message) MoveOrder2.codec.readValue(reader);
			case 905:
				return (Message) Expedition.SERIALIZER.readValue(reader);
			case 906:
				return (Message) LuckEvent.codec.readValue(reader);
			case 907:
				return (Message) SpawnState.SERIALIZER.readValue(reader);
			case 908:
				return (Message) RandomBonus.SERIALIZER.readValue(reader);
			case 909:
				return (Message) ProvinceTakeover.CODEC.readValue(reader);
			case 910:
				return (Message) WealthEffect.SERIALIZER.readValue(reader);
			case 911:
				return (Message) SupplyEffect.SERIALIZER.readValue(reader);
			case 912:
				return (Message) RaidEffect.SERIALIZER.readValue(reader);
			case 914:
				return (Message) HappinessEffect.SERIALIZER.readValue(reader);
			case 915:
				return (Message) Disband.SERIALIZER.readValue(reader);
			case 916:
				return (Message) Invasion.SERIALIZER.readValue(reader);
			case 917:
				return (Message) MoraleShift.SERIALIZER.readValue(reader);
			case 918:
				return (Message) Treaty.SERIALIZER.readValue(reader);
			case 919:
				return (Message) Revolt.SERIALIZER.readValue(reader);
			case 920:
				return (Message) Succession.SERIALIZER.readValue(reader);
			case 500:
				return (Message) DiplomacyMessage.SERIALIZER.readValue(reader);
			case 501:
				return (Message) ArmyOrder.CODEC.readValue(reader);
			case 502:
				return (Message) RequestOrder.CODEC.readValue(reader);
			case 503:
				return (Message) ShipTransfer.SERIALIZER.readValue(reader);
			case 504:
				return (Message) UnitTransfer.SERIALIZER.readValue(reader);
			case 505:
				return (Message) DeployAction2.SERIALIZER.readValue(reader);
			case 506:
				return (Message) SelectAction.SERIALIZER.readValue(reader);
			case 507:
				return (Message) DeclareWar.SERIALIZER.readValue(reader);
			case 508:
				return (Message) CeaseFire.SERIALIZER.readValue(reader);
			case 513:
				return (Message) TransferAction2.SERIALIZER.readValue(reader);
			case 514:
				return (Message) ToggleAction.SERIALIZER.readValue(reader);
			case 100:
				return (Message) TurnEnd.SERIALIZER.readValue(reader);
			case 101:
				return (Message) EventStateContinue.SERIALIZER.readValue(reader);
			case 102:
				return (Message) TradeCommand.CODEC.readValue(reader);
			case 303:
				return (Message) TargetValueEvent.SERIALIZER.readValue(reader);
			case 304:
				return (Message) ProvinceCommand.CODEC.readValue(reader);
			case 305:
				return (Message) SetMorale.SERIALIZER.readValue(reader);
			case 306:
				return (Message) BuildingCommand.CODEC.readValue(reader);
			case 307:
				return (Message) ArmyCommand.CODEC.readValue(reader);
			case 308:
				return (Message) TechCommand.CODEC.readValue(reader);
			case 300:
				return (Message) WithdrawAction.SERIALIZER.readValue(reader);
			case 301:
				return (Message) AssignAction.SERIALIZER.readValue(reader);
			case 302:
				return (Message) ReleaseAction.SERIALIZER.readValue(reader);
			case 309:
				return (Message) FlagAction.SERIALIZER.readValue(reader);
			case 310:
				return (Message) AssaultAction.SERIALIZER.readValue(reader);
			case 405:
				return (Message) MoveOrder.SERIALIZER.readValue(reader);
			case 413:
				return (Message) CombatAction.SERIALIZER.readValue(reader);
			case 416:
				return (Message) RemoveUnitAction.SERIALIZER.readValue(reader);
			case 200:
				return (Message) MemoAction.SERIALIZER.readValue(reader);
			case 402:
				return (Message) TransferAction.SERIALIZER.readValue(reader);
			case 409:
				return (Message) MergeArmies.SERIALIZER.readValue(reader);
			case 406:
				return (Message) RecallArmy.SERIALIZER.readValue(reader);
			case 415:
				return (Message) MoveArmy.SERIALIZER.readValue(reader);
			case 417:
				return (Message) SplitArmy.SERIALIZER.readValue(reader);
			case 404:
				return (Message) FortifyArmy.SERIALIZER.readValue(reader);
			case 403:
				return (Message) RecruitAction.SERIALIZER.readValue(reader);
			case 412:
				return (Message) DeployAction.SERIALIZER.readValue(reader);
			case 408:
				return (Message) FortifyOrder.SERIALIZER.readValue(reader);
			case 311:
				return (Message) RaidAction.SERIALIZER.readValue(reader);
			case 414:
				return (Message) SiegeAction.SERIALIZER.readValue(reader);
			case 407:
				return (Message) ArmyMoveAction.SERIALIZER.readValue(reader);
			case 401:
				return (Message) ConvoyOrder.SERIALIZER.readValue(reader);
			case 410:
				return (Message) DisembarkOrder.SERIALIZER.readValue(reader);
			case 411:
				return (Message) EmbarkOrder.SERIALIZER.readValue(reader);
			case 418:
				return (Message) MoveEvent.CREATOR.readValue(reader);
			case 420:
				return (Message) RenameAction.SERIALIZER.readValue(reader);
			case 419:
				return (Message) RenameCity.SERIALIZER.readValue(reader);
			default:
				// An unknown id yields a NullMessage with no effect instead of an exception, so
				// messages from a newer peer are dropped rather than failing the whole read.
				Log.warn("Version not up-do-date; using dummy for " + id);
				return NullMessage.create();
		}
	}

	/**
	 * The version argument is passed through but read does not use it.
	 */
	@Override
	protected Object readData(DataReader reader, int version) {
		return read(reader, version);
	}

}

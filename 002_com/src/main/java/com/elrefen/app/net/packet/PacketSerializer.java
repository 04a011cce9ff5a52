/*
 * Converts packets to and from a binary stream using a numeric type code that selects each class's
 * SERIALIZER. writePacket writes a count of 1, then the packet's own getType code, then the body
 * through the class paired with that code. readPacket reads the code and hands the rest of the
 * stream to the matching SERIALIZER.read. readValue and writeValue are the ObjectCodec hooks that
 * route into these two methods. Both switches must list the same codes, because readPacket turns
 * any code it does not list into an EmptyPacket with a warning instead of the real packet.
 */
package com.elrefen.app.net.packet;

import com.elrefen.app.action.ApplyAction;
import com.elrefen.app.action.ArmyRecallAction;
import com.elrefen.app.action.Attack;
import com.elrefen.app.action.Agreement;
import com.elrefen.app.action.Alliance;
import com.elrefen.app.action.Annexation;
import com.elrefen.app.action.Blockade;
import com.elrefen.app.action.Cancellation;
import com.elrefen.app.action.Ceasefire;
import com.elrefen.app.action.Claim;
import com.elrefen.app.action.ClearOutpostAction;
import com.elrefen.app.action.Disembark;
import com.elrefen.app.action.Embark;
import com.elrefen.app.action.Embargo;
import com.elrefen.app.action.EncampAction;
import com.elrefen.app.action.Emissary;
import com.elrefen.app.action.Explore;
import com.elrefen.app.action.Guarantee;
import com.elrefen.app.action.LevyAction;
import com.elrefen.app.action.Movement;
import com.elrefen.app.action.Occupation;
import com.elrefen.app.action.OfferResponse;
import com.elrefen.app.action.Packet100;
import com.elrefen.app.action.Packet101;
import com.elrefen.app.action.Packet102;
import com.elrefen.app.action.Packet200;
import com.elrefen.app.action.Packet300;
import com.elrefen.app.action.Packet303;
import com.elrefen.app.action.Packet304;
import com.elrefen.app.action.Packet404;
import com.elrefen.app.action.Packet406;
import com.elrefen.app.action.Packet408;
import com.elrefen.app.action.Packet409;
import com.elrefen.app.action.Packet410;
import com.elrefen.app.action.Packet411;
import com.elrefen.app.action.Packet415;
import com.elrefen.app.action.Packet420;
import com.elrefen.app.action.Packet421;
import com.elrefen.app.action.Packet500;
import com.elrefen.app.action.Packet503;
import com.elrefen.app.action.Packet504;
import com.elrefen.app.action.Packet505;
import com.elrefen.app.action.Packet506;
import com.elrefen.app.action.Packet509;
import com.elrefen.app.action.Packet510;
import com.elrefen.app.action.Packet511;
import com.elrefen.app.action.Packet512;
import com.elrefen.app.action.Packet513;
import com.elrefen.app.action.Packet514;
import com.elrefen.app.action.Packet900;
import com.elrefen.app.action.Packet904;
import com.elrefen.app.action.Packet905;
import com.elrefen.app.action.Packet906;
import com.elrefen.app.action.Packet907;
import com.elrefen.app.action.Packet914;
import com.elrefen.app.action.Packet918;
import com.elrefen.app.action.PlunderAction;
import com.elrefen.app.action.PlunderEvent;
import com.elrefen.app.action.PopulationEvent;
import com.elrefen.app.action.RaidAction;
import com.elrefen.app.action.RaidEvent;
import com.elrefen.app.action.ReassignAction;
import com.elrefen.app.action.ResourceDeposit;
import com.elrefen.app.action.ResourceEvent;
import com.elrefen.app.action.ResourceWithdrawal;
import com.elrefen.app.action.ReturnHomeAction;
import com.elrefen.app.action.Rest;
import com.elrefen.app.action.SetFlagAction;
import com.elrefen.app.action.SetPolicyAction;
import com.elrefen.app.action.SetTypeAction;
import com.elrefen.app.action.SiegeAction;
import com.elrefen.app.action.TaxAction;
import com.elrefen.app.action.TradeAction;
import com.elrefen.app.action.TroopTransferEvent;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.codec.ObjectCodec;
import com.elvovex.lib.codec.binary.DataWriter;
import com.elvovex.lib.codec.binary.StructuredReader;

/**
 * Package-private; code outside this package uses it through the ObjectCodec instance held in
 * Packet.codec.
 */
final class PacketSerializer extends ObjectCodec {

	/**
	 * Constant tag handed to the ObjectCodec base; it is the same for every packet this codec
	 * writes.
	 */
	@Override
	protected int tag() {
		return 4;
	}
	
	/**
	 * Precondition: packet.getType() must return the code listed for its own class, because each
	 * case casts the packet to that class. A subclass that returns another class's code fails with
	 * ClassCastException. A null packet fails on getType after the leading count has already been
	 * written.
	 */
	protected void writePacket(DataWriter writer, Packet packet) {
		// Every packet, EmptyPacket included, starts with this count of 1 before its type code;
		// readPacket begins directly with readInt for the type and does not read this count
		// itself.
		writer.writeCount(1);
		// The code goes out through writeSmallInt and comes back through readInt in readPacket, so
		// both sides must agree on it; for example, a TaxAction is written as 310 and decoded
		// again by case 310.
		writer.writeSmallInt(packet.getType());
		// getType is called a second time here and must return the same value as on the line
		// above, otherwise the type code written and the body written would belong to different
		// classes.
		switch(packet.getType()) {
			case 100: Packet100.SERIALIZER.write(writer, (Packet100)packet); break;
			case 101: Packet101.SERIALIZER.write(writer, (Packet101)packet); break;
			case 102: Packet102.SERIALIZER.write(writer, (Packet102)packet); break;
			case 200: Packet200.SERIALIZER.write(writer, (Packet200)packet); break;
			case 300: Packet300.SERIALIZER.write(writer, (Packet300)packet); break;
			case 301: SetTypeAction.SERIALIZER.write(writer, (SetTypeAction)packet); break;
			case 302: ArmyRecallAction.SERIALIZER.write(writer, (ArmyRecallAction)packet); break;
			case 303: Packet303.SERIALIZER.write(writer, (Packet303)packet); break;
			case 304: Packet304.SERIALIZER.write(writer, (Packet304)packet); break;
			case 305: Cancellation.SERIALIZER.write(writer, (Cancellation)packet); break;
			case 306: SetPolicyAction.SERIALIZER.write(writer, (SetPolicyAction)packet); break;
			case 307: ReassignAction.SERIALIZER.write(writer, (ReassignAction)packet); break;
			case 308: ApplyAction.SERIALIZER.write(writer, (ApplyAction)packet); break;
			// Types 309, 310 and 311 bracket the body with a count of 2 before it and a count of 1
			// after it, the same value written at the start of the method. readPacket handles
			// these codes like the plain ones and passes the reader straight to the class
			// SERIALIZER.
			case 309: 
				writer.writeCount(2);
				SetFlagAction.SERIALIZER.write(writer, (SetFlagAction)packet); 
				writer.writeCount(1);
				break;
			case 310: 
				writer.writeCount(2);
				TaxAction.SERIALIZER.write(writer, (TaxAction)packet); 
				writer.writeCount(1);
				break;
			case 311: 
				writer.writeCount(2);
				LevyAction.SERIALIZER.write(writer, (LevyAction)packet); 
				writer.writeCount(1);
				break;
			case 400: EncampAction.SERIALIZER.write(writer, (EncampAction)packet); break;
			case 401: Movement.SERIALIZER.write(writer, (Movement)packet); break;
			case 402: RaidAction.SERIALIZER.write(writer, (RaidAction)packet); break;
			case 403: SiegeAction.SERIALIZER.write(writer, (SiegeAction)packet); break;
			case 404: Packet404.SERIALIZER.write(writer, (Packet404)packet); break;
			case 405: ReturnHomeAction.SERIALIZER.write(writer, (ReturnHomeAction)packet); break;
			case 406: Packet406.SERIALIZER.write(writer, (Packet406)packet); break;
			case 407: Rest.SERIALIZER.write(writer, (Rest)packet); break;
			case 408: Packet408.SERIALIZER.write(writer, (Packet408)packet); break;
			case 409: Packet409.SERIALIZER.write(writer, (Packet409)packet); break;
			case 410: Packet410.SERIALIZER.write(writer, (Packet410)packet); break;
			case 411: Packet411.SERIALIZER.write(writer, (Packet411)packet); break;
			case 412: PlunderAction.SERIALIZER.write(writer, (PlunderAction)packet); break;
			case 413: Embark.SERIALIZER.write(writer, (Embark)packet); break;
			case 414: Disembark.SERIALIZER.write(writer, (Disembark)packet); break;
			case 415: Packet415.SERIALIZER.write(writer, (Packet415)packet); break;
			case 416: ClearOutpostAction.SERIALIZER.write(writer, (ClearOutpostAction)packet); break;
			case 417: Attack.SERIALIZER.write(writer, (Attack)packet); break;
			case 418: Explore.SERIALIZER.write(writer, (Explore)packet); break;
			case 420: Packet420.SERIALIZER.write(writer, (Packet420)packet); break;
			// Type 421 uses the same bracket, but with a count of 3 before the body.
			case 421: 
				writer.writeCount(3);
				Packet421.SERIALIZER.write(writer, (Packet421)packet); 
				writer.writeCount(1);
				break;
			case 500: Packet500.SERIALIZER.write(writer, (Packet500)packet); break;
			case 501: TradeAction.SERIALIZER.write(writer, (TradeAction)packet); break;
			case 502: OfferResponse.SERIALIZER.write(writer, (OfferResponse)packet); break;
			case 503: Packet503.SERIALIZER.write(writer, (Packet503)packet); break;
			case 504: Packet504.SERIALIZER.write(writer, (Packet504)packet); break;
			case 505: Packet505.SERIALIZER.write(writer, (Packet505)packet); break;
			case 506: Packet506.SERIALIZER.write(writer, (Packet506)packet); break;
			case 507: Agreement.SERIALIZER.write(writer, (Agreement)packet); break;
			case 508: Emissary.SERIALIZER.write(writer, (Emissary)packet); break;
			// Codes 509 to 512 are still written with their full bodies even though readPacket
			// discards the decoded objects. A Packet510 written and then read back becomes an
			// EmptyPacket, and writing that again emits only the count and type 0.
			case 509: Packet509.SERIALIZER.write(writer, (Packet509)packet); break;
			case 510: Packet510.SERIALIZER.write(writer, (Packet510)packet); break;
			case 511: Packet511.SERIALIZER.write(writer, (Packet511)packet); break;
			case 512: Packet512.SERIALIZER.write(writer, (Packet512)packet); break;
			// Codes 513 and 514 use the count-of-2 bracket, as do 309 to 311 and 920.
			case 513: 
				writer.writeCount(2);
				Packet513.SERIALIZER.write(writer, (Packet513)packet); 
				writer.writeCount(1);
				break;
			case 514: 
				writer.writeCount(2);
				Packet514.SERIALIZER.write(writer, (Packet514)packet); 
				writer.writeCount(1);
				break;
			// Codes 515 and 516 use a count of 4 before the body, the largest value here;
			// ResourceDeposit and ResourceWithdrawal share this layout.
			case 515: 
				writer.writeCount(4);
				ResourceDeposit.SERIALIZER.write(writer, (ResourceDeposit)packet); 
				writer.writeCount(1);
				break;
			case 516: 
				writer.writeCount(4);
				ResourceWithdrawal.SERIALIZER.write(writer, (ResourceWithdrawal)packet); 
				writer.writeCount(1);
				break;
			case 900: Packet900.SERIALIZER.write(writer, (Packet900)packet); break;
			case 901: Blockade.SERIALIZER.write(writer, (Blockade)packet); break;
			case 902: Occupation.SERIALIZER.write(writer, (Occupation)packet); break;
			case 903: Annexation.SERIALIZER.write(writer, (Annexation)packet); break;
			case 904: Packet904.SERIALIZER.write(writer, (Packet904)packet); break;
			case 905: Packet905.SERIALIZER.write(writer, (Packet905)packet); break;
			case 906: Packet906.SERIALIZER.write(writer, (Packet906)packet); break;
			case 907: Packet907.SERIALIZER.write(writer, (Packet907)packet); break;
			case 908: Embargo.SERIALIZER.write(writer, (Embargo)packet); break;
			case 909: TroopTransferEvent.SERIALIZER.write(writer, (TroopTransferEvent)packet); break;
			case 910: PopulationEvent.SERIALIZER.write(writer, (PopulationEvent)packet); break;
			case 911: ResourceEvent.SERIALIZER.write(writer, (ResourceEvent)packet); break;
			case 912: RaidEvent.SERIALIZER.write(writer, (RaidEvent)packet); break;
			case 913: PlunderEvent.SERIALIZER.write(writer, (PlunderEvent)packet); break;
			case 914: Packet914.SERIALIZER.write(writer, (Packet914)packet); break;
			case 915: Claim.SERIALIZER.write(writer, (Claim)packet); break;
			case 916: Alliance.SERIALIZER.write(writer, (Alliance)packet); break;
			case 917: Guarantee.SERIALIZER.write(writer, (Guarantee)packet); break;
			case 918: Packet918.SERIALIZER.write(writer, (Packet918)packet); break;
			// Code 920 is the only code in the 900 block that uses the count-of-2 bracket.
			case 920: 
				writer.writeCount(2);
				Ceasefire.SERIALIZER.write(writer, (Ceasefire)packet); 
				writer.writeCount(1);
				break;
			
			// Reached by EmptyPacket (type 0) and by any code not listed above, such as 419 or
			// 919. EmptyPacket ends here with only the count and type 0, and no body. Any other
			// packet throws, but only after its count and type code have already gone to the
			// writer.
			default:
				// not found!
				if(!(packet instanceof EmptyPacket)) {
					throw new RuntimeException("Class not serializable: "+packet);
				}
		}
	}

	/**
	 * Decodes one packet. Each listed code returns its class's decoded object cast to Packet,
	 * except 509 to 512, which return a new EmptyPacket. Every other code also returns a new
	 * EmptyPacket.
	 */
	protected Packet readPacket(StructuredReader reader, int version) throws LocalizedException {
		// The type code is the first value read, and the body after it is left for the matching
		// SERIALIZER to consume, so the reader must be positioned exactly at a type code when this
		// is called.
		int type = reader.readInt();
		// Each case casts the SERIALIZER result to Packet; a serializer that returns any other
		// type fails here with ClassCastException.
		switch(type) {
			case 100: return (Packet)Packet100.SERIALIZER.read(reader);
			case 101: return (Packet)Packet101.SERIALIZER.read(reader);
			case 102: return (Packet)Packet102.SERIALIZER.read(reader);
			case 200: return (Packet)Packet200.SERIALIZER.read(reader);
			case 300: return (Packet)Packet300.SERIALIZER.read(reader);
			case 301: return (Packet)SetTypeAction.SERIALIZER.read(reader);
			case 302: return (Packet)ArmyRecallAction.SERIALIZER.read(reader);
			case 303: return (Packet)Packet303.SERIALIZER.read(reader);
			case 304: return (Packet)Packet304.SERIALIZER.read(reader);
			case 305: return (Packet)Cancellation.SERIALIZER.read(reader);
			case 306: return (Packet)SetPolicyAction.SERIALIZER.read(reader);
			case 307: return (Packet)ReassignAction.SERIALIZER.read(reader);
			case 308: return (Packet)ApplyAction.SERIALIZER.read(reader);
			case 309: return (Packet)SetFlagAction.SERIALIZER.read(reader);
			case 310: return (Packet)TaxAction.SERIALIZER.read(reader);
			case 311: return (Packet)LevyAction.SERIALIZER.read(reader);
			case 400: return (Packet)EncampAction.SERIALIZER.read(reader);
			case 401: return (Packet)Movement.SERIALIZER.read(reader);
			case 402: return (Packet)RaidAction.SERIALIZER.read(reader);
			case 403: return (Packet)SiegeAction.SERIALIZER.read(reader);
			case 404: return (Packet)Packet404.SERIALIZER.read(reader);
			case 405: return (Packet)ReturnHomeAction.SERIALIZER.read(reader);
			case 406: return (Packet)Packet406.SERIALIZER.read(reader);
			case 407: return (Packet)Rest.SERIALIZER.read(reader);
			case 408: return (Packet)Packet408.SERIALIZER.read(reader);
			case 409: return (Packet)Packet409.SERIALIZER.read(reader);
			case 410: return (Packet)Packet410.SERIALIZER.read(reader);
			case 411: return (Packet)Packet411.SERIALIZER.read(reader);
			case 412: return (Packet)PlunderAction.SERIALIZER.read(reader);
			case 413: return (Packet)Embark.SERIALIZER.read(reader);
			case 414: return (Packet)Disembark.SERIALIZER.read(reader);
			case 415: return (Packet)Packet415.SERIALIZER.read(reader);
			case 416: return (Packet)ClearOutpostAction.SERIALIZER.read(reader);
			case 417: return (Packet)Attack.SERIALIZER.read(reader);
			case 418: return (Packet)Explore.SERIALIZER.read(reader);
			case 420: return (Packet)Packet420.SERIALIZER.read(reader);
			case 421: return (Packet)Packet421.SERIALIZER.read(reader);
			case 500: return (Packet)Packet500.SERIALIZER.read(reader);
			case 501: return (Packet)TradeAction.SERIALIZER.read(reader);
			case 502: return (Packet)OfferResponse.SERIALIZER.read(reader);
			case 503: return (Packet)Packet503.SERIALIZER.read(reader);
			case 504: return (Packet)Packet504.SERIALIZER.read(reader);
			case 505: return (Packet)Packet505.SERIALIZER.read(reader);
			case 506: return (Packet)Packet506.SERIALIZER.read(reader);
			case 507: return (Packet)Agreement.SERIALIZER.read(reader);
			case 508: return (Packet)Emissary.SERIALIZER.read(reader);
			// 509-512 are read to skip their data, but replaced by an empty packet
			case 509: Packet509.SERIALIZER.read(reader); return EmptyPacket.create();
			case 510: Packet510.SERIALIZER.read(reader); return EmptyPacket.create();
			case 511: Packet511.SERIALIZER.read(reader); return EmptyPacket.create();
			case 512: Packet512.SERIALIZER.read(reader); return EmptyPacket.create();
			case 513: return (Packet)Packet513.SERIALIZER.read(reader);
			case 514: return (Packet)Packet514.SERIALIZER.read(reader);
			case 515: return (Packet)ResourceDeposit.SERIALIZER.read(reader);
			case 516: return (Packet)ResourceWithdrawal.SERIALIZER.read(reader);
			case 900: return (Packet)Packet900.SERIALIZER.read(reader);
			case 901: return (Packet)Blockade.SERIALIZER.read(reader);
			case 902: return (Packet)Occupation.SERIALIZER.read(reader);
			case 903: return (Packet)Annexation.SERIALIZER.read(reader);
			case 904: return (Packet)Packet904.SERIALIZER.read(reader);
			case 905: return (Packet)Packet905.SERIALIZER.read(reader);
			case 906: return (Packet)Packet906.SERIALIZER.read(reader);
			case 907: return (Packet)Packet907.SERIALIZER.read(reader);
			case 908: return (Packet)Embargo.SERIALIZER.read(reader);
			case 909: return (Packet)TroopTransferEvent.SERIALIZER.read(reader);
			case 910: return (Packet)PopulationEvent.SERIALIZER.read(reader);
			case 911: return (Packet)ResourceEvent.SERIALIZER.read(reader);
			case 912: return (Packet)RaidEvent.SERIALIZER.read(reader);
			case 913: return (Packet)PlunderEvent.SERIALIZER.read(reader);
			case 914: return (Packet)Packet914.SERIALIZER.read(reader);
			case 915: return (Packet)Claim.SERIALIZER.read(reader);
			case 916: return (Packet)Alliance.SERIALIZER.read(reader);
			case 917: return (Packet)Guarantee.SERIALIZER.read(reader);
			case 918: return (Packet)Packet918.SERIALIZER.read(reader);
			case 920: return (Packet)Ceasefire.SERIALIZER.read(reader);
			
			// Unknown codes, including the 0 written for an EmptyPacket, log a warning and return
			// an EmptyPacket without reading any body, so any body bytes after an unknown code
			// stay in the reader. For example, writing an EmptyPacket emits type 0, and reading it
			// back lands here, logs the message with 0 and yields a new EmptyPacket.
			default:
				// not found!
				Log.warn("Version not up-do-date; using dummy for "+type);
				return EmptyPacket.create();
		}
	}
	
	/**
	 * ObjectCodec read hook; the version is passed through unchanged, and the result is whatever
	 * readPacket returns, possibly an EmptyPacket standing in for an unknown or discarded type.
	 */
	@Override
	protected Object readValue(StructuredReader reader, int version) throws LocalizedException {
		return readPacket(reader, version);
	}

	/**
	 * ObjectCodec write hook; the value must be a Packet. Any other type fails the cast with
	 * ClassCastException before anything is written. A null value reaches writePacket and fails
	 * there after the leading count.
	 */
	@Override
	protected void writeValue(DataWriter writer, Object value) {
		writePacket(writer, (Packet)value);
	}
	
}

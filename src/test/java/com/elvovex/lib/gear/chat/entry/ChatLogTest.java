package com.elvovex.lib.gear.chat.entry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.account.UserType;
import com.elvovex.lib.gear.chat.BaseChat;
import com.elvovex.lib.gear.d.a.summary.GameSummary;
import org.junit.jupiter.api.Test;

/** The chat client's local log: a bundle of mixed chat entries is stored and read back by type, and each message shows only to its addressees. */
class ChatLogTest {

	@Test
	void bundleOfEntriesReadsBackAndShowsToAddressees() throws Exception {
		UserId anna = UserId.create(UserType.getValues()[0], 1_700_000_001L);
		UserId bob = UserId.create(UserType.getValues()[0], 1_700_000_002L);
		TextMessage whisper = new TextMessage();
		whisper.initialize(Priority.HIGH, anna, "anna", "psst");
		whisper.targetName = "bob";
		UserMessage direct = new UserMessage();
		direct.initialize(Priority.NORM, anna, "anna", "for you");
		direct.target = bob;
		MessageBundle bundle = new MessageBundle();
		bundle.id = 7;
		bundle.timestamp = 123_456_789L;
		bundle.flagged = true;
		bundle.entries = new ObjectList(4);
		bundle.entries.add(ChatMessage.create(Priority.NORM, anna, "anna", "hi all"));
		bundle.entries.add(whisper);
		bundle.entries.add(direct);
		bundle.entries.add(VoidEntry.getInstance());

		MessageBundle back = (MessageBundle) MessageBundle.SERIALIZER.deserialize(MessageBundle.SERIALIZER.serialize(bundle));
		assertEquals(7, back.getId());
		assertEquals(123_456_789L, back.getTimestamp());
		assertTrue(back.isFlagged());
		assertEquals(4, back.getEntryCount());
		Message all = (Message) back.getEntry(0);
		TextMessage toBob = (TextMessage) back.getEntry(1);
		UserMessage toBobId = (UserMessage) back.getEntry(2);
		assertSame(VoidEntry.getInstance(), back.getEntry(3));
		assertEquals("anna: hi all", all.toString());
		assertEquals(anna, all.getUser());
		assertSame(Priority.HIGH, toBob.getPriority());
		assertEquals("psst", toBob.getText());

		assertTrue(all.isVisibleTo(null, bob, "bob"));
		assertTrue(toBob.isVisibleTo(null, bob, "bob"));
		assertFalse(toBob.isVisibleTo(null, anna, "anna"));
		assertTrue(toBobId.isVisibleTo(null, bob, "someone"));
		assertFalse(toBobId.isVisibleTo(null, anna, "bob"));
	}

	@Test
	void postedMessageAndCommandReachTheirOwnSenders() {
		StringBuilder sent = new StringBuilder();
		BaseChat chat = new BaseChat() {
			protected void onOpen(UserId handle) {}
			protected void doSendMessage(UserId handle, String topic, GameSummary message) {}
			protected void doSendText(UserId handle, String topic, String text) { sent.append("text:").append(text).append(' '); }
			protected void doSendCommand(UserId handle, String topic, String text) { sent.append("command:").append(text).append(' '); }
			protected void doSendTo(UserId handle, String topic, String text, UserId recipient) {}
			protected void doSendEdit(UserId handle, String topic, String id, String text) {}
		};
		chat.postMessage("hello");
		chat.postCommand("/kick bob");
		assertEquals("text:hello command:/kick bob ", sent.toString());
	}
}

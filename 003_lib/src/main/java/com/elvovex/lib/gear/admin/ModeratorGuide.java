/*
 * Builds the moderator handbook as one RichText document and passes it to the Callback given to
 * load. load reads the default Locale once, then makes a single fluent chain of RichText calls
 * that add bold and italic headings, paragraphs and lists; the order of the calls is the order in
 * which the sections appear. Most strings go through Messages.translateIn or translateInFormat
 * with that locale, while a few use translate or translateFormat without it. Placeholders are
 * filled from DescriptionHolder.get() and from the mailSettings record given at construction, and
 * callback.succeed runs only after the whole chain has finished.
 */
package com.elvovex.lib.gear.admin;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.app.info.DescriptionHolder;
import com.elvovex.lib.app.clipboard.DocumentLoader;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text2.RichText;
import com.elvovex.lib.lifecycle.ListNumbering;
import com.elvovex.lib.lifecycle.ListType;
import com.elvovex.lib.gear.app.ban.Record;

/**
 * Package-private DocumentLoader whose load(Callback) contract is met by building the full
 * document at once and delivering it through callback.succeed. Both fields are final and set only
 * in the constructor.
 */
class ModeratorGuide implements DocumentLoader {

    /**
     * Supplies four values to the guide: getAddress fills the webmail link, getLabel and
     * getComment fill the two account entries under it, and getName fills {0} in the server reboot
     * paragraph. The getters are called each time load runs, not at construction, so each load
     * uses whatever the record returns at that moment.
     */
    final Record mailSettings;
    /**
     * Stored as given and kept for this loader's lifetime. The load method does not read it.
     */
    final LoadingPanel owner;

    /**
     * Stores both references without checks. A null mailSettings is not caught here; it fails only
     * when load reaches the first mailSettings getter in the email section. That
     * NullPointerException escapes load, so callback.succeed is never called.
     */
    ModeratorGuide(LoadingPanel owner, Record mailSettings) {
        // Assigned before mailSettings, with no dependency between the two assignments, so their
        // order does not matter.
        this.owner = owner;  
        this.mailSettings = mailSettings;
    }

    /**
     * Runs synchronously on the caller's thread. It gives a result only through callback.succeed,
     * at the very end, and never calls any other Callback method. Because the document is rebuilt
     * on every call, each call reflects the current locale and the current DescriptionHolder and
     * mailSettings values.
     */
    @Override
    public void load(Callback callback) {
        // Read once so that every translateIn and translateInFormat call in the chain uses the
        // same locale, even if the default changes while the chain is running. The plain translate
        // and translateFormat calls, such as the email, webmail and map-approval lines, do not
        // take this locale.
        final Locale locale = Locale.getDefault();
        
        // Each add call returns the builder, so the chain ends with the lone semicolon before
        // callback.succeed. Inline tags such as {BOLD}, {LINE}, {LINK:...}, {CODE} and {WINK} are
        // written inside the message strings themselves. In translateInFormat, {0} and {1} are
        // filled from the trailing arguments. For example, the refund text receives 30 and 48 as
        // {0} and {1}, and "Guest" is passed as {0} so that literal is not part of the translated
        // text. addList with ListType.NUMBER takes a ListNumbering style (DOT or PAREN_DOUBLE).
        // The penalty lists call addList with no ListType, and their order numbers come from the
        // "1. Offense" text inside each entry.
        final RichText text = RichText.create()
        
        // intro
        .addBold(Messages.translateIn(locale, "Introduction"))
        .addText(Messages.translateIn(locale, "Welcome to the moderators team! You probably have many questions both technically and also how to handle things. I hope this guide will help shed some light into the dark. This isn't meant to be a rulebook that has to be followed to the point. Consider this a general guideline when dealing with issues."))
        .addText(Messages.translateIn(locale, "As a moderator, in the best case, you have a nice chat with the players, probably help out some people that are lost and generally enjoy the game. Basically, make sure everything runs smooth. You will most likely have to deal with players that try to destroy the fun. Also, please handle player uploaded maps or deal with server issues to the best as you can. If you are a new moderator, please ask the veteran moderators for advice and they will be glad to help out."))
        .addText(Messages.translateIn(locale, "Before you read on, please make sure you have a {LINE}secure password{/LINE}. We don't want moderator accounts being compromised, so if your password is \"1234\", \"abc\" or the like, then please go ahead and change it now! Thanks :)"))

        // forum / discord
        .addItalic(Messages.translateIn(locale, "Official Forums & Discord"))
        .addText(Messages.translateInFormat(locale, "Please setup an account on the {LINK:{0}}Forums{/LINK} and {LINK:{1}}Discord{/LINK} and get one of the admins to give you access to the moderator discussion area there. For some of the moderator discussions it is more convenient to have a proper forum at our disposal. If you have Steam, please also sign up for the official discussion group of the game there and one of the admins can give you moderator status there as well.", DescriptionHolder.get().getTalk(), DescriptionHolder.get().getChat()))
        .addText(Messages.translateIn(locale, "If you can, please also help out players that post questions in the official forums or Steam  forums. Please also note that {LINE}feature requests{/LINE} shall be posted in the forums. It makes it a lot easier to discuss there."))
        
        // account
        .addItalic(Messages.translateIn(locale, "User Administration"))
        .addText(Messages.translateIn(locale, "As a moderator, you have the power to flag, ban or disable player accounts. The options are available via the corresponding user profile. Flagging an account does nothing besides publicly marking the account and notifying the player about it."))
        .addList(new String[] {
            Messages.translateIn(locale, "{BOLD}Usernames vs. Display Names{/BOLD}: Display names can be changed easily via GUI interface and is the name shown to all the players. It is possible for different users to share a common display name. Usernames on the other hand are unique. Given its uniqueness, the username can be used to login on other devices. Generally don't change the username unless a player requests it as it would prevent him or her to login with the old username as soon as it is changed. See below for how to change a username."),
            Messages.translateIn(locale, "{BOLD}Account Flag - Abuse{/BOLD}: It indicates the player was cheating or using any other tools trying to manipulate the game. Accounts flagged for abuse cannot be used for betting games and cannot sponsor games. Posting wall and chat messages is not possible."),
            Messages.translateIn(locale, "{BOLD}Account Flag - Manner{/BOLD}: It indicates the player was using bad language or generally behaving badly. Posting wall and chat messages is not possible."),
            Messages.translateIn(locale, "{BOLD}Account Flag - Spam{/BOLD}: When a player is spamming the chat or wall. Posting wall messages is not possible. Still allowed to post on the chat."),
            Messages.translateIn(locale, "{BOLD}Account Flag - Teaming{/BOLD}: This indicates that a player is playing together with family members or friends. This is not a punishment, but it prevents a player from joining solo games. They are restricted to clan and friends games."),
            Messages.translateIn(locale, "{BOLD}Enabled, Silenced & Banned{/BOLD}: An enabled account is fully functional. A silenced account prevents people from posting on the wall or chat. A banned account just allows access to purchases and contacting the moderators. A banned account prevents a player from playing any games."),
            Messages.translateIn(locale, "{BOLD}Disabled & Deleted{/BOLD}: A disabled account fully disables an account and prevents a player to come back, i.e. prevents the player from logging in. A deleted account goes further by removing all data, e.g. due to a GDPR request, and makes it not possible anymore to re-enable the account. Disabling accounts is an Executive-ONLY function. {LINE}Remark{/LINE}: although no one can login into a disabled Account, the login attempt will still show up in the logs!"),
            Messages.translateIn(locale, "{BOLD}Accounts /w Purchases{/BOLD}: do {LINE}not{/LINE} disable accounts that show purchases, i.e. have invoices! If we completely disable their accounts, they will not have access to their purchases anymore as they are prevented from logging in. Instead, BAN accounts with purchases."),
            Messages.translateIn(locale, "{BOLD}Verified vs. Unverified{/BOLD}: A verified account indicates someone has logged in via Steam, Google Play or the Apple Game Center. Also, players that make a purchase are marked by the system as verified internally. It indicates it's unlikely for the account to be used for cheating. Unverified accounts were manually created. If someone is cheating, it will possibly be an unverified account. Unverified accounts cannot be used for betting games and cannot sponsor games. Do {LINE}not{/LINE} use verified/trusted: that's reserved for players that potentially host a server (real server) to allow their server-bot to access the main server to submit rating-updates from remote.")
        }, ListType.BULLET)
        .addText(Messages.translateIn(locale, "Please note we offer the following services to the players that request it."))
        .addList(new String[] { 
            Messages.translateIn(locale, "{BOLD}Name Changes{/BOLD}: Generally, players can change their own username. We don't change them unless there are special circumstances that require them. Simply change a player's display name via user admin popup window. To also change the username if a player desires so (not only the display name), you will need to use the admin terminal's \"user -x-rename-username:<new-username> <old-username>\" command. Please be aware that changing the username, will prevent a player from logging in with the old username as soon as the username was updated. Make sure to confirm with the player beforehand when changing the username also!"),
            Messages.translateIn(locale, "{BOLD}Account Verification{/BOLD}: Please verify accounts from players that request it."),
            Messages.translateInFormat(locale, "{BOLD}Password Retrieval{/BOLD}: We {LINE}cannot{/LINE} give out accounts to strangers, so do {LINE}not{/LINE} hand out passwords to players. It doesn't matter how insisting they are. If players logged in previously via Google Play, Steam, iTunes, they should  always beable to do so unless they are using the wrong account. Otherwise, if they cannot log in and have a purchase, have them send the {BOLD}order number{/BOLD} to {LINK:mailto:{0}}{0}{/LINK} for account lookup.", DescriptionHolder.get().getMail())
        }, ListType.BULLET)
        .addText(Messages.translateIn(locale, "When flagging, banning or disabling an account, please leave an admin comment on the user's administration popup. Please write something like \"gamedev (2017-03-23): banned for swearing until he apologizes.\" in that field. Obviously use your own username, correct date and appropriate comment. Please note that although the comment is not shown to other players, it is stored with the profile and can theoretically be read by others."))
        .addText(Messages.translateIn(locale, "Please keep the comment up-to-date when you e.g. reset a banned account to normal. Don't delete the old comment if space allows, but add your own information such as \"... ModHelper7 (2017-03-30): unbanned.\". All moderators can edit any account. One moderator can ban an account and any other moderator has the right to unban it if deemed appropriate. Please coordinate with the original moderator if you are not sure how to handle a user."))
        
        // game
        .addItalic(Messages.translateIn(locale, "Game Administration"))
        .addText(Messages.translateIn(locale, "Games can be managed as follows."))
        .addList(new String[] {
            Messages.translateIn(locale, "{BOLD}Game Deletions/not Started{/BOLD}: Games that have not started yet can be deleted by the owner of the game."),
            Messages.translateIn(locale, "{BOLD}Game Deletions/in Progress{/BOLD}: Only moderators can delete games in progress. Please mark a game for deletion if (a) there is excessive cheating or (b) the players in the game request it. Games can be restored/undeleted via the game admin screen for a certain amount of time."),
            Messages.translateIn(locale, "{BOLD}Viewing a Game{/BOLD}: Moderators (and users with special permission) have the power to view games. Please use it for cheat or problem investigations only."),
        }, ListType.BULLET)
        
        // mailbox
        .addItalic(Messages.translateIn(locale, "Moderator Inbox"))
        .addText(Messages.translateIn(locale, "The moderator inbox, i.e. the \"Mailbox\" tab is shared between all moderators. Please handle all player questions and reports as good as you can. Feel free to discuss with other moderators if you are unsure about the course of action to take."))
        .addText(Messages.translateIn(locale, "Please note that the unread count is separate for each moderator. The 'done' button is shared between all moderators. If one moderators selects a message as done, it will show up as done for all other moderators as well."))
        .addList(new String[] {
            Messages.translateIn(locale, "{BOLD}unread messages{/BOLD}: Feel free to read any messages the moderators team receives. You don't need to read messages that have already been marked as 'done' unless you feel the need to it."),
            Messages.translateIn(locale, "{BOLD}done (or undone){/BOLD}: If you have responded or feel a message does not need a response, select it as 'done' (dark-colored). It will show up as 'done' to the other moderators and indicates it doesn't need any further handling at the moment."),
        }, ListType.BULLET)
        .addText(Messages.translateIn(locale, "Do {LINE}not{/LINE} block users from the moderator inbox!"))
        
        // personal inbox
        .addItalic(Messages.translateIn(locale, "Personal Inbox"))
        .addText(Messages.translateIn(locale, "Given you are a moderator, you will get messages from players asking questions. Players should generally ask questions via the official moderator contact button. That way the message can be answered by any of the moderators. However, you will get messages in your personal inbox as well. Please refer them to the global moderator inbox if you like. Also, if a player is bothering you, you are free to block them from your personal inbox. Use wisely. A blocked player cannot join games you created also."))
        
        // email
        .addItalic(Messages.translateIn(locale, "Moderator Email"))
        .addText(Messages.translateIn(locale, "In some cases it might be necessary to communicate with players outside the game via email. There is a shared moderator email address for that. Please {LINE}only{/LINE} use if really necessary:"))
        .addList(new String[] {
            Messages.translateFormat("Email: {LINK:mailto:{0}}{0}{/LINK}", DescriptionHolder.get().getMail()),
        }, ListType.BULLET)
        .addText(Messages.translateIn(locale, "The moderator email inbox can be accessed via webmail. You can also connect it with your favorite email client via IMAP and SMTP. If you use POP, make sure to set the server settings to {BOLD}leave the emails on the server{/BOLD} (don't delete)."))
        .addList(new String[] {
            Messages.translateFormat("Webmail: {LINK:{0}}{0}{/LINK}", this.mailSettings.getAddress()),
            Messages.translate("Username: {BOLD}" + this.mailSettings.getLabel() + "{/BOLD}"),
            Messages.translate("Password: {BOLD}" + this.mailSettings.getComment() + "{/BOLD}"),
        }, ListType.BULLET)
        
        // cheat investigation
        .addItalic(Messages.translateIn(locale, "Cheat Investigations"))
        .addText(Messages.translateIn(locale, "The investigation tool shows interactions between players, i.e. their games and matching IDs or IP addresses. It doesn't necessarily show cheating. {LINE}IMPORTANT{/LINE}: Please make sure a player is actually cheating. An ID match does not necessarily mean someone is cheating. Family members sometimes share computers. Playing a password-protected game, for example, does no harm to any other player even if the ID matches and they are in the same game. It also makes little sense to punish people that have no past or present multiplayer games. Some people just play single-player matches and use the login to sign in to download maps."))
        .addText(Messages.translateIn(locale, "Primarily, The goal is to help people and make the rules clear. Secondarily, if there is intentional foul-play a punishment is in order. Please discuss with the other moderators if you are not sure."))
        .addList(new String[] {
            Messages.translateIn(locale, "{BOLD}IP Address Match{/BOLD}: if the IP address matches it means a user comes from the same location. It could be multiple members of the same household playing together (not cheating). A WiFi router (which pretty much everyone uses one) will mask two separate players coming from a single location. Some players might use a Proxy or VPN to connect to the game for legitimate reasons, e.g. the servers being blocked in Russia. Also consider that some providers assign different IP addresses each time a user is connected, so seeing a lot of IP addresses for the same user doesn't mean anything either."),
            Messages.translateIn(locale, "{BOLD}MAC Address or Device ID{/BOLD}: it indicates it's coming from the same device. This generally indicates a high likelihood of cheating. However note, there are some devices where the device ID is broken or could not be obtained. It will look something like \"012345689...\" or \"00-00-00-00-00-00\". Also, some hardware makers have issued duplicate device IDs. In all cases, please also verify the IP address indicates it's the same user by making sure the IP matches. It's unlikely that the device ID matches but the IP doesn't. Also be aware, that players might share computer at an internet cafe or school computer lab. There is nothing wrong with that unless there is clear ganging/other abuse going."),
            Messages.translateIn(locale, "{BOLD}MAC Address with \"...|Spoof\"{/BOLD}: it indicates that the MAC address was changed to evade cheat detection. The player will most likely not match with anyone. It's however likely that this is a cheat account if \"...|Spoof\" continues to appear over several days. Note that it's possible for a player to have a single spoof text in cases where the network card was e.g. changed/replaced."),
            Messages.translateIn(locale, "{BOLD}Purchase History{/BOLD}: if 2+ accounts are implicated in cheating, check their  purchase history. If all accounts show purchases, it's highly likely to be two separate players. If only one player shows purchases, it's most likely a player that likes the game and probably less likely to cheat? Or it's a rich cheater. :)  Let's be careful about closing accounts of paying customers."),
            Messages.translateIn(locale, "{BOLD}Observe Player{/BOLD}: Once you have detected a possible cheater, please do a manual verifications. Check which games they are in and how they behave in those games. Players that cheat will have one real account and use the other take account to gain an unfair advantage by e.g. transferring gold or land to from the fake account to the real account.")
        }, ListType.BULLET)
        .addText(Messages.translateIn(locale, "Once we have found a player cheating by using multiple accounts, let's execute the following action. This does {LINE}not{/LINE} apply to family members that play together, as long as they are in the same clan or have the \"Teaming\" flag set. For clan players and players marked with the teaming flag, the rules are enforced by the system internally. No punishment is needed."))
        .addList(new String[] { 
            Messages.translateInFormat(locale, "The oldest account shall stay enabled (unless it's a \"{0}-*\" account). That way, we can track the player again in the future. Also, let's send a message of warning to the player telling him we will close the account the next time around.", "Guest"),
            Messages.translateIn(locale, "All other alternate accounts shall be disabled. Please be vary, some players might just have created a regular username after switching from their old guest account. Rather than cheating, they probably just liked the game and wanted a more permanent name to show (abandoning their old guest account).")
        }, ListType.NUMBER, ListNumbering.DOT)
        .addText(Messages.translateIn(locale, "Penalty guidelines for {BOLD}Cheating{/BOLD} are given as follows. Please note that multi-accounting does generally {LINE}not{/LINE} include players that are in a clan even if their IDs or IPs match, unless they do e.g. coin-farming. For clan players, the rules are already enforced by the system."))
        .addList(new String[] { 
            Messages.translateIn(locale, "{BOLD}1. Offense{/BOLD}: Written Warning. If the players in question are family members, set the \"Teaming\" flag and ask them to join a clan. In those cases using the same ID or IP is not a problem as the rules are enforced by the system."),
            Messages.translateIn(locale, "{BOLD}2. Offense{/BOLD}: 1-Week Flag."),
            Messages.translateIn(locale, "{BOLD}3. Offense{/BOLD}: 1-Month Flag."),
            Messages.translateIn(locale, "{BOLD}4. Offense{/BOLD}: 1-Week Ban."),
            Messages.translateIn(locale, "{BOLD}5. Offense{/BOLD}: 1-Month Ban."),
            Messages.translateIn(locale, "{BOLD}6. Offense{/BOLD}: 1-Week ID Block."),
            Messages.translateIn(locale, "{BOLD}7. Offense{/BOLD}: 1-Month ID Block."),
            Messages.translateIn(locale, "{BOLD}8. Offense{/BOLD}: Moderator Discussion.")
        })
        .addText(Messages.translateIn(locale, "Penalty guidelines for {BOLD}Illegal Ganging{/BOLD} are given as follows:"))
        .addList(new String[] { 
            Messages.translateIn(locale, "{BOLD}1. Offense{/BOLD}: Written Warning."),
            Messages.translateIn(locale, "{BOLD}2. Offense{/BOLD}: 1-Week Flag."),
            Messages.translateIn(locale, "{BOLD}3. Offense{/BOLD}: 1-Month Flag."),
            Messages.translateIn(locale, "{BOLD}4. Offense{/BOLD}: 1-Week Ban."),
            Messages.translateIn(locale, "{BOLD}5. Offense{/BOLD}: 1-Month Ban."),
            Messages.translateIn(locale, "{BOLD}6. Offense{/BOLD}: Moderator Discussion.")
        })
        .addText(Messages.translateIn(locale, "Exceptions to all the rules apply. If an account was found to be cheating but the newest account shows a purchase, then the account with the purchase should NOT be disabled."))
        
        // manner & spam
        .addItalic(Messages.translateIn(locale, "Manner & Spamming"))
        .addText(Messages.translateIn(locale, "The goal is to provide a welcoming and friendly community for everyone that is playing the game. However, there will always be players that try to ruin the fun for everyone. Please try to keep a positive non-condescending attitude while dealing with those players. Keep your cool. It will be difficult at times. Don't try to argue but instead just explain what they did wrong. I suggest keep discussions at a minimum as longer ones don't generally tend to work out well."))
        .addText(Messages.translateIn(locale, "Penalty guidelines for {BOLD}Manner{/BOLD} & {BOLD}Spamming{/BOLD} are given as follows:"))
        .addList(new String[] {
            Messages.translateIn(locale, "{BOLD}1. Offense{/BOLD}: Written Warning."),
            Messages.translateIn(locale, "{BOLD}2. Offense{/BOLD}: 1-Week Flag."),
            Messages.translateIn(locale, "{BOLD}3. Offense{/BOLD}: 1-Month Flag."),
            Messages.translateIn(locale, "{BOLD}4. Offense{/BOLD}: 1-Week Silence."),
            Messages.translateIn(locale, "{BOLD}5. Offense{/BOLD}: 1-Month Silence."),
            Messages.translateIn(locale, "{BOLD}6. Offense{/BOLD}: Moderator Discussion.")
        })
        .addText(Messages.translateIn(locale, "Although it's not forbidden, please refrain from starting or participating in the following topics. If you happen to encounter one of the discussions below, try to break it up or just stay out of it altogether."))
        .addList(new String[] {
            Messages.translateIn(locale, "{BOLD}Political Discussion{/BOLD}: this is a game, not a political forum."),
            Messages.translateIn(locale, "{BOLD}Religion (incl. Atheism){/BOLD}: nothing good will come out of it.")
        }, ListType.BULLET)
        .addText(Messages.translateIn(locale, "I have my personal views, but I believe it's best for the sake of the game for everyone, including myself, to stay out of those topics completely. Thanks!"))
        
        // privacy guideline
        .addItalic(Messages.translateIn(locale, "Privacy Guideline"))
        .addText(Messages.translateIn(locale, "The information provided via the admin interface is considered private. This particularly means the data provided shall not shared outside the moderator team:"))
        .addList(new String[] { 
            Messages.translateIn(locale, "{BOLD}IPs & IDs{/BOLD}: Do {LINE}not{/LINE} share outside the moderator team."),
            Messages.translateIn(locale, "{BOLD}Locations (e.g. via IPs){/BOLD}: Don't share anyone's location in public or contact a player in person, even if he or she happens to live in the same country."),
            Messages.translateIn(locale, "{BOLD}Email Addresses (if given){/BOLD}: Do {LINE}not{/LINE} share outside the moderator team."),
            Messages.translateIn(locale, "{BOLD}Address & Phone Number (if given){/BOLD}: Do {LINE}not{/LINE} share outside the moderator team."),
            Messages.translateIn(locale, "{BOLD}Order Numbers (if given){/BOLD}: Do {LINE}not{/LINE} share outside the moderator team."),
            Messages.translateIn(locale, "{BOLD}misc.{/BOLD}: Anything else that is not publicly available to other players is considered private data and is {LINE}not{/LINE} to be shared outside the moderator team. Do {LINE}not{/LINE} share that information with the player in question either. For example, don't contact someone because he happens to live in the same town as you. It can be considered stalking.")
        }, ListType.NUMBER, ListNumbering.PAREN_DOUBLE)
        
        // incognito mode
        .addItalic(Messages.translateIn(locale, "Incognito Mode"))
        .addText(Messages.translateIn(locale, "The game supports playing in incognito mode, meaning the all the players' usernames are replaced and anonymized. This feature is available to moderators also. Playing a game in incognito mode will hide all your opponents' usernames."))
        .addText(Messages.translateIn(locale, "However, in order to still enable moderating, all players usernames are displayed non-anonymized until you have joined a game. If you have joined a game and need moderation help, report the game so a moderator that has not joined the game can do the moderation instead. For players trying to report bad behavior, please advise them to report the game rather than the players as they are anonymized and can't be reported directly."))
        .addText(Messages.translateIn(locale, "{LINE}Pro Tip{/LINE}: to enjoy incognito mode games, try not to look at usernames before you join! :)"))
        
        // map approvals
        .addItalic(Messages.translateIn(locale, "Map Approvals"))
        .addText(Messages.translateIn(locale, "For map approvals, please discuss with the other moderators if you are not sure if a map shall get approved or not. Generally, we do not accept the following type of maps."))
        .addList(new String[] { 
            Messages.translate("No copyrighted materials."),
            Messages.translate("No racism, profanities or otherwise offending content."),
            Messages.translate("Maps that aren't working."),
            Messages.translate("Low quality efforts.")
        }, ListType.BULLET)
        .addText(Messages.translateIn(locale, "Players can re-submit maps once the problems have been fixed. Also, I believe some players will need guidance, so please help them out if you can."))
        
        // translations
        .addItalic(Messages.translateIn(locale, "Translations"))
        .addText(Messages.translateIn(locale, "As a moderator, you have the power to approve pending translations. Please read the translating system's instructions also before you proceed to approve or reject the texts submitted by players."))
        .addList(new String[] {
            Messages.translateIn(locale, "{BOLD}User's Language{/BOLD}: please note that although a user's language does not match with the language he/she is translating for, the user might still be a native speaker. Please open the user's profile and do an IP address lookup which shows where a user is actually from."),
            Messages.translateIn(locale, "{BOLD}Approvals{/BOLD}: let's accept translations which have a high likelihood of being translated by a native/fluent speaker."),
            Messages.translateIn(locale, "{BOLD}Rejections{/BOLD}: let's reject translations which have a high likelihood of being submitted by non-native/non-fluent speakers using e.g. Google Translate."),
            Messages.translateIn(locale, "{BOLD}Copying Auto-Translations{/BOLD}: there is an indicator of how much a translation matches with the auto-translation provided. If most of the translations are more or less a copy of the auto-translations, it means the translation is likely low quality, as auto-translated texts are generally low quality also."),
            Messages.translateIn(locale, "{BOLD}Dubious Translations{/BOLD}: please contact translators via in-game private messaging if you doubt the translations are good. Please clarify with the submitter where the translations are coming from."),
            Messages.translateIn(locale, "{BOLD}Punctuations & Capitalization{/BOLD}: please contact translators also that submit texts with missing punctuations or wrong upper-and lowercase lettering. Also, in general, let's be more lenient with languages such as Arabic, Chinese, Japanese, Korean and such as those are in general much harder on the translators already."),
            Messages.translateIn(locale, "{BOLD}Bogus Translations{/BOLD}: please pay attention to bogus translations where a valid text was changed into an invalid text by simply adding/removing/changing one letter."),
            Messages.translateIn(locale, "{BOLD}Banning{/BOLD}: let's ban all players that use a translating API or just submit bogus/clearly wrong translations. Please ban them from translating both 'App' and 'Web'. This is a special ban only for the translation system and has no other negative side effects.")
        }, ListType.BULLET)
        .addText(Messages.translateIn(locale, "Generally, there is no perfect way to verify a translation, unless you are fluent in the language. Just take a good guess! Translations can be updated by other players, so even if a wrong translation makes it into the system, it can be fixed by someone else."))
        
        // scheduled events
        .addItalic(Messages.translateIn(locale, "Scheduled Events"))
        .addText(Messages.translateIn(locale, "The game features the ability to define (a) quick join games and (b) scheduled events. The functionality is available via the admin button on the multiplayer dashboard."))
        .addList(new String[] { 
            Messages.translateIn(locale, "{BOLD}Templates{/BOLD}: the actual games that can be used for {BOLD}Quick Join{/BOLD} and {BOLD}Scheduled Events{/BOLD}. Each game template has fixed parameters such as turn time, max. turn etc. Some templates will be more suitable for quick join, others will be more geared towards events. Just setting up a template has no effect other than adding it to the database."),
            Messages.translateIn(locale, "{BOLD}Quick Join{/BOLD}: the games used for quick join. All the games in the quick join list are considered when setting up quick join games. If multiple games fit the players in the quick join waiting room, one of the games is chosen at random (based on the maps the players have). For best practice it probably makes sense to use templates with {BOLD}8 player scenarios{/BOLD}."),
            Messages.translateIn(locale, "{BOLD}Scheduled Events{/BOLD}: daily fast games (e.g. Wednesday Mayhem /w 1.5m per turn) or occasional slow games (e.g. the Championship /w 24h per turn). Scheduled events are initially disabled. Please contact the team to discuss your events before putting them LIVE!")
        }, ListType.BULLET)
        .addText(Messages.translateIn(locale, "For {BOLD}Scheduled Events{/BOLD}, contact the developer beforehand to approve icons. Also, send award icons and texts to have them added into the system as needed."))
        
        // purchases & refunds
        .addItalic(Messages.translateIn(locale, "Purchases & Refunds"))
        .addText(Messages.translateInFormat(locale, "The refund policy is to give refunds up to {0} days from the original purchase date. We'll respond within {1} hours of each request (business days). For the refund, we need the order number (and marketplace) to issue a refund. Refunds can be given as follows:", 30, 48))
        .addList(new String[] { 
            Messages.translateIn(locale, "{BOLD}Apple Store{/BOLD}: refunds can only be requested via {LINK:https://support.apple.com/en-us/HT204084}Apple{/LINK} directly. Have the players use this link to request it."),
            Messages.translateInFormat(locale, "{BOLD}Google Play{/BOLD}: have the player email us the order number to {LINK:mailto:{0}}{0}{/LINK}. {LINE}Developer Note{/LINE}: refund will be issued via {BOLD}Google Play Console{/BOLD}.", DescriptionHolder.get().getMail()),
            Messages.translateInFormat(locale, "{BOLD}Steam (Valve){/BOLD}: have the player email us the order number to {LINK:mailto:{0}}{0}{/LINK}. {LINE}Developer Note{/LINE}: refund will be issued via {BOLD}Admin Terminal{/BOLD}.", DescriptionHolder.get().getMail()),
            Messages.translateInFormat(locale, "{BOLD}direct{/BOLD}: this includes our direct sales on misc. platforms including itch.io. Have the player email us the order number to {LINK:mailto:{0}}{0}{/LINK}. {LINE}Developer Note{/LINE}: refund will be issued via {BOLD}Stripe Console{/BOLD}.", DescriptionHolder.get().getMail()),
        }, ListType.BULLET)
        .addText(Messages.translateIn(locale, "If the player doesn't have the order number, he can look it up from within the game. Please make sure to advice the player to provide sufficient information, i.e. the order number and a short text asking for the refund."))
        
        // server reboot
        .addItalic(Messages.translateIn(locale, "Server Reboots"))
        .addText(Messages.translateIn(locale, "If one of the servers is not responding or slow, you have the power to issue a server-reboot. Please make sure you are not the only one having the problem. You will most likely see reports on the forums telling you about the server being down. It will take a few minutes for the server to reboot (given it all worked)."))
        .addText(Messages.translateInFormat(locale, "Please consult the {LINK:{0}}server status{/LINK} also before making a decision to reboot. If the server is completely down, a reboot is not possible in some cases.", DescriptionHolder.get().getStat()))
        .addText(Messages.translateInFormat(locale, "The server reboot password is {WINK}{BOLD}{0}{/BOLD}{/WINK}. If you cannot reboot the server at all, send an email to {LINK:mailto:{1}}{1}{/LINK}, which will notify me immediately (hopefully I am not asleep).", this.mailSettings.getName(), DescriptionHolder.get().getMail()))
        
        // admin ip / id bans
        .addItalic(Messages.translateIn(locale, "Admin: IP & ID Bans"))
        .addText(Messages.translateIn(locale, "The game provides the option to ban IPs (network addresses) and IDs (hardware addresses such as MAC addresses on PC) from accessing the game. If an IP or ID is banned, no user can create or login from the banned IP or ID. Please use sparingly as it can prevent regular users, not just bad apples, from playing the game."))
        .addList(new String[] { 
            Messages.translateIn(locale, "{BOLD}IP Ban{/BOLD}: bans all users from a given IP address. Please use {LINE}temporarily{/LINE} only! IP addresses can change, especially if users connect via a mobile network. To ban a player permanently, instead use an ID ban (see below)."),
            Messages.translateIn(locale, "{BOLD}ID Ban{/BOLD}: bans a certain device from accessing the game.")
        }, ListType.BULLET)
        
        // admin terminal
        .addItalic(Messages.translateIn(locale, "Admin Terminal"))
        .addText(Messages.translateIn(locale, "The admin terminal provides a direct connection to the server. Some functions not available via GUI are available via the terminal. Most important commands are as follows:"))
        .addList(new String[] {
            Messages.translateIn(locale, "{CODE}help{/CODE}: lists all the available commands in the admin terminal."),
            Messages.translateIn(locale, "{CODE}help <command>{/CODE}: list the help for a command, i.e. available functions. A few examples are also listed at the end of the help output.")
        }, ListType.BULLET)
        .addText(Messages.translateIn(locale, "Please type the texts exactly as given. Don't forget spaces ' ', columns ':', commas ',' and such. Also do {LINE}not{/LINE} add spaces where they are not required. Feel free to ask questions if you are not clear."))
        
        // collaboration
        .addItalic(Messages.translateIn(locale, "Working as a Team"))
        .addText(Messages.translateIn(locale, "All of us are working as a team. As a team, we need to put together. We don't have to agree on everything, but we need to find a consensus. If you are not sure how to handle certain situations, please ask/discuss with others. For cases were we disagree, let's setup a private forum topic and have a vote on the issue. Every moderator gets one vote (including one vote for the developer). It's a democratic process."))
        .addText(Messages.translateIn(locale, "When discussing issues, let's keep the discussions private amongst the moderator group. When voting on issues (it happens rarely), and the result was contrary to your opinion, please respect the result. You don't have to agree. However, you are representing the game, so honor the outcome. There is nothing wrong with having \"lost\" the vote. We don't terminate moderators because they have a different opinion. It's good for the democratic process to have different positions heard. We can also vote on the same topic on a future date."))
        
        // groups & permissions
        .addItalic(Messages.translateIn(locale, "Moderator Groups"))
        .addText(Messages.translateIn(locale, "Moderator permissions are based on the groups a moderator is placed in."))
        .addList(new String[] {
            Messages.translateIn(locale, "{BOLD}Moderators Group{/BOLD}: the regular moderator group which comes with pretty much all the bells & whistles to perform moderator duties. Please note that IDs & IPs for other players are obfuscated for privacy reasons."),
            Messages.translateIn(locale, "{BOLD}Executives Group{/BOLD}: the executives group comes with a few extra functions such as (a) the ability to create coins/give out promo codes and (b) the ability to add/remove moderators from the Moderators group. Please contact the executives if you need more coins and/or have other specific requests you cannot handle yourself."),
            Messages.translateIn(locale, "{BOLD}Spectators Group{/BOLD}: the spectators group has the power to watch all the games (unless they joined a game). Intended for streamers or people that upload videos to e.g. YouTube.")
        }, ListType.BULLET)
        .addText(Messages.translateIn(locale, "Don't ask for executive status. It will happen when it does. "))
        
        // moderator status
        .addItalic(Messages.translateIn(locale, "Moderator Status"))
        .addText(Messages.translateIn(locale, "Being a moderator is a volunteer position and you got my deepest gratitude for helping out in the game. I believe this is a lot harder than it might appear at first sight. As thanks, here are a few things that will hopefully sweeten the deal a little bit:"))
        .addList(new String[] {
            Messages.translateIn(locale, "{BOLD}FREE Play{/BOLD}: you get a free pass for everything in the game. Contact one of the \"Admins\" in the moderators' group (see \"Members\" tab) so they can give you the relevant promo codes to unlock the game. Note that you get to keep all the freebies even if you decide to retire or are removed otherwise. We will not take them away."),
            Messages.translateIn(locale, "{BOLD}Prestige{/BOLD}: Your profile will display with a special avatar to indicate. that you are a moderator of the game."),
            Messages.translateIn(locale, "{BOLD}Priority Support{/BOLD}: As moderators, you get priority support from me personally if you need to. Please try to solve problems with the help of others if you can. For feature requests also, please post them in the forum. I got tons of emails as it is. Also, if you are having problems with players, do {LINE}not{/LINE} tell them to contact me, unless it's a technical problem that only I can fix. Here we go: {LINK:mailto:contact@gamestudio.example}contact@gamestudio.example{/LINK}. Also, please sign your message with your in-game username if you can. I am getting old and am having a hard time remembering who's real name belongs to which username."),
            Messages.translateIn(locale, "{BOLD}my Thanks{/BOLD}: my in-game handle is \"gamedev\" and my real name is Alex Sample. To avoid confusion, I suggest just call me \"gamedev\" or \"dev\". I personally don't really care that much. Thanks for helping out! :-D")
        }, ListType.BULLET)

        .addText(Messages.translateIn(locale, "Given this is a volunteer position, we are not expecting you to login every day. If you can only help out a few hours a week, that's perfectly alright. If you want to take a break from the game or go on a vacation, that's no problem at all. Just let us now where you are going so we can warn your destination of your impeding arrival :)"))
        .addText(Messages.translateIn(locale, "You are probably wondering how long you are going to be able to make it? Basically, now that you are part of the \"family\", it's probably harder to get out than to get in. We hate losing members, so we generally just let you stay in the system even if you aren't playing for a while and anxiously wait for your return! Otherwise, given our team is hand-picked, we have very few moderators that we had to remove from the team."))
        
        // misc.
        .addItalic(Messages.translateIn(locale, "Miscellaneous"))
        .addText(Messages.translateIn(locale, "Please also read the regular in-game guide. It explains the game and rules in greater detail also. It's probably helpful as well to refer players with a lot of questions to that guide."))
        .addText(Messages.translateIn(locale, "This admin guide might not be complete and needs additional clarification, just contact me and I'll fix."))
        ;
        
        // done
        callback.succeed(text);
    }

}

/*
 * Chat panel that turns incoming messages into tinted markup lines in a rich-text log of at most
 * 64 lines, and turns typed input into local commands or outgoing text for the listener. Incoming
 * messages enter through addEntry and deliver, which moves them to the render thread if needed,
 * then filters, formats, logs and forwards them, except for locally generated hint lines. Typed
 * text goes through setText, where the order of the branches decides which prefix wins.
 * ChatOverlay reads the shared atBottom and visible fields, and the cost counters under the log
 * read hasSession, source and input.
 */
package com.elvovex.lib.gear.chat.ui;

import com.elvovex.lib.app.ui.dropdown.Button;
import com.elvovex.lib.app.ui.dropdown.MultiLineEdit;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.a.e.text.Justify;
import com.elvovex.lib.gear.account.Resolver;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.gear.chat.entry.ChatMessage;
import com.elvovex.lib.gear.chat.entry.Message;
import com.elvovex.lib.gear.chat.entry.MessageType;
import com.elvovex.lib.gear.chat.entry.NoteMessage;
import com.elvovex.lib.gear.chat.entry.Priority;
import com.elvovex.lib.gear.chat.entry.StatusMessage;
import com.elvovex.lib.gear.chat.session.ChatController;
import com.elvovex.lib.gear.chat.session.ChatControl;
import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.text.TextReplacer;
import com.elvovex.lib.gear.text.MaskingTextReplacer;
import com.elvovex.lib.color.ArgbColors;
import com.elvovex.lib.text2.RichText;
import com.elvovex.lib.advice.StockDocumentView;
import com.elvovex.lib.advice.DocumentStyle;
import com.elvovex.lib.advice.InputStyleDef;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.layout.BoxMarginLayout;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.gear.ware.translate2.CopyMenu;
import com.elvovex.lib.gear.ware.translate.YandexTranslator;
import com.elvovex.lib.gear.game.ai.PeerChecks;
import com.elvovex.lib.gear.chess.ChessApp;
import com.elvovex.lib.gear.product.editor.CoinIcons;

public class ChatPanel2 extends ChatView {
  /**
   * The ChatOverlay column returned by getView; it holds the scrolling log, the link-cost bar and
   * the input, in that order.
   */
  private final WeightedLinearLayout root;
  final BoxMarginLayout linkBar;
  /**
   * Receives results and outgoing text from deliver, setText and LinkHandler, so it must be set
   * before any of them run.
   */
  ChatViewCallbacks output;
  private final Button pageLoader;
  final ScrollView scroller;
  private final TextReplacer textFilter;
  /**
   * hasSession and source are set together by setUsers; with no ChatController the counters use a
   * cost of 0.
   */
  boolean hasSession = false;
  Key source = null;
  private Resolver roster;
  private UserId localUser;
  private UserManager clan;
  String teamId;
  /**
   * One-time flags, so the translator hint and the engine credit line are each logged at most once
   * per panel.
   */
  private boolean translatorHinted = false, yandexHinted = false;
  /**
   * Written by setHighlighted and read by ChatOverlay.render; while it is false nothing is drawn.
   */
  boolean visible;
  /**
   * Markup prefixes built once in the constructor. The stat, note and high prefixes end in '# '
   * and start system lines, and the others start sender lines. The dim variants are used for HIGH
   * lines whose sender is neither allowed nor a peer player.
   */
  private final String statTint, noteTint, highTint, chatTint, selfTint, chatDimTint, selfDimTint;
  /**
   * Null, or the wrapper set by /tint; when set, it prefixes outgoing text and a trailing '#' is
   * appended after the text.
   */
  private String coloring = null;
  private final RichText textBuffer;
  /**
   * Pending scroll request. ChatOverlay.update scrolls to the end and clears it; it starts true so
   * the first update shows the newest line.
   */
  boolean atBottom;
  final MultiLineEdit input;
  private final ChatBox toolbar;
  
  public ChatPanel2(CoinIcons icons) {
    this(Environment.DEFAULT, icons);
  }

  public ChatPanel2(ViewCache environment, CoinIcons icons) {
    super(environment);
    
    statTint = "{TINT:" +ArgbColors.toHexString(0xff808080) +"}# ";
    noteTint = "{TINT:" +ArgbColors.toHexString(0xffb0b0b0) +"}# ";
    highTint = "{TINT:" +ArgbColors.toHexString(0xffffb000) +"}# ";
    final int COLOR_CHAT = 0xffd8d8d8;
    chatTint = "{TINT:" +ArgbColors.toHexString(COLOR_CHAT) +"}";
    selfTint = "{TINT:" +ArgbColors.toHexString(0xffebebc0) +"}";
    chatDimTint = "{TINT:" +ArgbColors.toHexString(0xffff9060) +"}";
    selfDimTint = "{TINT:" +ArgbColors.toHexString(0xffffa880) +"}";
    
    // create root
    root = new ChatOverlay(this, 4);
    
    // create text filter
    textFilter = MaskingTextReplacer.WILDCARD;

    // create text buffer
    atBottom = true;
    // Log of formatted lines that the pageLoader displays; deliver trims it to 64 lines and
    // clearText empties it.
    textBuffer = RichText.create(256);
    StockDocumentView frameView = ViewFactory.getInstance().createStockDocumentView();
    
    // create pager
    pageLoader = new Button(new StockDocumentView(new DocumentStyle(Insets.none(),
        Point2.defaultPoint(), ViewFactory.getInstance().getHorizontalEdge(), ViewFactory.getInstance().getCornerEdge(),
        Insets.of(0, 0, 1, 1), ViewFactory.getInstance().getNormalFont(), COLOR_CHAT,
        Insets.of(0, 0, 1, 1), ViewFactory.getInstance().getNormalFont(), COLOR_CHAT,
        Insets.of(0, 0, 1, 1), ViewFactory.getInstance().getNormalFont(), COLOR_CHAT,
        Insets.of(0, 0, 1, 1), ViewFactory.getInstance().getNormalFont(), COLOR_CHAT,
        Insets.of(0, 0, 1, 1), ViewFactory.getInstance().getNormalFont(), COLOR_CHAT, 0,
        Insets.of(0, 0, 1, 1), ViewFactory.getInstance().getNormalFont(), COLOR_CHAT,
        Insets.of(0, 0, 1, 1), ViewFactory.getInstance().getNormalFont(), COLOR_CHAT,
        Insets.of(0, 0, 1, 1),
        Insets.of(0, 0, 0, 0), ViewFactory.getInstance().getNormalFont(), COLOR_CHAT,
        frameView.getWidth(), frameView.getHeight(), frameView.getDepth())), textBuffer);
    pageLoader.addPrefix("conf://");
    pageLoader.addPrefix("user://");
    pageLoader.addPrefix("text://");
    pageLoader.setListener(new LinkHandler(this));
    
    // create pager view
    scroller = new ScrollView(getContext().getGestureDetector(), CopyMenu.createPopup(pageLoader));
    root.addWeighted(scroller);
    
    // create link bar
    WeightedLinearLayout progressRow = UiFactory.newSpannedRow("..",
      UiFactory.newCellMiddleLeft(UiFactory.newIconLabel(icons.getSmallIcon())),
      UiFactory.newCellMiddleLeft(new CounterLabel(this, getContext().getTicker())));
    // Cost bar holding a label, the coin icon and a CounterLabel. It is hidden here, and the
    // CounterPanel inside it shows its content only while the cost is above zero.
    linkBar = new BoxMarginLayout(UiFactory.newSpannedRow("-..",
      UiFactory.newCanvas(),
      new CounterPanel(this, UiFactory.newSpannedRow("..",
          new TextValue(getContext().getTicker(), Messages.translate("PostingALink[i18n]: Posting a Link") +": "), progressRow)),
      UiFactory.newCanvasWidth(5)), 12, 12, 0, 4);
    linkBar.setVisibility(Visibility.INVISIBLE_GONE);
    root.addChild(linkBar);
    
    // create compose box
    boolean mobile = true;
    InputStyleDef inputStyle = (InputStyleDef)getContext().getDecoder();
    if (!mobile) inputStyle.resetLayout();
    // CounterLabel and CounterPanel read this input's text on each update to price the message
    // being typed.
    input = new ChatInputView(this, inputStyle, 256);
    input.setPlaceholder(Messages.translate("TypeHere[i18n]: Type here") +"...");
    input.setListener(new TypingNotifier(this));

    // add input
    if (mobile) {
      root.addChild(UiFactory.newWithPaddingAndMargin(input, -3, 2, 0));
    } else {
      root.addChild(UiFactory.newWithPaddingAndMargin(UiFactory.newSpacerSized(1073741824, input), 0, 3, 0));  // 1073741824 = 1 << 30
    }
    
    // create tool bar
    toolbar = new ChatBox((ChatPanelView)resolve(ChatPanelView.FACTORY));
    toolbar.setListener(new ChatSendListenerAdapter(this));
  }
  
  @Override
  public Component getView() {
    return root;
  }

  @Override
  public void setListener(ChatViewCallbacks output) {
    this.output = output;
  }
  
  @Override
  public void setNotice(Resolver roster) {
    this.roster = roster;
  }
  
  @Override
  public void setUsers(ChatControl users) {
    // source is the controller's target only when the controller is a ChatController; otherwise it
    // is null.
    hasSession = users instanceof ChatController;
    if (hasSession) {
      this.source = ((ChatController)users).getTarget();
    } else {
      this.source = null;
    }
  }
  
  @Override
  public void showUser(UserId user, UserManager clan) {
    this.localUser = user;
    this.clan = clan;
  }
  
  @Override
  public void addEntry(Message data) {
    deliver(data, false);
  }
  
  /**
   * Formats and logs one message if it is visible to the current clan, user and team. clientLog is
   * true for hint lines built in this method, so they are logged but not passed to output.
   */
  private void deliver(Message data, boolean clientLog) {
    if (data.isVisibleTo(clan, localUser, teamId)) {
      // A message from another thread is queued again through ChatCommandTask and is not formatted
      // here, but the hint block below still runs for it.
      if (!BootController.systemInfo.isRenderThread()) {
        Log.error("Chat.addData called outside of render-thread. Redelivering via render-thread.");
        BootController.schedule(new ChatCommandTask(this, data));
      } else if (data.hasLocation()) {
        // See if this is an image.
        textBuffer.addImage(data.getLocation(), Messages.translate(data.getText()));
      } else {
        // Translation.
        String message = Messages.translate(data.getText());

        // Easy text for users.
        UserId user = data.getUser();
        // Connect and leave texts are rebuilt around the resolved name only for allowed senders;
        // other senders keep the translated text.
        if (roster.isAllowed(user)) {
          if (data instanceof StatusMessage) {
            message = Messages.translateFormat("XHasConnectedETC[i18n]: {0} has connected.", roster.resolveName(user, Justify.normalizeText(data.getName()).toString()));
          } else if (data instanceof NoteMessage) {
            message = Messages.translateFormat("XHasLeftETC[i18n]: {0} has left.", roster.resolveName(user, Justify.normalizeText(data.getName()).toString()));
          }
        }
        
        // Filter and protect.
        message = StringUtil.decorateIcons(StringUtil.decorateMarkup(message));
        // Masking runs after decorating so the filter sees the final displayed words.
        message = textFilter.replace(message);
        
        // Differences between self/other all others.
        MessageType messageType;
        StringBuilder lineFormat = new StringBuilder();
        // highlight acts as a flag through its length: a single space when the sender is allowed
        // or a peer player, empty otherwise. A flagged sender gets a plain {LINE} span, any other
        // sender gets a {LINK} to their URI, and there is no span when there is no user.
        String highlight = !roster.isAllowed(data.getUser()) && !PeerChecks.isPeerPlayer(data.getUser()) ? "" : " ";

        // Target-specific messages.
        String targetFx = data.getTarget() != null || data.getTargetName() != null ? "{BOLD}" : "";
        
        // Sender, action, line.
        String link = highlight.length() > 0 ? "{LINE}" : (user != null ? "{LINK:" +user.getUri() +"}" : "");
        String endLink = highlight.length() > 0 || user != null ? (highlight.length() > 0 ? "{/LINE}" : "{/LINK}") : "";
        String action;
        // The clan target is checked before the team target, so a message that has both is
        // labelled as clan.
        if (data.getTarget() != null) {
          action = " @" +Messages.translate("Clan[i18n]: Clan") +": ";
        } else if (data.getTargetName() != null) {
          action = " @" +Messages.translate("Team[i18n]: Team") +": ";
        } else {
          action = ": ";
        }
        // The closing tag goes in front of the action text, so only the name is spanned or linked.
        action = endLink +action;
        String user2 = roster.resolveName(user, Justify.normalizeText(data.getName()).toString());
        // Names are cut to 15 characters before they are escaped for the markup.
        user2 = StringUtil.escapeMarkup(StringUtil2.truncate(user2, 15));
        switch (data.getPriority()) {
            case STAT: {
              messageType = MessageType.STAT;
              lineFormat.append(targetFx).append(statTint).append('\u200e').append(message);
            } break;
            // For HIGH lines from a user, the dim tint is used unless highlight is flagged.
            case HIGH: {
              if (user == null) {
                messageType = MessageType.NOTE_HIGH;
                lineFormat.append(targetFx).append(highTint).append('\u200e').append(message);
              } else {
                if (user.equals(this.localUser)) {
                  messageType = MessageType.CHAT_SELF;
                  lineFormat.append(targetFx).append(highlight.length() > 0 ? selfTint : selfDimTint).append(link).append('\u202a').append(user2).append('\u202c').append(action).append(message);
                } else {
                  messageType = MessageType.CHAT;
                  lineFormat.append(targetFx).append(highlight.length() > 0 ? chatTint : chatDimTint).append(link).append('\u202a').append(user2).append('\u202c').append(action).append(message);
                }
              }
            } break;
            default: {
              if (user == null) {
                messageType = MessageType.NOTE;
                lineFormat.append(targetFx).append(noteTint).append('\u200e').append(message);
              } else {
                if (user.equals(this.localUser)) {
                  messageType = MessageType.CHAT_SELF;
                  lineFormat.append(targetFx).append(selfTint).append(link).append('\u202a').append(user2).append('\u202c').append(action).append(message);
                } else {
                  messageType = MessageType.CHAT;
                  lineFormat.append(targetFx).append(chatTint).append(link).append('\u202a').append(user2).append('\u202c').append(action).append(message);
                }
              }
            }
        }
        
        // Log message.
        textBuffer.addText(lineFormat.toString());

        // Limit on keeping old messages.
        while (textBuffer.size() > 64) {
          textBuffer.removeAt(0);
        }
        
        // Get at bottom of content view.
        atBottom = scroller.isAtEnd();

        // A message that carries a reference has it played through the game cache at 1.0.
        if(data.hasReference()) {
          GameClient.getCache().play(data.getReference(), 1.0f);
        }
        
        // Pass the message on to the listener.
        if (!clientLog) {
          // System types forward only the message text. Chat types forward the same link, name,
          // action and text used in the log, without tint or bold. Any other type throws.
          switch (messageType) {
            case STAT: case NOTE: case NOTE_HIGH: {
              output.showCommandResult(messageType, message);
            } break;
            case CHAT: case CHAT_SELF: {
              output.showCommandResult(messageType, link +'\u202a' +user2 +'\u202c' +action +message);
            } break;
            default: throw new RuntimeBootException("Type not implemented: " +messageType);
          }
        }
      }

      // Initial setup messages.
      if (!translatorHinted) {
        // Fires on a STAT message once the log already has at least two lines. The flag is set
        // before the recursive deliver calls so that they cannot enter this block again.
        if (data.getPriority() == Priority.STAT && textBuffer.size() >= 2) {
          translatorHinted = true;

          Session session = GameClient.getGame();
          if (session != null) {
            // Hint lines are delivered with clientLog true, so they only go to the log.
            deliver(ChatMessage.create(Priority.STAT, null, null, Messages.translateFormat("ChatOptionTranslatorConfigureX[i18n]: Translator: {LINK:{0}}Configure...{/LINK}", "conf://translator")), true);
            if (!yandexHinted) {
              // The engine credit line is added only when the session shows its status bar and its
              // theme contains that engine.
              if (session.getCallback().isShowStatusBar() && session.getCallback().getTheme().containsType(YandexTranslator.engine)) {
                yandexHinted = true;
                deliver(ChatMessage.create(Priority.STAT, null, null, "{LINK:http://translate.yandex.com/}Powered by Yandex.Translate{/LINK}"), true);
              }
            }
          }
          
          // The team hint appears only if a team is set at that moment.
          if (teamId != null) {
            deliver(ChatMessage.create(Priority.STAT, null, null, Messages.translate("ChatOptionAvailableAtTeamMessage[i18n]: Available: @team <message>")), true);
          }
        }
      }
    }
  }
  
  /**
   * The branch order matters. Help, emotes, '/chess alone' and tint are handled locally first.
   * Next, while roster.isAllowed(localUser) is true, the listed commands are refused with the
   * incognito notice. After that come private messages, then other slash commands, then plain
   * chat.
   */
  @Override
  public void setText(String message) {
    // Check for help.
    if (message.startsWith("/h") || message.startsWith("/help")) {
      // Commands that need a clan manager are listed only when clan is set.
      boolean self = clan != null;
      addEntry(ChatMessage.create(Priority.NORM, null, null, 
        Messages.translate("ChatCommands[i18n]: Chat Commands") +":\n" +
        "#   " +"/help" +" {LINE}or{/LINE} " +"/h" +"\n" +
        (self ? "#   /pmclan {LINE}or{/LINE} @clan <message>\n" : "") +
        "#   " +"/pmt" +"eam {LINE}or{/LINE} " +"@t" +"eam <message>\n" +
        (self ? "#   /list\n" : "") +
        (self ? "#   /list admins\n" : "") +
        (self ? "#   /time\n" : "") +
        (self ? "#   /ping <username>\n" : "") +
        (self ? "#   /ban <username>\n" : "") +
        (self ? "#   /ban <username> <minutes>\n" : "") +
        "#   " +"/tint" +" <color>\n" +
        "#   " +"/tintreset" +"\n" +
        "#   " +"/emotes" +"\n" +
        (self ? "#   /chess\n" : "") +
        (self ? "#   /chess alone\n" : "") +
        (self ? "#   /rand\n" : "") +
        (self ? "#   /dude" : "")));
    } else if (message.startsWith("/emotes")) {
      addEntry(ChatMessage.create(Priority.NORM, null, null,
        (Messages.translate("Emoticons[i18n]: Emoticons")) +":\n" +
          "#   " +":-)" +"  ==  " +":-)" +'\u200b' +"\n" +
          "#   " +"]:-)" +"  ==  " +"]:-)" +'\u200b' +"\n" +
          "#   " +":-)!" +"  ==  " +":-)!" +'\u200b' +"\n" +
          "#   " +":-D" +"  ==  " +":-D" +'\u200b' +"\n" +
          "#   " +"]:-D" +"  ==  " +"]:-D" +'\u200b' +"\n" +
          "#   " +":-(" +"  ==  " +":-(" +'\u200b' +"\n" +
          "#   " +"':-(" +"  ==  " +"':-(" +'\u200b' +"\n" +
          "#   " +":-=" +"  ==  " +":-=" +'\u200b' +"\n" +
          "#   " +":-/" +"  ==  " +":-/" +'\u200b' +"\n" +
          "#   " +"?-/" +"  ==  " +"?-/" +'\u200b' +"\n" +
          "#   " +"?-|" +"  ==  " +"?-|" +'\u200b' +"\n" +
          "#   " +";-)" +"  ==  " +";-)" +'\u200b' +"\n" +
          "#   " +"|-D" +"  ==  " +"|-D" +'\u200b' +"\n" +
          "#   " +":-p" +"  ==  " +":-p" +'\u200b' +"\n" +
          "#   " +":-o" +"  ==  " +":-o" +'\u200b' +"\n" +
          "#   " +":-*" +"  ==  " +":-*" +'\u200b' +"\n" +
          "#   " +":-x" +"  ==  " +":-x" +'\u200b' +"\n" +
          "#   " +"&-)" +"  ==  " +"&-)" +'\u200b' +"\n" +
          "#   " +"0-0" +"  ==  " +"0-0" +'\u200b'));
    } else if (message.startsWith("/chess alone")) {
      // '/chess alone' launches locally, while plain '/chess' falls through to the slash-command
      // branch.
      ChessApp.launch();

    // Check for tint.
    } else if (message.startsWith("/tint")) {
      // '/tintreset' has to be tested first because it also starts with '/tint'.
      if (message.startsWith("/tintreset")) {
        coloring = null;
        addEntry(ChatMessage.create(Priority.NORM, null, null, "ColoringHasBeenReset[i18n]: Coloring has been reset."));
      } else {
        try {
          // The colour is whatever follows the first space, so '/tint red' parses 'red'. Any
          // exception reports an invalid colour and leaves coloring unchanged, because the
          // assignment never completes.
          coloring = "[ff" +ArgbColors.toHex(ArgbColors.parse(message.substring(message.indexOf(" ") +1)), true, false) +"]#";
          addEntry(ChatMessage.create(Priority.NORM, null, null, "ColoringHasBeenSet[i18n]: Coloring has been set."));
        } catch (Exception ex) {
          addEntry(ChatMessage.create(Priority.HIGH, null, null, "ColorNameOrHEXValueIsInvalid[i18n]: Color name or HEX-value is invalid."));
        }
      }
    
    // Commands unavailable in incognito mode.
    } else if (roster.isAllowed(localUser) && (message.startsWith("/dude") || message.startsWith("/list") || message.startsWith("/time") ||
      message.startsWith("/ping") || message.startsWith("/rand") || message.startsWith("/ban") ||
      message.startsWith("/pm") || message.startsWith("@"))) {
      addEntry(ChatMessage.create(Priority.HIGH, null, null, "CommandUnavailableDuringIncognitoModeETC[i18n]: Command unavailable during incognito mode."));
      
    // Private messages.
    } else if (message.startsWith("/pm") || message.startsWith("@")) {
      // '/pmc' or '@c' means clan, and '/pmt' or '@t' means team. The text after the first space
      // is sent, so '@team hi' sends 'hi'; with no space, indexOf gives -1 and the whole message
      // is sent.
      if (message.startsWith("/pmc") || message.startsWith("@c")) {
        // A clan message needs a clan manager that reports membership in a clan.
        if (clan != null && clan.isClan()) {
          String text = message.substring(message.indexOf(' ') +1);
          output.showUserMessage((coloring != null ? coloring : "") +text +(coloring != null ? "#" : ""), clan.getClanTeam());
        } else {
          addEntry(ChatMessage.create(Priority.HIGH, null, null, "YouAreNotInAClan[i18n]: You are not in a clan."));
        }
      } else if (message.startsWith("/pmt") || message.startsWith("@t")) {
        if (teamId != null) {
          String text = message.substring(message.indexOf(' ') +1);
          output.showWhisper((coloring != null ? coloring : "") +text +(coloring != null ? "#" : ""), teamId);
        } else {
          addEntry(ChatMessage.create(Priority.HIGH, null, null, "YouAreNotInATeam[i18n]: You are not in a team."));
        }
      } else {
        addEntry(ChatMessage.create(Priority.HIGH, null, null, "CommandNotRecognized[i18n]: Command not recognized."));
      }
    
    // Slash commands.
    } else if (message.startsWith("/")) {
      // Other slash commands are passed on without the slash, so '/chess' becomes 'chess'.
      output.showMessage(message.substring(1));

    // Regular chat message.
    } else {
      // When a /tint colour is set, plain text is wrapped as prefix, message, then '#'.
      output.appendText((coloring != null ? coloring : "") +message +(coloring != null ? "#" : ""));
    }
  }
  
  /** Removes every logged line from the text buffer. */
  public void clearText() {
    while (textBuffer.size() > 0) {
      textBuffer.removeAt(0);
    }
  }
  
  /** true requests a scroll to the newest line on the next update; false drops a pending request. */
  public void setAutoScroll(boolean autoScroll) {
    atBottom = autoScroll;
  }
  
  @Override
  public void setSendEnabled(boolean enabled) {
    toolbar.setEnabled(enabled);
  }
  
  @Override
  public void setHighlighted(boolean visible) {
    this.visible = visible;
    
    // Clear input on close.
    if (!visible) {
      // Hiding the panel also empties the input, so the counters then price empty text.
      input.setText("");
    }
  }

}

package com.elvovex.lib.gear.chat.view;

import com.elvovex.lib.gear.chat.ui2.DisabledAwareButton;
import com.elvovex.lib.gear.chat.ui.ChatPanel2;
import com.elvovex.lib.base.gui.Layouts;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.base.gui.skin.Skin;
import com.elvovex.lib.base.gui.skin.geom.Backgrounds;
import com.elvovex.lib.base.gui.skin.geom.Insets;
import com.elvovex.lib.base.gui.skin.style.control.input.TextAreaSpec;
import com.elvovex.lib.base.gui.skin.style.control.input.TextAreaStyle;
import com.elvovex.lib.base.gui.skin.style.control.input.TextFieldStyle;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.base.gui.widget.core.control.input.LinkTextArea;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.base.gui.widget.core.control.pane.ScrollPane;
import com.elvovex.lib.base.gui.widget.core.layout.panel.BorderPanel;
import com.elvovex.lib.base.io.chars.CharSource;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.base.text.codec.TextBuffer;
import com.elvovex.lib.base.text.codec.TextEncoder;
import com.elvovex.lib.text.glyph.TextMarkup;
import com.elvovex.lib.a.h.c.markup.TextTransform;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.gear.chat.entry.ChatMessage;
import com.elvovex.lib.gear.social.chat.JoinMessage;
import com.elvovex.lib.gear.social.chat.LeaveMessage;
import com.elvovex.lib.gear.social.chat.StatMessage;
import com.elvovex.lib.gear.social.theme.ChatTheme;
import com.elvovex.lib.gear.social.theme.ChatThemes;
import com.elvovex.lib.gear.account.Resolver;
import com.elvovex.lib.gear.account.UserId;

/**
 * Renders chat messages as markup lines in a TextBuffer, trims the buffer to maxLines and keeps
 * the view scrolled to the end if it already was.
 */
public class ChatPanel extends ChatWidget {

    private static final String USER_LINK = "user://";

    private BorderPanel view;
    ScrollPane scrollPane;
    private LinkTextArea chatArea;
    private TextBuffer textBuffer;
    private TextEncoder textEncoder;
    private ChatTheme theme;
    Resolver nameResolver;
    UserId localUser;
    private int maxLines;

    boolean needsScroll;

    String colorPrefix;

    private String statTint; 
    private String systemTint; 
    private String highSystemTint; 
    private String userTint; 
    private String ownTint; 
    private String highUserTint; 
    private String highOwnTint; 

    /** Creates a new chat panel UI for display of chat communication. */
    public ChatPanel() {
        this(null);
    }

    /**
     * Creates a new chat panel UI for display of chat communication, with a character encoder.
     * 
     * @param source
     *            the character source for the encoder or null.
     */
    public ChatPanel(CharSource source) {
        super(Environment.DEFAULT);
        Skin skin = (Skin) getSkin();
        int textColor = 0xFFD8D8D8;

        // define chat tints
        statTint = "{TINT:" + Integer.toHexString(0xFF808080) + "}# "; // gray
        systemTint = "{TINT:" + Integer.toHexString(0xFFB0B0B0) + "}# "; // light gray
        highSystemTint = "{TINT:" + Integer.toHexString(0xFFFFB000) + "}# "; // gold

        userTint = "{TINT:" + Integer.toHexString(textColor) + "}"; // light gray
        ownTint = "{TINT:" + Integer.toHexString(0xFFEBEBC0) + "}"; // light yellow
        highUserTint = "{TINT:" + Integer.toHexString(0xFFFF9060) + "}"; // orange
        highOwnTint = "{TINT:" + Integer.toHexString(0xFFFFA880) + "}"; // light orange
        // Null means no /tint colour is set. ChatPanel2 relies on this to leave outgoing
        // text unchanged.
        colorPrefix = null;

        // set a text source
        textEncoder = CharSource.createEncoder(source);

        // build render hook
        view = new ChatFirstRenderHook(this, 4);

        // initialize theme
        theme = ChatThemes.DEFAULT;

        // scroll to the end on the next frame
        needsScroll = true;

        // initialize text buffer
        textBuffer = TextBuffer.create(256);

        // add encoder
        textBuffer.setEncoder(textEncoder);

        // build chat area
        TextAreaStyle areaStyle = skin.getTextAreaStyle();
        chatArea = new LinkTextArea(new TextAreaStyle(new TextAreaSpec(Insets.defaults(), Backgrounds.defaults(), skin.getQuaternarySkin(),
                skin.getSenarySkin(), Insets.of(0, 0, 1, 1), skin.largeFont(), textColor, Insets.of(0, 0, 1, 1), skin.defaultFont(), textColor, Insets.of(0, 0, 1, 1), skin.defaultFont(),
                textColor, Insets.of(0, 0, 1, 1), skin.defaultFont(), textColor, Insets.of(0, 0, 1, 1), skin.defaultFont(), textColor, Insets.of(0, 0, 1, 1), Insets.of(0, 0, 0, 0), skin.defaultFont(),
                textColor, areaStyle.getCaret(), areaStyle.getSelection(), areaStyle.getMargin())), textBuffer);
        // Registers the user-link prefix that addMessage writes for non-mapped senders.
        chatArea.addLinkPrefix(USER_LINK);
        chatArea.setLinkListener(new ChatLinkAdapter(this));

        // add scroll pane for the chat area
        scrollPane = new DisabledAwareButton(this, getSkin().getScrollLook(), chatArea);
        view.addCenter(scrollPane);

        // --- build footer: a single line text box

        // build input box
        TextFieldStyle layout = (TextFieldStyle) getSkin().getTextFieldLook();
        layout.prepare();

        SingleLineEdit text = new ChatInputBox(this, layout, 256);
        text.setText(Messages.translate("Typehere[i18n]: Type here") + "...");

        ChatPanel2 listener = new ChatPanel2(this, text);
        text.setListener(listener);

        // add to view with padding
        view.addBottom(Layouts.pad(Layouts.wrap(1073741824, text), 0, 3, 0, 3));
    }

    @Override
    public Component getView() {
        return view;
    }

    ChatMessageListener messageListener;

    @Override
    public void setMessageListener(ChatMessageListener messageListener) {
        this.messageListener = messageListener;
    }

    @Override
    public void setAccountMapper(Resolver nameResolver) {
        this.nameResolver = nameResolver;
    }

    @Override
    public void setLocalUser(UserId localUser) {
        this.localUser = localUser;
    }

    @Override
    public void setMaxLines(int value) {
        this.maxLines = value;
    }
    
    @Override
    public void addMessage(ChatMessage message) {
        // check thread!
        if (!BootController.systemInfo.isRenderThread()) {
            // log a warning
            Log.warn("Chat.addData called outside of render-thread. Redelivering via render-thread.");

            // redeliver to render-thread
            BootController.systemInfo.post(new ChatMessageTask(this, message));
        }
        
        else {
            // add message to chat-list model
            String encoded;
            // Stat messages update text already in the buffer at a position. They add no line, do
            // not trim and do not change the scroll flag.
            if (message instanceof StatMessage) {
                // stat update
                StatMessage stat = (StatMessage) message;

                // update the buffer with the stat
                textBuffer.update(stat.getUpdate(), stat.getPosition());

            } else {
                // special events?
                encoded = Messages.translate(message.getText());
                UserId sender = message.getUser();
                // Join and leave texts are only rewritten for senders the mapper accepts. For
                // other senders the localized message text is shown as is.
                if (nameResolver.accepts(sender)) {
                    // user has joined?
                    if (message instanceof JoinMessage) {
                        // localize
                        String name = nameResolver.mapName(sender, message.getName());
                        encoded = name + " has connected.";
                    }

                    // user has left?
                    else if (message instanceof LeaveMessage) {
                        // localize
                        String name = nameResolver.mapName(sender, message.getName());
                        encoded = name + " has left.";
                    }
                }

                // apply text transform
                encoded = TextTransform.DEFAULT.transform(encoded);

                // do replacements to make sure we can decode correctly again
                encoded = textEncoder.encode(encoded);

                String s;
                String open;
                String close;
                boolean mapped = nameResolver.accepts(message.getUser());
                if (mapped) {
                    s = theme.apply(encoded);

                    // name without link
                    open = "{LINE}";
                    close = ":{/LINE} ";

                } else if (sender != null) {
                    s = theme.apply(encoded);

                    // name with link to the user
                    open = "{LINK:" + "user://" + sender.id() + "}";
                    close = ":{/LINK} ";

                } else {
                    s = theme.apply(encoded);

                    // no name
                    open = "";
                    close = "";
                }

                // Names are cut to 15 characters and escaped so that a name cannot inject markup.
                String name =
                    TextMarkup.escape(StringUtil2.abbreviate(nameResolver.mapName(sender, message.getName()),
                        15));
                // make sure we properly display the message regardless of name direction
                String line;
                switch (message.getPriority()) {
                case STAT:
                    // The left-to-right mark fixes the direction at the start of the line. The
                    // embedding pair around names keeps right-to-left names from reordering the
                    // colon and the text after them.
                    line = statTint + '\u200e' + s + "{/TINT}";
                    break;
                case HIGH:
                    if (sender == null) {
                        line = highSystemTint + '\u200e' + s + "{/TINT}";
                    } else if (sender.equals(localUser)) {
                        line =
                            (mapped ? ownTint : highOwnTint) + open + '\u202a' + name + '\u202c'
                                + close + s + "{/TINT}";
                    } else {
                        line =
                            (mapped ? userTint : highUserTint) + open + '\u202a' + name + '\u202c'
                                + close + s + "{/TINT}";
                    }
                    break;
                case NORM:
                default:
                    if (sender == null) {
                        line = systemTint + '\u200e' + s + "{/TINT}";
                    } else if (sender.equals(localUser)) {
                        line =
                            ownTint + open + '\u202a' + name + '\u202c' + close + s + "{/TINT}";
                    } else {
                        line =
                            userTint + open + '\u202a' + name + '\u202c' + close + s + "{/TINT}";
                    }
                    break;
                }

                textBuffer.add(line);

                // make sure we don't have too many lines either!
                while (textBuffer.size() > maxLines) {
                    textBuffer.remove(0);
                }

                // keep scrolling to the end if we were at the end
                needsScroll = scrollPane.isAtEnd();
            }
        }
    }
}

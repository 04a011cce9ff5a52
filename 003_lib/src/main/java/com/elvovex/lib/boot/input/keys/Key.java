/*
 * Lists the keys that shortcuts and key checks can name. Each constant carries a numeric code, a
 * typed character ('\0' when none), a short text, a display label, and printable and modifier
 * flags. fromCode maps a raw code back to a constant by scanning the cached values array and falls
 * back to UNKNOWN. Letters also keep an upper-case variant of their character and text, which the
 * primary flag of getCharacterVariant and getTextVariant selects. isEnter, isEnterOrSpace and
 * isCancelKey classify a key; isCancelKey also reads a KeyState for held modifiers and pressed
 * keys.
 */
package com.elvovex.lib.boot.input.keys;

/**
 * Keys supported for shortcuts, each with its key code, typed character, short text and display label.
 */
public enum Key {
    
    /**
     * UNKNOWN is what fromCode returns for a code that no constant carries; its own code is 0, so
     * fromCode(0) also yields it.
     */
    UNKNOWN(0, '\0', "UNKNOWN", "Unknown", false, false),
    /**
     * ANY_KEY has no character and is not printable; fromCode returns it only for exactly its own
     * code.
     */
    ANY_KEY(666, '\0', "Any", "Any Key", false, false),
    
    // letters
    A(29, 'a', "a", "A", true, false), B(30, 'b', "b", "B", true, false),
    /**
     * Letters A to Z take the consecutive codes 29 to 54 in alphabetical order; their text is
     * lower case and their alternate text upper case.
     */
    C(31, 'c', "c", "C", true, false), D(32, 'd', "d", "D", true, false),
    E(33, 'e', "e", "E", true, false), F(34, 'f', "f", "F", true, false),
    G(35, 'g', "g", "G", true, false), H(36, 'h', "h", "H", true, false),
    I(37, 'i', "i", "I", true, false), J(38, 'j', "j", "J", true, false),
    K(39, 'k', "k", "K", true, false), L(40, 'l', "l", "L", true, false),
    M(41, 'm', "m", "M", true, false), N(42, 'n', "n", "N", true, false),
    O(43, 'o', "o", "O", true, false), P(44, 'p', "p", "P", true, false),
    Q(45, 'q', "q", "Q", true, false), R(46, 'r', "r", "R", true, false),
    S(47, 's', "s", "S", true, false), T(48, 't', "t", "T", true, false),
    U(49, 'u', "u", "U", true, false), V(50, 'v', "v", "V", true, false),
    W(51, 'w', "w", "W", true, false), X(52, 'x', "x", "X", true, false),
    Y(53, 'y', "y", "Y", true, false), Z(54, 'z', "z", "Z", true, false),
    // numbers
    N0(7, '0', "0", "0", true, false), N1(8, '1', "1", "1", true, false),
    /**
     * Digits N0 to N9 use codes 7 to 16; their characters equal those of NUMPAD_N0 to NUMPAD_N9,
     * so only the code or the constant tells them apart.
     */
    N2(9, '2', "2", "2", true, false), N3(10, '3', "3", "3", true, false),
    N4(11, '4', "4", "4", true, false), N5(12, '5', "5", "5", true, false),
    N6(13, '6', "6", "6", true, false), N7(14, '7', "7", "7", true, false),
    N8(15, '8', "8", "8", true, false), N9(16, '9', "9", "9", true, false),
    // other characters
    EQUAL(70, '=', "=", "Equals", true, false),
    /**
     * APOSTROPHE stores a typographic right single quotation mark rather than the ASCII
     * apostrophe, which QUOTE holds; TILDE uses code 1007 from the range of the shifted characters
     * further down.
     */
    BACKSLASH(73, '\\', "\\", "Backslash", true, false),
    POUND(18, '#', "#", "Pound", true, false),
    AT_MARK(77, '@', "@", "At Mark", true, false),
    TILDE(1007, '~', "~", "Tilde", true, false),      
    GRAVE(68, '`', "`", "Grave", true, false),
    PERIOD(56, '.', ".", "Period", true, false),
    PLUS(81, '+', "+", "Plus", true, false),
    MINUS(69, '-', "-", "Minus", true, false),
    STAR(17, '*', "*", "Star", true, false),
    SLASH(76, '/', "/", "Slash", true, false),
    COLON(243, ':', ":", "Colon", true, false),
    SEMICOLON(74, ';', ";", "Semicolon", true, false),
    APOSTROPHE(75, '\u2019', "\u2019", "Apostrophe", true, false),
    LEFT_BRACKET(71, '[', "[", "Left Bracket", true, false),
    RIGHT_BRACKET(72, ']', "]", "Right Bracket", true, false),
    SPACE(62, ' ', " ", "Space", true, false),
    
    // numpad
    NUMPAD_N0(144, '0', "0", "Numpad 0", true, false), NUMPAD_N1(145, '1', "1", "Numpad 1", true, false),
    /**
     * Numpad keys take codes 144 to 163; NUMPAD_ENTER, like ENTER, carries '\r' and the text
     * "Enter" but is not printable, and isEnter treats the two alike.
     */
    NUMPAD_N2(146, '2', "2", "Numpad 2", true, false), NUMPAD_N3(147, '3', "3", "Numpad 3", true, false),
    NUMPAD_N4(148, '4', "4", "Numpad 4", true, false), NUMPAD_N5(149, '5', "5", "Numpad 5", true, false),
    NUMPAD_N6(150, '6', "6", "Numpad 6", true, false), NUMPAD_N7(151, '7', "7", "Numpad 7", true, false),
    NUMPAD_N8(152, '8', "8", "Numpad 8", true, false), NUMPAD_N9(153, '9', "9", "Numpad 9", true, false),
    NUMPAD_DIV(154, '/', "/", "Num /", true, false),
    NUMPAD_MUL(155, '*', "*", "Num *", true, false),
    NUMPAD_SUB(156, '-', "-", "Num -", true, false),
    NUMPAD_ADD(157, '+', "+", "Num +", true, false),
    NUMPAD_DOT(158, '.', ".", "Num .", true, false),
    NUMPAD_COMMA(159, ',', ",", "Num ,", true, false),
    NUMPAD_ENTER(160, '\r', "Enter", "Num Enter", false, false),
    NUMPAD_EQUAL(161, '=', "=", "Num =", true, false),
    NUMPAD_LEFT_PAREN(162, '(', "(", "Num (", true, false),
    NUMPAD_RIGHT_PAREN(163, ')', ")", "Num )", true, false),
    
    // modifiers
    
    CAPS_LOCK(115, '\0', "CapsLk", "Caps Lock", false, true),
    /**
     * CAPS_LOCK and the six Shift, Control and Alt constants are the only ones flagged as
     * modifiers; none of them is printable or has a character.
     */
    SHIFT_LEFT(59, '\0', "Shift Left", "Shift Left", false, true),
    SHIFT_RIGHT(60, '\0', "Shift Right", "Shift Right", false, true),
    CONTROL_LEFT(129, '\0', "Ctrl Left", "Control Left", false, true),
    CONTROL_RIGHT(130, '\0', "Ctrl Right", "Control Right", false, true),
    ALT_LEFT(57, '\0', "Alt Left", "Alt Left", false, true),
    ALT_RIGHT(58, '\0', "Alt Right", "Alt Right", false, true),
    
    // control and navigation keys
    
    ENTER(66, '\r', "Enter", "Enter", false, false),
    /**
     * ESCAPE, TAB, DELETE and BACKSPACE carry control characters but, like ENTER, are flagged as
     * not printable, so a non-zero character does not imply isPrintable.
     */
    ESCAPE(111, '\u001B', "Esc", "Escape", false, false),
    TAB(61, '\t', "Tab", "Tab", false, false),
    
    DELETE(112, '\u007F', "Del", "Delete", false, false),
    BACKSPACE(67, '\b', "Backspace", "Backspace", false, false),
    
    /**
     * Arrow texts are single arrow symbols built with String.valueOf; ARROW_CENTER uses plain
     * words instead.
     */
    ARROW_LEFT(21, '\0', String.valueOf('\u2190'), "Arrow Left", false, false),
    ARROW_RIGHT(22, '\0', String.valueOf('\u2192'), "Arrow Right", false, false),
    ARROW_UP(19, '\0', String.valueOf('\u2191'), "Arrow Up", false, false),
    ARROW_DOWN(20, '\0', String.valueOf('\u2193'), "Arrow Down", false, false),
    ARROW_CENTER(23, '\0', "Arrow Center", "Arrow Center", false, false),
    
    F1(131, '\0', "F1", "F1", false, false), F2(132, '\0', "F2", "F2", false, false),
    F3(133, '\0', "F3", "F3", false, false), F4(134, '\0', "F4", "F4", false, false),
    F5(135, '\0', "F5", "F5", false, false), F6(136, '\0', "F6", "F6", false, false),
    F7(137, '\0', "F7", "F7", false, false), F8(138, '\0', "F8", "F8", false, false),
    F9(139, '\0', "F9", "F9", false, false), F10(140, '\0', "F10", "F10", false, false),
    F11(141, '\0', "F11", "F11", false, false), F12(142, '\0', "F12", "F12", false, false),
    
    F13(183, '\0', "F13", "F13", false, false), F14(184, '\0', "F14", "F14", false, false),
    F15(185, '\0', "F15", "F15", false, false), F16(186, '\0', "F16", "F16", false, false),
    F17(187, '\0', "F17", "F17", false, false), F18(188, '\0', "F18", "F18", false, false),
    F19(189, '\0', "F19", "F19", false, false), F20(190, '\0', "F20", "F20", false, false),
    F21(191, '\0', "F21", "F21", false, false), F22(192, '\0', "F22", "F22", false, false),
    F23(193, '\0', "F23", "F23", false, false), F24(194, '\0', "F24", "F24", false, false),
    
    PAGE_UP(92, '\0', "PgUp", "Page Up", false, false),
    PAGE_DOWN(93, '\0', "PgDn", "Page Down", false, false),
    HOME(3, '\0', "Home", "Home", false, false),
    BACK(4, '\0', "Back", "Back", false, false),
    SOFT_LEFT(1, '\0', "Soft Left", "Soft Left", false, false),
    SOFT_RIGHT(2, '\0', "Soft Right", "Soft Right", false, false),
    MENU(82, '\0', "Menu", "Menu", false, false),
    PAUSE(121, '\0', "Pause", "Pause", false, false),
    SYM(63, '\0', "Sym", "Sym", false, false),
    SWITCH_CHARSET(95, '\0', "Switch Charset", "Switch Charset", false, false),
    PRINT_SCREEN(120, '\0', "PrtScr", "Print", false, false),
    SCROLL_LOCK(116, '\0', "ScrLk", "Scroll Lock", false, false),
    NUM_LOCK(143, '\0', "Num Lock", "Num Lock", false, false),
    END(123, '\0', "End", "End", false, false),
    INSERT(124, '\0', "Insert", "Insert", false, false),
    SEARCH(84, '\0', "Search", "Search", false, false),
    CLEAR(28, '\0', "Clear", "Clear", false, false),
    CAMERA(27, '\0', "Camera", "Camera", false, false),
    MUTE(91, '\0', "Mute", "Mute", false, false),
    VOLUME_UP(24, '\0', "Vol+", "Volume Up", false, false),
    VOLUME_DOWN(25, '\0', "Vol-", "Volume Down", false, false),
    POWER(26, '\0', "Pwr", "Power", false, false),
    FOCUS(80, '\0', "Focus", "Focus", false, false),
    CIRCLE(255, '\0', "Circle", "Circle", false, false),
    // gamepad: 96-110 (15)
    BUTTON_A(96, '\0', "A", "A Button", false, false), BUTTON_B(97, '\0', "B", "B Button", false, false),
    /**
     * Gamepad buttons occupy codes 96 to 110; short texts such as "A" or "X" equal the alternate
     * text of the letter keys, so text alone does not identify a key.
     */
    BUTTON_C(98, '\0', "C", "C Button", false, false), BUTTON_X(99, '\0', "X", "X Button", false, false),
    BUTTON_Y(100, '\0', "Y", "Y Button", false, false), BUTTON_Z(101, '\0', "Z", "Z Button", false, false),
    BUTTON_L1(102, '\0', "L1", "L1 Button", false, false), BUTTON_R1(103, '\0', "R1", "R1 Button", false, false),
    BUTTON_L2(104, '\0', "L2", "L2 Button", false, false), BUTTON_R2(105, '\0', "R2", "R2 Button", false, false),
    BUTTON_THUMB_L(106, '\0', "Left Thumb", "Left Thumb", false, false),
    BUTTON_THUMB_R(107, '\0', "Right Thumb", "Right Thumb", false, false),
    BUTTON_START(108, '\0', "Start", "Start Button", false, false),
    BUTTON_SELECT(109, '\0', "Select", "Select Button", false, false),
    BUTTON_MODE(110, '\0', "Mode", "Button Mode", false, false),
    // media keys: 85-90 (6)
    MEDIA_PAUSE(85, '\0', "Media Play", "Media Play/Pause", false, false),
    MEDIA_STOP(86, '\0', "Media Stop", "Media Stop", false, false),
    MEDIA_NEXT(87, '\0', "Media Next", "Media Next", false, false),
    MEDIA_PREV(88, '\0', "Media Prev", "Media Previous", false, false),
    MEDIA_REWIND(89, '\0', "Media RW", "Media Rewind", false, false),
    MEDIA_FORWARD(90, '\0', "Media FF", "Media Fast Forward", false, false),
    HEADSET_HOOK(79, '\0', "Headset Hook", "Headset Hook", false, false),
    CALL(5, '\0', "Call", "Call", false, false),
    CALL_END(6, '\0', "Call End", "Call End", false, false),
    EXPLORER(64, '\0', "Explorer", "Explorer", false, false),
    ENVELOPE(65, '\0', String.valueOf('\u2709'), "Envelope", false, false),
    NOTIFICATION(83, '\0', "Notification", "Notification", false, false),
    PICTURE(94, '\0', "Pic", "Picture", false, false),
    NUM(78, '\0', "Num", "Num", false, false),
    
    // some characters with shift modifier
    
    LESS(1001, '<', "<", "Less", true, false),
    /**
     * Shifted characters use codes 1001 to 1019, except 1007, which TILDE holds; DASH repeats the
     * '-' of MINUS and NUMPAD_SUB, and COMMA repeats the ',' of NUMPAD_COMMA.
     */
    GREATER(1002, '>', ">", "Greater", true, false),
    DOLLAR(1003, '$', "$", "Dollar", true, false),
    PERCENT(1004, '%', "%", "Percent", true, false),
    AMPERSAND(1005, '&', "&", "Ampersand", true, false),
    VERTICAL_BAR(1006, '|', "|", "Vertical Bar", true, false),
    CARET(1008, '^', "^", "Caret", true, false),
    QUESTION_MARK(1009, '?', "?", "Question Mark", true, false),
    EXCLAMATION(1010, '!', "!", "Exclamation", true, false),
    DASH(1011, '-', "-", "Dash", true, false),
    COMMA(1012, ',', ",", "Comma", true, false),
    QUOTE(1013, '\'', "'", "Quote", true, false),
    DOUBLE_QUOTE(1014, '"', "\"", "Double Quote", true, false),
    UNDERSCORE(1015, '_', "_", "Underscore", true, false),
    LEFT_PAREN(1016, '(', "(", "Left Paren", true, false),
    RIGHT_PAREN(1017, ')', ")", "Right Paren", true, false),
    LEFT_CURLY(1018, '{', "{", "Left Curly", true, false),
    RIGHT_CURLY(1019, '}', "}", "Right Curly", true, false),
    
    ;
    
    /**
     * The code is kept as a short; the constructor's cast leaves every listed code unchanged
     * because the largest is 1019.
     */
    private final short code;
    private final char character;    
    private final String text;
    private final String alternateText;
    private final String label;
    private final boolean printable;
    private final boolean modifier;
    
    private Key(int code, char character, String text, String label, boolean printable, boolean modifier) {
        this.code = (short) code;
        this.character = character;
        this.text = text;
        // letters use their upper case form as alternate text
        this.alternateText = character >= 'a' && character <= 'z' ? String.valueOf(getCharacterVariant(false)) : text; 
        this.label = label;        
        this.printable = printable;
        this.modifier = modifier;
    }
    
    /**
     * The array is cached because values() returns a fresh copy on each call, and fromCode scans
     * this array on every lookup.
     */
    private final static Key[] all = values();
    
    /**
     * Returns the cached array itself, not a copy, so callers must not write into it; fromCode
     * would see any change.
     */
    public static Key[] getAll() {
        return all;
    }
    
    public short getCode() {
        return code;
    }
    
    public char getCharacter() {
        return getCharacterVariant(true);
    }
    
    public char getCharacterVariant(boolean primary) {
        // Primary requests and non-letters return the stored character unchanged; for 'c' with
        // primary false the result is 'A' + 2 = 'C'.
        if (primary || character < 'a' || character > 'z') {
            return character;
        } else {
            // switch case only for letters
            return (char) ('A' + (character - 'a'));
        }
    }

    public String getText() {
        return getTextVariant(true);
    }
    
    /**
     * With primary false, letters give upper case (Key.B yields "B" rather than "b"); every other
     * key returns its text either way.
     */
    public String getTextVariant(boolean primary) {
        return primary ? text : alternateText;
    }
    
    public boolean isPrintable() {
        return printable;
    }

    @Override
    public String toString() {
        return label;
    }
    
    /**
     * Checks if the given key is {@link #ENTER} or same as {@link #NUMPAD_ENTER}. 
     * @param key the key to check.
     * @return true if it is the enter key.
     */
    public static boolean isEnter(Key key) {
        // The null check is needed because a switch on a null enum throws NullPointerException.
        if (key != null) {
            switch (key) {
                case ENTER:
                case NUMPAD_ENTER:
                    return true;
                default:
                    return false;
            }
        }
        return false;
    }
    
    public static boolean isEnterOrSpace(Key key) {
        // A null key gives false, since isEnter handles null and SPACE is not null.
        return isEnter(key) || key == Key.SPACE;
    }
    
    public static boolean isCancelKey(Key key, KeyState state) {
        // The state is read only once key is known to be non-null, so a null state is tolerated
        // only together with a null key; any held Shift, Control or Alt rules out a cancel.
        if (key == null || state.isShiftDown() || state.isCtrlDown() || state.isAltDown()) {
            // no key or a modifier is held
            return false;
        }
        
        // typical cancel keys
        switch (key) {
            // Only BACK and ESCAPE count; while the state shows ESCAPE still down the result is
            // false, and it becomes true once ESCAPE is released.
            case BACK:
            case ESCAPE:
                // only once the key is no longer pressed
                return !state.isPressed(key);
            default:
                return false;
        }                      
    }
    

    public static Key fromCode(int code) {
        // Linear scan in declaration order that returns the first constant whose code equals the
        // argument; the short field is widened for the comparison, so 65565 does not match A's 29.
        for (int t=0; t<Key.getAll().length; t++) {
            if (code == Key.getAll()[t].code) {
                return Key.getAll()[t];
            }
        }
        // Any code with no match, including negative ones, yields UNKNOWN rather than null.
        return Key.UNKNOWN;
    }

}

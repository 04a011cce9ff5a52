package com.elvovex.lib.boot.input.keys;

import com.elvovex.lib.text.StringUtil;

/**
 * Shortcut entry that labels the Page Up and Page Down keys together.
 */
class PageUpDownAction extends KeyCommand {

    PageUpDownAction(Key key, boolean shift, boolean control, boolean alt, String resourceId) {
        super(key, shift, control, alt, resourceId);
    }
    
    @Override
    public String getKeysText() {
        return StringUtil.iconKey(Key.PAGE_UP) + "/" + StringUtil.iconKey(Key.PAGE_DOWN);
    }

    @Override
    public String getKeysName() {
        return "Page Up/Down";
    }    
    
    @Override
    public void execute() {
        // nothing to execute
    }

}

package com.elvovex.lib.boot.input.keys;

/**
 * Shortcut entry without an action, named "ALT+F12+SHIFT".
 */
class AltF12ShiftAction extends KeyCommand {

    AltF12ShiftAction(Key key, boolean shift, boolean control, boolean alt, String resourceId) {
        super(key, shift, control, alt, resourceId);
    }

    @Override
    public String getKeysName() {
        return "ALT+F12+SHIFT";
    }    
    
    @Override
    public void execute() {
        // nothing to do
    }
    
}

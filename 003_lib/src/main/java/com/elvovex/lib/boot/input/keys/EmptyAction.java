package com.elvovex.lib.boot.input.keys;

/**
 * Shortcut entry without an action.
 */
class EmptyAction extends KeyCommand {

    EmptyAction(Key key, boolean shift, boolean control, boolean alt, String resourceId) {
        super(key, shift, control, alt, resourceId);
    }

    @Override
    public void execute() {
        // nothing to be done (just trigger key)
    }

}

package com.elvovex.lib.boot.input.keys;

/**
 * Just a placeholder without any functionality.
 */
class PlaceholderAction extends KeyCommand {

    PlaceholderAction(Key key, boolean shift, boolean control, boolean alt, String resourceId) {
        super(key, shift, control, alt, resourceId);
    }

    @Override
    public void execute() {
        // nothing to do
    }

}

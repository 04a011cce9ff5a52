package com.elvovex.lib.gear.substitute;

/**
 * The identity string substituter always produces an exact copy of the input.
 */
final class IdentitySubstituter implements Substituter {

    /**
     * Returns the same reference it was given, including null.
     */
    @Override
    public String apply(String string) {
        return string;
    }

}

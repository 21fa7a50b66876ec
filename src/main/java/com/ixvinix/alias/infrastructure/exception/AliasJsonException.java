/*
 * Final unchecked subtype of AliasException with the same two constructors, so any handler
 * catching AliasException also catches it.
 */
package com.ixvinix.alias.infrastructure.exception;

public final class AliasJsonException extends AliasException {

    public AliasJsonException() {
        super();
    }

    public AliasJsonException(String message, Throwable cause) {
        super(
                message,
                cause
        );
    }

}

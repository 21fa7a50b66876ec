/*
 * Unchecked exception with an empty constructor and one taking a message and cause, so callers
 * need not declare it.
 */
package com.ixvinix.alias.infrastructure.exception;

public class AliasException extends RuntimeException {

    public AliasException() {
        super();
    }

    public AliasException(String message, Throwable cause) {
        super(
                message,
                cause
        );
    }

}

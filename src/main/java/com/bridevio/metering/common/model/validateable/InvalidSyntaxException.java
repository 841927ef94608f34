/*
 * Unchecked exception, so validate() callers need not declare it.
 */
package com.bridevio.metering.common.model.validateable;

public class InvalidSyntaxException extends RuntimeException {

    public InvalidSyntaxException(String message) {
        super(message);
    }
}

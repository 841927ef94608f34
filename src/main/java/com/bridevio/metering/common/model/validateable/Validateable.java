/*
 * Base for models that check their own fields. Subclasses implement validate() with these helpers,
 * and each helper throws InvalidSyntaxException naming the failing field.
 */
package com.bridevio.metering.common.model.validateable;

public abstract class Validateable {

    public abstract void validate() throws InvalidSyntaxException;

    protected void validateObject(String fieldName, Object value) {
        if (value == null) {
            throw new InvalidSyntaxException(fieldName + " must not be null");
        }
    }

    protected void validateString(String fieldName, String value, boolean allowEmpty) {
        validateObject(fieldName, value);
        // allowEmpty only skips the blank check, so null is still rejected, and isBlank also
        // counts whitespace-only text as blank.
        if (!allowEmpty && value.isBlank()) {
            throw new InvalidSyntaxException(fieldName + " must not be blank");
        }
    }

    protected void validate(String fieldName, Validateable value) {
        validateObject(fieldName, value);
        try {
            value.validate();
        } catch (InvalidSyntaxException e) {
            throw new InvalidSyntaxException(fieldName + ": " + e.getMessage());
        }
    }
}

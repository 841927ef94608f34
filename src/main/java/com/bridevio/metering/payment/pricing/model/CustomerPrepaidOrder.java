/*
 * Holds a customer's prepaid order: its ids, start time, offer version, price, original worth and
 * an optional recurrence period. The hand-written constructor fixes the product id and validates
 * at once. Objects made through the Lombok all-arguments constructor or the builder skip that
 * step. A present recurrence period marks the order as recurring.
 */
package com.bridevio.metering.payment.pricing.model;

import com.bridevio.metering.common.model.validateable.InvalidSyntaxException;
import com.bridevio.metering.common.model.validateable.Validateable;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;

import java.math.BigDecimal;

@Getter
@EqualsAndHashCode
@Builder
@AllArgsConstructor
public class CustomerPrepaidOrder extends Validateable {

    private static final String DEFAULT_PRODUCT_ID = "1";

    private final String id;
    private final String customerId;
    private final Long startTimeInSeconds;
    private final Long firstCardEndTimeSeconds;

    private final String productId;

    private final Long prepaidOfferVersion;
    private final BigDecimal prepaidPrice;
    private final BigDecimal originalWorth;
    private final BillingPeriod recurrenceFrequency;

    /**
     * Takes every field except productId, sets productId to DEFAULT_PRODUCT_ID, then validates, so
     * a failing value throws InvalidSyntaxException here.
     */
    public CustomerPrepaidOrder(String id, String customerId, Long startTimeInSeconds, Long firstCardEndTimeSeconds, Long prepaidOfferVersion, BigDecimal prepaidPrice, BigDecimal originalWorth, BillingPeriod recurrenceFrequency) {
        this.id = id;
        this.customerId = customerId;
        this.startTimeInSeconds = startTimeInSeconds;
        this.firstCardEndTimeSeconds = firstCardEndTimeSeconds;
        this.prepaidOfferVersion = prepaidOfferVersion;
        this.prepaidPrice = prepaidPrice;
        this.originalWorth = originalWorth;
        this.recurrenceFrequency = recurrenceFrequency;
        this.productId = DEFAULT_PRODUCT_ID;
        validate();
    }

    @Override
    public void validate() throws InvalidSyntaxException {
        validateString(Fields.id, id, false);
        validateString(Fields.productId, productId, false);
        validateString(Fields.customerId, customerId, false);
        validateObject(Fields.startTimeInSeconds, startTimeInSeconds);
        // The comparison unboxes the Long, so a null start time reaching it would throw
        // NullPointerException.
        if (startTimeInSeconds <= 0) {
            throw new InvalidSyntaxException("startTimeInSeconds must be a positive number");
        }
        validateObject(Fields.prepaidOfferVersion, prepaidOfferVersion);
        validateObject(Fields.prepaidPrice, prepaidPrice);
        // The comparison goes through double: 0.01 passes, while 0 and -5 throw.
        if (prepaidPrice.doubleValue() <= 0) {
            throw new InvalidSyntaxException("prepaidPrice must be a positive number");
        }

        // Recurrence is optional. A null period is left unvalidated and means a one-off order.
        // firstCardEndTimeSeconds and originalWorth are not checked at all.
        if (recurrenceFrequency != null) {
            validate(Fields.recurrenceFrequency, recurrenceFrequency);
        }
    }

    /**
     * Final, so subclasses cannot change how a recurring order is detected.
     */
    public final boolean isRecurrent() {
        return getRecurrenceFrequency() != null;
    }

    /**
     * Names matching each field, passed to the validation helpers to label failures.
     */
    public static final class Fields {
        public static final String id = "id";
        public static final String customerId = "customerId";
        public static final String startTimeInSeconds = "startTimeInSeconds";
        public static final String firstCardEndTimeSeconds = "firstCardEndTimeSeconds";
        public static final String productId = "productId";
        public static final String prepaidOfferVersion = "prepaidOfferVersion";
        public static final String prepaidPrice = "prepaidPrice";
        public static final String originalWorth = "originalWorth";
        public static final String recurrenceFrequency = "recurrenceFrequency";
    }
}

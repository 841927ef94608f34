/*
 * Describes a billing period as an interval unit and a count of those units; validate requires the
 * interval to pass validateObject and the count to be positive.
 */
package com.bridevio.metering.payment.pricing.model;

import com.bridevio.metering.common.model.validateable.InvalidSyntaxException;
import com.bridevio.metering.common.model.validateable.Validateable;
import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;

@Getter
@AllArgsConstructor
@EqualsAndHashCode
public class BillingPeriod extends Validateable {

    private final BillingPeriodInterval interval;
    private final int intervalsCount;

    @Override
    public void validate() throws InvalidSyntaxException {
        validateObject(Fields.interval, interval);
        // Zero and negative counts are rejected: MONTH with 3 passes, MONTH with 0 throws.
        if (intervalsCount <= 0) {
            throw new InvalidSyntaxException("Intervals count must be bigger than 0");
        }
    }

    /**
     * Field-name constants passed as labels to the validation helpers.
     */
    public static final class Fields {

        public static final String interval = "interval";
        public static final String intervalsCount = "intervalsCount";

    }
}

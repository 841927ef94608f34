/*
 * Checks that a billing period keeps its interval and count, that validation rejects a missing
 * interval or a zero count, and that each interval reports a fixed granularity.
 */
package com.bridevio.metering.payment.pricing.model;

import com.bridevio.metering.common.model.validateable.InvalidSyntaxException;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class BillingPeriodTest {

    @Test
    void describesAndValidatesPeriod() {
        BillingPeriod period = new BillingPeriod(BillingPeriodInterval.MONTH, 3);
        period.validate();
        assertEquals(BillingPeriodInterval.MONTH, period.getInterval());
        assertEquals(3, period.getIntervalsCount());
        // Both failures come from validate(), not from the constructor.
        assertThrows(InvalidSyntaxException.class, () -> new BillingPeriod(null, 1).validate());
        assertThrows(InvalidSyntaxException.class, () -> new BillingPeriod(BillingPeriodInterval.DAY, 0).validate());
    }

    @Test
    void finerIntervalsHaveLargerGranularity() {
        // Granularity falls as the interval grows coarser: DAY 3000, MONTH 1000, YEAR 0.
        assertEquals(3_000, BillingPeriodInterval.DAY.getGranularity());
        assertEquals(1_000, BillingPeriodInterval.MONTH.getGranularity());
        assertEquals(0, BillingPeriodInterval.YEAR.getGranularity());
    }
}

/*
 * Billing interval units, each holding a fixed integer granularity: DAY 3000, MONTH 1000, YEAR 0.
 */
package com.bridevio.metering.payment.pricing.model;

public enum BillingPeriodInterval {
    DAY(3_000),
    MONTH(1_000),
    YEAR(0);

    private final int granularity;

    BillingPeriodInterval(int granularity) {
        this.granularity = granularity;
    }

    public int getGranularity() {
        return granularity;
    }
}

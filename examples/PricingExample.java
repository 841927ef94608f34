/*
 * Builds a one-month billing period and two prepaid orders, prints each order's product and
 * recurrence flag, and then shows the constructor rejecting an order. A constructor-built order is
 * checked as it is created. A builder-built order is only checked once validate() is called on it.
 */
import com.bridevio.metering.common.model.validateable.InvalidSyntaxException;
import com.bridevio.metering.payment.pricing.model.BillingPeriod;
import com.bridevio.metering.payment.pricing.model.BillingPeriodInterval;
import com.bridevio.metering.payment.pricing.model.CustomerPrepaidOrder;

import java.math.BigDecimal;

public class PricingExample {

    public static void main(String[] args) {
        BillingPeriod monthly = new BillingPeriod(BillingPeriodInterval.MONTH, 1);
        monthly.validate();
        System.out.println("Period: every " + monthly.getIntervalsCount() + " " + monthly.getInterval());

        // Passing the monthly period makes this order recurrent, and per the tests a
        // constructor-built order gets product "1".
        CustomerPrepaidOrder recurrent = new CustomerPrepaidOrder("order-1", "customer-1", 1_700_000_000L, null,
                1L, new BigDecimal("9.99"), null, monthly);
        print(recurrent);

        CustomerPrepaidOrder oneOff = CustomerPrepaidOrder.builder().id("order-2").customerId("customer-1")
                .productId("42").startTimeInSeconds(1_700_000_000L).prepaidOfferVersion(1L)
                .prepaidPrice(new BigDecimal("49.00")).build();
        // The builder skips validation, so it is run explicitly here.
        oneOff.validate();
        print(oneOff);

        try {
            // A whitespace-only customer id fails the constructor's own check, so no order is
            // created.
            new CustomerPrepaidOrder("order-3", " ", 1_700_000_000L, null, 1L, BigDecimal.ONE, null, null);
        } catch (InvalidSyntaxException e) {
            System.out.println("Rejected: " + e.getMessage());
        }
    }

    private static void print(CustomerPrepaidOrder order) {
        System.out.println(order.getId() + ": product " + order.getProductId() + ", recurrent " + order.isRecurrent());
    }
}

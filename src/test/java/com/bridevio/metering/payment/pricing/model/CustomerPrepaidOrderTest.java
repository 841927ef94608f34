/*
 * Tests prepaid order construction, validation, recurrence and value equality. Each case starts
 * from one valid builder and changes a single field, then checks that validation names that field.
 */
package com.bridevio.metering.payment.pricing.model;

import com.bridevio.metering.common.model.validateable.InvalidSyntaxException;
import org.junit.jupiter.api.Test;

import java.math.BigDecimal;

import static org.junit.jupiter.api.Assertions.*;

class CustomerPrepaidOrderTest {

    /**
     * Shared across tests, and compared by value against fresh equal instances.
     */
    private static final BillingPeriod MONTHLY = new BillingPeriod(BillingPeriodInterval.MONTH, 1);

    /**
     * Every field here passes validation, so a test that overrides one field isolates that field's
     * rule.
     */
    private static CustomerPrepaidOrder.CustomerPrepaidOrderBuilder valid() {
        return CustomerPrepaidOrder.builder().id("o1").customerId("c1").productId("42")
                .startTimeInSeconds(100L).prepaidOfferVersion(1L).prepaidPrice(BigDecimal.TEN);
    }

    private static void assertRejected(String field, CustomerPrepaidOrder.CustomerPrepaidOrderBuilder order) {
        // The receiver order.build() is evaluated before assertThrows runs, so build() itself must
        // not throw and only validate() is asserted.
        String message = assertThrows(InvalidSyntaxException.class, order.build()::validate).getMessage();
        // The message is passed as the failure text so a mismatch shows the actual error.
        assertTrue(message.contains(field), message);
    }

    @Test
    void constructorSetsDefaultProductIdAndValidates() {
        // The constructor fills in product "1" when no product id is given, while the builder
        // keeps the one supplied.
        assertEquals("1", new CustomerPrepaidOrder("o1", "c1", 100L, null, 1L, BigDecimal.TEN, null, null).getProductId());
        assertThrows(InvalidSyntaxException.class,
                () -> new CustomerPrepaidOrder(" ", "c1", 100L, null, 1L, BigDecimal.TEN, null, null));
    }

    @Test
    void builderKeepsProductIdAndValidatesOnDemand() {
        CustomerPrepaidOrder order = valid().build();
        order.validate();
        assertEquals("42", order.getProductId());
        // An empty string counts as blank, so the same rule rejects it as a space.
        assertRejected("customerId", valid().customerId(""));
        assertRejected("productId", valid().productId(" "));
    }

    @Test
    void recurrentOnlyWithFrequency() {
        assertTrue(valid().recurrenceFrequency(MONTHLY).build().isRecurrent());
        assertFalse(valid().build().isRecurrent());
    }

    @Test
    void comparesOrdersAndPeriodsByValue() {
        assertEquals(MONTHLY, new BillingPeriod(BillingPeriodInterval.MONTH, 1));
        assertEquals(valid().recurrenceFrequency(MONTHLY).build(), valid().recurrenceFrequency(MONTHLY).build());
        // Two separately built equal orders must also hash alike.
        assertEquals(valid().build().hashCode(), valid().build().hashCode());
        assertNotEquals(valid().build(), valid().productId("43").build());
    }

    @Test
    void rejectsMissingOrNonPositiveNumbers() {
        assertRejected("startTimeInSeconds", valid().startTimeInSeconds(null));
        // Zero is rejected, so the start time must be strictly positive.
        assertRejected("startTimeInSeconds", valid().startTimeInSeconds(0L));
        assertRejected("prepaidOfferVersion", valid().prepaidOfferVersion(null));
        assertRejected("prepaidPrice", valid().prepaidPrice(null));
        // 0.00 fails while 0.01 below passes, so the price must be above zero.
        assertRejected("prepaidPrice", valid().prepaidPrice(new BigDecimal("0.00")));
        valid().prepaidPrice(new BigDecimal("0.01")).build().validate();
    }

    @Test
    void validatesFrequencyAsNestedField() {
        // The nested BillingPeriod failure arrives prefixed with the order's field name.
        assertRejected("recurrenceFrequency: interval", valid().recurrenceFrequency(new BillingPeriod(null, 1)));
    }
}

package com.galvora.athome100.model.property;

/**
 * No caller reads a field of this class, so it has none and keeps no key of the
 * object mapped into it.
 */
public class PaymentHistory {
}

/*
 * Enumerates twelve access states, from FREE and PAID through LOCKED to MONTHLY.
 */
package app.core.base;

public enum AccessType {FREE, PAID, EXPIRE, SUBSCRIPTION, FAST_RESET_LOCKED, FAST_RESET_UN_LOCKED
  , RESEARCH_ID_ENABLED, PROGRAM_PURCHASED, LOCKED, UNIVERSAL, YEARLY, MONTHLY
}

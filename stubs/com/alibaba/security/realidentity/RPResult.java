/*
 * A stand-in for the Alibaba Cloud real-person identity verification SDK
 * (com.alibaba.security.realidentity): the outcome of a verification.
 */
package com.alibaba.security.realidentity;

public enum RPResult {
    /** Verified: the person passed. */
    AUDIT_PASS,
    /** Verified: the person did not pass. */
    AUDIT_FAIL,
    /** Not verified: the verification did not take place or was not completed. */
    AUDIT_NOT
}

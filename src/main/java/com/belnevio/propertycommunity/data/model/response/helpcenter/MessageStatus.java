/*
 * The three delivery states that a Comment's mMessageStatus can hold.
 */
package com.belnevio.propertycommunity.data.model.response.helpcenter;

public enum MessageStatus {
    SUCCESS, SENDING, FAILED
}

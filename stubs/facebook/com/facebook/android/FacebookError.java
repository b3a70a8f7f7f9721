/*
 * Stand-in for the Facebook Android SDK's error.
 */
package com.facebook.android;

public class FacebookError extends RuntimeException {

    private static final long serialVersionUID = 1L;
}

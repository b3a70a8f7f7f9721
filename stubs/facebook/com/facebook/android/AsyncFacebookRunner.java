/*
 * Stand-in for the Facebook Android SDK's request runner: the app only builds one.
 */
package com.facebook.android;

public class AsyncFacebookRunner {

    public AsyncFacebookRunner(Facebook facebook) {
    }
}

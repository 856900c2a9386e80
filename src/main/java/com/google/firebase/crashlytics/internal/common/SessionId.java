/*
 * Each instance takes a random UUID with its dashes removed, leaving 32 hex characters.
 */
package com.google.firebase.crashlytics.internal.common;

import java.util.UUID;

public class SessionId {
    public String id = UUID.randomUUID().toString().replace("-", "");
}

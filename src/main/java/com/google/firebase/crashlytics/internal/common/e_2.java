package com.google.firebase.crashlytics.internal.common;

import java.util.UUID;

public class e_2 {
    public String a = UUID.randomUUID().toString().replace("-", "");
}

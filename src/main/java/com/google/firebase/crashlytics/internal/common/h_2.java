package com.google.firebase.crashlytics.internal.common;

public class h_2 {
}

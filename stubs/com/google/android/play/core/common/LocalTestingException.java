// Stand-in for Play Core's local-testing failure (com.google.android.play.core.common).
package com.google.android.play.core.common;

public class LocalTestingException extends Exception {
}

/*
 * A marker interface with no methods, so implementations need supply nothing.
 */
package com.unity3d.ads.core.domain;

public interface InternalLoadListener {
}

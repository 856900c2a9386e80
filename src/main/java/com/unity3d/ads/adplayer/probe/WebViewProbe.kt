/*
 * A probe invoked like a function, taking no arguments and returning nothing.
 */
package com.unity3d.ads.adplayer.probe

interface WebViewProbe { operator fun invoke() }

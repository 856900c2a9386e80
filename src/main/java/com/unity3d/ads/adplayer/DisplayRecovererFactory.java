/*
 * Contract for creating a DisplayRecoverer from an opportunity id, ad object, show options and
 * coroutine scope.
 */
package com.unity3d.ads.adplayer;

import com.unity3d.ads.core.data.model.AdObject;

import kotlinx.coroutines.CoroutineScope;

public interface DisplayRecovererFactory {
    DisplayRecoverer create(String opportunityId, AdObject adObject, AndroidShowOptions showOptions, CoroutineScope scope);
}

/*
 * Supplies a DisplayRecovererFactory as a lambda that captures five shared dependencies. On each
 * call it returns null when the session's feature flags disable fullscreen display recovery, and
 * otherwise builds a DisplayRecoverer and starts it in the caller's scope.
 */
package com.unity3d.ads.adplayer;

import android.content.Context;

import com.unity3d.ads.core.data.model.AdObject;
import com.unity3d.ads.core.data.repository.FocusRepository;
import com.unity3d.ads.core.data.repository.OrientationRepository;
import com.unity3d.ads.core.data.repository.SessionRepository;
import com.unity3d.ads.core.domain.SendDiagnosticEvent;

import kotlinx.coroutines.CoroutineScope;

public final class DisplayRecovererKt {
    public static final DisplayRecovererFactory displayRecovererFactory(SessionRepository sessionRepository, FocusRepository focusRepository, SendDiagnosticEvent sendDiagnosticEvent, Context context, OrientationRepository orientationRepository) {
        // Each getClass call is an explicit null check that throws NullPointerException when the
        // factory is created, not on later use.
        sessionRepository.getClass();
        focusRepository.getClass();
        sendDiagnosticEvent.getClass();
        context.getClass();
        orientationRepository.getClass();
        return (opportunityId, adObject, showOptions, scope) -> {
            // adObject gets no null check here, unlike the other three arguments.
            opportunityId.getClass();
            showOptions.getClass();
            scope.getClass();
            if (!sessionRepository.getFeatureFlags().getRecoverFullscreenDisplayEnabled()) {
                return null;
            }
            DisplayRecoverer displayRecoverer = new DisplayRecoverer(opportunityId, adObject, sessionRepository, focusRepository, sendDiagnosticEvent, context, orientationRepository, showOptions);
            // Started before it is returned, so callers receive a recoverer already started in the
            // given scope.
            displayRecoverer.start(scope);
            return displayRecoverer;
        };
    }
}

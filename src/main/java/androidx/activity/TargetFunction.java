/*
 * A single Function0 that dispatches on kind to one of many helpers, each taking target cast to
 * its own type. Kind 0 is the callback ComponentActivity gives its FullyDrawnReporter, so invoking
 * it reports the activity fully drawn. Kind 20 returns a random identifier string, and the default
 * kind waits on a latch. Any throwable, checked or not, propagates unchanged through the rethrow
 * helper.
 */
package androidx.activity;

import android.app.ApplicationExitInfo;

import com.ironsource.A;
import com.ironsource.Ec;
import com.ironsource.I2;
import com.ironsource.Pb;
import com.ironsource.cc;
import com.ironsource.m6;
import com.ironsource.vd;
import com.unity3d.ads.adplayer.AndroidFullscreenWebViewAdPlayer;
import com.unity3d.ads.adplayer.WebViewAdPlayer;
import com.unity3d.ads.core.data.datasource.AndroidAdQualityVersionDataSource;
import com.unity3d.ads.core.data.datasource.AndroidGoogleAppIdDataSource;
import com.unity3d.ads.core.data.datasource.UniversalRequestDataStoreProvider;
import com.unity3d.ads.core.data.repository.AndroidDiagnosticEventRepository;
import com.unity3d.ads.core.data.repository.AndroidMediationRepository;
import com.unity3d.ads.core.domain.adquality.AndroidInitializeAdQuality;
import com.unity3d.ads.core.domain.capability.AndroidGatherQuickCapabilities;
import com.unity3d.services.ads.offerwall.OfferwallEvent;

import f6.UuidSource;

import java.util.UUID;

/**
 * Produces a value on invoke() chosen by kind. Each kind fixes the type expected in target.
 */
public final class TargetFunction implements kotlin.jvm.functions.Function0 {
    // Selects which value invoke() produces from target.
    public final int kind;
    /**
     * Cast in invoke() to the type the chosen kind needs; a wrong type throws ClassCastException,
     * which rethrow passes on as is.
     */
    public final Object target;

    public TargetFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Every case is wrapped so checked exceptions, such as InterruptedException from await in
        // the default case, leave invoke() unchanged through rethrow.
        try {
            switch (kind) {
                case 0:
                    ComponentActivity componentActivity = (ComponentActivity) target;
                    // The reporter calls this from inside report(), which already holds its lock.
                    // reportFullyDrawn takes the same lock again, which works because synchronized
                    // blocks are reentrant on the same thread.
                    componentActivity.reportFullyDrawn();
                    return null;
                case 1:
                    // Kinds 1 to 19 each hand target to a static helper and return whatever that
                    // helper returns.
                    return A.d((kotlin.jvm.functions.Function0) target);
                case 2:
                    return Ec.c((Ec) target);
                case 3:
                    return I2.Q((I2) target);
                case 4:
                    return Pb.Z0((Pb) target);
                case 5:
                    return cc.L((cc) target);
                case 6:
                    return m6.M((m6) target);
                case 7:
                    // Kinds 7, 9 to 12 and 18 cast target to a platform or JDK type, such as
                    // ApplicationExitInfo or an error class, rather than to the helper's own
                    // class.
                    return vd.d((ApplicationExitInfo) target);
                case 8:
                    return AndroidFullscreenWebViewAdPlayer.a((AndroidFullscreenWebViewAdPlayer) target);
                case 9:
                    return WebViewAdPlayer.f((OfferwallEvent) target);
                case 10:
                    return AndroidAdQualityVersionDataSource.a((NoClassDefFoundError) target);
                case 11:
                    return AndroidAdQualityVersionDataSource.b((ClassNotFoundException) target);
                case 12:
                    return AndroidAdQualityVersionDataSource.d((NoSuchMethodError) target);
                case 13:
                    return AndroidAdQualityVersionDataSource.c((AndroidAdQualityVersionDataSource) target);
                case 14:
                    return AndroidGoogleAppIdDataSource.a((AndroidGoogleAppIdDataSource) target);
                case 15:
                    return UniversalRequestDataStoreProvider.a((UniversalRequestDataStoreProvider) target);
                case 16:
                    return AndroidDiagnosticEventRepository.b((AndroidDiagnosticEventRepository) target);
                case 17:
                    return AndroidMediationRepository.a((AndroidMediationRepository) target);
                case 18:
                    return AndroidInitializeAdQuality.a((Throwable) target);
                case 19:
                    return AndroidGatherQuickCapabilities.a((AndroidGatherQuickCapabilities) target);
                // Each call returns a fresh random UUID string, 36 characters long. The UuidSource
                // target is only null-checked.
                case 20:
                    ((UuidSource) target).getClass();
                    // randomUUID uses a cryptographically strong generator and gives a version 4
                    // UUID whose text form is 8-4-4-4-12 hex digits.
                    UUID randomUUID = UUID.randomUUID();
                    randomUUID.getClass();
                    String uuid = randomUUID.toString();
                    uuid.getClass();
                    return uuid;
                // Blocks the calling thread until target's latch's await returns, then returns Unit.
                default:
                    ((g6.LatchHolder) target).latch.await();
                    return kotlin.Unit.INSTANCE;
            }
        } catch (Throwable th) {
            // rethrow always throws, so this throw statement only lets Java accept that invoke()
            // cannot fall through.
            throw rethrow(th);
        }
    }

    // Lets a checked exception pass through invoke() without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the cast is unchecked and the
        // original throwable, for example an InterruptedException, is thrown as it is.
        throw (T) thrown;
    }
}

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
 * Produces a value on invoke() chosen by a. Each index fixes the type expected in b.
 */
public final class d_2 implements kotlin.jvm.functions.Function0 {
    // Selects which value invoke() produces from b.
    public final int a;
    public final Object b;

    public d_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke() {
        // Every case is wrapped so checked exceptions, such as InterruptedException from await in
        // the default case, leave invoke() unchanged through rethrow.
        try {
            switch (a) {
                case 0:
                    ComponentActivity componentActivity = (ComponentActivity) b;
                    int i = ComponentActivity.a_5;
                    componentActivity.reportFullyDrawn();
                    return null;
                case 1:
                    return A.d((kotlin.jvm.functions.Function0) b);
                case 2:
                    return Ec.c((Ec) b);
                case 3:
                    return I2.Q((I2) b);
                case 4:
                    return Pb.Z0((Pb) b);
                case 5:
                    return cc.L((cc) b);
                case 6:
                    return m6.M((m6) b);
                case 7:
                    return vd.d((ApplicationExitInfo) b);
                case 8:
                    return AndroidFullscreenWebViewAdPlayer.a((AndroidFullscreenWebViewAdPlayer) b);
                case 9:
                    return WebViewAdPlayer.f((OfferwallEvent) b);
                case 10:
                    return AndroidAdQualityVersionDataSource.a((NoClassDefFoundError) b);
                case 11:
                    return AndroidAdQualityVersionDataSource.b((ClassNotFoundException) b);
                case 12:
                    return AndroidAdQualityVersionDataSource.d((NoSuchMethodError) b);
                case 13:
                    return AndroidAdQualityVersionDataSource.c((AndroidAdQualityVersionDataSource) b);
                case 14:
                    return AndroidGoogleAppIdDataSource.a((AndroidGoogleAppIdDataSource) b);
                case 15:
                    return UniversalRequestDataStoreProvider.a((UniversalRequestDataStoreProvider) b);
                case 16:
                    return AndroidDiagnosticEventRepository.b((AndroidDiagnosticEventRepository) b);
                case 17:
                    return AndroidMediationRepository.a((AndroidMediationRepository) b);
                case 18:
                    return AndroidInitializeAdQuality.a((Throwable) b);
                case 19:
                    return AndroidGatherQuickCapabilities.a((AndroidGatherQuickCapabilities) b);
                // Each call returns a fresh random UUID string, 36 characters long. The UuidSource
                // target is only null-checked.
                case 20:
                    ((UuidSource) b).getClass();
                    UUID randomUUID = UUID.randomUUID();
                    randomUUID.getClass();
                    String uuid = randomUUID.toString();
                    uuid.getClass();
                    return uuid;
                // Blocks the calling thread until latch's await returns, then returns v6.k_2.a.
                default:
                    ((g6.LatchHolder) b).latch.await();
                    return kotlin.Unit.INSTANCE;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Lets a checked exception pass through invoke() without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

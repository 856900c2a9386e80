/*
 * The client side of the measurement service connection. The ServiceConnection callbacks track the
 * binder, and loadTriggerUris reads the stored trigger URIs from it in a single transaction. The
 * thread check and the initialization check delegate to Worker and TaskHost.
 */
package measurement;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Parcel;

import app.measurement.TaskHost;
import app.support.ServiceProxy;

import java.util.ArrayList;
import java.util.List;

// The measurement service runs in-process, so work for it runs at once on the calling worker.
public final class ServiceClient implements ServiceConnection {
    // the bound measurement service, set once TaskHost.start's binding connects
    public volatile IBinder service;
    private final AppMetadata appMetadata = new AppMetadata();

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        service = binder;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Cleared on disconnect and stays null until the binding connects again.
        service = null;
    }

    public void checkOnWorkerThread() {
        new Worker().checkOnWorkerThread();
    }

    public void checkInitialized() {
        TaskHost.ensureInitialized(appMetadata);
    }

    public AppMetadata getAppMetadata(boolean withConsent) {
        return appMetadata;
    }

    public void runOnService(Runnable task) {
        task.run();
    }

    // The service answers transaction 2 with the trigger URIs it holds, oldest first: a count, then
    // uri, source and timestamp of each.
    public List<TriggerUriRecord> loadTriggerUris() {
        ServiceProxy proxy = new ServiceProxy(service, "measurement.IMeasurementService", 0);
        Parcel reply = proxy.transact(2, proxy.obtainParcel());
        List<TriggerUriRecord> records = new ArrayList<>();
        // A count of zero or less gives an empty list. Example: the values 2, "a", 1, 10, "b", 1,
        // 20 give records a and b, both with source 1.
        for (int count = reply.readInt(); count > 0; count--) {
            TriggerUriRecord record = new TriggerUriRecord();
            record.uri = reply.readString();
            record.source = reply.readInt();
            record.timestamp = reply.readLong();
            records.add(record);
        }
        // The reply is recycled only after every field has been read; the records keep their own
        // Strings and numbers, not the parcel.
        reply.recycle();
        return records;
    }
}

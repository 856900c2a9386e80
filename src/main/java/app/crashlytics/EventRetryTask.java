/*
 * Packs an int kind, three untyped slots and a delay into one object, and each interface method
 * reads the slots in its own way. schedule runs a Runnable or Callable on a TaskRunner's executor
 * after the delay. registerComponent prepares a native session. flushEvents increments attempt
 * counts for the given event ids, drops events that reach the retry limit while recording them per
 * transport, and stores a next retry time. Which slot holds which type depends on the method being
 * called, so constructor arguments must match the use.
 */
package app.crashlytics;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.games.GamesTaskOperation;

import com.google.android.gms.internal.consent_sdk.d_2;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;
import com.google.firebase.inject.Provider;

import concurrent.CallableTask;

import events.Event;

import executors.RunnableTask;
import executors.Schedulable;
import executors.TaskRunner;

import guard.Callback;

import handlers.ComponentFactory;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import metrics.EventDropReason;

import persistence.EventStore;
import persistence.ScheduledRetry;

import scheduling.Scheduler;

import session.NativeSessionData;

public final class EventRetryTask implements ComponentFactory, Callback, Schedulable {
    public final int kind;
    public final Object owner;
    public final Object events;
    public final Object event;
    /**
     * Scheduling delay in the TimeUnit held by event, a long passed to prepareNativeSession, or an
     * offset added to the current time in flushEvents.
     */
    public final long delay;

    /**
     * Fixes kind at 1 and fills the slots in the order flushEvents reads them.
     */
    public EventRetryTask(d_2 logStorage, Iterable eventIds, Event userVisibleEvent, long delay) {
        this.kind = 1;
        this.owner = logStorage;
        this.events = eventIds;
        this.event = userVisibleEvent;
        this.delay = delay;
    }

    /**
     * The parameter order puts delay before event, unlike the field order.
     */
    public EventRetryTask(Object owner, Object events, long delay, Object event, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.events = events;
        this.delay = delay;
        this.event = event;
    }

    @Override
    public final ScheduledFuture schedule(Scheduler wrappedCallback) {
        switch(this.kind) {
            case 2: {
                TaskRunner taskRunner = (TaskRunner)this.owner;
                Runnable runnable = (Runnable)this.events;
                TimeUnit unit = (TimeUnit)this.event;
                return taskRunner.executor.schedule(new RunnableTask(taskRunner, runnable, wrappedCallback, 1), this.delay, unit);
            }
            default: {
                TaskRunner taskRunner = (TaskRunner)this.owner;
                Callable callable = (Callable)this.events;
                TimeUnit unit = (TimeUnit)this.event;
                return taskRunner.executor.schedule(new CallableTask(1, taskRunner, callable, wrappedCallback), this.delay, unit);
            }
        }
    }

    @Override
    public final void registerComponent(Provider provider) {
        String sessionId = (String)this.owner;
        String generator = (String)this.events;
        NativeSessionData sessionData = (NativeSessionData)this.event;
        ((CrashlyticsNativeComponent)provider.get()).prepareNativeSession(sessionId, generator, this.delay, sessionData);
    }

    @Override
    public final Object flushEvents() {
        d_2 logStorage = (d_2)this.owner;
        Iterable eventIds = (Iterable)this.events;
        Event userVisibleEvent = (Event)this.event;
        EventStore eventStore = (EventStore)logStorage.d;
        // With no ids, all database work is skipped, but the retry time below is still recorded.
        if(eventIds.iterator().hasNext()) {
            String query = "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in ".concat(EventStore.idList(eventIds));
            SQLiteDatabase database = eventStore.openDatabase();
            database.beginTransaction();
            try {
                database.compileStatement(query).execute();
                // Events at or above 16 attempts are counted per transport before the delete.
                // Drops are thus recorded for exactly the rows about to be removed, including an
                // event whose count just rose from 15 to 16.
                Cursor cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name", null);
                try {
                    while(cursor.moveToNext()) {
                        int count = cursor.getInt(0);
                        String transportName = cursor.getString(1);
                        eventStore.recordDropped(count, EventDropReason.MAX_RETRIES_REACHED, transportName);
                    }
                }
                finally {
                    cursor.close();
                }
                // Uses the same threshold as the count query, inside the same transaction.
                database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                database.setTransactionSuccessful();
            }
            finally {
                database.endTransaction();
            }
        }
        // For example, a current time of 1000 with a delay of 30000 stores 31000.
        long nextTime = ((GamesTaskOperation)logStorage.h).currentTime() + this.delay;
        eventStore.execute(new ScheduledRetry(nextTime, userVisibleEvent));
        return null;
    }
}

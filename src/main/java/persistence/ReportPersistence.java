/*
 * Writes report events as UTF-8 JSON files, one file per event, into per-session directories.
 * saveEvent builds a file name from a shared counter, asks FileStore for the path, encodes the
 * event with ReportJson and writes the text. A failed write is logged and dropped, so callers
 * never see an IOException.
 */
package persistence;

import android.util.Log;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import model.ReportEvent;
import serialization.ReportJson;

public class ReportPersistence {
    public static final Object TRANSFORM = ReportJson.ENCODER;
    // "event" plus a ten-digit counter: files of one event sort by this prefix.
    public static final int PREFIX_LENGTH = 15;
    public FileStore fileStore = new FileStore();
    /**
     * Shared by all saveEvent calls; getAndIncrement gives each save a distinct number within this
     * instance even across threads, e.g. 0 then 1.
     */
    private final AtomicInteger counter = new AtomicInteger();

    public static void writeTextFile(File file, String text) throws IOException {
        // try-with-resources closes the writer, and with it the file stream, even when write
        // throws.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            writer.write(text);
        }
    }

    // High-priority (fatal) events get a trailing "_" so they can be told apart on disk.
    public void saveEvent(ReportEvent event, String sessionId, boolean highPriority) {
        // %010d zero-pads so names sort in save order: save number 7 that is high priority becomes
        // event0000000007_.
        String name = String.format("event%010d", counter.getAndIncrement()) + (highPriority ? "_" : "");
        try {
            writeTextFile(fileStore.getSessionFile(sessionId, name), ReportJson.ENCODER.encode(event));
        } catch (IOException e) {
            Log.w("FirebaseCrashlytics", "Could not persist event for session " + sessionId, e);
        }
    }
}

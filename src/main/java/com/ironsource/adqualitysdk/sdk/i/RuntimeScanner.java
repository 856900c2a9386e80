/*
 * Collects debugger and tracer signals from Debug and from /proc/self. A proc read failure becomes
 * the error text, while the debugger codes found before it are kept.
 */
package com.ironsource.adqualitysdk.sdk.i;

import android.content.Context;
import android.os.Debug;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

// Runtime tampering: 60 = debugger attached, 61 = waiting for a debugger, 62 = traced, 63 = Frida mapped.
public class RuntimeScanner implements Scanner {
    public RuntimeScanner(Context context) {
    }

    public String getName() {
        return "runtime";
    }

    public ScanResult scan() {
        List codes = new ArrayList();
        if (Debug.isDebuggerConnected()) codes.add(60);
        if (Debug.waitingForDebugger()) codes.add(61);
        String error = null;
        try {
            for (String line : Files.readAllLines(Paths.get("/proc/self/status"))) {
                // substring(10) drops the TracerPid: prefix; any value other than 0 adds code 62.
                if (line.startsWith("TracerPid:") && !line.substring(10).trim().equals("0")) codes.add(62);
            }
            // The maps file is read whole and decoded with the default charset.
            if (new String(Files.readAllBytes(Paths.get("/proc/self/maps"))).contains("frida")) codes.add(63);
        } catch (IOException | RuntimeException e) {
            error = "proc unreadable: " + e.getMessage();
        }
        // flagged depends only on codes, so a read error with no codes leaves the result
        // unflagged, and buildReport then records the error.
        return new ScanResult(!codes.isEmpty(), codes, null, error);
    }
}

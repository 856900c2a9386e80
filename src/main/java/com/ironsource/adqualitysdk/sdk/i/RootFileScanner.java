/*
 * Checks fixed paths and reports code 30 plus the path's index for each one that exists. Found
 * paths and sizes are joined as path:size; entries and hashed with SHA-256 into lowercase hex, so
 * a change in a found file's size changes the hash.
 */
package com.ironsource.adqualitysdk.sdk.i;

import android.content.Context;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

// Root files: codes 30-33, one per file found; the hash covers the found paths and sizes.
public class RootFileScanner implements Scanner {
    private static final String[] PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/data/adb/magisk"};

    public RootFileScanner(Context context) {
    }

    public String getName() {
        return "files";
    }

    public ScanResult scan() throws Exception {
        List codes = new ArrayList();
        StringBuilder found = new StringBuilder();
        for (int i = 0; i < PATHS.length; i++) {
            File file = new File(PATHS[i]);
            if (file.exists()) {
                codes.add(30 + i);
                // For example, a single hit gives "/sbin/su:1024;" as the text to hash.
                found.append(PATHS[i]).append(':').append(file.length()).append(';');
            }
        }
        String hash = null;
        // No hits means no hash, so buildReport stores no file hash for this scanner.
        if (found.length() > 0) {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(found.toString().getBytes(StandardCharsets.UTF_8))) {
                // %02x prints a signed byte as its two low hex digits, so -1 becomes ff.
                hex.append(String.format("%02x", b));
            }
            hash = hex.toString();
        }
        return new ScanResult(!codes.isEmpty(), codes, hash, null);
    }
}

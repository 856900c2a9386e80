/*
 * Fields start as zero and empty collections, so the placeholder report from IntegrityService's
 * constructor holds no nulls; buildReport replaces every list.
 */
package com.ironsource.adqualitysdk.sdk.i;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Integrity report: score, runtime codes, package codes, file hashes by scanner, all signals, errors.
public class ReportData {
    public int score;
    public List runtimeCodes = new ArrayList();
    public List packageCodes = new ArrayList();
    public Map fileHashes = new HashMap();
    public List signals = new ArrayList();
    public List errors = new ArrayList();
}

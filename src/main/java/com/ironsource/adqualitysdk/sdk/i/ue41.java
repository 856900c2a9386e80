package com.ironsource.adqualitysdk.sdk.i;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Integrity report: score, runtime codes, range codes, file hashes by scanner, all signals, errors.
public class ue41 {
    public int ﾒ;
    public List ﾇ = new ArrayList();
    public List ｋ = new ArrayList();
    public Map ﻛ = new HashMap();
    public List ﻐ = new ArrayList();
    public List ﻏ = new ArrayList();
}

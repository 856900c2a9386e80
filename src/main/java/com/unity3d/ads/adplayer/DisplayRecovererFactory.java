package com.unity3d.ads.adplayer;

import com.unity3d.ads.core.data.model.AdObject;

import t7.a0_2;

public interface DisplayRecovererFactory {
    DisplayRecoverer create(String str, AdObject adObject, AndroidShowOptions androidShowOptions, a0_2 scope);
}

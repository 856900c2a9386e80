package com.ironsource.adqualitysdk.sdk.i;

public class uff49 {
    private final u1fd2 keyStore;
    private final u1e3b state;
    private final u1505 config;

    public uff49(u1fd2 keyStore, u1e3b state, u1505 config) {
        this.keyStore = keyStore;
        this.state = state;
        this.config = config;
    }
}

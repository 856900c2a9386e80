package callbacks;

import oblanex.AssetPackManager;

public class StatesCallback {
    public StatesCallback(AssetPackManager manager, int kind) {
    }
}

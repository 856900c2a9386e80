package app.constraints;

import trackers.BaseTracker;

public class ConstraintTracker extends BaseTracker {
    public int type;
    private volatile Object state;

    public ConstraintTracker() {
    }

    public void setState(Object state) {
        this.state = state;
    }

    @Override
    public Object currentState() {
        return state;
    }
}

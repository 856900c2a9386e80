package androidx.activity;

public class h_2 extends androidx.activity.result.g {
    public h_2() {
    }
}

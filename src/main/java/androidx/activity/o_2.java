package androidx.activity;

public class o_2 {
    public final Object a = new Object();
    public boolean b;

    public o_2() {
    }
}

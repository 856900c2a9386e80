package androidx.activity;

import java.util.concurrent.Executor;

public interface l_2 extends Executor {
}

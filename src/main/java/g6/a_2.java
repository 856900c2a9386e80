package g6;

import java.util.concurrent.CountDownLatch;

public class a_2 {
    public final CountDownLatch a = new CountDownLatch(1);
}

package q2;

public class g {
    public g() {
    }

    public void B(Runnable task) {
        task.run();
    }
}

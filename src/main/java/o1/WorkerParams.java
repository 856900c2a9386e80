package o1;

public class WorkerParams {
    public WorkerParams() {
    }
}

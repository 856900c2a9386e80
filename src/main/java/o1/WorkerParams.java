package o1;

public class WorkerParams {
    public final InputData inputData;

    public WorkerParams(InputData inputData) {
        this.inputData = inputData;
    }
}

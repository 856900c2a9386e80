package coroutine;

import coroutinestate.ResumeValue;

public class ResumableTask {
    private volatile ResumeValue value;

    public void resume(ResumeValue value) {
        this.value = value;
    }
}

package o1;

public class k_2 {
    public k_2() {
    }
}

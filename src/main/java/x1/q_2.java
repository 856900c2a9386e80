package x1;

public interface q_2 {
}

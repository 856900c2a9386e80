package c;

public interface b_2 {
}

package f6;

public class g1_2 {
}

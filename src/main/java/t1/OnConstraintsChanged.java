package t1;

public interface OnConstraintsChanged {
}

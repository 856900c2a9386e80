package assetpacks;

public class i0_2 {
    public Object e;
}

package e5;

import java.util.HashMap;
import java.util.Map;

public class e_2 {
    public final Map a = new HashMap();
}

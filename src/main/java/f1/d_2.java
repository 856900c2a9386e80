package f1;

import android.os.Bundle;

public interface d_2 {
    Bundle a();
}

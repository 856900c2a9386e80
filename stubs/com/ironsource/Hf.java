// Stand-in for the ironSource SDK (ad unit factory holder).
package com.ironsource;

public class Hf {
    public interface a_2 {
        A a(B request, H listener);
    }
}

// Stand-in for the ironSource SDK (SDK thread type).
package com.ironsource.environment.thread;

public class b_2 {
}

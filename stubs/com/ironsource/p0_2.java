// Stand-in for the ironSource SDK (placement type).
package com.ironsource;

public class p0_2 {
}

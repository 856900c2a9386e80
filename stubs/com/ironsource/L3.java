// Stand-in for the ironSource SDK (placement data type).
package com.ironsource;

public class L3 {
}

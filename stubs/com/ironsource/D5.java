// Stand-in for the ironSource SDK (store listener type).
package com.ironsource;

public class D5 {
}

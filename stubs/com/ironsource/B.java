// Stand-in for the ironSource SDK (ad request type).
package com.ironsource;

public class B {
}

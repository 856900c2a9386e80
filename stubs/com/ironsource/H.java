// Stand-in for the ironSource SDK (ad listener type).
package com.ironsource;

public class H {
}

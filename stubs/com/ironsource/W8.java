// Stand-in for the ironSource SDK (callback data type).
package com.ironsource;

public class W8 {
}

// Stand-in for the ironSource SDK (web controller).
package com.ironsource.sdk.controller;

public class v_2 {
    // The controller and its handler declare no members in this build, so only the arguments are checked.
    public static void b(v_2 controller) {
        controller.getClass();
    }

    public static void e(v_2 controller, String message) {
        controller.getClass();
        message.getClass();
    }

    public static class s_2 {
        public static void l(s_2 handler, boolean flag, String first, String second) {
            handler.getClass();
        }
    }
}

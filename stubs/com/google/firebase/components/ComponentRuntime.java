// Stand-in for Firebase's component runtime (com.google.firebase.components).
package com.google.firebase.components;

public class ComponentRuntime {
}

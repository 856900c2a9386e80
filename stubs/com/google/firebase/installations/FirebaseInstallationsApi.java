// Stand-in for the Firebase Installations API.
package com.google.firebase.installations;

public interface FirebaseInstallationsApi {
}

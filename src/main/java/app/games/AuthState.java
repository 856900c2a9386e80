/*
 * Four authentication states: not started, in progress, succeeded, or failed.
 */
package app.games;

public enum AuthState {
    UNINITIALIZED,
    AUTHENTICATING,
    AUTHENTICATED,
    AUTHENTICATION_FAILED;
}

/*
 * Lists three sign-in modes; the order they are declared in fixes each one's ordinal.
 */
package app.games;

/**
 * Sign-in modes.
 */
public enum SignInMode {

    AUTOMATIC,

    AUTOMATIC_PENDING_EXPLICIT,

    EXPLICIT;
}

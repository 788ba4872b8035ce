/*
 * Declares no constants or methods; being final, it cannot be subclassed.
 */
package de.dorrevan.quizoidcore;

public final class AppResources {
}

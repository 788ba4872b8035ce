package de.dorrevan.quizoidpro;

/**
 * The report form of GameQuitFragment, opened from the game-over screen. It sits on the back
 * stack, so continue and back both return to the game-over screen.
 */
public class GameReportFragment extends GameQuitFragment {
}

package de.dorrevan.quizoidpro;

/**
 * Shown after the change-question joker: a new question at the same question number, loaded as
 * GamePlayFragment loads one. Back is ignored here (see GameActivity.onBackPressed).
 */
public class GameXchangeFragment extends GamePlayFragment {
}

package de.dorrevan.quizoidcore;

/**
 * These constants must match the generated resource table; all share the high bits 0x7F06.
 */
public final class RawResources {
  public final static int gtm_analytics=0x7F060000;
  /**
   * SoundPlayer.initialize loads these IDs; the sound methods pass 1 and 2 to SoundPlayer.playSound.
   */
  public final static int sound_answer_correct=0x7F060001;
  public final static int sound_answer_wrong=0x7F060002;
  public final static int sound_button_check=0x7F060003;
  public final static int sound_button_click=0x7F060004;
}

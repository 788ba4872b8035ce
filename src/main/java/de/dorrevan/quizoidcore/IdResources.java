/*
 * Holds int ID constants, inlined by the compiler into the classes that read them. Twenty-three of
 * the values fill 0x7F0D0000 to 0x7F0D0016 with no gap, and only the three main_stats_category
 * entries sit far above, at 0x7F0D00E2 to 0x7F0D00E4.
 */
package de.dorrevan.quizoidcore;

public final class IdResources {
  public final static int adjust_height=0x7F0D0000;
  public final static int adjust_width=0x7F0D0001;
  public final static int book_now=0x7F0D0010;
  public final static int buyButton=0x7F0D000C;
  public final static int buy_now=0x7F0D0011;
  public final static int buy_with_google=0x7F0D0012;
  public final static int classic=0x7F0D0014;
  public final static int donate_with_google=0x7F0D0013;
  public final static int grayscale=0x7F0D0015;
  public final static int holo_dark=0x7F0D0007;
  public final static int holo_light=0x7F0D0008;
  public final static int hybrid=0x7F0D0003;
  /**
   * The three main_stats_category values run opposite to their alphabetical order: text is
   * 0x7F0D00E2, space is 0x7F0D00E3 and bar is 0x7F0D00E4.
   */
  public final static int main_stats_category_bar=0x7F0D00E4;
  public final static int main_stats_category_space=0x7F0D00E3;
  public final static int main_stats_category_text=0x7F0D00E2;
  public final static int match_parent=0x7F0D000E;
  public final static int monochrome=0x7F0D0016;
  public final static int none=0x7F0D0002;
  public final static int normal=0x7F0D0004;
  public final static int production=0x7F0D0009;
  public final static int sandbox=0x7F0D000A;
  public final static int satellite=0x7F0D0005;
  public final static int selectionDetails=0x7F0D000D;
  public final static int strict_sandbox=0x7F0D000B;
  public final static int terrain=0x7F0D0006;
  public final static int wrap_content=0x7F0D000F;
}

/*
 * Holds int constants for named colors. Each is a compile-time constant that the Java compiler
 * copies into any class reading it, so changing a value means recompiling those classes. The 47
 * values are distinct and together fill 0x7F090000 through 0x7F09002E without a gap, but the
 * fields are listed alphabetically rather than by value.
 */
package de.dorrevan.quizoidcore;

public final class ColorResources {
  /**
   * black and its three transparent variants take the consecutive values 0x7F09001B to 0x7F09001E,
   * while white and its variants sit just below them at 0x7F090017 to 0x7F09001A.
   */
  public final static int black=0x7F09001B;
  public final static int black_transparent1=0x7F09001C;
  public final static int black_transparent2=0x7F09001D;
  public final static int black_transparent3=0x7F09001E;
  public final static int blue=0x7F090023;
  /**
   * The common_signin_btn dark and light text states and the default background take the lowest
   * values, 0x7F090000 to 0x7F090008, and common_action_bar_splitter follows at 0x7F090009. The
   * text_dark and text_light entries instead sit near the top, at 0x7F09002B and 0x7F09002C.
   */
  public final static int common_action_bar_splitter=0x7F090009;
  public final static int common_signin_btn_dark_text_default=0x7F090000;
  public final static int common_signin_btn_dark_text_disabled=0x7F090002;
  public final static int common_signin_btn_dark_text_focused=0x7F090003;
  public final static int common_signin_btn_dark_text_pressed=0x7F090001;
  public final static int common_signin_btn_default_background=0x7F090008;
  public final static int common_signin_btn_light_text_default=0x7F090004;
  public final static int common_signin_btn_light_text_disabled=0x7F090006;
  public final static int common_signin_btn_light_text_focused=0x7F090007;
  public final static int common_signin_btn_light_text_pressed=0x7F090005;
  public final static int common_signin_btn_text_dark=0x7F09002B;
  public final static int common_signin_btn_text_light=0x7F09002C;
  public final static int dark_white=0x7F090020;
  public final static int green=0x7F090024;
  public final static int grey=0x7F09001F;
  public final static int light_blue=0x7F090027;
  public final static int light_green=0x7F090028;
  public final static int light_orange=0x7F09002A;
  public final static int light_pink=0x7F090029;
  public final static int orange=0x7F090026;
  public final static int quizoid=0x7F090022;
  public final static int red=0x7F090025;
  public final static int transparent=0x7F090021;
  /**
   * The wallet_ colors take 0x7F09000A to 0x7F090016, except the primary and secondary text colors
   * declared last in the group, which take 0x7F09002D and 0x7F09002E.
   */
  public final static int wallet_bright_foreground_disabled_holo_light=0x7F09000F;
  public final static int wallet_bright_foreground_holo_dark=0x7F09000A;
  public final static int wallet_bright_foreground_holo_light=0x7F090010;
  public final static int wallet_dim_foreground_disabled_holo_dark=0x7F09000C;
  public final static int wallet_dim_foreground_holo_dark=0x7F09000B;
  public final static int wallet_dim_foreground_inverse_disabled_holo_dark=0x7F09000E;
  public final static int wallet_dim_foreground_inverse_holo_dark=0x7F09000D;
  public final static int wallet_highlighted_text_holo_dark=0x7F090014;
  public final static int wallet_highlighted_text_holo_light=0x7F090013;
  public final static int wallet_hint_foreground_holo_dark=0x7F090012;
  public final static int wallet_hint_foreground_holo_light=0x7F090011;
  public final static int wallet_holo_blue_light=0x7F090015;
  public final static int wallet_link_text_light=0x7F090016;
  public final static int wallet_primary_text_holo_light=0x7F09002D;
  public final static int wallet_secondary_text_holo_dark=0x7F09002E;
  public final static int white=0x7F090017;
  public final static int white_transparent1=0x7F090018;
  public final static int white_transparent2=0x7F090019;
  public final static int white_transparent3=0x7F09001A;
}

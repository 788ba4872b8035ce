/*
 * Holds int constants for drawables, each inlined by the compiler into the classes that read it.
 * Unlike the other resource groups, these values rise strictly in declaration order, from
 * 0x7F020000 to 0x7F02004B. They skip 0x7F02000E, 0x7F02002F and 0x7F020046, so adding one to a
 * constant does not reliably give the next one: bt_light_button is 0x7F02000D, while bt_mail_icon
 * is 0x7F02000F.
 */
package de.dorrevan.quizoidcore;

public final class DrawableResources {
  /**
   * Every black_theme_ and bt_ entry has a white_theme_ or wt_ entry with the same suffix exactly
   * 0x38 higher. For example, black_theme_buttons 0x7F020000 pairs with white_theme_buttons
   * 0x7F020038, and bt_mail_icon 0x7F02000F pairs with wt_mail_icon 0x7F020047. The skipped value
   * 0x7F02000E is matched by the skipped 0x7F020046.
   */
  public final static int black_theme_buttons=0x7F020000;
  public final static int black_theme_buttons_text=0x7F020001;
  public final static int black_theme_checkbox=0x7F020002;
  public final static int bt_background=0x7F020003;
  public final static int bt_checkbox_checked=0x7F020004;
  public final static int bt_checkbox_unchecked=0x7F020005;
  public final static int bt_correct_button=0x7F020006;
  public final static int bt_dark_button=0x7F020007;
  public final static int bt_disabled_button=0x7F020008;
  public final static int bt_facebook_icon=0x7F020009;
  public final static int bt_frame=0x7F02000A;
  public final static int bt_highlighted_button=0x7F02000B;
  public final static int bt_incorrect_button=0x7F02000C;
  public final static int bt_light_button=0x7F02000D;
  public final static int bt_mail_icon=0x7F02000F;
  public final static int bt_market_icon=0x7F020010;
  public final static int bt_selected_button=0x7F020011;
  public final static int bt_settings_icon=0x7F020012;
  public final static int bt_statistics_icon=0x7F020013;
  /**
   * The common_ drawables run without a break from 0x7F020014 to 0x7F02002D. The two plain images
   * come first, then the signin icon variants at 0x7F020016 to 0x7F020021, then the signin text
   * variants at 0x7F020022 to 0x7F02002D.
   */
  public final static int common_full_open_on_phone=0x7F020014;
  public final static int common_ic_googleplayservices=0x7F020015;
  public final static int common_signin_btn_icon_dark=0x7F020016;
  public final static int common_signin_btn_icon_disabled_dark=0x7F020017;
  public final static int common_signin_btn_icon_disabled_focus_dark=0x7F020018;
  public final static int common_signin_btn_icon_disabled_focus_light=0x7F020019;
  public final static int common_signin_btn_icon_disabled_light=0x7F02001A;
  public final static int common_signin_btn_icon_focus_dark=0x7F02001B;
  public final static int common_signin_btn_icon_focus_light=0x7F02001C;
  public final static int common_signin_btn_icon_light=0x7F02001D;
  public final static int common_signin_btn_icon_normal_dark=0x7F02001E;
  public final static int common_signin_btn_icon_normal_light=0x7F02001F;
  public final static int common_signin_btn_icon_pressed_dark=0x7F020020;
  public final static int common_signin_btn_icon_pressed_light=0x7F020021;
  public final static int common_signin_btn_text_dark=0x7F020022;
  public final static int common_signin_btn_text_disabled_dark=0x7F020023;
  public final static int common_signin_btn_text_disabled_focus_dark=0x7F020024;
  public final static int common_signin_btn_text_disabled_focus_light=0x7F020025;
  public final static int common_signin_btn_text_disabled_light=0x7F020026;
  public final static int common_signin_btn_text_focus_dark=0x7F020027;
  public final static int common_signin_btn_text_focus_light=0x7F020028;
  public final static int common_signin_btn_text_light=0x7F020029;
  public final static int common_signin_btn_text_normal_dark=0x7F02002A;
  public final static int common_signin_btn_text_normal_light=0x7F02002B;
  public final static int common_signin_btn_text_pressed_dark=0x7F02002C;
  public final static int common_signin_btn_text_pressed_light=0x7F02002D;
  /**
   * ic_google_plus at 0x7F02002E and the four ic_plusone entries at 0x7F020030 to 0x7F020033 sit
   * on either side of the skipped value 0x7F02002F. The overscroll and powered_by_google entries
   * continue from there up to 0x7F020037.
   */
  public final static int ic_google_plus=0x7F02002E;
  public final static int ic_plusone_medium_off_client=0x7F020030;
  public final static int ic_plusone_small_off_client=0x7F020031;
  public final static int ic_plusone_standard_off_client=0x7F020032;
  public final static int ic_plusone_tall_off_client=0x7F020033;
  public final static int overscroll_edge=0x7F020034;
  public final static int overscroll_glow=0x7F020035;
  public final static int powered_by_google_dark=0x7F020036;
  public final static int powered_by_google_light=0x7F020037;
  /**
   * The white_theme_ and wt_ entries start at 0x7F020038 and end the class at 0x7F02004B,
   * mirroring the black_theme_ and bt_ block 0x38 lower.
   */
  public final static int white_theme_buttons=0x7F020038;
  public final static int white_theme_buttons_text=0x7F020039;
  public final static int white_theme_checkbox=0x7F02003A;
  public final static int wt_background=0x7F02003B;
  public final static int wt_checkbox_checked=0x7F02003C;
  public final static int wt_checkbox_unchecked=0x7F02003D;
  public final static int wt_correct_button=0x7F02003E;
  public final static int wt_dark_button=0x7F02003F;
  public final static int wt_disabled_button=0x7F020040;
  public final static int wt_facebook_icon=0x7F020041;
  public final static int wt_frame=0x7F020042;
  public final static int wt_highlighted_button=0x7F020043;
  public final static int wt_incorrect_button=0x7F020044;
  public final static int wt_light_button=0x7F020045;
  public final static int wt_mail_icon=0x7F020047;
  public final static int wt_market_icon=0x7F020048;
  public final static int wt_selected_button=0x7F020049;
  public final static int wt_settings_icon=0x7F02004A;
  public final static int wt_statistics_icon=0x7F02004B;
}

/*
 * Holds int constants for strings, each inlined by the compiler into the classes that read it. The
 * 42 values are distinct and fill 0x7F080000 to 0x7F080029 with no gap. Because the fields are
 * declared alphabetically, entries next to each other in the file are rarely next to each other in
 * value.
 */
package de.dorrevan.quizoidcore;

public final class StringResources {
  /**
   * accept is 0x7F080002 and decline is 0x7F080003, adjacent in value though declared far apart.
   * store_picture_title and store_picture_message sit below them at 0x7F080000 and 0x7F080001, and
   * create_calendar_title and create_calendar_message sit above at 0x7F080004 and 0x7F080005.
   */
  public final static int accept=0x7F080002;
  public final static int app_name=0x7F080027;
  public final static int app_version=0x7F080028;
  /**
   * The common_ strings fill 0x7F080006 to 0x7F080021 without a break, in an order unrelated to
   * their names. For example, common_google_play_services_notification_ticker is the lowest at
   * 0x7F080006 and common_open_on_phone is the highest at 0x7F080021.
   */
  public final static int common_android_wear_notification_needs_update_text=0x7F080009;
  public final static int common_android_wear_update_text=0x7F080016;
  public final static int common_android_wear_update_title=0x7F080014;
  public final static int common_google_play_services_enable_button=0x7F080012;
  public final static int common_google_play_services_enable_text=0x7F080011;
  public final static int common_google_play_services_enable_title=0x7F080010;
  public final static int common_google_play_services_error_notification_requested_by_msg=0x7F08000B;
  public final static int common_google_play_services_install_button=0x7F08000F;
  public final static int common_google_play_services_install_text_phone=0x7F08000D;
  public final static int common_google_play_services_install_text_tablet=0x7F08000E;
  public final static int common_google_play_services_install_title=0x7F08000C;
  public final static int common_google_play_services_invalid_account_text=0x7F08001A;
  public final static int common_google_play_services_invalid_account_title=0x7F080019;
  public final static int common_google_play_services_needs_enabling_title=0x7F08000A;
  public final static int common_google_play_services_network_error_text=0x7F080018;
  public final static int common_google_play_services_network_error_title=0x7F080017;
  public final static int common_google_play_services_notification_needs_installation_title=0x7F080007;
  public final static int common_google_play_services_notification_needs_update_title=0x7F080008;
  public final static int common_google_play_services_notification_ticker=0x7F080006;
  public final static int common_google_play_services_unknown_issue=0x7F08001B;
  public final static int common_google_play_services_unsupported_text=0x7F08001D;
  public final static int common_google_play_services_unsupported_title=0x7F08001C;
  public final static int common_google_play_services_update_button=0x7F08001E;
  public final static int common_google_play_services_update_text=0x7F080015;
  public final static int common_google_play_services_update_title=0x7F080013;
  public final static int common_open_on_phone=0x7F080021;
  public final static int common_signin_button_text=0x7F08001F;
  public final static int common_signin_button_text_long=0x7F080020;
  public final static int create_calendar_message=0x7F080005;
  public final static int create_calendar_title=0x7F080004;
  public final static int decline=0x7F080003;
  /**
   * The four gamehelper strings take 0x7F080023 to 0x7F080026. app_name, app_version and
   * update_create_db hold the three highest values, 0x7F080027 to 0x7F080029.
   */
  public final static int gamehelper_app_misconfigured=0x7F080024;
  public final static int gamehelper_license_failed=0x7F080025;
  public final static int gamehelper_sign_in_failed=0x7F080023;
  public final static int gamehelper_unknown_error=0x7F080026;
  public final static int store_picture_message=0x7F080001;
  public final static int store_picture_title=0x7F080000;
  public final static int update_create_db=0x7F080029;
  public final static int wallet_buy_button_place_holder=0x7F080022;
}

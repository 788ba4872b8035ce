/*
 * Holds int style constants, inlined by the compiler into the classes that read them. The 58
 * values are distinct and fill 0x7F070000 to 0x7F070039 with no gap. The fields are declared
 * alphabetically, with capitalised names first, not in value order.
 */
package de.dorrevan.quizoidcore;

public final class StyleResources {
  /**
   * BlackTheme, WhiteTheme and OptionsStyle hold the three highest values, 0x7F070037 to
   * 0x7F070039.
   */
  public final static int BlackTheme=0x7F070037;
  public final static int OptionsStyle=0x7F070039;
  public final static int SignInButton=0x7F070033;
  public final static int SignOutButton=0x7F070034;
  /**
   * Theme_IAPTheme takes the lowest value, 0x7F070000. The four WalletFragment styles follow at
   * 0x7F070001 to 0x7F070004, in an order unrelated to their declaration.
   */
  public final static int Theme_IAPTheme=0x7F070000;
  public final static int WalletFragmentDefaultButtonTextAppearance=0x7F070003;
  public final static int WalletFragmentDefaultDetailsHeaderTextAppearance=0x7F070002;
  public final static int WalletFragmentDefaultDetailsTextAppearance=0x7F070001;
  public final static int WalletFragmentDefaultStyle=0x7F070004;
  public final static int WhiteTheme=0x7F070038;
  /**
   * Each bt style, except the sign-in bar pair, has a wt twin exactly 0x16 higher. The bt block
   * fills 0x7F070005 to 0x7F07001A and the wt block fills 0x7F07001B to 0x7F070030; for example,
   * btButton 0x7F070005 pairs with wtButton 0x7F07001B.
   */
  public final static int btBackgroundImage=0x7F070016;
  public final static int btButton=0x7F070005;
  public final static int btCheckbox=0x7F070006;
  public final static int btComplaintSpinner=0x7F070017;
  public final static int btComplaintSpinnerTitle=0x7F070018;
  public final static int btEditText=0x7F070008;
  public final static int btFacebookButton=0x7F07000F;
  public final static int btImageButton=0x7F07000B;
  public final static int btMailButton=0x7F07000C;
  public final static int btMarketButton=0x7F070010;
  public final static int btSettingsButton=0x7F07000E;
  /**
   * btSignInOutBar and btSignInOutBarBlurb break that rule, because their wt twins are only one
   * higher: 0x7F070031 and 0x7F070032, then 0x7F070035 and 0x7F070036. SignInButton and
   * SignOutButton sit between the two pairs at 0x7F070033 and 0x7F070034.
   */
  public final static int btSignInOutBar=0x7F070031;
  public final static int btSignInOutBarBlurb=0x7F070035;
  public final static int btSpinnerItem=0x7F070019;
  public final static int btStatsBar=0x7F070007;
  public final static int btStatsButton=0x7F07000D;
  public final static int btText=0x7F070009;
  public final static int btTextAppearanceSpinnerItem=0x7F07001A;
  public final static int btTextHighlight=0x7F07000A;
  public final static int btTextViewDark=0x7F070011;
  public final static int btTextViewLight=0x7F070012;
  public final static int btTextViewMedium=0x7F070013;
  public final static int btTextViewTransparent=0x7F070014;
  public final static int btTextViewTransparentFramed=0x7F070015;
  public final static int wtBackgroundImage=0x7F07002C;
  public final static int wtButton=0x7F07001B;
  public final static int wtCheckbox=0x7F07001C;
  public final static int wtComplaintSpinner=0x7F07002D;
  public final static int wtComplaintSpinnerTitle=0x7F07002E;
  public final static int wtEditText=0x7F07001E;
  public final static int wtFacebookButton=0x7F070025;
  public final static int wtImageButton=0x7F070021;
  public final static int wtMailButton=0x7F070022;
  public final static int wtMarketButton=0x7F070026;
  public final static int wtSettingsButton=0x7F070024;
  public final static int wtSignInOutBar=0x7F070032;
  public final static int wtSignInOutBarBlurb=0x7F070036;
  public final static int wtSpinnerItem=0x7F07002F;
  public final static int wtStatsBar=0x7F07001D;
  public final static int wtStatsButton=0x7F070023;
  public final static int wtText=0x7F07001F;
  public final static int wtTextAppearanceSpinnerItem=0x7F070030;
  public final static int wtTextHighlight=0x7F070020;
  public final static int wtTextViewDark=0x7F070027;
  public final static int wtTextViewLight=0x7F070028;
  public final static int wtTextViewMedium=0x7F070029;
  public final static int wtTextViewTransparent=0x7F07002A;
  public final static int wtTextViewTransparentFramed=0x7F07002B;
}

/*
 * Groups ad identifiers as compile-time constants: an app ID, one custom-theme placement, seven
 * numbered theme placements and an interstitial placement, plus names for an online and a local ad
 * config file. GiftPopupWindow passes its custom-theme and interstitial IDs as literals, so
 * editing these constants does not change that popup.
 */
package dorrario.utils;

public class AdConfigs {
    public static final String YOUR_ADMOB_APP_ID = "YOUR_ADMOB_APP_ID";
    public static final String AD_THEME_CUSTOM = "YOUR_THEME_CUSTOM_PLACEMENT_ID";
    public static final String AD_THEME_ONE = "YOUR_THEME_ONE_PLACEMENT_ID";
    public static final String AD_THEME_TWO = "YOUR_THEME_TWO_PLACEMENT_ID";
    public static final String AD_THEME_THREE = "YOUR_THEME_THREE_PLACEMENT_ID";
    public static final String AD_THEME_FOUR = "YOUR_THEME_FOUR_PLACEMENT_ID";
    public static final String AD_THEME_FIVE = "YOUR_THEME_FIVE_PLACEMENT_ID";
    public static final String AD_THEME_SIX = "YOUR_THEME_SIX_PLACEMENT_ID";
    public static final String AD_THEME_SEVEN = "YOUR_THEME_SEVEN_PLACEMENT_ID";
    public static final String AD_INTERSTITIAL = "YOUR_INTERSTITIAL_PLACEMENT_ID";
    public static final String AD_ONLINECONFIG_NAME = "";
    public static final String AD_LOCAL_CONFIG_NAME = "ad_config.json";

}

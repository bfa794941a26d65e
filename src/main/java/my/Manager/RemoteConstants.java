package my.Manager;

public class RemoteConstants {
    public static boolean showLogin = true;
    public static boolean showCompanyInfo = true;
    public static boolean showNativeAds = true;
    public static boolean showInterstitialAd = true;
    public static boolean showColdSplash = true;
    public static boolean showHotSplash = true;
    /** Shown by the company-info overlay; when empty, the string resource is shown instead. */
    public static String companyInfo = "";
}

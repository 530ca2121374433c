/*
 * Plain data holder for the server's ad configuration. Gson fills each field whose name equals a
 * JSON key, and a key missing from the reply leaves its field at the Java default: null for
 * strings, false for booleans and 0 for ints.
 */
package app.config;

/**
 * The ad configuration the app's server answers. Gson maps its JSON keys onto these fields.
 */
public class AdConfig {
    public String ad_priority;
    public String gbannerid;
    public String ginterstitialid;
    public String gnativeid;
    public String gopenid;
    public String gbannerid3;
    public String ginterstitialid3;
    public String gnativeid3;
    public String gopenid3;
    public String qurakalink;
    public String reward;
    public String g3_reward;
    public boolean customads;
    public boolean AdsSplashInterAds;
    public boolean InterLoader;
    public boolean BackAds;
    public boolean AdBlock;
    public boolean InterReward;
    public int GooglecustomIntervalCount;
    public int ServerBackCount;
}

package base;

import android.app.Activity;

import app.ads.helpers.AdsDisplayUtil;

import com.amazic.ads.util.manager.banner.BannerManager;

/**
 * Base of every screen: gives the screens the shared ad helper and a slot for their banner.
 */
public class BaseActivity extends Activity {
    public AdsDisplayUtil adsDisplayUtil = AdsDisplayUtil.INSTANCE;
    /**
     * Set by a screen that shows a banner; null otherwise.
     */
    public BannerManager bannerManager;
}

/*
 * Activity that, on creation, shows a native ad in the fr_ads container, using the ad unit IDs
 * listed under native_guide and a remote boolean flag of the same name.
 */
package app.base;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.amazic.ads.service.AdmobApi;
import com.amazic.ads.util.Admob;
import com.dalledor.leveltool.ruler.R;

import app.ads.helpers.AdsDisplayUtil;
import base.BaseActivity;
import app.util.RemoteFill;

public class NativeGuideActivity extends BaseActivity {
    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        Admob.getInstance().setOpenActivityAfterShowInterAds(true);
        AdsDisplayUtil.showNativeAd(this, AdmobApi.getInstance().getListIDByName("native_guide"), (ViewGroup) findViewById(R.id.fr_ads), RemoteFill.getRemoteBoolean(this, "native_guide"));
    }
}

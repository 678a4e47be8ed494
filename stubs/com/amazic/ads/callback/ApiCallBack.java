// Stand-in for the Amazic ads SDK's ApiCallBack: told when AdmobApi.init is done.
package com.amazic.ads.callback;

public class ApiCallBack {
    /** The ad id setup is done. */
    public void onReady() {
    }
}

/*
 * Receives the consent check result for the splash screen and decides how startup continues. On
 * success it sets up AdMob and the app-open ad manager, then starts a Remote Config fetch, sets a
 * one-hour minimum fetch interval, loads defaults from an XML resource and activates the config.
 * The activation callback copies flags and numbers into the remote_fill preferences, continues the
 * splash via initAdsAndShowSplash and sets the interstitial interval. On failure no ads or config
 * are touched, and the language screen opens after 1.5 seconds.
 */
package app.base;

/**
 * Each of its paths ends in initAdsAndShowSplash or goToLanguageScreen on the held screen.
 */
public final class SplashConsentListener implements com.amazic.ads.util.AdsConsentManager.UMPResultListener {
    @Override
    public final void onCheckUMPSuccess(boolean isSuccess) {
        // The consent result only picks the branch; both branches eventually move the splash
        // forward.
        if (isSuccess) {
            // SplashScreen is excluded from app-resume handling before AppOpenManager is
            // initialised below.
            com.amazic.ads.util.AppOpenManager.getInstance().disableAppResumeWithActivity(com.dalledor.leveltool.ruler.activity.SplashScreen.class);
            com.amazic.ads.util.Admob.getInstance().initAdmod(screen.getBaseContext());
            // The app-open ad unit id comes from the appopen_resume string resource.
            com.amazic.ads.util.AppOpenManager.getInstance().init(screen.getApplication(), screen.getString(com.dalledor.leveltool.ruler.R.string.appopen_resume));

            // Built here but attached only at the end, to the task returned by activate().
            com.google.android.gms.tasks.OnCompleteListener<java.lang.Boolean> onActivateCompleteListener = new com.google.android.gms.tasks.OnCompleteListener<java.lang.Boolean>() {
                @java.lang.Override
                public final void onComplete(@android.support.annotation.NonNull
                com.google.android.gms.tasks.Task<java.lang.Boolean> task) {
                    // Three outcomes, tagged 1 to 3 in the log. If activated is true, fresh values
                    // are copied first and then the splash continues. If activated is false or
                    // null, or the task failed, the splash continues at once with whatever
                    // remote_fill already holds.
                    if (task.isSuccessful()) {
                        java.lang.Boolean activated = task.getResult();
                        if ((activated != null) && activated) {
                            com.dalledor.leveltool.ruler.activity.SplashScreen remoteInitScreen = screen;
                            // Each flag is read from Remote Config and written through RemoteFill
                            // under the same key, which is how HomeRoundClickListener later finds
                            // inter_round.
                            java.lang.Boolean openSplash = app.util.RemoteBooleans.readRemoteBoolean("open_splash");
                            app.util.RemoteFill.putRemoteBoolean(remoteInitScreen, "open_splash", openSplash);
                            java.lang.Boolean interSplash = app.util.RemoteBooleans.readRemoteBoolean("inter_splash");
                            app.util.RemoteFill.putRemoteBoolean(remoteInitScreen, "inter_splash", interSplash);
                            java.lang.Boolean nativeLang = app.util.RemoteBooleans.readRemoteBoolean("native_lang");
                            app.util.RemoteFill.putRemoteBoolean(remoteInitScreen, "native_lang", nativeLang);
                            java.lang.Boolean nativeIntro = app.util.RemoteBooleans.readRemoteBoolean("native_intro");
                            app.util.RemoteFill.putRemoteBoolean(remoteInitScreen, "native_intro", nativeIntro);
                            java.lang.Boolean appopenResume = app.util.RemoteBooleans.readRemoteBoolean("appopen_resume");
                            app.util.RemoteFill.putRemoteBoolean(remoteInitScreen, "appopen_resume", appopenResume);
                            java.lang.Boolean bannerAll = app.util.RemoteBooleans.readRemoteBoolean("banner_all");
                            app.util.RemoteFill.putRemoteBoolean(remoteInitScreen, "banner_all", bannerAll);
                            java.lang.Boolean interHorizontal = app.util.RemoteBooleans.readRemoteBoolean("inter_horizontal");
                            app.util.RemoteFill.putRemoteBoolean(remoteInitScreen, "inter_horizontal", interHorizontal);
                            java.lang.Boolean interRound = app.util.RemoteBooleans.readRemoteBoolean("inter_round");
                            app.util.RemoteFill.putRemoteBoolean(remoteInitScreen, "inter_round", interRound);
                            java.lang.Boolean interStraight = app.util.RemoteBooleans.readRemoteBoolean("inter_straight");
                            app.util.RemoteFill.putRemoteBoolean(remoteInitScreen, "inter_straight", interStraight);
                            java.lang.Boolean nativeWelcome = app.util.RemoteBooleans.readRemoteBoolean("native_welcome");
                            app.util.RemoteFill.putRemoteBoolean(remoteInitScreen, "native_welcome", nativeWelcome);
                            java.lang.Boolean nativeGuide = app.util.RemoteBooleans.readRemoteBoolean("native_guide");
                            app.util.RemoteFill.putRemoteBoolean(remoteInitScreen, "native_guide", nativeGuide);
                            java.lang.Boolean guideButton = app.util.RemoteBooleans.readRemoteBoolean("guide_button");
                            app.util.RemoteFill.putRemoteBoolean(remoteInitScreen, "guide_button", guideButton);
                            java.lang.Boolean interBack = app.util.RemoteBooleans.readRemoteBoolean("inter_back");
                            app.util.RemoteFill.putRemoteBoolean(remoteInitScreen, "inter_back", interBack);
                            java.lang.Boolean interIntro = app.util.RemoteBooleans.readRemoteBoolean("inter_intro");
                            app.util.RemoteFill.putRemoteBoolean(remoteInitScreen, "inter_intro", interIntro);
                            // Kept as the raw string; it bypasses RemoteFill and goes straight
                            // into the remote_fill preferences.
                            java.lang.String s = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getString("rate_aoa_inter_splash");
                            // Each value opens its own editor on the same remote_fill file, and
                            // each apply is independent of the others.
                            android.content.SharedPreferences.Editor editor = remoteInitScreen.getSharedPreferences("remote_fill", android.content.Context.MODE_PRIVATE).edit();
                            editor.putString("rate_aoa_inter_splash", s);
                            editor.apply();
                            // Stored in seconds; the block after the branches multiplies it by
                            // 1000.
                            java.lang.Long betweenInterval = app.util.RemoteFill.getRemoteLong("interval_between_interstitial");
                            android.content.SharedPreferences.Editor betweenEditor = remoteInitScreen.getSharedPreferences("remote_fill", android.content.Context.MODE_PRIVATE).edit();
                            betweenEditor.putLong("interval_between_interstitial", betweenInterval);
                            // apply updates the in-memory preferences at once, so the read after
                            // the branches already sees this value even before the disk write
                            // finishes.
                            betweenEditor.apply();
                            java.lang.Long fromStartInterval = app.util.RemoteFill.getRemoteLong("interval_interstitial_from_start");
                            android.content.SharedPreferences.Editor fromStartEditor = remoteInitScreen.getSharedPreferences("remote_fill", android.content.Context.MODE_PRIVATE).edit();
                            fromStartEditor.putLong("interval_interstitial_from_start", fromStartInterval);
                            fromStartEditor.apply();
                            // Called only after every value is stored, so the splash works with
                            // the newly activated flags.
                            remoteInitScreen.initAdsAndShowSplash();
                            android.util.Log.e("ddddd", "onComplete: 1");
                        } else {
                            screen.initAdsAndShowSplash();
                            android.util.Log.e("ddddd", "onComplete: 2");
                        }
                    } else {
                        screen.initAdsAndShowSplash();
                        android.util.Log.e("ddddd", "onComplete: 3");
                    }
                    // Runs on all three paths. For example, a stored 30 gives 30000 ms; a missing
                    // key reads 0 and, like any value at or below zero, falls back to 20000 ms.
                    long millis = screen.getSharedPreferences("remote_fill", android.content.Context.MODE_PRIVATE).getLong("interval_between_interstitial", 0L) * 1000L;
                    android.util.Log.d("AdmobLog", "interInterval: " + millis);
                    if (millis > 0) {
                        com.amazic.ads.util.Admob.getInstance().setTimeInterval(millis);
                    } else {
                        com.amazic.ads.util.Admob.getInstance().setTimeInterval(20000L);
                    }
                }
            };
            com.google.firebase.remoteconfig.FirebaseRemoteConfig fetchConfig = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance();
            // The fetch task is submitted on the config's executor and its result is not awaited
            // anywhere in this method.
            com.google.android.gms.tasks.Tasks.call(fetchConfig.executor, new remoteconfig.FetchTask(fetchConfig));
            com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder settingsBuilder = new com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder();
            // A new fetch is allowed at most once every 3600 seconds, one hour.
            settingsBuilder.minimumFetchIntervalInSeconds = 3600L;
            com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings settings = new com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings(settingsBuilder);
            com.google.firebase.remoteconfig.FirebaseRemoteConfig settingsConfig = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance();
            com.google.android.gms.tasks.Tasks.call(settingsConfig.executor, new remoteconfig.SetSettingsTask(settingsConfig, settings));
            com.google.firebase.remoteconfig.FirebaseRemoteConfig defaultsConfig = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance();
            // The defaults XML is read with the Remote Config instance's own context.
            android.content.Context context = defaultsConfig.context;
            java.util.HashMap defaults = new java.util.HashMap<>();
            // Read the bundled defaults XML into a key/value map
            try {
                android.content.res.Resources resources = context.getResources();
                // With no resources the map stays empty, and that empty map is still stored as
                // defaults below.
                if (resources == null) {
                    android.util.Log.e("FirebaseRemoteConfig",
                            "Could not find the resources of the current context while trying to set defaults from an XML.");
                } else {
                    org.xmlpull.v1.XmlPullParser xml = resources.getXml(com.amazic.ads.R.xml.remote_config_defaults);
                    int eventType = xml.getEventType();
                    java.lang.String currentTag = null;
                    java.lang.String key = null;
                    java.lang.String value = null;
                    // Pull parsing: a start tag remembers its name, text is taken as key or value
                    // by that name, and the end of an entry stores the pair. For example,
                    // <entry><key>a</key><value>b</value></entry> adds a=b; a repeated key keeps
                    // the last value.
                    for (; eventType != org.xmlpull.v1.XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                        if (eventType == org.xmlpull.v1.XmlPullParser.START_TAG) {
                            currentTag = xml.getName();
                        } else if (eventType == org.xmlpull.v1.XmlPullParser.END_TAG) {
                            if (xml.getName().equals("entry")) {
                                if (key != null && value != null) {
                                    defaults.put(key, value);
                                } else {
                                    android.util.Log.w("FirebaseRemoteConfig",
                                            "An entry in the defaults XML has an invalid key and/or value tag.");
                                }
                                // Both are cleared per entry so a half-filled pair never carries
                                // into the next entry.
                                key = null;
                                value = null;
                            }
                            // Clearing the tag on every end tag keeps text that follows, such as
                            // whitespace after </key>, from overwriting the stored key.
                            currentTag = null;
                        } else if (eventType == org.xmlpull.v1.XmlPullParser.TEXT && currentTag != null) {
                            // -1 stands for any other tag name; text inside such a tag only logs a
                            // warning.
                            int i = -1;
                            // 106079 and 111972721 are the hash codes of "key" and "value"
                            int hashCode = currentTag.hashCode();
                            // The equals checks rule out a different tag whose hash happens to
                            // match.
                            if (hashCode != 106079) {
                                if (hashCode == 111972721 && currentTag.equals("value")) {
                                    i = 1;
                                }
                            } else if (currentTag.equals("key")) {
                                i = 0;
                            }
                            if (i != 0) {
                                if (i != 1) {
                                    android.util.Log.w("FirebaseRemoteConfig",
                                            "Encountered an unexpected tag while parsing the defaults XML.");
                                } else {
                                    value = xml.getText();
                                }
                            } else {
                                key = xml.getText();
                            }
                        }
                    }
                }
            } catch (org.xmlpull.v1.XmlPullParserException | java.io.IOException e) {
                // A parse error is only logged; pairs gathered before it remain in the map and are
                // still stored as defaults below.
                android.util.Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
            }
            // A labeled block: a JSON failure breaks out and skips storing defaults, but control
            // still reaches activate below.
            setDefaults: {
                remoteconfig.ConfigBundle defaultsContainer;
                try {
                    java.util.Date defaultFetchTime = remoteconfig.ConfigBundle.DEFAULTS_FETCH_TIME;
                    org.json.JSONArray array = new org.json.JSONArray();
                    org.json.JSONObject object = new org.json.JSONObject();
                    // All parsed values are strings, so the JSON object holds string values keyed
                    // by the XML keys.
                    org.json.JSONObject defaultsJson = new org.json.JSONObject(defaults);
                    defaultsContainer = new remoteconfig.ConfigBundle(defaultsJson, defaultFetchTime, array, object, 0L);
                } catch (org.json.JSONException e) {
                    android.util.Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
                    break setDefaults;
                }
                // DefaultsSetContinuation runs through DirectExecutor once the put succeeds;
                // nothing waits for it before activate.
                defaultsConfig.defaults.put(defaultsContainer).onSuccessTask(remoteconfig.DirectExecutor.INSTANCE, new remoteconfig.DefaultsSetContinuation());
            }
            // Activate runs after fetch, settings and defaults; the listener above receives its
            // result.
            com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().activate().addOnCompleteListener(onActivateCompleteListener);
        } else {
            // A no-argument Handler posts to the looper of the thread running this callback.
            android.os.Handler handler = new android.os.Handler();
            handler.postDelayed(new java.lang.Runnable() {
                @java.lang.Override
                public final void run() {
                    // Without consent the ad and Remote Config setup is skipped, and the splash
                    // goes straight to the language screen after 1500 ms.
                    com.dalledor.leveltool.ruler.activity.SplashScreen.goToLanguageScreen(screen);
                    android.util.Log.e("ddddd", "onComplete:4 ");
                }
            }, 1500L);
        }
    }

    /**
     * Supplies the context, resources, preferences and next-screen calls for both branches and for
     * the activation callback.
     */
    public final com.dalledor.leveltool.ruler.activity.SplashScreen screen;

    public SplashConsentListener(com.dalledor.leveltool.ruler.activity.SplashScreen screen) {
        this.screen = screen;
    }
}

/*
 * Shows a five-star rating dialog themed by PrefHelper.isLightTheme(). A chosen rating leads
 * either to a thank-you toast or to the Play Store listing, and show, submit and not-now events
 * are logged to Firebase Analytics. Every rating writes the same flag to the static prefs, which
 * must be assigned before a rating is chosen. A separate helper paints a text view with a
 * left-to-right green gradient.
 */
package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.amazic.ads.util.AppOpenManager;
import com.dalledor.leveltool.ruler.R;
import com.dalledor.leveltool.ruler.activity.MainActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import ratingdialog.RatingDialog;
import checks.ParamChecks;
import ratinglistener.RatingListener;

public final class RateDialogs {
    /**
     * Both rating listeners write to this field with no null check, so it has to be set before the
     * dialog can receive a rating.
     */
    public static SharedPreferences prefs;

    /**
     * Both branches build the same dialog in their own colors and background (the light one shows
     * it before logging rate_show, the dark one after); exitMode 0 ends the task after the store
     * opens or after "not now".
     */
    public static void showRateDialog(final Activity activity, final int exitMode) {
        // The theme flag is read once, when the dialog is built; the builder's colors are fixed at
        // that point.
        if (PrefHelper.isLightTheme()) {
            RatingDialog.Builder builder = new RatingDialog.Builder(activity);
            builder.title = activity.getString(R.string.title_rate);
            // The message is content_rate1, a space, the app name, a comma and a space, then
            // content_rate2.
            builder.message = activity.getString(R.string.content_rate1) + " " + activity.getString(com.appsflyer.adrevenue.R.string.app_name) + ", " + activity.getString(R.string.content_rate2);
            String rateText = activity.getString(R.string.Rate_us);
            String notNowText = activity.getString(R.string.Not_now);
            builder.positiveText = rateText;
            builder.negativeText = notNowText;
            builder.titleColor = Color.parseColor("#323232");
            builder.buttonBackgroundRes = R.drawable.border_quit_exit;
            builder.starColor = "#FFF732";
            builder.backgroundRes = R.drawable.bg_dialog_light;
            builder.starCount = 5;
            builder.messageColor = Color.parseColor("#323232");
            builder.buttonTextColor = Color.parseColor("#ffffff");
            builder.dividerColor = Color.parseColor("#33323232");
            builder.listener = new RatingListener() {
                @Override
                public final void onRate(float rating) {
                    // This threshold splits ratings: 3.5 or below goes to the toast, while 4.0 and
                    // 5.0 open the store. Low ratings never end the task, even with exitMode 0.
                    if (rating < 4.0f) {
                        AppOpenManager.getInstance().disableAppResumeWithActivity(MainActivity.class);
                        Toast.makeText(activity, activity.getString(R.string.thank_you_for_rating_the_app), Toast.LENGTH_LONG).show();
                        // The flag is set to true on both sides of the split, so any submitted
                        // rating marks it.
                        RateDialogs.prefs.edit().putBoolean("ACTION_RATE_FIVE_START", true).apply();
                    } else {
                        RateDialogs.prefs.edit().putBoolean("ACTION_RATE_FIVE_START", true).apply();
                        // Builds the Play Store web URL for this package, details?id= followed by
                        // activity.getPackageName(); with ACTION_VIEW, a store app or a browser
                        // may handle it.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        StringBuilder url = new StringBuilder("https://play.google.com/store/apps/details?id=");
                        url.append(activity.getPackageName());
                        intent.setData(Uri.parse(url.toString()));
                        activity.startActivity(intent);
                        // finishAffinity closes this activity and those below it in the same task,
                        // after the store intent has already been started.
                        if (exitMode == 0) {
                            activity.finishAffinity();
                        }
                    }
                    // The float is appended as Java prints it, so a five-star rating logs
                    // rate_star_5.0, not rate_star_5.
                    StringBuilder sb = new StringBuilder();
                    sb.append("rate_star_");
                    sb.append(rating);
                    String eventValue = sb.toString();
                    ParamChecks.checkNotNullParameter(eventValue, "value");
                    Activity target = activity;
                    // Logging is skipped when activity is null; the checkNotNullParameter call
                    // above runs either way.
                    if (target != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("select_item", eventValue);
                        FirebaseAnalytics.getInstance(target).logEvent("rate_submit", bundle);
                        Log.e("gfdggdfgdf", "logEvent: rate_submit");
                    }
                }

                @Override
                public final void onNotNow() {
                    // The task is closed before the event is logged; the activity reference is
                    // still used afterwards as the context for Firebase Analytics.
                    if (exitMode == 0) {
                        activity.finishAffinity();
                    }
                    Activity target = activity;
                    if (target != null) {
                        Bundle bundle = new Bundle();
                        FirebaseAnalytics.getInstance(target).logEvent("rate_not_now", bundle);
                        Log.e("gfdggdfgdf", new StringBuilder().append("logEvent: ").append("rate_not_now").toString());
                    }
                }
            };
            new RatingDialog(activity, builder).show();
            String packageName = activity.getPackageName();
            // The package name is passed as select_item, so the show event identifies the app.
            ParamChecks.checkNotNullParameter(packageName, "value");
            Bundle bundle = new Bundle();
            bundle.putString("select_item", packageName);
            FirebaseAnalytics.getInstance(activity).logEvent("rate_show", bundle);
            Log.e("gfdggdfgdf", "logEvent: rate_show");
            return;
        }
        // The dark branch repeats the light one with a white title and message, a white-tinted
        // divider and the dark background; any change to listener behavior must be made in both
        // copies.
        RatingDialog.Builder builder = new RatingDialog.Builder(activity);
        builder.title = activity.getString(R.string.title_rate);
        builder.message = activity.getString(R.string.content_rate1) + " " + activity.getString(com.appsflyer.adrevenue.R.string.app_name) + ", " + activity.getString(R.string.content_rate2);
        String rateText = activity.getString(R.string.Rate_us);
        String notNowText = activity.getString(R.string.Not_now);
        builder.positiveText = rateText;
        builder.negativeText = notNowText;
        builder.titleColor = Color.parseColor("#ffffff");
        builder.buttonBackgroundRes = R.drawable.border_quit_exit;
        builder.starColor = "#FFF732";
        builder.backgroundRes = R.drawable.bg_dialog_dark;
        builder.starCount = 5;
        builder.messageColor = Color.parseColor("#ffffff");
        builder.buttonTextColor = Color.parseColor("#ffffff");
        // #33ffffff is white at alpha 0x33, a faint divider on the dark background.
        builder.dividerColor = Color.parseColor("#33ffffff");
        builder.listener = new RatingListener() {
            @Override
            public final void onRate(float rating) {
                // Same threshold as the light branch: below 4.0 shows the toast only, otherwise
                // the store opens and the task may exit.
                if (rating < 4.0f) {
                    AppOpenManager.getInstance().disableAppResumeWithActivity(MainActivity.class);
                    Toast.makeText(activity, activity.getString(R.string.thank_you_for_rating_the_app), Toast.LENGTH_LONG).show();
                    RateDialogs.prefs.edit().putBoolean("ACTION_RATE_FIVE_START", true).apply();
                } else {
                    RateDialogs.prefs.edit().putBoolean("ACTION_RATE_FIVE_START", true).apply();
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    StringBuilder url = new StringBuilder("https://play.google.com/store/apps/details?id=");
                    url.append(activity.getPackageName());
                    intent.setData(Uri.parse(url.toString()));
                    activity.startActivity(intent);
                    if (exitMode == 0) {
                        activity.finishAffinity();
                    }
                }
                StringBuilder sb = new StringBuilder();
                sb.append("rate_star_");
                sb.append(rating);
                String eventValue = sb.toString();
                ParamChecks.checkNotNullParameter(eventValue, "value");
                Activity target = activity;
                if (target != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("select_item", eventValue);
                    FirebaseAnalytics.getInstance(target).logEvent("rate_submit", bundle);
                    Log.e("gfdggdfgdf", "logEvent: rate_submit");
                }
            }

            @Override
            public final void onNotNow() {
                // With exitMode 0, both Not now and a rating of 4 or more end the task; other
                // modes keep it open.
                if (exitMode == 0) {
                    activity.finishAffinity();
                }
                Activity target = activity;
                if (target != null) {
                    Bundle bundle = new Bundle();
                    FirebaseAnalytics.getInstance(target).logEvent("rate_not_now", bundle);
                    Log.e("gfdggdfgdf", new StringBuilder().append("logEvent: ").append("rate_not_now").toString());
                }
            }
        };
        Dialog dialog = new RatingDialog(activity, builder);
        String packageName = activity.getPackageName();
        ParamChecks.checkNotNullParameter(packageName, "value");
        Bundle bundle = new Bundle();
        bundle.putString("select_item", packageName);
        FirebaseAnalytics.getInstance(activity).logEvent("rate_show", bundle);
        Log.e("gfdggdfgdf", "logEvent: rate_show");
        dialog.show();
    }

    /**
     * The gradient runs from the origin to (measured text width, text size), so it spans the text
     * as it reads now. After the text changes, call this again, or the colors stay stretched over
     * the old width.
     */
    public static void applyGradient(TextView textView) {
        float measureText = textView.getPaint().measureText(textView.getText().toString());
        // With null positions, the four colors are spaced evenly along the line, and CLAMP repeats
        // the end colors beyond it.
        LinearGradient linearGradient = new LinearGradient(0.0f, 0.0f, measureText, textView.getTextSize(), new int[]{Color.parseColor("#04A700"), Color.parseColor("#0E8202"), Color.parseColor("#72D108"), Color.parseColor("#C1F748")}, null, Shader.TileMode.CLAMP);
        textView.getPaint().setShader(linearGradient);
    }
}

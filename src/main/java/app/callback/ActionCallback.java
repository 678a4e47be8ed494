package app.callback;

import kotlin.jvm.functions.Function0;

/**
 * An action handed to AdsDisplayUtil.showInterstitial, which takes it as a Kotlin () -> Unit.
 */
public interface ActionCallback extends Function0 {
    @Override
    Object invoke();
}

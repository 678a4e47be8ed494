package app.base;

import com.dalledor.leveltool.ruler.activity.HomeScreen;

import sensor.OrientationListener;

/**
 * Holds the HomeScreen for OrientationListener.Listener use. CompassRotationTask reads homeScreen
 * from it.
 */
public final class HomeScreenCallback implements OrientationListener.Listener {
   public final HomeScreen homeScreen;

   public HomeScreenCallback(HomeScreen homeScreen) {
   	this.homeScreen = homeScreen;
   }

   @Override
   public final void onNewAzimuth(float azimuth) {
      homeScreen.runOnUiThread(new CompassRotationTask(this, azimuth));
   }
}

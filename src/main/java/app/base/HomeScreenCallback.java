package app.base;

import com.dalledor.leveltool.ruler.activity.HomeScreen;

import app.sensor.Compass;

/**
 * Holds the HomeScreen for Compass.Listener use. CompassRotationTask reads homeScreen from it.
 */
public final class HomeScreenCallback implements Compass.Listener {
   public final HomeScreen homeScreen;

   public HomeScreenCallback(HomeScreen homeScreen) {
   	this.homeScreen = homeScreen;
   }
}

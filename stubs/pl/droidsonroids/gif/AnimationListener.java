// Stands in for android-gif-drawable (pl.droidsonroids.gif), whose native decoder loads only on Android: told each time a GIF finishes a loop.
package pl.droidsonroids.gif;

public interface AnimationListener {
    void onAnimationCompleted(int loopNumber);
}

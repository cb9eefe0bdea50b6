// Replacement for the android-wheel picker (kankan.wheel.widget): told when a drag starts and
// when the wheel settles.
package kankan.wheel.widget;

public interface OnWheelScrollListener {

	void onScrollingStarted(WheelView wheel);

	void onScrollingFinished(WheelView wheel);
}

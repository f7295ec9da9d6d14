package app.animation;

import android.util.Log;

import com.raldevia.ralvatra.utils.bounceanimation.BouncingFrameView;

/** Moves the view by 3 pixels per step and turns it around at the bounds of its parent. */
public final class BouncingRunnable implements Runnable {

    public boolean initialized;

    public final BouncingFrameView view;

    public int directionX;
    public int directionY;

    public BouncingRunnable(BouncingFrameView view) {
        this.view = view;
        directionX = 1;
        directionY = -1;
    }

    @Override
    public void run() {

        // Without a parent there are no bounds, so the loop stops and is not posted again.
        if (view.parentView == null) return;

        float mWidth = view.getMeasuredWidth();
        float mHeight = view.getMeasuredHeight();

        float pWidth = view.parentView.getMeasuredWidth();
        float pHeight = view.parentView.getMeasuredHeight();

        float x = view.getX();
        float y = view.getY();

        Log.e("mRunnable", String.valueOf(x));
        Log.e("mRunnable", String.valueOf(y));

        // The first run reapplies the current position without moving.
        if (!initialized) {
            initialized = true;
        } else {
            // update new position
            float xSteps = 3f;
            float ySteps = 3f;
            if (directionX == -1) {
                x -= xSteps;
            } else {
                x += xSteps;
            }
            if (directionY == -1) {
                y -= ySteps;
            } else {
                y += ySteps;
            }
            // check bounds and update directionX & directionY if necessary
            if (x - mWidth / 3f < 0) {
                directionX = 1;
            } else if (x + mWidth / 3f > pWidth - mWidth) {
                directionX = -1;
            }
            if (y - mHeight / 3f < 0) {
                directionY = 1;
            } else if (y + mHeight / 3f > pHeight - mHeight) {
                directionY = -1;
            }
        }
        view.setX(x);
        view.setY(y);
        // Posts itself again on every run while the view is attached; detached, its handler is null
        // and the loop stops, as startBounce and stopBounce do nothing then.
        if (view.getHandler() != null) view.getHandler().post(this);
    }
}

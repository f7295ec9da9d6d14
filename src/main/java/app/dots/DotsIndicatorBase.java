/*
 * Turns a pager's scroll position into calls on subclass hooks. onPageScrolled splits the position
 * into the two dots around the scroll point and passes the fractional offset to interpolateDots.
 * It then calls onDotSelected for dots skipped over since the previous call. lastPosition and
 * lastNextPosition keep the previous pair between calls, and stay -1 until the first valid scroll.
 */
package app.dots;

import java.util.Iterator;

import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public abstract class DotsIndicatorBase {
    public int lastPosition = -1;
    public int lastNextPosition = -1;

    public abstract int getCount();

    public abstract void interpolateDots(int left, int right, float fraction);

    public abstract void onDotSelected(int position);

    public final void onPageScrolled(int position, float positionOffset) {
        float current = ((float) position) + positionOffset;
        int count = getCount() - 1;
        float last = (float) count;
        if (current == last) {
            // keep the right neighbour inside the range on the last page
            current = last - 0.0001f;
        }
        // Example with getCount() of 5, so last is 4: position 2 and offset 0.25 give current
        // 2.25, left 2, right 3 and fraction 0.25. On the final page current 4 becomes 3.9999,
        // giving left 3, right 4 and fraction about 0.9999.
        int left = (int) current;
        int right = left + 1;
        // Scrolls whose right neighbour would pass the last index are ignored, such as any scroll
        // when there is only one page (last 0, right 1).
        if (!(((float) right) > last)) {
            boolean invalid = true;
            if (left != -1) {
                invalid = false;
            }
            if (!invalid) {
                interpolateDots(left, right, current % 1.0f);
                if (this.lastPosition != -1) {
                    int previousLeft = this.lastPosition;
                    // A forward jump past several pages selects each dot from the previous left up
                    // to, but not including, the new left. For example, previous 1 and new 3
                    // select dots 1 and 2.
                    if (left > previousLeft) {
                        Iterator<Integer> it = RangesKt.until(previousLeft, left).iterator();
                        while (it.hasNext()) {
                            onDotSelected(((IntIterator) it).nextInt());
                        }
                    }
                    int previousRight = this.lastNextPosition;
                    // On a backward jump, onDotSelected goes first to the previous right dot and
                    // then to each dot from right + 1 through the previous right inclusive.
                    if (right < previousRight) {
                        onDotSelected(previousRight);
                        Iterator<Integer> it2 = new IntRange(right + 1, this.lastNextPosition).iterator();
                        while (it2.hasNext()) {
                            onDotSelected(((IntIterator) it2).nextInt());
                        }
                    }
                }
                // Stored only after a valid scroll, so a skipped call leaves the previous pair in
                // place for the next comparison.
                this.lastPosition = left;
                this.lastNextPosition = right;
            }
        }
    }
}

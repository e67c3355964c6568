// Replacement for RangeSeekBar's range listener: the values chosen (left and right are one value here).
package f.m.a;

import com.jaygoo.widget.RangeSeekBar;

public interface a_2 {
    void a(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);
}

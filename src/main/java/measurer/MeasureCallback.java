/*
 * Callback that measures a widget against a given MeasureSpec.
 */
package measurer;

import measuring.MeasureSpec;
import widgets.Widget;

public interface MeasureCallback {
    void measure(Widget widget, MeasureSpec spec);
}

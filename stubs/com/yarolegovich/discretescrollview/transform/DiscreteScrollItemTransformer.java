// Stand-in for DiscreteScrollView's DiscreteScrollItemTransformer (com.yarolegovich:
// discrete-scrollview, not served): changes an item by its distance from the centre, from -1
// (one item before) through 0 (centred) to 1 (one item after).
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public interface DiscreteScrollItemTransformer {
    void transformItem(View item, float position);
}

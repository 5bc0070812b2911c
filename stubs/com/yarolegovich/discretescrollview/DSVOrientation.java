// Stand-in for DiscreteScrollView's DSVOrientation (com.yarolegovich:discrete-scrollview, not
// served).
package com.yarolegovich.discretescrollview;

public enum DSVOrientation {
    HORIZONTAL, VERTICAL
}

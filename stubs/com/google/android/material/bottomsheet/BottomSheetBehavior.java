// Stand-in for the Material Components class (served build not usable here): a bottom sheet's state.
package com.google.android.material.bottomsheet;

/**
 * Keeps the sheet's state J (3 expanded, 4 collapsed, 6 half-expanded) and whether it skips the
 * half-expanded step (b). C(state) moves to a state.
 */
public class BottomSheetBehavior {
    public boolean b;
    public int J = 4;

    public void C(int state) {
        this.J = state;
    }
}

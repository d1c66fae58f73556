// Stand-in for the Material Components class (served build not usable here): the drag handle of a
// bottom sheet.
package com.google.android.material.bottomsheet;

import android.content.Context;
import android.widget.ImageView;

/**
 * A handle view tied to a sheet (e): g_3 tells whether a click steps the sheet, h whether a sheet
 * in another state goes to expanded.
 */
public class BottomSheetDragHandleView extends ImageView {
    public BottomSheetBehavior e;
    public boolean g_3;
    public boolean h;

    public BottomSheetDragHandleView(Context context) {
        super(context);
    }
}

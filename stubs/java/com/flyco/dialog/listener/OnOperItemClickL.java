/*
 * Stand-in for FlycoDialog (com.flyco.dialog), which no registry serves: a list dialog's item
 * was tapped (the dialog stays open: the listener closes it).
 */
package com.flyco.dialog.listener;

import android.view.View;
import android.widget.AdapterView;

public interface OnOperItemClickL {
    void onOperItemClick(AdapterView<?> parent, View view, int position, long id);
}

/*
 * Declares the row click and long-press callbacks that a list adapter reports to its host.
 */
package cn.com.selledex.shoufubao.activity.TerminalFenpei;

import android.view.View;

public interface OnItemClickLitener
{
    void onItemClick(View view, int position);
    void onItemLongClick(View view, int position);
}

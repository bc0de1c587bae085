package task;

import android.widget.TextView;

import flc.ast.adapter.FolderAdapter;

import stark.common.basic.utils.RxUtil;

/**
 * Counts in the background, then shows the count in a folder row through the count string numRes.
 */
abstract class FolderTask implements RxUtil.Callback<Integer> {
    final FolderAdapter adapter;
    private final TextView tvNum;
    private final int numRes;

    FolderTask(FolderAdapter adapter, TextView tvNum, int numRes) {
        this.adapter = adapter;
        this.tvNum = tvNum;
        this.numRes = numRes;
    }

    @Override
    public void accept(Integer num) {
        tvNum.setText(String.format(adapter.getContext().getString(numRes), num + ""));
    }
}

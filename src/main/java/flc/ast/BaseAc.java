/*
 * Every screen gets its layout id from the no-argument onCreate, and clicks from any listener end
 * in callbacks that do nothing unless overridden. One loading dialog is built lazily on the first
 * showDialog and reused afterwards. Later calls only change its text, which lets progress updates
 * call showDialog repeatedly.
 */
package flc.ast;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import weimei.cam.android.R;

/**
 * Base of every screen: binds the layout given by onCreate(), then calls initView() and
 * initData(). Clicks on views and on adapter items (and their child views) all come to
 * onClickCallback and onItemClickCallback. The progress dialog and startActivity(Class) are public
 * because the *Task classes call them from outside.
 */
public abstract class BaseAc<DB extends ViewDataBinding> extends FragmentActivity
        implements View.OnClickListener, OnItemClickListener, OnItemChildClickListener {
    /**
     * Set in onCreate(Bundle) before initView runs; null until then.
     */
    protected DB mDataBinding;
    protected Context mContext;
    private Dialog mLoadingDialog;
    private TextView mLoadingText;

    /**
     * Returns the layout resource id; it is read once, from onCreate(Bundle).
     */
    public abstract int onCreate();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Must come before initView, because subclasses reach their views through mDataBinding
        // there.
        mDataBinding = DataBindingUtil.setContentView(this, onCreate());
        initView();
        initData();
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void showDialog(String text) {
        // Built on the first call only; later calls reuse the same dialog and text view.
        if (mLoadingDialog == null) {
            LinearLayout layout = new LinearLayout(this);
            layout.setGravity(Gravity.CENTER);
            layout.setPadding(48, 48, 48, 48);
            layout.setBackgroundResource(R.drawable.shape_album_bg);
            layout.addView(new ProgressBar(this));
            mLoadingText = new TextView(this);
            mLoadingText.setPadding(24, 0, 0, 0);
            layout.addView(mLoadingText);
            mLoadingDialog = new Dialog(this, R.style.DialogStyle);
            mLoadingDialog.setContentView(layout);
            // Back presses can't close it, so every path that shows it must end in dismissDialog,
            // on error as well as on success.
            mLoadingDialog.setCancelable(false);
        }
        mLoadingText.setText(text);
        // Calling again while it is open only changes the text.
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void dismissDialog() {
        // Does nothing if showDialog was never called or the dialog is already closed.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        onClickCallback(v);
    }

    protected void onClickCallback(View v) {
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Child clicks go to the same callback as item clicks, so a subclass that listens for both
        // tells them apart by view.getId().
        onItemClickCallback(adapter, view, position);
    }

    protected void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }
}

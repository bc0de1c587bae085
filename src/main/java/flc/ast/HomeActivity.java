package flc.ast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.AlbumFragment;
import flc.ast.fragment.FileFragment;
import flc.ast.fragment.PlayFragment;

import weimei.cam.android.R;

/**
 * The launcher: File, Album and Play tabs. A tab's fragment is added the first time it is shown
 * and only hidden afterwards, so it keeps its state.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {

    private final Fragment[] fragments = {new FileFragment(), new AlbumFragment(), new PlayFragment()};
    private TextView[] tabs;

    /**
     * The fragments send "ACTION_MODE" with IS_SHOW_TAB false on entering edit mode and true on
     * leaving it; the tab bar is hidden in between so no tab can be switched mid-edit.
     */
    private final BroadcastReceiver tabReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean isShow = intent.getBooleanExtra("IS_SHOW_TAB", true);
            mDataBinding.llHomeTab.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    };

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    protected void initView() {
        tabs = new TextView[]{mDataBinding.tvHomeFile, mDataBinding.tvHomeAlbum, mDataBinding.tvHomePlay};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        IntentFilter filter = new IntentFilter("ACTION_MODE");
        // From API 33 a runtime receiver must say whether other apps may reach it; the fragments'
        // broadcasts come from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(tabReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(tabReceiver, filter);
        }
    }

    @Override
    protected void initData() {
        showTab(0);
    }

    @Override
    protected void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvHomeFile:
                showTab(0);
                break;
            case R.id.tvHomeAlbum:
                showTab(1);
                break;
            case R.id.tvHomePlay:
                showTab(2);
                break;
        }
    }

    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                if (!fragments[i].isAdded()) {
                    transaction.add(R.id.flHomeContainer, fragments[i]);
                }
                transaction.show(fragments[i]);
            } else if (fragments[i].isAdded()) {
                transaction.hide(fragments[i]);
            }
            tabs[i].setTextColor(ContextCompat.getColor(mContext, i == index ? R.color.accent : R.color.off));
        }
        // Committed at once, so isAdded is already true on the next click.
        transaction.commitNow();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(tabReceiver);
        super.onDestroy();
    }
}

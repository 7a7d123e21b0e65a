/*
 * Shows a free-play abacus with no quiz. onCreate sets the layout and a toolbar titled
 * know_abacus, then adds a new AbacusFragment whose value listener is this activity. Every
 * ProgressListener callback is empty, so bead moves, submits and resets change nothing here, and
 * the back arrow, which closes the screen, is the only control with an action.
 */
package alrivik.abacus;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.abacus.fragment2.AbacusFragment;
import app.databinding.AdsLayoutBindingBase;
import app.listeners.ProgressListener;

public class AbacusFullActivity extends BaseActivity implements ProgressListener, View.OnClickListener {
    public AdsLayoutBindingBase binding;
    public AbacusFragment abacusFragment;

    /**
     * A new fragment is created on each call and placed in flAbacus.
     */
    public void showAbacusFragment() {
        abacusFragment = AbacusFragment.newInstance();
        abacusFragment.setValueListener(this);
        showFragment(R.id.flAbacus, abacusFragment, false);
    }
    public final void setupToolbar() {
        binding.layoutAppbar.ivLeft.setImageResource(R.drawable.ic_back_arrow);
        binding.layoutAppbar.ivLeft.setVisibility(View.VISIBLE);
        binding.layoutAppbar.ivLeft.setOnClickListener(this);
        binding.layoutAppbar.tvSubtitle.setText("");
        binding.layoutAppbar.tvTitle.setText(getString(R.string.know_abacus));
    }

    @Override
    public void onSubmit(float currentRead) {
    }

    @Override
    public void onItemMoved(View view, float currentRead) {}

    @Override
    public void onReset() {}

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
            case R.id.ivLeft:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_abacus_full);
        setupToolbar();
        showAbacusFragment();
    }
}

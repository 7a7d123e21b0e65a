package alrivik.abacus.view_abacus_eyes;

import android.content.Context;
import android.util.AttributeSet;

import alrivik.abacus.view_abacus.AbacusView;

/** SKELETON: public surface only; filled in by the AbacusView work. */
public class AbacusView_Eyes extends AbacusView {
    public AbacusView_Eyes(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void release() { }
}

/*
 * Stand-in for the tooltip library (it.sephiroth.android.library.tooltip, 1.3.x), which no package
 * registry serves: only the members AbacusUtils.showTooltip calls. After the show delay the text
 * shows beside the anchor (right of it, or left where the right has no room), in the anchor's
 * window; it closes after the show duration, or on a touch inside or outside it once the activate
 * delay has passed (the touch is not consumed). Arrow, overlay and floating animation are taken and
 * not drawn.
 */
package it.sephiroth.android.library.tooltip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class Tooltip {
    public enum Gravity { RIGHT }

    public static final class AnimationBuilder {
        public static final AnimationBuilder DEFAULT = new AnimationBuilder();
    }

    public static final class ClosePolicy {
        boolean inside, outside;

        public ClosePolicy insidePolicy(boolean close, boolean consume) {
            inside = close;
            return this;
        }

        public ClosePolicy outsidePolicy(boolean close, boolean consume) {
            outside = close;
            return this;
        }
    }

    public static final class Builder {
        View anchor;
        ClosePolicy closePolicy = new ClosePolicy();
        long showDuration, activateDelay, showDelay;
        CharSequence text;
        int styleId;

        public Builder(int id) {
        }

        public Builder anchor(View view, Gravity gravity) {
            anchor = view;
            return this;
        }

        public Builder closePolicy(ClosePolicy policy, long duration) {
            closePolicy = policy;
            showDuration = duration;
            return this;
        }

        public Builder activateDelay(long ms) {
            activateDelay = ms;
            return this;
        }

        public Builder showDelay(long ms) {
            showDelay = ms;
            return this;
        }

        public Builder text(CharSequence value) {
            text = value;
            return this;
        }

        public Builder withArrow(boolean value) {
            return this;
        }

        public Builder withOverlay(boolean value) {
            return this;
        }

        public Builder floatingAnimation(AnimationBuilder animation) {
            return this;
        }

        public Builder withStyleId(int id) {
            styleId = id;
            return this;
        }

        public Builder build() {
            return this;
        }
    }

    public static TooltipView make(Context context, Builder builder) {
        return new TooltipView(context, builder);
    }

    public static final class TooltipView extends FrameLayout {
        final Builder builder;
        final TextView bubble;
        final Handler handler = new Handler(Looper.getMainLooper());
        long shownAt;

        TooltipView(Context context, Builder builder) {
            super(context);
            this.builder = builder;
            bubble = new TextView(context);
            if (builder.styleId != 0) bubble.setTextAppearance(context, builder.styleId);
            bubble.setText(builder.text);
            bubble.setTextColor(Color.WHITE);
            GradientDrawable background = new GradientDrawable();
            background.setColor(0xE0303030);
            background.setCornerRadius(12);
            bubble.setBackground(background);
            bubble.setPadding(24, 12, 24, 12);
            addView(bubble, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }

        public void show() {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    View anchor = builder.anchor;
                    int[] at = new int[2];
                    anchor.getLocationInWindow(at);
                    bubble.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
                    int x = at[0] + anchor.getWidth();
                    bubble.setX(x + bubble.getMeasuredWidth() <= anchor.getRootView().getWidth() ? x : at[0] - bubble.getMeasuredWidth());
                    bubble.setY(at[1] + (anchor.getHeight() - bubble.getMeasuredHeight()) / 2f);
                    ((ViewGroup) anchor.getRootView()).addView(TooltipView.this,
                            new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                    shownAt = SystemClock.uptimeMillis();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                        }
                    }, builder.showDuration);
                }
            }, builder.showDelay);
        }

        public void hide() {
            handler.removeCallbacksAndMessages(null);
            if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN
                    && SystemClock.uptimeMillis() - shownAt >= builder.activateDelay) {
                boolean inside = event.getX() >= bubble.getX() && event.getX() < bubble.getX() + bubble.getWidth()
                        && event.getY() >= bubble.getY() && event.getY() < bubble.getY() + bubble.getHeight();
                if (inside ? builder.closePolicy.inside : builder.closePolicy.outside) hide();
            }
            return false;
        }
    }
}

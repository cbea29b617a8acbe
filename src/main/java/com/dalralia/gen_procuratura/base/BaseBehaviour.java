/*
 * Default UI helpers shared by any screen that implements the interface: short and long toasts, a
 * cross-fade between two views, a permission check and a delayed fade-in from a view animation
 * resource. It also holds a log tag and millisecond durations.
 */
package com.dalralia.gen_procuratura.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.dalralia.gen_procuratura.R;

public interface BaseBehaviour {

    String TAG = "GEN_PROCURATOR_TAG";

    int SECOND = 1000;
    /**
     * 60 * 1000, so MINUTE is 60000 milliseconds.
     */
    int MINUTE = 60 * SECOND;

    default void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    default void showLongMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    default void crossFade(View hide, View show) {
        // Alpha is set to zero before the view becomes visible, so it never flashes at full
        // opacity before the fade starts.
        show.setAlpha(0f);
        show.setVisibility(View.VISIBLE);
        // Clearing the listener drops one left by an earlier crossFade in which this view was the
        // hidden one; otherwise it would set the view to GONE at the end of this fade-in.
        show.animate().alpha(1f).setDuration(500).setListener(null);
        // With a null hide view only the fade-in runs.
        if (hide == null) return;
        hide.animate().alpha(0f).setDuration(500).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The view is set to GONE only after the 500 ms fade finishes, so the fade stays
                // visible and the view then stops taking layout space.
                hide.setVisibility(View.GONE);
            }
        });
    }

    default boolean checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    default void showViewFromZero(View view, int startOffset) {
        // анимация
        Animation animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.fill_from_zero);
        // The offset delays the animation start by that many milliseconds, which lets callers
        // stagger several views.
        animation.setStartOffset(startOffset);

        // показать с анимацией
        view.setVisibility(View.VISIBLE);
        view.startAnimation(animation);
    }

}

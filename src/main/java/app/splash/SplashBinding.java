package app.splash;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.cronto.crontosign.swiss.R;

/**
 * Binding of R.layout.activity_splash, the layout of the splash, notification-splash and restart
 * screens. It looks up no child views.
 */
public final class SplashBinding implements ViewBinding {
    public final View root;

    public SplashBinding(View root) {
        this.root = root;
    }

    public static SplashBinding inflate(LayoutInflater inflater) {
        return new SplashBinding(inflater.inflate(R.layout.activity_splash, null, false));
    }

    @Override
    public final View getRoot() {
        return root;
    }
}

package binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorsadex.jemmic.crontosignswiss.shared.view.JemmicToolbar;

import android.widget.ImageView;
import android.widget.TextView;

import io.fotoapparat.view.CameraView;

/**
 * View binding of R.layout.fragment_scan.
 */
public final class ScanBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final CameraView cameraView;
    public final ImageView footerIcon;
    public final JemmicToolbar toolbar;
    public final TextView footerText;

    public ScanBinding(ConstraintLayout root, CameraView cameraView, ImageView footerIcon, JemmicToolbar toolbar, TextView footerText) {
        this.root = root;
        this.cameraView = cameraView;
        this.footerIcon = footerIcon;
        this.toolbar = toolbar;
        this.footerText = footerText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}

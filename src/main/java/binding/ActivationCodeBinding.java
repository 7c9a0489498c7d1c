package binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorsadex.jemmic.crontosignswiss.shared.view.JemmicToolbar;
import com.dorsadex.jemmic.crontosignswiss.shared.view.SignatureView;
import com.google.android.material.button.MaterialButton;

import pl.droidsonroids.gif.GifImageView;

/**
 * View binding of R.layout.fragment_activation_code (the activation-code screens).
 */
public final class ActivationCodeBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialButton cancelButton;
    public final MaterialButton nextButton;
    public final GifImageView gifView;
    public final SignatureView signatureView;
    public final ScrollView scrollView;
    public final JemmicToolbar toolbar;
    public final TextView infoContentView;
    public final TextView infoTitleView;

    public ActivationCodeBinding(ConstraintLayout root, MaterialButton cancelButton, MaterialButton nextButton, GifImageView gifView, SignatureView signatureView, ScrollView scrollView, JemmicToolbar toolbar, TextView infoContentView, TextView infoTitleView) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.nextButton = nextButton;
        this.gifView = gifView;
        this.signatureView = signatureView;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.infoContentView = infoContentView;
        this.infoTitleView = infoTitleView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}

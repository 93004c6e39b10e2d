package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The views of the WiFi prompt sheet: its close and settings buttons, and the connect button. */
public final class PulseDialogBinding implements ViewBinding {
    /**
     * These fields are set once by the constructor and never reassigned.
     */
    public final ConstraintLayout rootView;
    public final ImageView closeButton;
    public final ImageView settingsButton;
    /**
     * This is typed as a plain View, so only View properties can be used on it, such as the scale
     * that PulseUpdateListener sets.
     */
    public final View wifiButton;

    public PulseDialogBinding(ConstraintLayout rootView, ImageView closeButton, ImageView settingsButton, View wifiButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.settingsButton = settingsButton;
        this.wifiButton = wifiButton;
    }

    /**
     * ViewBinding requires this root; it is the same layout that was passed to the constructor.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

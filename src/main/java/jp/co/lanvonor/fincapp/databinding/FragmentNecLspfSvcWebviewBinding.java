/*
 * Binds the single WebView of this web-view screen's layout to a typed field. inflate creates the
 * tree, and bind checks that the WebView id resolves before wrapping the ConstraintLayout root.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.fincapp.R;

public final class FragmentNecLspfSvcWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This class sets nothing on the WebView; it only stores the reference that bind found.
   */
  @NonNull
  public final WebView necLspfSvcWebview;

  private FragmentNecLspfSvcWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView necLspfSvcWebview) {
    this.rootView = rootView;
    this.necLspfSvcWebview = necLspfSvcWebview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNecLspfSvcWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNecLspfSvcWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent, as passed by the one-argument overload, inflates without parent layout
    // parameters. attachToParent must then stay false, since addView is called on parent.
    View root = inflater.inflate(R.layout.fragment_nec_lspf_svc_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNecLspfSvcWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nec_lspf_svc_webview;
      WebView necLspfSvcWebview = ViewBindings.findChildViewById(rootView, id);
      if (necLspfSvcWebview == null) {
        break missingId;
      }

      return new FragmentNecLspfSvcWebviewBinding((ConstraintLayout) rootView, necLspfSvcWebview);
    }
    // With a single lookup, this message can only name the WebView's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

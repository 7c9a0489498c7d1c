/*
 * Shows an error screen: it inflates its layout into a binding checked view by view, then wires
 * the toolbar navigation, the try-again button and the back press to handlers. A lazily created
 * presenter backs the screen, while showErrorScope and showHelpItems fill in the icon, the title
 * and the help entries. The binding field is assigned inside getBinding, and every later method
 * reads it, failing with an uninitialized-property exception if it is still null.
 */
package com.dorsadex.jemmic.crontosignswiss.feature.error;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.cronto.crontosign.swiss.R;
import com.google.android.material.button.MaterialButton;
import com.dorsadex.jemmic.crontosignswiss.shared.view.DetailsItem;
import com.dorsadex.jemmic.crontosignswiss.shared.view.JemmicToolbar;

import app.error3.ErrorClickListener;
import app.error3.ErrorPresenter;
import app.error3.ErrorView;

import app.flow.BaseFlowActivity;
import app.flow.Presenter;

import help.HelpItemListener;

import com.dorsadex.jemmic.crontosignswiss.feature.helpdetails.HelpItem;

import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import reactive.AsyncSource;


import app.binding.SignatureScreenBinding;

import app.activation.DispatchLambda;
import app.activation.FactoryLambda;

import app.common.CommonUtils;

public final class ErrorActivity extends BaseFlowActivity implements ErrorView {
   public static final int DEFAULT_CODE;
   /**
    * Assigned only by getBinding; the other methods read it and throw if it is still null.
    */
   public SignatureScreenBinding binding;
   public final Object presenterHolder;

   static {
      DEFAULT_CODE = 0;
   }

   public ErrorActivity() {
      DispatchLambda parameters = new DispatchLambda(15, this);
      // The presenter factory runs on the first getPresenter call, not at construction.
      this.presenterHolder = AsyncSource.lazyOf(new FactoryLambda(this, 17, parameters));
   }

   @Override
   public final ViewBinding getBinding() {
      // Inflated without a parent and not attached, so the caller decides where the root goes.
      View root = this.getLayoutInflater().inflate(R.layout.activity_error, (ViewGroup)null, false);
      // missingId always holds the ID about to be checked, so a failed lookup names that view in
      // the error. For example, a missing toolbar leaves R.id.toolbar here, and the message ends
      // with its resource name.
      int missingId = R.id.bt_try_again;
      MaterialButton tryAgainButton = (MaterialButton)CommonUtils.findChildViewById(root, R.id.bt_try_again);
      if (tryAgainButton != null) {
         missingId = R.id.error_code;
         DetailsItem errorCode = (DetailsItem)CommonUtils.findChildViewById(root, R.id.error_code);
         if (errorCode != null) {
            missingId = R.id.iv_error_icon;
            ImageView errorIcon = (ImageView)CommonUtils.findChildViewById(root, R.id.iv_error_icon);
            if (errorIcon != null) {
               missingId = R.id.ll_error_help_details;
               LinearLayout helpDetails = (LinearLayout)CommonUtils.findChildViewById(root, R.id.ll_error_help_details);
               if (helpDetails != null) {
                  missingId = R.id.sv_error_content;
                  // The scroll view must exist but is not kept in the binding.
                  if ((ScrollView)CommonUtils.findChildViewById(root, R.id.sv_error_content) != null) {
                     missingId = R.id.toolbar;
                     JemmicToolbar toolbar = (JemmicToolbar)CommonUtils.findChildViewById(root, R.id.toolbar);
                     if (toolbar != null) {
                        missingId = R.id.tv_error_description;
                        TextView description = (TextView)CommonUtils.findChildViewById(root, R.id.tv_error_description);
                        if (description != null) {
                           missingId = R.id.tv_error_title;
                           TextView title = (TextView)CommonUtils.findChildViewById(root, R.id.tv_error_title);
                           if (title != null) {
                              // The root is cast to ConstraintLayout, so the layout's root must be
                              // one.
                              SignatureScreenBinding created = new SignatureScreenBinding((ConstraintLayout)root, tryAgainButton, errorCode, errorIcon, helpDetails, toolbar, description, title);
                              this.binding = created;
                              return created;
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      String resourceName = root.getResources().getResourceName(missingId);
      NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(resourceName));
      throw exception;
   }

   @Override
   public final Presenter getPresenter() {
      return (ErrorPresenter)((Lazy)this.presenterHolder).getValue();
   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      SignatureScreenBinding binding = this.binding;
      if (binding != null) {
         // The toolbar is read back through the binding's scrollContainer field.
         JemmicToolbar toolbar = (JemmicToolbar)binding.scrollContainer;
         // Navigation clicks and the try-again button use the same listener class, told apart by
         // the values 0 and 1.
         toolbar.setNavigationOnClickListener(new ErrorClickListener(this, 0));
         binding = this.binding;
         if (binding != null) {
            binding.acceptButton.setOnClickListener(new ErrorClickListener(this, 1));
            OnBackPressedDispatcher dispatcher = this.getOnBackPressedDispatcher();
            Intrinsics.checkNotNullExpressionValue(dispatcher, "<get-onBackPressedDispatcher>(...)");
            app.scan.DispatchLambda onBack = new app.scan.DispatchLambda(12, this);
            // The back-press handler is bound to this activity's lifecycle and starts enabled.
            OnBackPressedDispatcherKt.addCallback(dispatcher, this, true, onBack);
            return;
         }
      }

      // Reached when binding is still null, meaning getBinding has not run yet;
      // throwUninitializedPropertyAccessException throws, so the throw null after it never runs.
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
   }

   public final void showErrorScope(ErrorScopeType errorScopeType) {
      Intrinsics.checkNotNullParameter(errorScopeType, "errorScopeType");
      // Loads the scope's icon resource and sets its title resource as text, so both must be valid
      // resource IDs.
      Drawable icon = this.getDrawable(errorScopeType.iconRes);
      SignatureScreenBinding binding = this.binding;
      if (binding != null) {
         ((ImageView)binding.errorIcon).setImageDrawable(icon);
         binding = this.binding;
         if (binding != null) {
            binding.subtitleView.setText(errorScopeType.titleRes);
            return;
         }
      }

      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
   }

   /**
    * Each item appends a new help view and nothing clears the container, so a second call adds the
    * items again and an empty list adds nothing.
    */
   public final void showHelpItems(List items) {
      Intrinsics.checkNotNullParameter(items, "items");
      Iterator iterator = items.iterator();

      while(iterator.hasNext()) {
         HelpItem item = (HelpItem)iterator.next();
         LayoutInflater inflater = this.getLayoutInflater();
         SignatureScreenBinding binding = this.binding;
         if (binding != null) {
            ViewGroup container = binding.signatureContainer;
            // attachToRoot is false, so inflate returns the item view itself, which is then added
            // by hand; the item_help root must be a TextView for the cast below.
            View itemView = inflater.inflate(R.layout.item_help, container, false);
            container.addView(itemView);
            if (itemView == null) {
               throw new NullPointerException("rootView");
            }

            TextView textView = (TextView)itemView;
            textView.setText(this.getString(item.textRes));
            // The listener receives the item, so a click can act on that specific help entry.
            textView.setOnClickListener(new HelpItemListener(this, item, 1));
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
      }

   }
}

/*
 * Binds the tutorial screen, whose root is a ScrollView rather than a ConstraintLayout. It exposes
 * a game description, a logo, rateApp and buyPremium texts, four rules that each pair a TextView
 * with an ImageView and a Barrier, two Guidelines and a horizontal Barrier. inflate loads the
 * layout and passes it to bind, which resolves all nineteen children in one pass and only then
 * builds the instance. Because ViewBindings.findChildViewById searches below the root, every
 * required view sits inside the scrolled content.
 */
package com.ixvinix.alias.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvinix.alias.R;

public final class TutorialFragmentBinding implements ViewBinding {
  /**
   * Typed as ScrollView, so getRoot returns that type and callers can scroll the whole tutorial
   * through it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView buyPremium;

  @NonNull
  public final TextView firstRule;

  /**
   * Each rule has a Barrier like this one, which with the icons and texts makes twelve rule views.
   * bind requires all twelve, so dropping any single one from the layout makes the whole binding
   * throw.
   */
  @NonNull
  public final Barrier firstRuleBarrier;

  @NonNull
  public final ImageView firstRuleIcon;

  @NonNull
  public final TextView fourthRule;

  @NonNull
  public final Barrier fourthRuleBarrier;

  @NonNull
  public final ImageView fourthRuleIcon;

  @NonNull
  public final TextView gameDescription;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView rateApp;

  /**
   * The two Guidelines and rulesHorizontalBarrier only constrain other views, yet bind requires
   * them just like the visible ones.
   */
  @NonNull
  public final Guideline rulesEndGuideline;

  @NonNull
  public final Barrier rulesHorizontalBarrier;

  @NonNull
  public final Guideline rulesStartGuideline;

  @NonNull
  public final TextView secondRule;

  @NonNull
  public final Barrier secondRuleBarrier;

  @NonNull
  public final ImageView secondRuleIcon;

  @NonNull
  public final TextView thirdRule;

  @NonNull
  public final Barrier thirdRuleBarrier;

  @NonNull
  public final ImageView thirdRuleIcon;

  /**
   * Private so every instance comes from bind with all nineteen views already checked for null.
   */
  private TutorialFragmentBinding(@NonNull ScrollView rootView, @NonNull TextView buyPremium,
      @NonNull TextView firstRule, @NonNull Barrier firstRuleBarrier,
      @NonNull ImageView firstRuleIcon, @NonNull TextView fourthRule,
      @NonNull Barrier fourthRuleBarrier, @NonNull ImageView fourthRuleIcon,
      @NonNull TextView gameDescription, @NonNull ImageView logo, @NonNull TextView rateApp,
      @NonNull Guideline rulesEndGuideline, @NonNull Barrier rulesHorizontalBarrier,
      @NonNull Guideline rulesStartGuideline, @NonNull TextView secondRule,
      @NonNull Barrier secondRuleBarrier, @NonNull ImageView secondRuleIcon,
      @NonNull TextView thirdRule, @NonNull Barrier thirdRuleBarrier,
      @NonNull ImageView thirdRuleIcon) {
    this.rootView = rootView;
    this.buyPremium = buyPremium;
    this.firstRule = firstRule;
    this.firstRuleBarrier = firstRuleBarrier;
    this.firstRuleIcon = firstRuleIcon;
    this.fourthRule = fourthRule;
    this.fourthRuleBarrier = fourthRuleBarrier;
    this.fourthRuleIcon = fourthRuleIcon;
    this.gameDescription = gameDescription;
    this.logo = logo;
    this.rateApp = rateApp;
    this.rulesEndGuideline = rulesEndGuideline;
    this.rulesHorizontalBarrier = rulesHorizontalBarrier;
    this.rulesStartGuideline = rulesStartGuideline;
    this.secondRule = secondRule;
    this.secondRuleBarrier = secondRuleBarrier;
    this.secondRuleIcon = secondRuleIcon;
    this.thirdRule = thirdRule;
    this.thirdRuleBarrier = thirdRuleBarrier;
    this.thirdRuleIcon = thirdRuleIcon;
  }

  /**
   * Overrides the ViewBinding return type with ScrollView, which Java allows as a covariant return
   * type.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Attaching is done separately so bind
    // receives the inflated ScrollView, not the parent.
    View root = inflater.inflate(R.layout.tutorial_fragment, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialFragmentBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Lookups follow the field names alphabetically, so first, fourth, second and third rule views
    // are checked in that order. A layout missing several of them reports the earliest in this
    // order.
    missingId: {
      id = R.id.buyPremium;
      TextView buyPremium = ViewBindings.findChildViewById(rootView, id);
      if (buyPremium == null) {
        break missingId;
      }

      // The resource id is first_rule while the field is firstRule; the id is what must exist in
      // the layout and what an error message names.
      id = R.id.first_rule;
      TextView firstRule = ViewBindings.findChildViewById(rootView, id);
      if (firstRule == null) {
        break missingId;
      }

      id = R.id.first_rule_barrier;
      Barrier firstRuleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (firstRuleBarrier == null) {
        break missingId;
      }

      id = R.id.first_rule_icon;
      ImageView firstRuleIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstRuleIcon == null) {
        break missingId;
      }

      // fourth_rule comes right after the first rule's views because lookups sort by field name,
      // not by rule number.
      id = R.id.fourth_rule;
      TextView fourthRule = ViewBindings.findChildViewById(rootView, id);
      if (fourthRule == null) {
        break missingId;
      }

      id = R.id.fourth_rule_barrier;
      Barrier fourthRuleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (fourthRuleBarrier == null) {
        break missingId;
      }

      id = R.id.fourth_rule_icon;
      ImageView fourthRuleIcon = ViewBindings.findChildViewById(rootView, id);
      if (fourthRuleIcon == null) {
        break missingId;
      }

      id = R.id.gameDescription;
      TextView gameDescription = ViewBindings.findChildViewById(rootView, id);
      if (gameDescription == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.rateApp;
      TextView rateApp = ViewBindings.findChildViewById(rootView, id);
      if (rateApp == null) {
        break missingId;
      }

      id = R.id.rulesEndGuideline;
      Guideline rulesEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rulesEndGuideline == null) {
        break missingId;
      }

      // This Barrier is looked up by rulesHorizontalBarrier, which matches its field name exactly,
      // unlike the snake_case rule ids.
      id = R.id.rulesHorizontalBarrier;
      Barrier rulesHorizontalBarrier = ViewBindings.findChildViewById(rootView, id);
      if (rulesHorizontalBarrier == null) {
        break missingId;
      }

      id = R.id.rulesStartGuideline;
      Guideline rulesStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rulesStartGuideline == null) {
        break missingId;
      }

      // second_rule is checked after every id beginning with rules, since second sorts after
      // rulesStartGuideline.
      id = R.id.second_rule;
      TextView secondRule = ViewBindings.findChildViewById(rootView, id);
      if (secondRule == null) {
        break missingId;
      }

      id = R.id.second_rule_barrier;
      Barrier secondRuleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (secondRuleBarrier == null) {
        break missingId;
      }

      id = R.id.second_rule_icon;
      ImageView secondRuleIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondRuleIcon == null) {
        break missingId;
      }

      id = R.id.third_rule;
      TextView thirdRule = ViewBindings.findChildViewById(rootView, id);
      if (thirdRule == null) {
        break missingId;
      }

      id = R.id.third_rule_barrier;
      Barrier thirdRuleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (thirdRuleBarrier == null) {
        break missingId;
      }

      id = R.id.third_rule_icon;
      ImageView thirdRuleIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdRuleIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ScrollView, even after every child was
      // found.
      return new TutorialFragmentBinding((ScrollView) rootView, buyPremium, firstRule,
          firstRuleBarrier, firstRuleIcon, fourthRule, fourthRuleBarrier, fourthRuleIcon,
          gameDescription, logo, rateApp, rulesEndGuideline, rulesHorizontalBarrier,
          rulesStartGuideline, secondRule, secondRuleBarrier, secondRuleIcon, thirdRule,
          thirdRuleBarrier, thirdRuleIcon);
    }
    // getResourceName gives the package:type/entry name, so a missing third icon yields a message
    // ending in id/third_rule_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Product goal for helmets: it prefixes the count label with "Marion", sizes the icon 30 by 38,
 * and writes the dialog count from getTarget().
 */
package com.quateria.kingssmith.view.productgoal;

import com.quateria.kingssmith.model.goal.item.ProductTypeGoal;
import com.quateria.kingssmith.view.dialogue.OfferDialog;
import com.quateria.kingssmith.view.goal.GoalOwner;

public final class HelmetGoal extends ProductGoal
{
  public HelmetGoal(ProductTypeGoal goal, GoalOwner controller)
  {
    super(goal, controller);
    // Overwrites the plain "Nx" text set in createWidgets, so a target of 5 reads "Marion 5x".
    label.setText("Marion " + goal.getTarget() + "x", 18, 18, 9);
  }

  protected final void describeGoal(OfferDialog offerdialog)
  {
    offerdialog.getActionText().addLine("To fulfill this goal I must");
    String itemName = "Helmet";
    // With a target of 5 this reads "create 5 iron Helmets", and the next line completes the
    // sentence.
    offerdialog.getActionText().addLine("create " + ((ProductTypeGoal) goal).getTarget() + " iron "+ itemName + "s");
    offerdialog.getActionText().addLine("to resupply local armoury.");
  }

  protected final int getProductWidth() {
    return 30;
  }
  protected final int getProductHeight() {
    return 38;
  }

  protected final String getIconPath()
  {
    return "/resources/textures/products/shield5x2.png";
  }
}

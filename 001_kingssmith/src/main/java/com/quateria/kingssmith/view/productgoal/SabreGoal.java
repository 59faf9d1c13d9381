/*
 * Product goal for sabres: it prefixes the count label with "Marion", sizes the narrow icon 13 by
 * 48, and writes the dialog count from getTarget().
 */
package com.quateria.kingssmith.view.productgoal;

import com.quateria.kingssmith.model.goal.item.ProductTypeGoal;
import com.quateria.kingssmith.view.dialogue.OfferDialog;
import com.quateria.kingssmith.view.goal.GoalOwner;

public final class SabreGoal extends ProductGoal
{
  public SabreGoal(ProductTypeGoal goal, GoalOwner controller)
  {
    super(goal, controller);
    // Overwrites the plain "Nx" text set in createWidgets, so a target of 4 reads "Marion 4x".
    label.setText("Marion " + goal.getTarget() + "x", 18, 18, 9);
  }

  protected final void describeGoal(OfferDialog offerdialog)
  {
    offerdialog.getActionText().addLine("To fulfill this goal I must");
    String itemName = "Sabre";
    // With a target of 4 this reads "create 4 iron Sabres", and the next line completes the
    // sentence.
    offerdialog.getActionText().addLine("create " + ((ProductTypeGoal) goal).getTarget() + " iron "+ itemName + "s");
    offerdialog.getActionText().addLine("to resupply local armoury.");
  }

  protected final int getProductWidth() {
    return 13;
  }
  protected final int getProductHeight() {
    return 48;
  }

  protected final String getIconPath()
  {
    return "/resources/textures/products/weapon2x2.png";
  }
}

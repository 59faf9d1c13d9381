/*
 * Product goal for knight plates: it prefixes the count label with "Vagius", sizes the icon 36 by
 * 48, and writes the dialog count from getTarget().
 */
package com.quateria.kingssmith.view.productgoal;

import com.quateria.kingssmith.model.goal.item.ProductTypeGoal;
import com.quateria.kingssmith.view.dialogue.OfferDialog;
import com.quateria.kingssmith.view.goal.GoalOwner;

public final class KnightPlateGoal extends ProductGoal
{
  public KnightPlateGoal(ProductTypeGoal goal, GoalOwner controller)
  {
    super(goal, controller);
    // Overwrites the plain "Nx" text set in createWidgets; a target of 2 reads "Vagius 2x", and
    // the dialog reads "create 2 enchanted Knight plates."
    label.setText("Vagius " + goal.getTarget() + "x", 18, 18, 9);
  }

  protected final void describeGoal(OfferDialog offerdialog)
  {
    offerdialog.getActionText().addLine("To fulfill this task I must");
    String itemName = "Knight plate";
    offerdialog.getActionText().addLine("create " + ((ProductTypeGoal) goal).getTarget() + " enchanted " + itemName +  "s.");
  }

  protected final int getProductWidth() {
    return 36;
  }
  protected final int getProductHeight() {
    return 48;
  }

  protected final String getIconPath()
  {
    return "/resources/textures/products/armor1x4.png";
  }
}

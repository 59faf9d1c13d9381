/*
 * Product goal for battle axes: it prefixes the count label with "Vagius", sizes the icon 27 by
 * 48, and writes the dialog count from getTarget().
 */
package com.quateria.kingssmith.view.productgoal;

import com.quateria.kingssmith.model.goal.item.ProductTypeGoal;
import com.quateria.kingssmith.view.dialogue.OfferDialog;
import com.quateria.kingssmith.view.goal.GoalOwner;

public final class BattleAxeGoal extends ProductGoal
{
  public BattleAxeGoal(ProductTypeGoal goal, GoalOwner controller)
  {
    super(goal, controller);
    // Overwrites the plain "Nx" text set in createWidgets; a target of 4 reads "Vagius 4x", and
    // the dialog reads "create 4 enchanted Battle axes."
    label.setText("Vagius " + goal.getTarget() + "x", 18, 18, 9);
  }

  protected final void describeGoal(OfferDialog offerdialog)
  {
    offerdialog.getActionText().addLine("To fulfill this task I must");
    String itemName = "Battle axe";
    offerdialog.getActionText().addLine("create " + ((ProductTypeGoal) goal).getTarget() + " enchanted " + itemName +  "s.");
  }

  protected final int getProductWidth() {
    return 27;
  }
  protected final int getProductHeight() {
    return 48;
  }

  protected final String getIconPath()
  {
    return "/resources/textures/products/weapon3x4.png";
  }
}

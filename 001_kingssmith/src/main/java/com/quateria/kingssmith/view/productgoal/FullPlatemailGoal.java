/*
 * Product goal for full platemail: it prefixes the count label with "Marion", sizes the icon 29 by
 * 48, and writes the dialog count from getTarget().
 */
package com.quateria.kingssmith.view.productgoal;

import com.quateria.kingssmith.model.goal.item.ProductTypeGoal;
import com.quateria.kingssmith.view.dialogue.OfferDialog;
import com.quateria.kingssmith.view.goal.GoalOwner;

public final class FullPlatemailGoal extends ProductGoal
{
  public FullPlatemailGoal(ProductTypeGoal goal, GoalOwner controller)
  {
    super(goal, controller);
    // Overwrites the plain "Nx" text set in createWidgets, so a target of 6 reads "Marion 6x".
    label.setText("Marion " + goal.getTarget() + "x", 18, 18, 9);
  }

  protected final void describeGoal(OfferDialog offerdialog)
  {
    offerdialog.getActionText().addLine("To fulfill this goal I must");
    String itemName = "Full platemail";
    // With a target of 6 this reads "create 6 enchanted Full platemails", and the next line
    // continues the sentence.
    offerdialog.getActionText().addLine("create " + ((ProductTypeGoal) goal).getTarget() +  " enchanted " + itemName + "s");
    offerdialog.getActionText().addLine("to equip lady Marion's squad.");
  }

  protected final int getProductWidth() {
    return 29;
  }
  protected final int getProductHeight() {
    return 48;
  }

  protected final String getIconPath()
  {
    return "/resources/textures/products/armor4x4.png";
  }
}
